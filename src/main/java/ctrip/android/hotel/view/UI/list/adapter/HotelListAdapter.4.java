package ctrip.android.hotel.view.UI.list.adapter;
import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import ctrip.android.hotel.framework.BaseActvityLifeCycleListener;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.list.BizZoneRowsFilter;
import ctrip.android.hotel.view.UI.list.HotelPeacockPlugin;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.label.HotelLabelBaseDrawable;
import ctrip.android.hotel.view.common.widget.text.HotelAlignTextView;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelAddInfoViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Binds WiseHotelInfoViewModel rows into the hotel list and also listens to the activity
 * lifecycle.
 */
public class HotelListAdapter extends ArrayAdapter<WiseHotelInfoViewModel> implements BaseActvityLifeCycleListener {
    /**
     * Static, so this cache is shared by every adapter instance.
     */
    private static SparseIntArray configValueCache = new SparseIntArray();
    private boolean defaultTotalPriceFlag;
    private BizZoneRowsFilter hotelOverseaBussinessZoneItemFilterHolder;
    private int availableWidth;
    public HotelPeacockPlugin mPeacockPlugin;
    public HotelListCacheBean mHotelListCacheBean;
    public boolean mIsFullRoom;
    public Activity mActivity;
    private int mode = 0;
    private int cityId = -1;
    private int defaultStayDays = -1;
    private boolean isPriceLoaded = false;
    private static final ArrayList<HotelLabelBaseDrawable> labelDrawables;

    /**
     * Fills the score, unit, comment level, rank and comment count for one row. It does nothing
     * unless the holder, its rating, count and bottom views, the model and hotelAddInfo are all
     * present.
     */
    private void bindRatingInfo(ViewHolder holder, WiseHotelInfoViewModel viewModel) {
        // hotfix patch dispatch
        IChangeDispatcher dispatcher = ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 66);
        if(dispatcher != null) {
            // When a dispatcher is registered for this index, the arguments and this adapter go to
            // it and the body below is skipped.
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 66).accessFunc(66, new Object[]{holder, viewModel}, this);
            return;
        }
        if(holder != null && holder.ratingView != null && holder.commentCountView != null && viewModel != null && viewModel.hotelAddInfo != null && holder.ratingBottomView != null) {
            HotelAddInfoViewModel hotelAddInfoViewModel = viewModel.hotelAddInfo;
            StringBuffer ratingBuffer = obtainStringBuffer();
            String score = hotelAddInfoViewModel.customerPoint;
            // A score of "0" or "0.0" counts as no score, which turns on the "暂无评分" placeholder
            // and drops the unit.
            if("0".equals(score) || "0.0".equals(score)) {
                score = "";
            }

            boolean noRating = false;
            String scoreUnit;
            if(TextUtils.isEmpty(score)) {
                noRating = true;
                scoreUnit = "";
            } else {
                scoreUnit = HotelUtils.isHitLBYJDB(this.isOversea())?"":" 分";
            }

            String commentLevel = hotelAddInfoViewModel.commentLevel;
            if(!TextUtils.isEmpty(commentLevel)) {
                // noRating is true exactly when score is empty, so this condition always holds and
                // a non-empty commentLevel always gets the leading separator, even when it is the
                // first text in the buffer.
                if(ratingBuffer.length() > 0 || noRating || !TextUtils.isEmpty(score)) {
                    ratingBuffer.append(HotelUtils.isHitLBYJDB(this.isOversea())?"":" ");
                }

                ratingBuffer.append(commentLevel);
            }

            String commentLevelText = ratingBuffer.toString();
            String rankColor = "#F5190A";
            if("0".equals(hotelAddInfoViewModel.rank)) {
                rankColor = "#333333";
            }

            String rankTypeText = StringUtil.isEmpty(hotelAddInfoViewModel.rankType)?hotelAddInfoViewModel.rankType:"" + hotelAddInfoViewModel.rankType;
            int customerVoter = StringUtil.toInt(hotelAddInfoViewModel.customerVoter);
            String ratingText = "";
            StringBuffer voterBuffer = obtainStringBuffer();
            if(customerVoter > 0) {
                // Counts above 99999 are capped, e.g. 123456 becomes "99999+条点评"; only positive
                // counts produce any text.
                voterBuffer.append(customerVoter <= 99999?(Object)Integer.valueOf(customerVoter):"99999+");
                ratingText = String.format("%s条点评", new Object[]{voterBuffer.toString()});
            }

            if(holder.commentCountView != null) {
                if(!StringUtil.emptyOrNull(ratingText) && this.mActivity != null) {
                    holder.commentCountView.setVisibility(View.VISIBLE);
                    // Requires mPeacockPlugin to be set whenever mActivity is.
                    holder.commentCountView.setTextAppearance(this.mActivity, this.mPeacockPlugin.getStyle(this.mIsFullRoom, "$style_star_low"));
                    holder.commentCountView.setTextColor(this.mIsFullRoom?Color.parseColor("#999999"):Color.parseColor("#666666"));
                    holder.commentCountView.setText(ratingText);
                    if(HotelUtils.isHitLBYJDB(this.isOversea())) {
                        holder.commentCountView.setPadding(DeviceUtil.getPixelFromDip(6.0F), 0, 0, 0);
                    }
                } else {
                    holder.commentCountView.setVisibility(View.GONE);
                }
            }

            // priceLayout is not covered by the null guard above and must use
            // LinearLayout.LayoutParams, or this line throws.
            LinearLayout.LayoutParams priceLayoutParams = (LinearLayout.LayoutParams)holder.priceLayout.getLayoutParams();
            if(TextUtils.isEmpty(score)) {
                priceLayoutParams.setMargins(0, DeviceUtil.getPixelFromDip(3.0F), 0, 0);
            } else {
                priceLayoutParams.setMargins(0, 0, 0, 0);
            }

            // The rating row is hidden only when a score exists but there is no comment count;
            // with no score it stays visible so the "暂无评分" placeholder shows.
            holder.ratingView.setVisibility(StringUtil.emptyOrNull(ratingText) && !noRating?View.GONE:View.VISIBLE);
            HotelAlignTextView.Builder ratingBuilder = new HotelAlignTextView.Builder();
            HotelAlignTextView.Builder rankBuilder = new HotelAlignTextView.Builder();
            int negativeOffset = -DeviceUtil.getPixelFromDip(1.0F);
            HotelAlignTextView.TextStyleContent pointContent;
            LinearLayout.LayoutParams badgeParams;
            HotelAlignTextView.TextStyleContent scoreContent;
            HotelAlignTextView.TextStyleContent infoContent;
            HotelAlignTextView.TextStyleContent noRatingContent;
            HotelAlignTextView.TextStyleContent ratingLevelContent;
            // Two layouts. With isHitLBYJDB and a badge view, the score goes into the badge, and
            // the comment level and rank go to rankView. Otherwise all five parts go onto
            // ratingView, and rankView is built from an empty builder.
            if(HotelUtils.isHitLBYJDB(this.isOversea()) && holder.ratingBadgeView != null) {
                if(!noRating) {
                    badgeParams = new LinearLayout.LayoutParams(DeviceUtil.getPixelFromDip(28.0F), DeviceUtil.getPixelFromDip(20.0F));
                    badgeParams.topMargin = DeviceUtil.getPixelFromDip(7.0F);
                    holder.ratingBadgeView.setLayoutParams(badgeParams);
                    holder.ratingBadgeView.setPadding(0, 0, 0, DeviceUtil.getPixelFromDip(7.0F));
                    holder.ratingBadgeView.setBackgroundResource(this.mIsFullRoom?ctrip.android.hotel.contract.R.drawable.hotel_comment_rating_fullroom_background:ctrip.android.hotel.contract.R.drawable.hotel_comment_rating_background);
                } else {
                    // -2 is WRAP_CONTENT. With no score, the badge shrinks to its text and loses
                    // its background.
                    badgeParams = new LinearLayout.LayoutParams(-2, -2);
                    holder.ratingBadgeView.setLayoutParams(badgeParams);
                    holder.ratingBadgeView.setPadding(0, 0, 0, DeviceUtil.getPixelFromDip(3.5F));
                    holder.ratingBadgeView.setBackgroundResource(0);
                }

                noRatingContent = new HotelAlignTextView.TextStyleContent(noRating?"暂无评分 ":"", DeviceUtil.getPixelFromDip(12.0F), this.mIsFullRoom?"#999999":"#333333", false, new HotelAlignTextView.Padding(Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(4), Integer.valueOf(0)));
                pointContent = new HotelAlignTextView.TextStyleContent(score, DeviceUtil.getPixelFromDip(12.0F), "#FFFFFF", true, new HotelAlignTextView.Padding(Integer.valueOf(0), Integer.valueOf(2), Integer.valueOf(4), Integer.valueOf(2)));
                ratingLevelContent = new HotelAlignTextView.TextStyleContent(scoreUnit, DeviceUtil.getPixelFromDip(12.0F), this.mIsFullRoom?"#999999":"#FFFFFF", false, new HotelAlignTextView.Padding(Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(4), Integer.valueOf(0)));
                // The negative first padding pulls each segment 1dp left against the previous one.
                scoreContent = new HotelAlignTextView.TextStyleContent(commentLevelText, DeviceUtil.getPixelFromDip(12.0F), this.mIsFullRoom?"#999999":"#0086F6", true, new HotelAlignTextView.Padding(Integer.valueOf(negativeOffset), Integer.valueOf(DeviceUtil.getPixelFromDip(6.0F)), Integer.valueOf(0), Integer.valueOf(0)));
                infoContent = new HotelAlignTextView.TextStyleContent(rankTypeText, DeviceUtil.getPixelFromDip(12.0F), this.mIsFullRoom?"#999999":rankColor, false, new HotelAlignTextView.Padding(Integer.valueOf(negativeOffset), Integer.valueOf(DeviceUtil.getPixelFromDip(6.0F)), Integer.valueOf(0), Integer.valueOf(0)));
                ratingBuilder.append(noRatingContent).append(pointContent).append(ratingLevelContent);
                rankBuilder.append(scoreContent).append(infoContent);
            } else {
                noRatingContent = new HotelAlignTextView.TextStyleContent(noRating?"暂无评分 ":"", DeviceUtil.getPixelFromDip(12.0F), this.mIsFullRoom?"#999999":"#333333", false, new HotelAlignTextView.Padding(Integer.valueOf(-DeviceUtil.getPixelFromDip(1.6F)), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0)));
                pointContent = new HotelAlignTextView.TextStyleContent(score, DeviceUtil.getPixelFromDip(18.0F), this.mIsFullRoom?"#999999":"#0086F6", true, new HotelAlignTextView.Padding(Integer.valueOf(negativeOffset), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0)));
                ratingLevelContent = new HotelAlignTextView.TextStyleContent(scoreUnit, DeviceUtil.getPixelFromDip(12.0F), this.mIsFullRoom?"#999999":"#0086F6", false, new HotelAlignTextView.Padding(Integer.valueOf(negativeOffset), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0)));
                scoreContent = new HotelAlignTextView.TextStyleContent(commentLevelText, DeviceUtil.getPixelFromDip(14.0F), this.mIsFullRoom?"#999999":"#0086F6", true, new HotelAlignTextView.Padding(Integer.valueOf(negativeOffset), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0)));
                infoContent = new HotelAlignTextView.TextStyleContent(rankTypeText, DeviceUtil.getPixelFromDip(12.0F), this.mIsFullRoom?"#999999":rankColor, false, new HotelAlignTextView.Padding(Integer.valueOf(negativeOffset), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0)));
                ratingBuilder.append(noRatingContent).append(pointContent).append(ratingLevelContent).append(scoreContent).append(infoContent);
            }

            if(holder.ratingView != null) {
                holder.ratingView.buildAlignTextView(ratingBuilder);
            }

            if(holder.rankView != null) {
                holder.rankView.buildAlignTextView(rankBuilder);
            }

            ViewGroup.LayoutParams bottomParams = holder.ratingBottomView.getLayoutParams();
            if(bottomParams != null && bottomParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams bottomLinearParams = (LinearLayout.LayoutParams)bottomParams;
                // The 2dp gap below the rating applies only when a score is shown.
                bottomLinearParams.topMargin = StringUtil.emptyOrNull(score)?0:DeviceUtil.getPixelFromDip(2.0F);
                holder.ratingBottomView.setLayoutParams(bottomLinearParams);
            }
        }

    }

    /**
     * Renders up to commentLabelDisplayCount labels as one quoted line that fits beside the image
     * and price.
     */
    private void bindCommentLabels(ViewHolder holder, WiseHotelInfoViewModel viewModel) {
        if(ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 67) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 67).accessFunc(67, new Object[]{holder, viewModel}, this);
            return;
        }
        if(viewModel != null && viewModel.hotelAdditionalModel != null && !CollectionUtils.isListEmpty(viewModel.commentLabelList) && this.mActivity != null && holder.priceLayout != null && !viewModel.hotelAdditionalModel.isHideCommentLabels) {
            ArrayList<String> labelList = viewModel.commentLabelList;
            int labelStyle = this.mPeacockPlugin.getStyle(this.mIsFullRoom, "$style_addition_left");
            LinearLayout future = holder.commentLabelLayout;
            holder.commentDescView.setVisibility(View.GONE);
            future.setVisibility(View.VISIBLE);
            // Keeps the current children as scrap before clearing, so the measuring and final
            // TextViews can reuse them instead of inflating new ones on every bind.
            holder.labelViewRecycler.storeViews(future);
            future.removeAllViews();
            // Mode 0 is UNSPECIFIED, so measure() returns each view's natural width regardless of
            // its parent.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            holder.priceLayout.measure(widthSpec, widthSpec);
            int priceWidth = holder.priceLayout.getMeasuredWidth();
            // 12dp reserved on each side of the row.
            int padding = 2 * DeviceUtil.getPixelFromDip(12.0F);
            int quoteWidth = this.getQuoteWidth(holder);
            int availableContentWidth = this.availableWidth;
            // Mode 3 takes another 20dp from each side.
            if(this.mode == 3) {
                availableContentWidth -= 2 * DeviceUtil.getPixelFromDip(20.0F);
            }

            // width left for the labels next to the image and the price
            int maxAvailableWidth = availableContentWidth - this.getHotelImageWidth() - priceWidth - padding - quoteWidth;
            // Worked example: availableWidth 1080, image 300, price 200, padding 72, quotes 45
            // gives 463 px for labels. Shows at most commentLabelDisplayCount labels, never more
            // than the list holds.
            int labelCount = Math.min(viewModel.commentLabelDisplayCount, labelList.size());
            StringBuilder labelBuilder = new StringBuilder();
            int itemLengthSum = 0;

            for(int index = 0; index < labelCount; index++) {
                String src = labelList.get(index);
                if(!StringUtil.emptyOrNull(src)) {
                    if(index != 0) {
                        src = String.format(", %s", src);
                    }

                    // Scrap TextViews here are only used to measure each label and are never
                    // added. The visible text is one joined view built below.
                    View scrapView = holder.labelViewRecycler.getScrapView();
                    TextView textView;
                    if(scrapView != null && scrapView instanceof TextView) {
                        textView = (TextView)scrapView;
                    } else {
                        textView = new TextView(this.mActivity);
                    }

                    textView.setTextAppearance(this.mActivity, labelStyle);
                    textView.setTextColor(this.mIsFullRoom?Color.parseColor("#999999"):ContextCompat.getColor(this.mActivity, ctrip.android.hotel.contract.R.color.hotel_color_0086f6));
                    textView.setText(src);
                    textView.measure(widthSpec, widthSpec);
                    itemLengthSum = textView.getMeasuredWidth() + itemLengthSum;
                    // Stops at the first label that would reach the limit, so it and every later
                    // label are dropped, not skipped. The sum includes the ", " separators, while
                    // the quote marks are reserved separately through quoteWidth.
                    if(itemLengthSum >= maxAvailableWidth) {
                        break;
                    }

                    labelBuilder.append(src);
                }
            }

            if(!StringUtil.emptyOrNull(labelBuilder.toString())) {
                String quotedLabels = String.format("“%s”", new Object[]{labelBuilder.toString()});
                // The cast assumes any scrap view left is a TextView; unlike the loop above, it is
                // not type-checked here.
                TextView labelView = (TextView)holder.labelViewRecycler.getScrapView();
                if(labelView == null) {
                    labelView = new TextView(this.mActivity);
                }

                labelView.setTextAppearance(this.mActivity, labelStyle);
                labelView.setTextColor(this.mIsFullRoom?Color.parseColor("#999999"):ContextCompat.getColor(this.mActivity, ctrip.android.hotel.contract.R.color.hotel_color_0086f6));
                labelView.setText(quotedLabels);
                future.addView(labelView);
                if(HotelUtils.isHitLBYJDB(this.isOversea()) && holder.commentLabelLayout != null && holder.commentLabelLayout.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)holder.commentLabelLayout.getLayoutParams();
                    layoutParams.setMargins(DeviceUtil.getPixelFromDip(6.0F), 0, 0, 0);
                    holder.commentLabelLayout.setLayoutParams(layoutParams);
                }
            }

        } else {
            // Both comment views are hidden whenever labels are not shown; this still requires a
            // non-null holder.
            holder.commentDescView.setVisibility(View.GONE);
            holder.commentLabelLayout.setVisibility(View.GONE);
        }
    }

    private int getQuoteWidth(ViewHolder holder) {
        if(ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 68) != null) {
            return (Integer)ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 68).accessFunc(68, new Object[]{holder}, this);
        }
        // quoteWidth 0 means not yet measured. The width of the pair of quote marks at 15sp is
        // measured once and cached on the holder.
        if(holder.quoteWidth == 0) {
            TextView textView = new TextView(this.mActivity);
            textView.setTextSize(1, 15.0F);
            holder.quoteWidth = (int)textView.getPaint().measureText("“”");
        }

        return holder.quoteWidth;
    }

    private void bindPrice(ViewHolder holder, WiseHotelInfoViewModel viewModel) {
        if(ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 69) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 69).accessFunc(69, new Object[]{holder, viewModel}, this);
            return;
        }
        // Hotels matching isGHIHotel and allowed to display hide all price views. This requires
        // non-null viewModel and ghiInfoModel.
        if(HotelUtils.isGHIHotel(viewModel.hotelBasicInfo) && viewModel.ghiInfoModel.isAllowDisplay) {
            holder.priceTextView.setVisibility(View.GONE);
            holder.priceTagView.setVisibility(View.GONE);
            holder.startLabelView.setVisibility(View.GONE);
        } else {
            holder.priceTextView.setVisibility(View.VISIBLE);
            holder.priceTagView.setVisibility(View.VISIBLE);
            holder.startLabelView.setVisibility(View.VISIBLE);
            SpannableStringBuilder priceFinalText = this.buildPriceText(viewModel, false);
            holder.priceTextView.setText(priceFinalText);
            // 80 is Gravity.BOTTOM, which keeps the price text on the baseline side of the row.
            holder.priceTextView.setGravity(80);
            // The long-rent line is hidden first on every bind, so a recycled row only shows it
            // when the branch below sets it again.
            if(holder.longRentPriceView != null) {
                holder.longRentPriceView.setVisibility(View.GONE);
            }

            // Universal coupon mode hides the start label and tag even when a price exists;
            // bindStartPrice is also skipped for it below.
            if(this.mHotelListCacheBean != null && this.mHotelListCacheBean.isUniversalCouponMode) {
                holder.startLabelView.setVisibility(View.GONE);
                holder.priceTagView.setVisibility(View.GONE);
            }

            boolean isPriceTextEmpty = this.isPriceTextEmpty(viewModel);
            if(isPriceTextEmpty) {
                holder.priceTextView.setTextAppearance(this.mActivity, ctrip.android.hotel.contract.R.style.text_11_b2b2b2);
                holder.priceTagView.setVisibility(View.GONE);
                holder.startLabelView.setVisibility(View.GONE);
            } else {
                if(this.mHotelListCacheBean == null || !this.mHotelListCacheBean.isUniversalCouponMode) {
                    this.bindStartPrice(holder, viewModel);
                }

                if(this.mHotelListCacheBean != null && this.mHotelListCacheBean.isLongShortRent && !StringUtil.emptyOrNull(viewModel.avgPriceValueForDisplay)) {
                    String currencyUnit = HotelUtil.getFormatCurrency(viewModel.priceInfoEntity.priceBasicInfo.currency);
                    String avgPriceFormat = !this.mHotelListCacheBean.isUniversalCouponMode?"%d日" + currencyUnit + "%s起":"%d日" + currencyUnit + "%";
                    int stayDays = viewModel.priceSummary.totalDays;
                    String priceValue = viewModel.priceInfoEntity.priceBasicInfo.price.getPriceValueForDisplay();
                    // Shown only for a non-zero stay and a price other than "0". E.g. 3 days and
                    // price "299" give "3日" + currency unit + "299起".
                    if(stayDays != 0 && !"0".equals(priceValue) && holder.longRentPriceView != null) {
                        holder.longRentPriceView.setText(String.format(avgPriceFormat, new Object[]{Integer.valueOf(stayDays), priceValue}));
                        holder.longRentPriceView.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

    private void bindStartPrice(ViewHolder holder, WiseHotelInfoViewModel hotelItem) {
        if(ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 70) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 70).accessFunc(70, new Object[]{holder, hotelItem}, this);
            return;
        }
        if(holder != null && hotelItem != null && holder.startLabelView != null) {
            HotelUtils.setViewVisiblity(holder.priceTagView, false);
            SpannableStringBuilder priceSpannableBuilder = new SpannableStringBuilder("");
            int priceTextSize = this.getStartLabelSize();
            int priceTextColor = this.getStartLabelColor(hotelItem);
            priceSpannableBuilder.append("起");
            // 17 is SPAN_INCLUSIVE_EXCLUSIVE; all three spans cover only the single "起" character.
            priceSpannableBuilder.setSpan(new AbsoluteSizeSpan(priceTextSize), 0, priceSpannableBuilder.length(), 17);
            priceSpannableBuilder.setSpan(new ForegroundColorSpan(priceTextColor), 0, priceSpannableBuilder.length(), 17);
            // Style 0 is Typeface.NORMAL, so the label is never bold.
            priceSpannableBuilder.setSpan(new StyleSpan(0), 0, priceSpannableBuilder.length(), 17);
            holder.startLabelView.setText(priceSpannableBuilder);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)holder.startLabelView.getLayoutParams();
            // Edited in place. It assumes the label sits in a LinearLayout and applies on the next
            // layout pass.
            layoutParams.bottomMargin = DeviceUtil.getPixelFromDip(1.0F);
        }
    }

    private int getStartLabelSize() {
        if(ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 71) != null) {
            return (Integer)ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 71).accessFunc(71, new Object[0], this);
        }
        // 10dp when shouldShowFlashSale holds, otherwise 12dp.
        return this.shouldShowFlashSale()?DeviceUtil.getPixelFromDip(10.0F):DeviceUtil.getPixelFromDip(12.0F);
    }

    private int getStartLabelColor(WiseHotelInfoViewModel hotelItem) {
        if(ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 72) != null) {
            return (Integer)ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 72).accessFunc(72, new Object[]{hotelItem}, this);
        }
        // A null item yields 0, which is a fully transparent color.
        if(hotelItem == null) {
            return 0;
        } else {
            // Full-room rows take the plugin's start-tag color. Others use #333333 under
            // isHitLBYJDD, otherwise #666666.
            int priceTextColor = this.mIsFullRoom?this.mPeacockPlugin.getColor(this.mActivity, this.mIsFullRoom, "$hotelListPriceStartTag"):HotelColorCompat.INSTANCE.parseColor(HotelUtils.isHitLBYJDD(this.isOversea())?"#333333":"#666666");
            return priceTextColor;
        }
    }

    private interface PriceTextBuilder {
        SpannableStringBuilder build(WiseHotelInfoViewModel model, boolean flag);
    }
}
