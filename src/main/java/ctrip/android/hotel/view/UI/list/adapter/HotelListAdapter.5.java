package ctrip.android.hotel.view.UI.list.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.BaseActvityLifeCycleListener;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.model.HotelTagBasicViewModel;
import ctrip.android.hotel.framework.model.HotelTagStyleViewModel;
import ctrip.android.hotel.view.UI.list.HotelPeacockPlugin;
import ctrip.android.hotel.view.UI.list.BizZoneFilterBinder;
import ctrip.android.hotel.view.UI.list.BizZoneRowsFilter;
import ctrip.android.hotel.view.UI.list.PromotionZoneBinder;
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.VerticalImageSpan;
import ctrip.android.hotel.view.common.widget.label.HotelLabelBaseDrawable;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelListParentSayData;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Members used below that are declared in other parts of the class:
//   int getCityId()
//   boolean isOversea()
//   int getHotelImageWidth()
//   boolean shouldShowFlashSale()
//   void bindHighLightDescription(ViewHolder viewHolder, WiseHotelInfoViewModel model)
//   void bindBottomSummary(ViewHolder viewHolder, WiseHotelInfoViewModel model)
//   void bindLeftSummaryText(ViewHolder viewHolder, WiseHotelInfoViewModel model)
//   void bindLeftPriceDiscountTip(ViewHolder viewHolder, WiseHotelInfoViewModel model, int position)
//   void bindPriceLeftPromotion(ViewHolder viewHolder, WiseHotelInfoViewModel model)
//   void bindOriginalPrice(ViewHolder viewHolder, WiseHotelInfoViewModel model)
//   void bindPromotionTags(ViewHolder viewHolder, WiseHotelInfoViewModel model, int position)
//   void bindTaxExtraInfoTip(ViewHolder viewHolder, WiseHotelInfoViewModel model, int position)
//   void refreshTaxDiscountInfoArea(ViewHolder viewHolder, WiseHotelInfoViewModel model, int position)
//   void setControlDisplayInfo(WiseHotelInfoViewModel model, String text)
//   class ViewHolder
public class HotelListAdapter extends ArrayAdapter<WiseHotelInfoViewModel> implements BaseActvityLifeCycleListener {
    private static SparseIntArray sparseIntArray = new SparseIntArray();
    private static final StringBuffer sharedStringBuffer;
    private static final ArrayList<HotelLabelBaseDrawable> labelDrawables;
    private static final ArrayList<HotelLabelBaseDrawable> otherLabelDrawables;
    private View.OnClickListener fullRoomClickListener;
    private BizZoneFilterBinder hotelInlandBussinessZoneItemFilterHolder;
    private BizZoneRowsFilter hotelOverseaBussinessZoneItemFilterHolder;
    public HotelListCacheBean mHotelListCacheBean;
    private PromotionZoneBinder hotelPromotionInsertZoneHolder;
    private int state = 0;
    private boolean flag = false;
    public boolean mIsFullRoom;
    public boolean mIsListNormalHotelAdapter;
    private int currentNormalListTotalSize;
    private boolean mIsFeatureEnabled;
    private int selectedPosition;
    private int mLastHighlightPos;
    public Activity mActivity;
    private Resources resources;
    private LayoutInflater inflater;
    private String[] cachedStrings;
    private String[] extraCachedStrings;
    public HotelPeacockPlugin mPeacockPlugin;

    /**
     * Treats a row as having no price when the chosen display string is empty or the average price
     * value is zero or negative. It picks the string the same way buildPriceText does, so the two
     * stay in step.
     */
    private boolean isPriceTextEmpty(final WiseHotelInfoViewModel data) {
        // When a patch dispatcher is registered for this method's key and index, the call is
        // forwarded to it and the local body is skipped. Every method below opens the same way.
        IChangeDispatcher dispatcher = ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 73);
        if (dispatcher != null) {
            return (Boolean) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 73).accessFunc(73, new Object[]{data}, this);
        }
        final String tmpAvgPrice = data.avgPriceValueForDisplay;
        // Total-price mode is used only when viewTotalPriceType is exactly 2 and a total string
        // exists. Any other type, or an empty total, falls back to the average price.
        if (this.mHotelListCacheBean != null && this.mHotelListCacheBean.viewTotalPriceType > 0 && !StringUtil.isEmpty(data.severalPriceValueForDisplay) && this.mHotelListCacheBean.viewTotalPriceType == 2) {
            // The value check still reads avgPrice even when the total string was chosen.
            return TextUtils.isEmpty((CharSequence)data.severalPriceValueForDisplay) || data.avgPrice.price.priceValue <= 0L;
        }
        return TextUtils.isEmpty((CharSequence)tmpAvgPrice) || data.avgPrice.price.priceValue <= 0L;
    }

    /**
     * Builds the price label: an 11dp currency prefix, unless withoutCurrency is set, followed by
     * a bold price. Rows in the no-price list get a fixed 11dp grey text instead.
     */
    private SpannableStringBuilder buildPriceText(final WiseHotelInfoViewModel data, final boolean withoutCurrency) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 74) != null) {
            return (SpannableStringBuilder) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 74).accessFunc(74, new Object[]{data, new Byte(withoutCurrency ? (byte) 1 : (byte) 0)}, this);
        }
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        String str = data.avgPriceValueForDisplay;
        // Same selection rule as isPriceTextEmpty. Change both together.
        if (this.mHotelListCacheBean != null && this.mHotelListCacheBean.viewTotalPriceType > 0 && !StringUtil.isEmpty(data.severalPriceValueForDisplay) && this.mHotelListCacheBean.viewTotalPriceType == 2) {
            str = data.severalPriceValueForDisplay;
        }
        if (data.isHotelNoPriceList) {
            spannableStringBuilder.append((CharSequence)"\u6682\u65e0\u4ef7\u683c");
            // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the start of a range picks
            // up the style.
            spannableStringBuilder.setSpan((Object)new AbsoluteSizeSpan(DeviceUtil.getPixelFromDip(11.0f)), 0, spannableStringBuilder.length(), 17);
            spannableStringBuilder.setSpan((Object)new ForegroundColorSpan(Color.parseColor("#b2b2b2")), 0, spannableStringBuilder.length(), 17);
        }
        else {
            final boolean hasPreferentialTag = !data.preferentialHotelTagList.isEmpty();
            int parseColor = HotelColorCompat.INSTANCE.parseColor(TextUtils.isEmpty((CharSequence)data.priceSummary.priceColor) ? "#FF6600" : data.priceSummary.priceColor);
            final HotelColorCompat insistance = HotelColorCompat.INSTANCE;
            String priceColor;
            if (!TextUtils.isEmpty((CharSequence)data.priceSummary.priceColor)) {
                priceColor = data.priceSummary.priceColor;
            }
            else {
                priceColor = "#FF6600";
            }
            int fontColor = insistance.parseColor(priceColor);
            // Status bit 0x20 replaces the price colour with the plugin's "$hotelDesc" colour,
            // which depends on the full-room state.
            if ((data.hotelStatusBitMap & 0x20) == 0x20) {
                parseColor = this.mPeacockPlugin.getColor(this.mActivity, this.mIsFullRoom, "$hotelDesc");
                fontColor = parseColor;
            }
            final String formatCurrency = HotelUtil.getFormatCurrency(data.avgPrice.currency);
            int flashSalebackgroundColor = parseColor;
            int flashSaleFontColor = fontColor;
            // The first preferential tag's background colour overrides both colours above.
            // Full-room rows use grey instead.
            if (hasPreferentialTag) {
                final HotelTagStyleViewModel hotelTagStyleViewModel = data.preferentialHotelTagList.get(0).styleViewModel;
                if (hotelTagStyleViewModel != null) {
                    final HotelTagBasicViewModel mainTagViewModel = hotelTagStyleViewModel.mainTagViewModel;
                    String s;
                    if (this.mIsFullRoom) {
                        s = "#b7b7b7";
                    }
                    else {
                        s = String.valueOf(mainTagViewModel.tagBackgroundColor);
                    }
                    flashSaleFontColor = (flashSalebackgroundColor = Color.parseColor(s));
                }
            }
            // Starts at 0, since the builder is still empty here.
            int length = spannableStringBuilder.length();
            int priceStart;
            if (!withoutCurrency) {
                final int pixelFromDip = DeviceUtil.getPixelFromDip(11.0f);
                spannableStringBuilder.append((CharSequence)formatCurrency);
                spannableStringBuilder.setSpan((Object)new AbsoluteSizeSpan(pixelFromDip), length, spannableStringBuilder.length(), 17);
                spannableStringBuilder.setSpan((Object)new ForegroundColorSpan(flashSalebackgroundColor), length, spannableStringBuilder.length(), 17);
                // StyleSpan(0) is Typeface.NORMAL. It covers everything appended so far, which is
                // only the currency prefix.
                spannableStringBuilder.setSpan((Object)new StyleSpan(0), 0, spannableStringBuilder.length(), 17);
                priceStart = spannableStringBuilder.length();
            }
            else {
                priceStart = length;
            }
            // With a currency prefix during a flash sale the price drops to 18dp, otherwise 20dp.
            final int priceTextSize = this.getPriceTextSize(withoutCurrency);
            spannableStringBuilder.append((CharSequence)str);
            spannableStringBuilder.setSpan((Object)new AbsoluteSizeSpan(priceTextSize), priceStart, spannableStringBuilder.length(), 17);
            spannableStringBuilder.setSpan((Object)new ForegroundColorSpan(flashSaleFontColor), priceStart, spannableStringBuilder.length(), 17);
            // StyleSpan(1) is Typeface.BOLD, applied to the price digits only.
            spannableStringBuilder.setSpan((Object)new StyleSpan(1), priceStart, spannableStringBuilder.length(), 17);
        }
        // Runs for no-price rows too, passing the chosen price string rather than the placeholder
        // text.
        this.setControlDisplayInfo(data, str);
        return spannableStringBuilder;
    }

    private int getPriceTextSize(final boolean withoutCurrency) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 75) != null) {
            return (Integer) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 75).accessFunc(75, new Object[]{new Byte(withoutCurrency ? (byte) 1 : (byte) 0)}, this);
        }
        if (this.shouldShowFlashSale() && !withoutCurrency) {
            return DeviceUtil.getPixelFromDip(18.0f);
        }
        return DeviceUtil.getPixelFromDip(20.0f);
    }

    /**
     * Binds the price area. Only one of the two tax layouts is shown: the tax-inclusive block
     * hides the discount container and the tax tip, and the other path hides taxDiscountNew. Each
     * path must hide the other's views because holders are reused.
     */
    private void bindHotelItem(final ViewHolder viewHolder, final WiseHotelInfoViewModel data, final int position) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 76) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 76).accessFunc(76, new Object[]{viewHolder, data, position}, this);
            return;
        }
        if (viewHolder != null && data != null) {
            this.bindHighLightDescription(viewHolder, data);
            this.bindBottomSummary(viewHolder, data);
            this.bindLeftSummaryText(viewHolder, data);
            this.bindLeftPriceDiscountTip(viewHolder, data, position);
            this.bindPriceLeftPromotion(viewHolder, data);
            this.bindOriginalPrice(viewHolder, data);
            if (viewHolder.taxDiscountNew != null && this.isPriceContainsTax()) {
                HotelUtils.setViewVisiblity(viewHolder.discountInfoContainer, false);
                HotelUtils.setViewVisiblity(viewHolder.taxExtraInfoTip, false);
                this.refreshTaxDiscountInfoArea(viewHolder, data, position);
            }
            else {
                HotelUtils.setViewVisiblity(viewHolder.taxDiscountNew, false);
                this.bindPromotionTags(viewHolder, data, position);
                this.bindTaxExtraInfoTip(viewHolder, data, position);
            }
        }
    }

    private boolean isPriceContainsTax() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 77) != null) {
            return (Boolean) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 77).accessFunc(77, new Object[0], this);
        }
        // Without a cache bean, the adapter's own city id is used unless it is -1. With a cache
        // bean, the bean's city is used. If neither applies the result is false.
        if (this.mHotelListCacheBean == null && this.getCityId() != -1) {
            return HotelUtils.isInPriceContainsTaxAbTestVD(this.isOversea(), this.getCityId());
        }
        if (this.mHotelListCacheBean != null && this.mHotelListCacheBean.cityModel != null) {
            return HotelUtils.isInPriceContainsTaxAbTestVD(this.isOversea(), this.mHotelListCacheBean.cityModel.cityID);
        }
        return false;
    }

    /**
     * Hides the feature row first so a reused holder does not keep the previous hotel's feature.
     * The row is shown again only from the load callbacks.
     */
    private void bindFeatureImage(final ViewHolder viewHolder, final WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 78) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 78).accessFunc(78, new Object[]{viewHolder, model}, this);
            return;
        }
        if (viewHolder == null) {
            return;
        }
        HotelUtils.setViewVisiblity(viewHolder.hotelFeatureLayout, false);
        if (viewHolder.hotelFeatureLayout == null || viewHolder.hotelFeatureText == null || model == null || model.hotelAddInfo == null || StringUtil.emptyOrNull(model.hotelAddInfo.hotelFeatureDesc) || !this.mIsFeatureEnabled) {
            return;
        }
        CtripImageLoader.getInstance().loadBitmap(model.hotelAddInfo.hotelFeaturePicUrl, new ImageLoadListener() {
            @Override
            public void onLoadingStarted(final String s, final ImageView imageView) {
                if (ASMUtils.getInterface("1c411f7f01962e40620d0b357abd1db3", 1) != null) {
                    ASMUtils.getInterface("1c411f7f01962e40620d0b357abd1db3", 1).accessFunc(1, new Object[] { s, imageView }, this);
                }
            }
            
            @Override
            public void onLoadingFailed(final String s, final ImageView imageView, final Throwable t) {
                if (ASMUtils.getInterface("1c411f7f01962e40620d0b357abd1db3", 2) != null) {
                    ASMUtils.getInterface("1c411f7f01962e40620d0b357abd1db3", 2).accessFunc(2, new Object[] { s, imageView, t }, this);
                    return;
                }
                if (viewHolder.hotelFeatureLayout != null && viewHolder.hotelFeatureText != null && model != null && model.hotelAddInfo != null && !StringUtil.emptyOrNull(model.hotelAddInfo.hotelFeatureDesc)) {
                    HotelListAdapter.this.setFeatureText(viewHolder.hotelFeatureLayout, viewHolder.hotelFeatureText, null, model.hotelAddInfo.hotelFeatureDesc);
                }
            }
            
            @Override
            public void onLoadingComplete(final String s, final ImageView imageView, final Bitmap bitmap) {
                if (ASMUtils.getInterface("1c411f7f01962e40620d0b357abd1db3", 3) != null) {
                    ASMUtils.getInterface("1c411f7f01962e40620d0b357abd1db3", 3).accessFunc(3, new Object[] { s, imageView, bitmap }, this);
                    return;
                }
                // The callback writes to the holder captured when the request was made.
                if (viewHolder.hotelFeatureLayout != null && viewHolder.hotelFeatureText != null && model != null && model.hotelAddInfo != null && !StringUtil.emptyOrNull(model.hotelAddInfo.hotelFeatureDesc)) {
                    HotelListAdapter.this.setFeatureText(viewHolder.hotelFeatureLayout, viewHolder.hotelFeatureText, bitmap, model.hotelAddInfo.hotelFeatureDesc);
                }
            }
        });
    }
    
    /**
     * Puts an optional icon and the text into the TextView and makes the container visible.
     * Nothing changes when the view, the context or the text is missing.
     */
    private void setFeatureText(final View view, final TextView textView, final Bitmap bitmap, final String s) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 79) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 79).accessFunc(79, new Object[] { view, textView, bitmap, s }, this);
            return;
        }
        if (view != null && textView != null && textView.getContext() != null && !StringUtil.emptyOrNull(s)) {
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
            // Zero-sized bitmaps are skipped, which also keeps the width/height ratio below from
            // dividing by zero.
            if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                final BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                final float width = (float)bitmap.getWidth();
                final float height = (float)bitmap.getHeight();
                // The icon height is fixed at 11dp and the width keeps the bitmap's aspect ratio.
                // Example: a 44x22 bitmap with 11dp = 33px gives bounds of 66x33.
                bitmapDrawable.setBounds(0, 0, (int)(DeviceInfoUtil.getPixelFromDip(11.0f) * (width / height)), DeviceInfoUtil.getPixelFromDip(11.0f));
                final VerticalImageSpan span = new VerticalImageSpan(bitmapDrawable);
                span.setExtraTransY(DeviceInfoUtil.getPixelFromDip(1.0f));
                // This space is the character the image span replaces.
                spannableStringBuilder.append((CharSequence)" ");
                spannableStringBuilder.setSpan((Object)span, 0, spannableStringBuilder.length(), 17);
            }
            // Separator between the icon and the text. It is always present, even when there is no
            // icon.
            spannableStringBuilder.append((CharSequence)" ");
            final int length = spannableStringBuilder.length();
            spannableStringBuilder.append((CharSequence)s);
            spannableStringBuilder.setSpan((Object)new TextAppearanceSpan(textView.getContext(), R.style.hotel_text_12_333333), length, spannableStringBuilder.length(), 17);
            textView.setText((CharSequence)spannableStringBuilder);
            HotelUtils.setViewVisiblity(view, true);
        }
    }

    /**
     * Shows the full-room fold bar only on the row just before fullRoomFoldIndex. Example: an
     * index of 5 puts it at position 4. It is also left out on the last normal row, on other
     * adapters and in universal-coupon mode.
     */
    private void bindFullRoomFold(final ViewHolder viewHolder, final WiseHotelInfoViewModel viewModel, final int position) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 80) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 80).accessFunc(80, new Object[] { viewHolder, viewModel, position }, this);
            return;
        }
        if (this.mHotelListCacheBean == null) {
            return;
        }
        if (viewHolder.fullRoomFoldLayout != null && viewHolder.fullRoomFoldRoot != null) {
            if (position == this.mHotelListCacheBean.fullRoomFoldIndex - 1 && position != this.currentNormalListTotalSize - 1 && this.mIsListNormalHotelAdapter && !this.mHotelListCacheBean.isUniversalCouponMode) {
                viewHolder.fullRoomFoldLayout.setVisibility(0);
                viewHolder.fullRoomFoldRoot.setVisibility(0);
                viewHolder.fullRoomFoldRoot.setOnClickListener(this.fullRoomClickListener);
                // The arrow points down while folded, and the shadow is visible only while folded.
                viewHolder.fullRoomArrowIcon.setImageResource(this.mHotelListCacheBean.isFullRoomFolded ? R.drawable.hotel_icon_arrow_down : R.drawable.hotel_icon_arrow_up);
                viewHolder.fullRoomFoldShadowRoot.setVisibility(this.mHotelListCacheBean.isFullRoomFolded ? 0 : 8);
            }
            else {
                viewHolder.fullRoomFoldLayout.setVisibility(8);
            }
        }
    }

    public void setTopMapFilterHightlightPos(final int selectedPosition) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 81) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 81).accessFunc(81, new Object[] { selectedPosition }, this);
            return;
        }
        this.selectedPosition = selectedPosition;
    }
    
    /**
     * Returns null when the selection is negative or past the end of the list.
     */
    public WiseHotelInfoViewModel getTopMapFilterHightlightHotelInfo() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 82) != null) {
            return (WiseHotelInfoViewModel) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 82).accessFunc(82, new Object[0], this);
        }
        if (this.selectedPosition >= 0 && this.selectedPosition < this.getCount()) {
            return (WiseHotelInfoViewModel)this.getItem(this.selectedPosition);
        }
        return null;
    }

    /**
     * Highlights the row whose position equals selectedPosition. A row that does not match only
     * hides the rect and does not reset its alpha or text colour.
     */
    private void bindTopMapHighlight(final ViewHolder viewHolder, final WiseHotelInfoViewModel wiseHotelInfoViewModel, final int position) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 83) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 83).accessFunc(83, new Object[] { viewHolder, wiseHotelInfoViewModel, position }, this);
            return;
        }
        if (viewHolder == null || viewHolder.topMapFilterHighlightRect == null || viewHolder.locationInfoView == null || viewHolder.locationInfoView.getFirstLineTextView() == null || viewHolder.highlightRightImage == null || viewHolder.highlightRightRect == null) {
            return;
        }
        if (position == this.selectedPosition) {
            viewHolder.topMapFilterHighlightRect.setVisibility(0);
            viewHolder.highlightRightRect.setBackground((Drawable)HotelDrawableUtils.build_stroke(2.0f, "#57B2FF"));
            final TextView locationTendencyTextView = viewHolder.locationInfoView.getFirstLineTextView();

            // Fade in the highlight only when it moves to a new position
            if (this.mLastHighlightPos != this.selectedPosition) {
                viewHolder.highlightRightRect.setAlpha(0.0f);
                viewHolder.highlightRightImage.setAlpha(0.0f);
                // Counts 0..800 over 800ms and maps the count to alpha count/800. Example: 400
                // gives 0.5.
                final ValueAnimator duration = ValueAnimator.ofInt(0, 800);
                duration.setDuration(800L);
                duration.addUpdateListener((ValueAnimator.AnimatorUpdateListener)new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                        if (ASMUtils.getInterface("2dd35e5e543257433790fab7199b6e99", 1) != null) {
                            ASMUtils.getInterface("2dd35e5e543257433790fab7199b6e99", 1).accessFunc(1, new Object[] { valueAnimator }, this);
                            return;
                        }
                        final int intValue = (Integer)valueAnimator.getAnimatedValue();
                        viewHolder.highlightRightRect.setAlpha(intValue * 1.0f / 800);
                        viewHolder.highlightRightImage.setAlpha(intValue * 1.0f / 800);
                    }
                });
                duration.start();
                // ofArgb interpolates in ARGB space. -10066330 is 0xFF666666 and -16742666 is
                // 0xFF0086F6, the same colour set directly below when the highlight does not move.
                final ValueAnimator duration2 = ObjectAnimator.ofArgb(new int[] { -10066330, -16742666 });
                duration2.setDuration(800L);
                duration2.addUpdateListener((ValueAnimator.AnimatorUpdateListener)new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                        if (ASMUtils.getInterface("518c6360d67eec751f243334c63038fc", 1) != null) {
                            ASMUtils.getInterface("518c6360d67eec751f243334c63038fc", 1).accessFunc(1, new Object[] { valueAnimator }, this);
                            return;
                        }
                        locationTendencyTextView.setTextColor((Integer)valueAnimator.getAnimatedValue());
                    }
                });
                duration2.start();
            }
            else {
                locationTendencyTextView.setTextColor(Color.parseColor("#0086f6"));
            }
            // Recorded after binding, so a rebind of the same selection skips the fade.
            this.mLastHighlightPos = this.selectedPosition;
        }
        else {
            viewHolder.topMapFilterHighlightRect.setVisibility(8);
        }
    }

    /**
     * Shows the parent-child feature line, indented by the hotel image width, with an optional
     * 12dp-high icon in front of the text. Otherwise the line is hidden.
     */
    private void bindParentChildFeature(final ViewHolder viewHolder, final WiseHotelInfoViewModel wiseHotelInfoViewModel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 84) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 84).accessFunc(84, new Object[] { viewHolder, wiseHotelInfoViewModel }, this);
            return;
        }
        if (viewHolder != null && viewHolder.parentSayRoot != null && viewHolder.parentSayText != null && wiseHotelInfoViewModel != null && wiseHotelInfoViewModel.hotelAdditionalModel != null && wiseHotelInfoViewModel.hotelAdditionalModel.parentChildFeature != null && !StringUtil.emptyOrNull(wiseHotelInfoViewModel.hotelAdditionalModel.parentChildFeature.text)) {
            HotelUtils.setViewVisiblity(viewHolder.parentSayRoot, true);
            viewHolder.parentSayRoot.setPadding(this.getHotelImageWidth(), 0, 0, 0);
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Placeholder character that is replaced by the cached icon below
            spannableStringBuilder.append((CharSequence)"\u25c8");
            final Bitmap bitmapCache = HotelListParentSayData.Companion.getBitmapCache();
            if (bitmapCache != null) {
                final int pixelFromDip = DeviceUtil.getPixelFromDip(12.0f);
                final BitmapDrawable drawable = new BitmapDrawable((Resources)null, bitmapCache);
                // The icon height is 12dp and the width keeps the bitmap's aspect ratio.
                drawable.setBounds(0, 0, (int)(bitmapCache.getWidth() / (float)bitmapCache.getHeight() * pixelFromDip), pixelFromDip);
                final VerticalImageSpan span = new VerticalImageSpan(drawable);
                // Runs before the feature text is appended, so only the single leading placeholder
                // is matched. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                for (Matcher matcher = Pattern.compile("\u25c8").matcher(spannableStringBuilder); matcher.find(); ) {
                    spannableStringBuilder.setSpan((Object)span, matcher.start(), matcher.end(), 33);
                }
            }
            spannableStringBuilder.append(HotelUtil.getSpannable(wiseHotelInfoViewModel.hotelAdditionalModel.parentChildFeature.text, 12, "#666666", false));
            viewHolder.parentSayText.setText((CharSequence)spannableStringBuilder);
            return;
        }
        if (viewHolder != null) {
            HotelUtils.setViewVisiblity(viewHolder.parentSayRoot, false);
        }
    }

    /**
     * The flash-sale layout uses a different question-mark icon.
     */
    private int getQuestionIconRes() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 85) != null) {
            return (Integer) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 85).accessFunc(85, new Object[0], this);
        }
        if (this.shouldShowFlashSale()) {
            return R.drawable.question_icon;
        }
        return R.drawable.ic_question_mark;
    }

    /**
     * Same signature as buildPriceText.
     */
    private interface PriceTextBuilder
    {
        SpannableStringBuilder build(final WiseHotelInfoViewModel model, final boolean withoutCurrency);
    }
}
