package ctrip.android.hotel.view.UI.list.adapter;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelListIncentiveInfo;
import ctrip.android.hotel.contract.model.PromotionInfoModel;
import ctrip.android.hotel.framework.BaseActvityLifeCycleListener;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.view.UI.list.BizZoneRowsFilter;
import ctrip.android.hotel.view.UI.list.HotelPeacockPlugin;
import ctrip.android.hotel.view.UI.list.hourroom.HourRoomLabelHelper;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.viewholder.CommonViewRecycler;
import ctrip.android.hotel.view.common.widget.label.HotelCommonRecycleBin;
import ctrip.android.hotel.view.common.widget.label.HotelLabelBaseDrawable;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelTraceModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.imageloader.listener.ImageLoadListener;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class HotelListAdapter extends ArrayAdapter<WiseHotelInfoViewModel> implements BaseActvityLifeCycleListener {
    /**
     * The simple class name, "TextView", is the recycler key that cacheTextViews uses.
     */
    private static final String TAG = TextView.class.getSimpleName();
    private static final StringBuffer sharedStringBuffer;
    private static final ArrayList<HotelLabelBaseDrawable> labelDrawableList;
    private static final ArrayList<HotelLabelBaseDrawable> labelDrawables;
    private static final ArrayList<HotelLabelBaseDrawable> labelDrawableListThird;

    private static final int MODE_DEFALUT = 0;
    private static final int MODE_MAPLIST = 3;

    private boolean isNewIncentiveInfo;

    private LayoutInflater inflater;
    private String[] cachedStrings = null;
    public Activity mActivity;
    private Resources resources;
    private final CommonViewRecycler viewRecycler;

    private final DisplayImageOptions cacheImageOptions;


    public HotelPeacockPlugin mPeacockPlugin;
    private int mode = MODE_DEFALUT;
    public HotelListCacheBean mHotelListCacheBean;
    /**
     * GHI的点击listener
     */
    private View.OnClickListener ghiClickListener;
    public boolean isFromFavouriteList = false;

    private HotelItemCallback hotelItemCallback;

    private BizZoneRowsFilter hotelOverseaBussinessZoneItemFilterHolder;
    private HotelCommonRecycleBin commonRecycleBin = new HotelCommonRecycleBin();

    private SparseArray<Drawable> drawableCache = new SparseArray<>(16);

    private void bindPriceLeftPromotion(ViewHolder viewHolder, WiseHotelInfoViewModel wiseHotelInfoViewModel) {
        // When the dispatcher returns an interface for this method index, the whole call is handed
        // to it with the same arguments and the body below is skipped. Every method and listener
        // callback in this adapter opens with this same guard.
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 97) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 97).accessFunc(97, new Object[]{viewHolder, wiseHotelInfoViewModel}, this);
            return;
        }

        if (viewHolder == null || viewHolder.priceLeftTip == null) {
            return;
        }
        // Hidden up front so a reused row never keeps the last hotel's tip. It is shown again only
        // when promotion text exists.
        HotelUtils.setViewVisiblity(viewHolder.priceLeftTip, false);
        if (wiseHotelInfoViewModel == null) {
            return;
        }

        //价格左侧文字
        PromotionInfoModel priceLeftPromotionInfoModel = null;
        priceLeftPromotionInfoModel = wiseHotelInfoViewModel.getPriceLeftPromotionInfoModel();
        if (priceLeftPromotionInfoModel != null && !TextUtils.isEmpty(priceLeftPromotionInfoModel.promotionText)) {
            viewHolder.priceLeftTip.setText(priceLeftPromotionInfoModel.promotionText);
            // Flash-sale rows use a smaller (10dp), lighter text. Otherwise the text is 11dp and
            // darker.
            if (shouldShowFlashSale()) {
                viewHolder.priceLeftTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtil.getPixelFromDip(10));
                viewHolder.priceLeftTip.setTextColor(HotelColorCompat.INSTANCE.parseColor("#666666"));
            } else {
                viewHolder.priceLeftTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtil.getPixelFromDip(11));
                viewHolder.priceLeftTip.setTextColor(HotelColorCompat.INSTANCE.parseColor("#333333"));
            }
            HotelUtils.setViewVisiblity(viewHolder.priceLeftTip, true);
        }
    }

    private void bindHighLightDescription(ViewHolder holder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 98) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 98).accessFunc(98, new Object[]{holder, model}, this);
            return;
        }

        if (holder == null || holder.promotionsTipText == null) {
            return;
        }

        //隐藏容器
        HotelUtils.setViewVisiblity(holder.promotionsTipContainer, false);
        HotelUtils.setViewVisiblity(holder.promotionsTipText, false);

        // 通用券模式下不显示
        if (mHotelListCacheBean != null && mHotelListCacheBean.isUniversalCouponMode) {
            return;
        }

        if (model == null) {
            return;
        }

        boolean shouldShowPromotionOnMapHotel = true;
        // Map-list rows show the tip only if the map-hotel switch for the current domestic or
        // oversea context allows it.
        if (mode == MODE_MAPLIST) {
            shouldShowPromotionOnMapHotel = HotelUtils.isShowPromotionOnMapHotel(isOversea());
            if (!shouldShowPromotionOnMapHotel) {
                return;
            }
        }

        String highLightDescriptionText = "";
        String highLightDescriptionColor = "";

        // Priority is compare description, then green additional text, then PM2.5 text. The first
        // non-empty one wins, along with its colour.
        if (!StringUtil.emptyOrNull(model.highLightCompareDescription)) {
            highLightDescriptionText = model.highLightCompareDescription;
            highLightDescriptionColor = model.highLightCompareDescriptionColor;

        } else if (!StringUtil.emptyOrNull(model.hotelAdditionalModel.greenAdditionalText)) {
            highLightDescriptionText = model.hotelAdditionalModel.greenAdditionalText;
            highLightDescriptionColor = model.hotelAdditionalModel.greenAdditionalTextColor;

        } else if (!StringUtil.emptyOrNull(model.hotelActiveInfoModel.pM25Str)) {
            highLightDescriptionText = model.hotelActiveInfoModel.pM25Str;
            highLightDescriptionColor = "#00B87A";
        }

        // #FF7700 is the fallback when the chosen source sent no colour, or when nothing was
        // chosen.
        if (TextUtils.isEmpty(highLightDescriptionColor)) {
            highLightDescriptionColor = "#FF7700";
        }
        int textSize = DeviceUtil.getPixelFromDip(12);
        // mIsFullRoom is adapter-wide state that updateFullRoomFlag last set. It holds only for
        // the row that was updated most recently, so updateFullRoomFlag must run for this model
        // before this bind.
        int textColor = mIsFullRoom
                ? mPeacockPlugin.getColor(mActivity, mIsFullRoom, "$hotel_full_room_basic")
                : HotelColorCompat.INSTANCE.parseColor(highLightDescriptionColor);

        // Incentive info overrides whatever text was picked above, and it uses a 10dp size. If the
        // incentive entry is null, the text is cleared, so the tip stays hidden even when a
        // compare, green or PM2.5 text existed.
        if (model.isNewIncentiveInfo()) {
            HotelListIncentiveInfo firstIncentiveInfo = model.getIncentiveInfo();
            if (firstIncentiveInfo != null) {
                highLightDescriptionText = firstIncentiveInfo.text;
                textSize = DeviceUtil.getPixelFromDip(10);
                String newIncentiveColor = StringUtil.emptyOrNull(firstIncentiveInfo.color) ? "#ff5555" : firstIncentiveInfo.color;
                textColor = HotelColorCompat.INSTANCE.parseColor(newIncentiveColor);
            } else {
                highLightDescriptionText = "";
            }
        }

        // This runs after the incentive branch, so a full room always greys the text unless
        // full-room optimize is on. That includes an incentive colour.
        if (this.mIsFullRoom && mHotelListCacheBean != null && !mHotelListCacheBean.isInFullRoomOptimize) {
            textColor = HotelColorCompat.INSTANCE.parseColor("#999999");
        }

        if (StringUtil.emptyOrNull(highLightDescriptionText)) {
            return;
        }

        // This is checked after the full-room override. A greyed #999999 text never matches here,
        // so only the two red shades are swapped for #D60000.
        if ((textColor == HotelColorCompat.INSTANCE.parseColor("#FF5555") || textColor == HotelColorCompat.INSTANCE.parseColor("#F5190A"))
                && HotelUtils.isHitLBYJDB(isOversea())) {
            textColor = HotelColorCompat.INSTANCE.parseColor("#D60000");
        }

        holder.promotionsTipText.setText(highLightDescriptionText);
        holder.promotionsTipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        holder.promotionsTipText.setTextColor(textColor);
        HotelUtils.setViewVisiblity(holder.promotionsTipContainer, true);
        HotelUtils.setViewVisiblity(holder.promotionsTipText, true);
    }

    public void refreshStartRoomName(ViewHolder holder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 99) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 99).accessFunc(99, new Object[]{holder, model}, this);
            return;
        }

        if (holder == null) {
            return;
        }
        if (model == null) {
            return;
        }
        if (holder.startRoomNameText == null) {
            return;
        }

        // While hour rooms are available the start room name is hidden, except in map-list mode.
        if (HourRoomLabelHelper.instance.isHourRoomAvailable(mHotelListCacheBean) && mode != MODE_MAPLIST) {
            holder.startRoomNameText.setVisibility(View.GONE);
            return;
        }
        holder.startRoomNameText.setVisibility(!TextUtils.isEmpty(model.baseRoomName) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(model.baseRoomName))
            holder.startRoomNameText.setText(model.baseRoomName);
    }

    private void bindBottomSummary(ViewHolder holder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 100) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 100).accessFunc(100, new Object[]{holder, model}, this);
            return;
        }

        if (holder == null || holder.encourageTipText == null) {
            return;
        }
        //隐藏bottomSummaryTv
        HotelUtils.setViewVisiblity(holder.encourageTipText, false);
        if (model == null || model.priceSummary == null || StringUtil.emptyOrNull(model.priceSummary.bottomSummaryText)) {
            return;
        }

        if (mode == MODE_MAPLIST) {
            return;
        }

        String bottomSummary = model.priceSummary.bottomSummaryText;
        holder.encourageTipText.setText(bottomSummary);

        if (shouldShowFlashSale()) {
            holder.encourageTipText.setTextColor(HotelColorCompat.INSTANCE.parseColor("#FF5555"));
            holder.encourageTipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtil.getPixelFromDip(10));
        } else {
            // Full-room rows are greyed. Otherwise the summary uses orange at 12dp.
            holder.encourageTipText.setTextColor(mIsFullRoom ? HotelColorCompat.INSTANCE.parseColor("#999999") : HotelColorCompat.INSTANCE.parseColor("#FF7700"));
            holder.encourageTipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtil.getPixelFromDip(12));
        }
        HotelUtils.setViewVisiblity(holder.encourageTipText, true);
    }

    private void cacheTextViews(ViewGroup rowLayout) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 101) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 101).accessFunc(101, new Object[]{rowLayout}, this);
            return;
        }

        if (rowLayout == null) {
            return;
        }
        for (int i = 0; i < rowLayout.getChildCount(); i++) {
            View v = rowLayout.getChildAt(i);
            if (v instanceof TextView) {
                // Every TextView child is stored under the single TAG key ("TextView"), so any of
                // them can be handed out later for reuse. Non-TextView children are left alone.
                viewRecycler.put(TAG, v);
            }
        }
    }

    private void setControlDisplayInfo(WiseHotelInfoViewModel hotel, String controlDisplayInfo) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 102) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 102).accessFunc(102, new Object[]{hotel, controlDisplayInfo}, this);
            return;
        }

        // Null or empty input is stored as "", so the trace field never receives null from here.
        if (TextUtils.isEmpty(controlDisplayInfo)) {
            controlDisplayInfo = "";
        }

        // The trace model is created on demand, which mutates the hotel view model itself.
        if(hotel.hotelTraceModel == null){
            hotel.hotelTraceModel = new HotelTraceModel();
        }

        hotel.hotelTraceModel.cotrolDisplayInfo = controlDisplayInfo;

    }


    private void updateFullRoomFlag(WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 103) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 103).accessFunc(103, new Object[]{model}, this);
            return;
        }

        // Bit 5 (value 32) of hotelStatusBitMap marks a full room. For example, a bitmap of 33
        // (0x21) sets the flag and 1 (0x01) clears it.
        mIsFullRoom = (model.hotelStatusBitMap & (1 << 5)) == (1 << 5);
    }

    private boolean isFullRoom(WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 104) != null) {
            return (Boolean) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 104).accessFunc(104, new Object[]{model}, this);
        }

        return (model.hotelStatusBitMap & (1 << 5)) == (1 << 5);
    }


    /**
     * 设置GHI的入口样式
     * @param itemViewHolder adapter ViewHolder
     * @param model          model
     */
    private void bindGhiIcon(final ViewHolder itemViewHolder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 105) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 105).accessFunc(105, new Object[]{itemViewHolder, model}, this);
            return;
        }

        if (itemViewHolder == null || itemViewHolder.joinCtripEntrance == null || model == null) {
            return;
        }
        //此处判断是否为GHI酒店
        if (HotelUtils.isGHIHotel(model.hotelBasicInfo) && model.ghiInfoModel.isAllowDisplay) {
            itemViewHolder.joinCtripEntrance.setVisibility(View.VISIBLE);
            // The model is set as the view's tag, because the single shared ghiClickListener has
            // no other way to know which hotel was tapped.
            itemViewHolder.joinCtripEntrance.setTag(model);
            itemViewHolder.joinCtripEntrance.setOnClickListener(ghiClickListener);
        } else {
            itemViewHolder.joinCtripEntrance.setVisibility(View.GONE);
        }
    }

    private void bindFacilityIcon(ViewHolder holder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 106) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 106).accessFunc(106, new Object[]{holder, model}, this);
            return;
        }

        if (holder.hotelHotSaleIcon == null) return;

        // Bit 0x18 is bit 24 (16777216) of facilityBitMap, the hot-sale flag. If there is no
        // active-info model, the icon is hidden.
        boolean isShowSale = model.hotelActiveInfoModel != null && (model.hotelActiveInfoModel.facilityBitMap & (1 << 0x18)) == (1 << 0x18);
        holder.hotelHotSaleIcon.setVisibility(isShowSale ? View.VISIBLE : View.GONE);
    }

    /**
     * 对primeIcon赋值
     * @param viewHolder   viewholder
     * @param hotelinfo    model
     */
    private void bindPrimeIcon(ViewHolder viewHolder, WiseHotelInfoViewModel hotelinfo) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 107) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 107).accessFunc(107, new Object[]{viewHolder, hotelinfo}, this);
            return;
        }
        if (viewHolder.primeViewIcon == null || viewHolder.hotelHotSaleIcon == null) return;

        // Bit 17 (131072) is prime and bit 19 (524288) is new prime. When both are set, the
        // new-prime drawable wins.
        boolean isPrime = ((hotelinfo.hotelStatusBitMap & (1 << 17)) == (1 << 17));
        boolean isNewPrime = ((hotelinfo.hotelStatusBitMap & (1 << 19)) == (1 << 19));

        boolean shouldShowPrime = isPrime || isNewPrime;
        viewHolder.primeViewIcon.setVisibility(shouldShowPrime ? View.VISIBLE : View.GONE);
        if (isNewPrime) {
            viewHolder.primeViewIcon.setImageResource(R.drawable.hotel_new_prime);
        } else if (isPrime) {
            viewHolder.primeViewIcon.setImageResource(R.drawable.hotel_prime);
        }

        boolean isShowSale = hotelinfo.hotelActiveInfoModel != null && (hotelinfo.hotelActiveInfoModel.facilityBitMap & (1 << 0x18)) == (1 << 0x18);
        // The hot-sale icon is hidden whenever a prime icon shows, so the two never appear
        // together. This overrides what bindFacilityIcon set for the same view.
        viewHolder.hotelHotSaleIcon.setVisibility(shouldShowPrime || !isShowSale ? View.GONE : View.VISIBLE);
    }

    /**
     * Binds the tag shown below the hotel image.
     */
    private void bindBelowImageTags(final ViewHolder viewHolder, final WiseHotelInfoViewModel hotelinfo) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 108) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 108).accessFunc(108, new Object[]{viewHolder, hotelinfo}, this);
            return;
        }

        if (viewHolder == null || viewHolder.reputationLabel == null
                || viewHolder.underImageIcon == null || viewHolder.underImageLayout == null || viewHolder.underImageRankIcon == null
                || hotelinfo == null) {
            return;
        }

        String title = "";
        String textColor = "";
        String pictureUrl = "";
        String bottomIconPicUrl = "";
        boolean useGreenTwoText = false;

        if (!CollectionUtils.isListEmpty(hotelinfo.belowImageHotelTagList)) {  //后端下发的字段,优先使用
            final HotelTagViewModel underImageTag = hotelinfo.belowImageHotelTagList.get(0);
            if (underImageTag != null && underImageTag.styleViewModel != null && underImageTag.styleViewModel.mainTagViewModel != null) {
                title = underImageTag.styleViewModel.mainTagViewModel.tagTitle;
                textColor = underImageTag.styleViewModel.mainTagViewModel.tagFontColor;
                pictureUrl = underImageTag.styleViewModel.mainTagViewModel.tagIcon;
                bottomIconPicUrl = underImageTag.styleViewModel.mainTagViewModel.tagBackGroundIconUrl;
            }
        }

        // Green-two text is used only when the first backend tag gave no title. useGreenTwoText
        // then gates the ranking-detail icon below.
        if (StringUtil.emptyOrNull(title) && !StringUtil.emptyOrNull(hotelinfo.hotelAdditionalModel.greenTwoAdditionalText)) {//绿二不会跟服务端下的内容一起展示，其他内容都展示
            title = hotelinfo.hotelAdditionalModel.greenTwoAdditionalText;
            useGreenTwoText = true;
        }

        // An icon with no title still shows the layout, and its height is forced to -2
        // (ViewGroup.LayoutParams.WRAP_CONTENT).
        if (StringUtil.emptyOrNull(title) && !StringUtil.isEmpty(bottomIconPicUrl)) {//没有文案只有icon的时候展示高度设置为-2
            viewHolder.underImageLayout.setVisibility(View.VISIBLE);
            viewHolder.underIconLayout.setPadding(0, 0, 0, 0);
            ViewGroup.LayoutParams layoutParams = viewHolder.underImageLayout.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = -2;
                viewHolder.underImageLayout.setLayoutParams(layoutParams);
            }
        } else if (StringUtil.emptyOrNull(title)) {//没有文案也没有icon时隐藏
            viewHolder.underImageLayout.setVisibility(View.GONE);
            viewHolder.underIconLayout.setPadding(0, 0, 0, 4);
            return;
        } else {
            viewHolder.underImageLayout.setVisibility(View.VISIBLE);
            if (StringUtil.isNotEmpty(textColor)) {
                viewHolder.reputationLabel.setTextColor(HotelColorCompat.INSTANCE.parseColor(textColor));
            }
            viewHolder.reputationLabel.setText(title);
            viewHolder.reputationLabel.setVisibility(View.VISIBLE);
            viewHolder.underIconLayout.setPadding(0, 0, 0, 0);
        }


        if (!StringUtil.emptyOrNull(hotelinfo.hotelAdditionalModel.rankingDetailQueryIcon) && useGreenTwoText) {// 只在使用绿二样式的时候才展示该图标
            viewHolder.underImageIcon.setVisibility(View.VISIBLE);
            CtripImageLoader.getInstance().displayImage(hotelinfo.hotelAdditionalModel.rankingDetailQueryIcon, viewHolder.underImageIcon);
        } else {
            viewHolder.underImageIcon.setVisibility(View.GONE);
        }

        if (!StringUtil.emptyOrNull(pictureUrl)) {//优先使用服务端下的人气图片
            viewHolder.underImageIcon.setVisibility(View.VISIBLE);
            CtripImageLoader.getInstance().displayImage(pictureUrl, viewHolder.underImageIcon);
        } else {
            viewHolder.underImageIcon.setVisibility(View.GONE);
        }

        // The background image is requested only when the layout is visible. It is applied in the
        // load callback, after resetTagLayout has cleared the old style.
        if (viewHolder.underImageLayout.getVisibility() == View.VISIBLE) {
            resetTagLayout(viewHolder.underImageLayout);
            if (!StringUtil.emptyOrNull(bottomIconPicUrl)) {//优先使用服务端下的bg人气图片
                CtripImageLoader.getInstance().loadBitmap(bottomIconPicUrl, cacheImageOptions, new ImageLoadListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, ImageView view) {
                        if (ASMUtils.getInterface("2456e5ef0098d30c2a37abce3ef477c9", 1) != null) {
                            ASMUtils.getInterface("2456e5ef0098d30c2a37abce3ef477c9", 1).accessFunc(1, new Object[]{imageUri, view}, this);
                            return;
                        }
                        //do nothing
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, ImageView view, Throwable failReason) {
                        if (ASMUtils.getInterface("2456e5ef0098d30c2a37abce3ef477c9", 2) != null) {
                            ASMUtils.getInterface("2456e5ef0098d30c2a37abce3ef477c9", 2).accessFunc(2, new Object[]{imageUri, view, failReason}, this);
                            return;
                        }
                        //do nothing
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, ImageView view, Bitmap loadedImage) {
                        if (ASMUtils.getInterface("2456e5ef0098d30c2a37abce3ef477c9", 3) != null) {
                            ASMUtils.getInterface("2456e5ef0098d30c2a37abce3ef477c9", 3).accessFunc(3, new Object[]{imageUri, view, loadedImage}, this);
                            return;
                        }
                        setTagLayoutBackground(viewHolder.underImageLayout, loadedImage);
                    }
                });
            }
        }
        // Positions 0, 1 and 2 in a favourites list get the first, second and third ranking icons.
        // The layout's 40dp left padding goes with the icon and is reset to 0 otherwise, so reused
        // rows drop it.
        int hotelPosition = getPosition(hotelinfo);
        if (isFromFavouriteList && hotelPosition < 3) {
            viewHolder.underImageRankIcon.setVisibility(View.VISIBLE);
            viewHolder.underImageLayout.setPadding(DeviceUtil.getPixelFromDip(40), 0, DeviceUtil.getPixelFromDip(2), 0);
            int rankIconId = R.drawable.ic_favourite_ranking_top_third;
            if (hotelPosition == 0) {
                rankIconId = R.drawable.ic_favourite_ranking_top_first;
            } else if (hotelPosition == 1) {
                rankIconId = R.drawable.ic_favourite_ranking_top_second;
            }
            viewHolder.underImageRankIcon.setImageResource(rankIconId);
        } else {
            viewHolder.underImageRankIcon.setVisibility(View.GONE);
            viewHolder.underImageLayout.setPadding(0, 0, 0, 0);
        }

    }

    public boolean mIsFullRoom;
}
