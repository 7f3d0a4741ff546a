package ctrip.android.hotel.view.UI.list.adapter;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelCityGuideItem;
import ctrip.android.hotel.framework.BaseActvityLifeCycleListener;
import ctrip.android.hotel.view.UI.detail.adapter.ViewFactoryManager;
import ctrip.android.hotel.view.UI.list.BizZoneFilterBinder;
import ctrip.android.hotel.view.UI.list.BizZoneRowsFilter;
import ctrip.android.hotel.view.UI.list.HotelPeacockPlugin;
import ctrip.android.hotel.view.UI.list.PromotionZoneBinder;
import ctrip.android.hotel.view.UI.list.RecommendFilterManager;
import ctrip.android.hotel.view.UI.list.insertModule.InsertModuleManager;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.AdapterLayoutViewGroupStyleB;
import ctrip.android.hotel.view.common.view.HourRoomPriceLayout;
import ctrip.android.hotel.view.common.view.viewholder.CommonViewRecycler;
import ctrip.android.hotel.view.common.widget.label.HotelCommonRecycleBin;
import ctrip.android.hotel.view.common.widget.label.HotelLabelBaseDrawable;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Array adapter for the hotel list rows; it also listens to the hosting activity's lifecycle so it
 * can stop countdown timers on pause and on destroy.
 */
public class HotelListAdapter extends ArrayAdapter<WiseHotelInfoViewModel> implements BaseActvityLifeCycleListener {
    private int mode = 0;
    private boolean isCompact = false;

    private int defaultStayDays = -1;

    private boolean isPriceLoaded = false;

    private BizZoneFilterBinder hotelInlandBussinessZoneItemFilterHolder;
    private PromotionZoneBinder hotelPromotionInsertZoneHolder;
    private BizZoneRowsFilter hotelOverseaBussinessZoneItemFilterHolder;

    public HotelListCacheBean mHotelListCacheBean;

    public boolean mIsFullRoom;

    private RecommendFilterManager listPageInsertFilterHelper;
    private static final ArrayList<HotelLabelBaseDrawable> labelDrawables;
    private static final ArrayList<HotelLabelBaseDrawable> labelDrawableListThird;
    private HotelCommonRecycleBin commonRecycleBin = new HotelCommonRecycleBin();
    private SparseArray<Drawable> drawableCache = new SparseArray<>(16);

    public Activity mActivity;

    public HotelPeacockPlugin mPeacockPlugin;

    private Handler handler;
    private final CommonViewRecycler viewRecycler;

    public boolean mIsListNormalHotelAdapter;

    /**
     * Static, so cached values are shared by every adapter instance in the process, not reset per
     * list.
     */
    private static SparseIntArray configValueCache = new SparseIntArray();
    private final String cashBackText;

    private final String adTagText;

    private Resources resources;
    private LayoutInflater inflater;

    private InsertModuleManager insertModule;

    private final int cellSpacing;

    private boolean stateFlag;

    private final AdapterLayoutViewGroupStyleB.AdapterPhaseListener phaseListener;
    private final View.OnClickListener h5ClickListener;

    public View onGetConvertView(ViewGroup paramViewGroup) {
        // Every method opens with this check: when an interface is registered for this key and
        // method index, the call and its arguments go to it, and the body below is skipped. Static
        // methods pass null in place of this.
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 27) != null) { return (View) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 27).accessFunc(27, new Object[] { paramViewGroup }, this); }

        // attachToRoot is false, so the parent only supplies layout params; the list adds the row
        // itself.
        return inflater.inflate(R.layout.hotel_list_itemv2, paramViewGroup, false);

    }

    private void setHotelIdDescription(View rootView, ViewHolder holder, WiseHotelInfoViewModel hotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 28) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 28).accessFunc(28, new Object[] { rootView, holder, hotel }, this); return;
        }
        //不是线上环境，添加酒店ID的描述项
        if (Env.isProductEnv()) { return; }
        // The root view and the name text get the same ID string. If any of the checked references
        // is null, nothing is set.
        if (rootView != null && hotel != null && holder != null && holder.hotelNameText != null) {
            rootView.setContentDescription(String.valueOf(hotel.hotelBasicInfo.hotelID));
            holder.hotelNameText.setContentDescription(String.valueOf(hotel.hotelBasicInfo.hotelID));
        }
    }


    @Override
    public void onBaseActvityDestroyed() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 29) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 29).accessFunc(29, new Object[0], this); return;
        }
        cancelCountDownTimers();
    }

    @Override
    public void onBaseActvityPaused(Activity arg0) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 32) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 32).accessFunc(32, new Object[] { arg0 }, this); return;
        }
        // Timers are cancelled on pause as well as on destroy.
        cancelCountDownTimers();
    }

    private interface PriceTextBuilder {
        SpannableStringBuilder build2(WiseHotelInfoViewModel hotel, boolean isCache);
    }

    private void bindItemView(View convertView, final ViewHolder holder, final WiseHotelInfoViewModel hotel, final int position) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 33) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 33).accessFunc(33, new Object[] { convertView, holder, hotel, new Integer(position) }, this); return;
        }


        // The row is rebuilt in this order on every bind, so a recycled view carries nothing over
        // from the hotel it showed before.
        updateFullRoomFlag(hotel);

        bindBelowImageTags(holder, hotel);

        applyImageLayoutParams(holder, hotel);

        setItemBackground(convertView, hotel);

        applyTagPadding(holder, hotel);

        refreshHotelImageMarginView(holder, hotel);
        loadHotelImage(holder, hotel);

        refreshItemAtPosition(position, holder, hotel);

        bindFacilityIcon(holder, hotel);

        bindPrimeIcon(holder, hotel);
        refreshFavoriteIcon(holder, hotel);

        bindFullRoomIcon(holder, hotel);

        refreshHotelName(holder, hotel);

        refreshHotelNameExt(holder, hotel);

        bindSecondaryTags(holder, hotel);

        bindHotelExtraInfo(holder, hotel);
        bindPrice(holder, hotel);
        bindDiscountLabel(holder, hotel);

        bindGhiIcon(holder, hotel);

        refreshKidsGuideView(holder.cityKidsGuide, hotel);
        bindNearbyInfo(holder, hotel);
        bindCardFooter(convertView, holder, hotel);

        resetStaticCaches();
        bindVideoIcon(holder, hotel, position);
        bindVrIcon(holder, hotel, position);
        bindGroupLogo(holder, hotel);
        bindOverlayTags(holder, hotel, position);
        setHolderPosition(holder, position);
        renderAdTag(holder, hotel);
        bindHotelExtras(holder, hotel);
        holder.trackStayDuration(hotel, position);
        bindHotelItem(holder, hotel, position);
        bindFeatureImage(holder, hotel);
        bindFullRoomFold(holder, hotel, position);
        bindTrailingInfo(holder, hotel);
        bindTopMapHighlight(holder, hotel, position);
        bindParentChildFeature(holder, hotel);
        refreshHourRoomInfo(holder, hotel);
        onResizeItemLayoutParams(holder);
        bindRecommendRooms(holder, hotel, position);
        refreshStartRoomName(holder, hotel);
        // Reset first so a recycled holder never keeps a stale position; only the normal hotel
        // adapter records the real one.
        holder.setPosition(-1);
        if (mIsListNormalHotelAdapter) {
            holder.setPosition(position);
        }
        bindFlashSaleStyle(holder, hotel, position);
        logMinsuShow(holder, hotel, position);
        bindCompensateTrace(holder, hotel);
    }

    private void logMinsuShow(ViewHolder holder, WiseHotelInfoViewModel hotel, int position) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 34) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 34).accessFunc(34, new Object[] { holder, hotel, new Integer(position) }, this); return;
        }
        if (holder == null || holder.itemContainer == null || hotel == null || mHotelListCacheBean == null) { return; }
        // isFirst is cleared before logging, so the trace fires at most once per model object. It
        // needs a visible container and a non-empty homeStayGroupKey, and it is never sent for
        // overseas lists.
        if (hotel.isFirst && holder.itemContainer.getVisibility() == View.VISIBLE && StringUtil.isNotEmpty(hotel.homeStayGroupKey) && !mHotelListCacheBean.isOverseasHotel()) {
            hotel.isFirst = false;
            Map<String, Object> param = new HashMap<>();
            if (hotel.hotelBasicInfo != null) {
                // When hotelBasicInfo is null the trace is still sent, just without masterhotelid.
                param.put("masterhotelid", hotel.hotelBasicInfo.hotelID);
            }
            LogUtil.logTrace("htl_list_minsu_show", param);
        }
    }

    private void applyImageLayoutParams(ViewHolder holder, WiseHotelInfoViewModel hotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 35) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 35).accessFunc(35, new Object[] { holder, hotel }, this); return;
        }
        // If any of the five views is missing, no layout param is touched.
        if (holder == null || holder.hotelImage == null || holder.hotelImageLayout == null || holder.imageMarginView == null || holder.hotelImageBottomRootLayout == null) { return; }
        // The casts fix the parent types: the image layout must sit in a RelativeLayout and the
        // other three views in FrameLayouts, otherwise these lines throw ClassCastException.
        RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) holder.hotelImageLayout.getLayoutParams();
        if (imageLayoutParams != null) {
            imageLayoutParams.width = getHotelImageWidth();
            holder.hotelImageLayout.setLayoutParams(imageLayoutParams);
        }

        FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) holder.hotelImage.getLayoutParams();
        if (imageParams != null) {
            imageParams.width = getHotelImageWidth();
            holder.hotelImage.setLayoutParams(imageParams);
        }

        int imageMargin = DeviceUtil.getPixelFromDip(1.0f);
        FrameLayout.LayoutParams imageMarginParams = (FrameLayout.LayoutParams) holder.imageMarginView.getLayoutParams();
        if (imageMarginParams != null) {
            imageMarginParams.width = getHotelImageWidth();
            // The margin view keeps the image width but is forced to zero height.
            imageMarginParams.height = 0;
            holder.imageMarginView.setLayoutParams(imageMarginParams);
        }

        FrameLayout.LayoutParams bottomRootLayoutParams = (FrameLayout.LayoutParams) holder.hotelImageBottomRootLayout.getLayoutParams();
        if (bottomRootLayoutParams != null) {
            bottomRootLayoutParams.bottomMargin = 0;
            holder.hotelImageBottomRootLayout.setLayoutParams(bottomRootLayoutParams);
        }
    }

    public int getHotelImageWidth() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 36) != null) { return (Integer) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 36).accessFunc(36, new Object[] {}, this); }
        // Image width is 110dp when HotelUtils.isHit_TPDG_B is true for the current region,
        // otherwise 99dp. At a density of 3 that is 330px or 297px.
        return DeviceUtil.getPixelFromDip(HotelUtils.isHit_TPDG_B(isOversea()) ? 110 : 99);
    }

    private void applyTagPadding(ViewHolder holder, WiseHotelInfoViewModel hotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 37) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 37).accessFunc(37, new Object[] { holder, hotel }, this); return;
        }
        if (holder == null || holder.rightModuleLayout == null) { return; }
        // Default padding is left 8dp, top and bottom 10dp, right 12dp. Mode 3 tightens this to
        // 6dp vertically and 8dp on the right; the left stays 8dp.
        int top = DeviceInfoUtil.getPixelFromDip(10f);
        int right = DeviceInfoUtil.getPixelFromDip(12f);
        int left = DeviceInfoUtil.getPixelFromDip(8f);
        int bottom = top;
        if (mode == 3) {
            top = DeviceInfoUtil.getPixelFromDip(6);
            bottom = top;
            right = DeviceInfoUtil.getPixelFromDip(8);
        }
        holder.rightModuleLayout.setPadding(left, top, right, bottom);
    }

    public void refreshFavoriteIcon(ViewHolder holder, WiseHotelInfoViewModel hotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 39) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 39).accessFunc(39, new Object[] { holder, hotel }, this); return;
        }
        // Only the icon is null-checked; holder and hotel must be non-null.
        if (holder.favoriteIcon == null) { return; }
        // Logged-out users never see the icon, even for collected hotels.
        if (CtripLoginManager.isMemberLogin()) {
            boolean isCollected = hotel.isHotelCollected();
            holder.favoriteIcon.setVisibility(isCollected ? View.VISIBLE : View.GONE);
        } else {
            holder.favoriteIcon.setVisibility(View.GONE);
        }
    }

    private void refreshBrandName(ViewHolder holder, WiseHotelInfoViewModel hotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 40) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 40).accessFunc(40, new Object[] { holder, hotel }, this); return;
        }
        String brandNameWithGroup = hotel.hotelBasicInfo.brandGroupName;
        // Visibility follows the group name on every bind, but text and style are only set when
        // the name is non-empty.
        if (StringUtil.emptyOrNull(brandNameWithGroup)) {
            holder.hotelBrandGroup.setVisibility(View.GONE);
        } else {
            holder.hotelBrandGroup.setVisibility(View.VISIBLE);
        }

        holder.hotelBrandGroup.setSingleLine(true);

        if (!StringUtil.emptyOrNull(brandNameWithGroup)) {
            int star_normal_style_res = mPeacockPlugin.getStyle(mIsFullRoom, "$style_hotel_star");
            holder.hotelBrandGroup.setTextAppearance(mActivity, star_normal_style_res);
            holder.hotelBrandGroup.setText(brandNameWithGroup);
            holder.hotelBrandGroup.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    private boolean shouldShowWalkDriveDistance() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 41) != null) { return (Boolean) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 41).accessFunc(41, new Object[] {}, this); }
        // && binds tighter than ||, so this reads (cache bean present and
        // needShowWalkDriveDistance) or (mode 1 and prices loaded).
        return mHotelListCacheBean != null && mHotelListCacheBean.needShowWalkDriveDistance || mode == 1 && isPriceLoaded;
    }

    public static void refreshHotelImageMarginView(ViewHolder holder, WiseHotelInfoViewModel hotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 42) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 42).accessFunc(42, new Object[] { holder, hotel }, null); return;
        }
        // Always shown here; the hotel argument plays no part.
        if (holder.imageMarginView != null) {
            holder.imageMarginView.setVisibility(View.VISIBLE);
        }
    }

    public void refreshKidsGuideView(View kidsGuideView, WiseHotelInfoViewModel wiseHotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 43) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 43).accessFunc(43, new Object[] { kidsGuideView, wiseHotel }, this); return;
        }
        // wiseHotel must be non-null; only the view is null-checked.
        HotelCityGuideItem hotelCityGuideItem = wiseHotel.kidsGuideItem;
        if (kidsGuideView == null) {
            return;
        }
        // The guide shows only when an item with a non-empty itemUrl exists. A missing title is
        // shown as empty text.
        kidsGuideView.setVisibility(hotelCityGuideItem == null || StringUtil.emptyOrNull(hotelCityGuideItem.itemUrl) ? View.GONE : View.VISIBLE);
        if (hotelCityGuideItem != null && !StringUtil.emptyOrNull(hotelCityGuideItem.itemUrl)) {
            ImageView kidsImage = (ImageView) kidsGuideView.findViewById(R.id.image);
            TextView kidsText = ((TextView) kidsGuideView.findViewById(R.id.text));
            kidsText.setText(StringUtil.emptyOrNull(hotelCityGuideItem.itemTitle) ? "" : hotelCityGuideItem.itemTitle);
            CtripImageLoader.getInstance().displayImage(hotelCityGuideItem.itemIcon, kidsImage, ViewFactoryManager.getDisplayImageOptions(new HashMap<>(1)));
            // The URL goes into the view tag, and the one shared h5ClickListener is attached to
            // every guide view.
            kidsGuideView.setTag(hotelCityGuideItem.itemUrl);
            kidsGuideView.setOnClickListener(h5ClickListener);
        }
    }

    private void updateDividerStyle(View rootView, ViewGroup parent, final WiseHotelInfoViewModel hotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 46) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 46).accessFunc(46, new Object[] { rootView, parent, hotel }, this); return;
        }
        if (rootView == null || parent == null || rootView.getResources() == null) { return; }
        // Only a PinnedHeaderListView parent is restyled. Any other parent leaves both the list
        // and the row divider untouched.
        if (!(parent instanceof PinnedHeaderListView)) {
            return;
        }
        final View mItemTopDividerView = rootView.findViewById(R.id.hotel_list_item_top_divider);
        if (mItemTopDividerView == null) { return; }
        // This sets the divider on the whole list, not just this row, so the last row bound
        // decides it. In this branch the top divider view keeps whatever visibility it had.
        if (HotelUtils.isHit_TPDG_B(isOversea())) {
            ((PinnedHeaderListView) parent).setDivider(new ColorDrawable(Color.parseColor("#F4F4F6")));
            ((PinnedHeaderListView) parent).setDividerHeight(DeviceUtil.getPixelFromDip(4.0f));
        } else {
            // The row's own top divider replaces the list divider, whose height is set to zero.
            mItemTopDividerView.setVisibility(View.VISIBLE);
            ((PinnedHeaderListView) parent).setDividerHeight(0);
        }
    }

    public void setPriceModuleStyle(View rootView, WiseHotelInfoViewModel hotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 47) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 47).accessFunc(47, new Object[] { rootView, hotel }, this); return;
        }
        FrameLayout  priceModuleContainer = rootView.findViewById(R.id.booking_price_module_container);
        if (priceModuleContainer == null) { return;}
        // The container is cleared first so rebinding does not stack a second price module on the
        // old one.
        priceModuleContainer.removeAllViews();
        FrameLayout.LayoutParams viewGroupParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        AdapterLayoutViewGroupStyleB groupB = new AdapterLayoutViewGroupStyleB(priceModuleContainer.getContext());
        // Inflated without a parent; they only get layout params when groupB takes them as
        // children.
        View leftModule = inflater.inflate(R.layout.hotel_list_item_new_price_style_left_module, null, false);
        View roghtModule = inflater.inflate(R.layout.hotel_list_item_new_price_style_price_module, null, false);
        groupB.setChildView(leftModule, roghtModule);
        List<Integer> widthConstrainIds = new ArrayList<>();
        // These two IDs are passed to groupB as the views that constrain the left module's width.
        widthConstrainIds.add(R.id.label_view);
        widthConstrainIds.add(R.id.list_item_info_tag);

        groupB.setLeftModuleWidthConstrainViewIds(widthConstrainIds);
        groupB.setAdapterPhaseListener(phaseListener);
        // The module sits 3dp below whatever is above it in the container.
        viewGroupParams.topMargin = DeviceUtil.getPixelFromDip(3);
        priceModuleContainer.addView(groupB, viewGroupParams);
    }

    public void setHourRoomPriceModuleStyle(View rootView, WiseHotelInfoViewModel hotel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 48) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 48).accessFunc(48, new Object[] { rootView, hotel }, this); return;
        }
        FrameLayout  priceModuleContainer = rootView.findViewById(R.id.booking_price_module_container);
        if (priceModuleContainer == null) { return;}
        // Cleared for the same reason as in setPriceModuleStyle: each call replaces the module
        // rather than adding one.
        priceModuleContainer.removeAllViews();
        FrameLayout.LayoutParams viewGroupParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        HourRoomPriceLayout groupB = new HourRoomPriceLayout(priceModuleContainer.getContext());
        View leftModule = inflater.inflate(R.layout.hotel_list_item_hour_room_layout, null, false);
        View roghtModule = inflater.inflate(R.layout.hotel_list_item_new_price_style_price_module, null, false);
        // Available width is screen width minus image width minus 20dp. On a 1080px screen at
        // density 3 with the 99dp image: 1080 - 297 - 60 = 723px.
        groupB.setChildView(leftModule, roghtModule, DeviceUtil.getScreenWidth() - getHotelImageWidth() - DeviceUtil.getPixelFromDip(20));
        priceModuleContainer.addView(groupB, viewGroupParams);
    }

    public boolean isOversea() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 49) != null) { return (Boolean) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 49).accessFunc(49, new Object[] {}, this); }
        // With no cache bean the region falls back to isCompact.
        return mHotelListCacheBean == null ? isCompact : mHotelListCacheBean.isOverseasHotel();
    }



}
