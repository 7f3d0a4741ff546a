package ctrip.android.hotel.view.UI.list.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import androidx.core.content.ContextCompat;
import com.miderel.patchdispatcher.ASMUtils;
import ctrip.android.hotel.contract.model.HotelBussinessZoneItem;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.BaseActvityLifeCycleListener;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.model.HotelTagBasicViewModel;
import ctrip.android.hotel.framework.model.HotelTagViewModel;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.list.BizZoneRowsFilter;
import ctrip.android.hotel.view.UI.list.BizZoneFilterBinder;
import ctrip.android.hotel.view.UI.list.PromotionZoneBinder;
import ctrip.android.hotel.view.UI.list.RecommendFilterManager;
import ctrip.android.hotel.view.UI.list.insertModule.InsertModuleManager;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.label.HotelCommonRecycleBin;
import ctrip.android.hotel.view.common.widget.label.HotelIconLabelAndTextDrawable;
import ctrip.android.hotel.view.common.widget.label.HotelIconTitleDrawable;
import ctrip.android.hotel.view.common.widget.label.HotelLabelBaseDrawable;
import ctrip.android.hotel.view.common.widget.label.HotelLabelDrawable;
import ctrip.android.hotel.view.common.widget.label.HotelLabelView;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List adapter for hotel rows. The label lists and string buffer are static, so every adapter
 * instance shares them. Each method first asks ASMUtils.getInterface for a handler under the same
 * key and its own index. When one is returned, the arguments are boxed and handed to it, and the
 * rest of the method body is skipped.
 */
public class HotelListAdapter extends ArrayAdapter<WiseHotelInfoViewModel> implements BaseActvityLifeCycleListener {
    private static SparseIntArray configValueCache = new SparseIntArray();
    private static final StringBuffer sharedStringBuffer;
    private static final ArrayList<HotelLabelBaseDrawable> labelDrawableList;
    private static final ArrayList<HotelLabelBaseDrawable> labelDrawables;
    private static final ArrayList<HotelLabelBaseDrawable> labelDrawableListThird;
    private InsertModuleManager insertModule;
    private int defaultStayDays = -1;

    private boolean isPriceLoaded = false;
    private HotelCommonRecycleBin commonRecycleBin = new HotelCommonRecycleBin();
    public Activity mActivity;
    private final int cellSpacing;
    private boolean dirtyFlag;
    public HotelListCacheBean mHotelListCacheBean;
    private Resources resources;

    private final DisplayImageOptions cacheImageOptions;
    private LayoutInflater inflater;

    private BizZoneRowsFilter hotelOverseaBussinessZoneItemFilterHolder;
    private BizZoneFilterBinder hotelInlandBussinessZoneItemFilterHolder;
    private PromotionZoneBinder hotelPromotionInsertZoneHolder;
    private RecommendFilterManager listPageInsertFilterHelper;
    public boolean mIsFullRoom;
    private boolean defaultTotalPriceFlag;
    private String pendingText;

    private interface PriceTextBuilder {
        SpannableStringBuilder build(WiseHotelInfoViewModel model, boolean flag);
    }

    /**
     * Binds or hides the row's short video. Rows without a video URL stop any playing video and
     * clear the tag, so a recycled view does not keep playing the previous hotel's clip.
     */
    private void bindHotelVideo(int position, ViewHolder holder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 109) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 109).accessFunc(109, new Object[]{new Integer(position), holder, model}, this);
            return;
        }
        if (holder == null) {
            return;
        }
        if (model == null) {
            return;
        }
        if (model.hotelBasicInfo == null) {
            return;
        }
        if (holder.hotelVideo == null || holder.hotelVideo.getContext() == null) {
            return;
        }
        if (StringUtil.isEmpty(model.hotelBasicInfo.shortVideoUrl)) {
            if (holder.hotelVideo.isPlay()) {
                holder.hotelVideo.setOnCompletionListener(null);
                holder.hotelVideo.stop();
                holder.hotelVideo.setTag("");
            }
            holder.hotelVideo.setVisibility(8);
            return;
        }
        // The setting is read lazily and cached in pendingText. If the lookup returns empty, it is
        // queried again on every bind.
        if (StringUtil.isEmpty(pendingText)) {
            pendingText = HotelDBUtils.getRemarkSpecialOfferByID(177058);
        }
        // "0" means videos are only shown on Wi-Fi
        if (!StringUtil.isEmpty(pendingText)) {
            if ("0".equals(pendingText)) {
                if (!HotelUtils.isWifi(holder.hotelVideo.getContext())) {
                    holder.hotelVideo.setVisibility(8);
                    return;
                }
            }
        }
        // The tag holds the URL currently bound to this view, and the empty-URL branch above
        // resets it to "".
        holder.hotelVideo.setVisibility(0);
        holder.hotelVideo.setVideoUrl(model.hotelBasicInfo.shortVideoUrl);
        holder.hotelVideo.setCoverUrl(model.hotelBasicInfo.hotelURL);
        holder.hotelVideo.setTag(model.hotelBasicInfo.shortVideoUrl);
    }

    private void setOrangeBackground(View view) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 110) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 110).accessFunc(110, new Object[]{view}, this);
        } else if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), ctrip.android.hotel.contract.R.color.hotel_color_ff7700));
        }
    }

    /**
     * Zero-sized or null bitmaps are ignored, leaving the previous background in place. Drawable
     * bounds are fixed at 90x18 dp, not taken from the bitmap.
     */
    private void applyBadgeBitmap(View badgeView, Bitmap bitmap) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 111) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 111).accessFunc(111, new Object[]{badgeView, bitmap}, this);
        } else if (badgeView != null && bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
            bitmapDrawable.setBounds(0, 0, DeviceUtil.getPixelFromDip(90.0f), DeviceUtil.getPixelFromDip(18.0f));
            badgeView.setBackground(bitmapDrawable);
        }
    }

    /**
     * Rebuilds hour-room labels from the model. The old drawables are recycled into
     * commonRecycleBin before new ones are obtained, so obtainDrawable can reuse them. Reversing
     * that order would allocate fresh drawables on every bind.
     */
    public void refreshHourRoomLabelView(ViewHolder holder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 112) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 112).accessFunc(112, new Object[]{holder, model}, this);
            return;
        }
        HotelLabelView hotelLabelView = holder.hourRoomLabelView;
        if (holder.hourRoomLabelView == null) {
            return;
        }
        if (hotelLabelView != null) {
            holder.hourRoomLabelView.recycle(commonRecycleBin);
            holder.hourRoomLabelView.setVisibility(8);
        }
        // This is the single shared static list, cleared here. It must be handed to the view
        // before any other obtainLabelList call overwrites it.
        List<HotelLabelBaseDrawable> labels = obtainLabelList();
        for (HotelTagViewModel tagViewModel : model.hotelHourRoomTagList) {
            labels.add(createLabelDrawable(tagViewModel));
        }
        int size = labels.size();
        if (size > 0) {
            holder.hourRoomLabelView.refreshLeftLabelDrawables(labels);
        }
        // Hidden when the model has no hour-room tags.
        holder.hourRoomLabelView.setVisibility(size > 0 ? 0 : 8);
    }

    /**
     * Builds the main tag labels (left) and facility labels (end) for one row. It also sets the
     * content padding, which depends on whether any label exists.
     */
    private void bindTagLabels(ViewHolder holder, WiseHotelInfoViewModel wiseHotelInfoViewModel) {
        int hotelTagSize;
        int hotelFacilityTagSize;
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 113) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 113).accessFunc(113, new Object[]{holder, wiseHotelInfoViewModel}, this);
        } else if (holder != null) {
            if (wiseHotelInfoViewModel != null) {
                if (!(holder.labelView == null)) {
                    holder.labelView.recycle(commonRecycleBin);
                    holder.labelView.setVisibility(8);
                }
                if (holder.listItemInfoTag != null) {
                    holder.listItemInfoTag.setVisibility(8);
                }
                List<HotelLabelBaseDrawable> labels = obtainLabelList();
                for (HotelTagViewModel tagViewModel : wiseHotelInfoViewModel.hotelTagList) {
                    // positions 11 and 202 are shown elsewhere
                    if (tagViewModel != null && tagViewModel.tagPosition != 11 && tagViewModel.tagPosition != 202) {
                        // Full-room hotels get grey text and frame colors. This writes into the
                        // tag model itself, so the grey colors stay on that model for later binds
                        // as well.
                        if (isFullRoom(wiseHotelInfoViewModel)) {
                            HotelTagBasicViewModel basicTagViewModel = tagViewModel.styleViewModel.mainTagViewModel;
                            if (StringUtil.isNotEmpty(basicTagViewModel.tagTitle)) {
                                basicTagViewModel.tagFontColor = "#FF999999";
                                tagViewModel.styleViewModel.tagFrameColor = "#FFE5E5E5";
                            }
                        }
                        HotelLabelBaseDrawable drawable;
                        // Tags with this id are drawn with the icon-title drawable, which also
                        // needs the full-room state. All other tags use the plain label drawable.
                        if (tagViewModel.tagId == 109901) {
                            drawable = createIconTitleDrawable(tagViewModel, isFullRoom(wiseHotelInfoViewModel));
                        } else {
                            drawable = createLabelDrawable(tagViewModel);
                        }
                        labels.add(drawable);
                    }
                }
                List<HotelLabelBaseDrawable> secondLabels = obtainSecondLabelList();
                for (HotelTagViewModel tagViewModel2 : wiseHotelInfoViewModel.hotelFacilityTagList) {
                    HotelIconLabelAndTextDrawable drawable2 = (HotelIconLabelAndTextDrawable) obtainDrawable(HotelIconLabelAndTextDrawable.class);
                    int pixelFromDip = DeviceInfoUtil.getPixelFromDip(11.0f);
                    drawable2.refresh(null, tagViewModel2.styleViewModel.subTagViewModel.tagTitle, pixelFromDip, pixelFromDip);
                    drawable2.setLabelModel(tagViewModel2);
                    // Facility text color follows the adapter-wide mIsFullRoom field, not the
                    // per-hotel isFullRoom check used above.
                    drawable2.setTextStyle(DeviceInfoUtil.getPixelFromDip(10.0f), this.mIsFullRoom ? "#999999" : "#333333", true);
                    secondLabels.add(drawable2);
                }
                // These counts use the raw list sizes, including tags skipped by the position
                // filter. For example, 2 hotel tags and 0 facility tags give labelSize 2, so the
                // view shows (unless in coupon mode) and the top padding is 6 dp.
                if (wiseHotelInfoViewModel.hotelTagList == null) {
                    hotelTagSize = 0;
                } else {
                    hotelTagSize = wiseHotelInfoViewModel.hotelTagList.size();
                }
                if (wiseHotelInfoViewModel.hotelFacilityTagList == null) {
                    hotelFacilityTagSize = 0;
                } else {
                    hotelFacilityTagSize = wiseHotelInfoViewModel.hotelFacilityTagList.size();
                }
                int labelSize = hotelTagSize + hotelFacilityTagSize;
                if (hotelTagSize > 0) {
                    holder.labelView.refreshLeftLabelDrawables(labels);
                }
                if (hotelFacilityTagSize > 0) {
                    holder.labelView.refreshEndDrawables(secondLabels);
                }
                if (labelSize > 0) {
                    boolean z = true;
                    // In universal coupon mode the label row stays hidden even when labels exist.
                    if (this.mHotelListCacheBean == null || !this.mHotelListCacheBean.isUniversalCouponMode) {
                        z = false;
                    }
                    HotelUtils.setViewVisiblity(holder.labelView, !z);
                } else {
                    HotelUtils.setViewVisiblity(holder.labelView, false);
                }
                if (holder.contentView != null) {
                    holder.contentView.setPadding(0, labelSize > 0 ? DeviceUtil.getPixelFromDip(6.0f) : 0, 0, 0);
                }
            }
        }
    }

    /**
     * Shows the first tag at position 202 in its own sub-label view; later tags at 202 are
     * ignored. The view is hidden first, so an empty or missing tag list leaves it hidden.
     */
    private void bindSubTagView(ViewHolder holder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 114) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 114).accessFunc(114, new Object[]{holder, model}, this);
        } else if (holder == null) {
        } else {
            if (!(holder.subLabelView == null)) {
                HotelUtils.setViewVisiblity(holder.subLabelView, false);
                if (model == null || CollectionUtils.isListEmpty(model.hotelTagList)) {
                    return;
                }
                holder.subLabelView.setDefaultSubTagBackGroundColor(model.backGroundColorForSubTag);
                // A fresh model stands in when no tag matches. Visibility is decided by its
                // tagPosition.
                HotelTagViewModel hotelTagValuedModel = new HotelTagViewModel();
                for (HotelTagViewModel hotelTagValuedModelTmp : model.hotelTagList) {
                    if (hotelTagValuedModelTmp.tagPosition == 202) {
                        hotelTagValuedModel = hotelTagValuedModelTmp;
                        break;
                    }
                }
                if (hotelTagValuedModel.tagPosition == 202) {
                    holder.subLabelView.setData(hotelTagValuedModel);
                }
                holder.subLabelView.setVisibility(hotelTagValuedModel.tagPosition == 202 ? 0 : 8);
            }
        }
    }

    private HotelLabelBaseDrawable createLabelDrawable(HotelTagViewModel tagViewModel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 115) != null) {
            return (HotelLabelBaseDrawable) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 115).accessFunc(115, new Object[]{tagViewModel}, this);
        }
        HotelLabelDrawable labelDrawable = (HotelLabelDrawable) obtainDrawable(HotelLabelDrawable.class);
        labelDrawable.setLabelModel(tagViewModel);
        return labelDrawable;
    }

    private HotelLabelBaseDrawable createIconTitleDrawable(HotelTagViewModel tagViewModel, boolean isFullRoom) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 116) != null) {
            return (HotelLabelBaseDrawable) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 116).accessFunc(116, new Object[]{tagViewModel, new Byte(isFullRoom ? (byte) 1 : 0)}, this);
        }
        HotelIconTitleDrawable drawable = (HotelIconTitleDrawable) obtainDrawable(HotelIconTitleDrawable.class);
        drawable.setIsFullRoom(isFullRoom);
        drawable.setLabelModel(tagViewModel, resources);
        return drawable;
    }

    /** Reuses a recycled drawable of the given class, or creates a new one. */
    private <T extends HotelLabelBaseDrawable> T obtainDrawable(Class<T> cls) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 117) != null) {
            return (T) ((HotelLabelBaseDrawable) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 117).accessFunc(117, new Object[]{cls}, this));
        }
        HotelLabelBaseDrawable labelDrawable = this.commonRecycleBin.getScrapObject(cls);
        if (labelDrawable == null) {
            try {
                labelDrawable = (T) cls.newInstance();
            } catch (InstantiationException e) {
            } catch (IllegalAccessException e2) {
            }
        }
        return (T) labelDrawable;
    }

    /**
     * Returns the one shared buffer after emptying it. Anything a previous caller still holds is
     * lost.
     */
    public static StringBuffer obtainStringBuffer() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 118) != null) {
            return (StringBuffer) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 118).accessFunc(118, new Object[0], null);
        }
        sharedStringBuffer.setLength(0);
        return sharedStringBuffer;
    }

    /**
     * The returned list is shared and cleared on each call. Callers must finish with it before
     * calling again.
     */
    private static ArrayList<HotelLabelBaseDrawable> obtainLabelList() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 119) != null) {
            return (ArrayList) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 119).accessFunc(119, new Object[0], null);
        }
        labelDrawableList.clear();
        return labelDrawableList;
    }

    private static ArrayList<HotelLabelBaseDrawable> obtainSecondLabelList() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 120) != null) {
            return (ArrayList) ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 120).accessFunc(120, new Object[0], null);
        }
        labelDrawableListThird.clear();
        return labelDrawableListThird;
    }

    /**
     * Empties all three shared label lists at once.
     */
    private static void clearLabelLists() {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 121) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 121).accessFunc(121, new Object[0], null);
            return;
        }
        labelDrawableList.clear();
        labelDrawables.clear();
        labelDrawableListThird.clear();
    }

    /**
     * Shows the promotion zone on exactly one row: the filter's position minus one. It is hidden
     * on every other row and whenever the holder, cache bean, filter or binder is absent.
     */
    private void bindPromotionZone(ViewHolder viewHolder, int position) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 122) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 122).accessFunc(122, new Object[]{viewHolder, new Integer(position)}, this);
        } else if (viewHolder == null || viewHolder.promotionInsertZone == null) {
            if (viewHolder != null) {
                HotelUtils.setViewVisiblity(viewHolder.promotionInsertZone, false);
            }
        } else if (this.mHotelListCacheBean == null || this.mHotelListCacheBean.promotionListFilter == null || hotelPromotionInsertZoneHolder == null) {
            if (viewHolder != null) {
                HotelUtils.setViewVisiblity(viewHolder.promotionInsertZone, false);
            }
        } else {
            boolean pro = false;
            int totalListSize = this.mHotelListCacheBean.hotelList.size();
            // the filter's position is 1-based
            int proPosition = this.mHotelListCacheBean.promotionListFilter.position - 1;
            // Example: position 3 gives index 2. That zone shows only on row 2, and only when the
            // hotel list has more than 2 items. A position of 0 or less never shows.
            if (proPosition >= 0 && totalListSize > proPosition && position == proPosition) {
                pro = true;
            }
            if (pro) {
                hotelPromotionInsertZoneHolder.bindFilter(viewHolder.promotionInsertZone, this.mHotelListCacheBean.promotionListFilter);
            }
            viewHolder.promotionInsertZone.setVisibility(pro ? 0 : 8);
        }
    }

    /**
     * Both zone binders receive the same root view. The root is hidden here only when neither
     * binder exists; otherwise the binders decide its content.
     */
    private void bindBusinessZones(ViewHolder holder, WiseHotelInfoViewModel hotelInfoViewModel) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 123) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 123).accessFunc(123, new Object[]{holder, hotelInfoViewModel}, this);
            return;
        }
        HotelBussinessZoneItem oversea = hotelInfoViewModel.mHotelOverseaBussinessZoneItem;
        BizZoneRowsFilter bizZoneRowsFilter = this.hotelOverseaBussinessZoneItemFilterHolder;
        if (bizZoneRowsFilter != null) {
            bizZoneRowsFilter.bindZones(holder.businessZoneItemRoot, oversea);
        }
        ArrayList<HotelCommonFilterItem> hotelFilterItemListList = hotelInfoViewModel.mHotelInlandBussinessZoneItem;
        BizZoneFilterBinder bizZoneFilterBinder = this.hotelInlandBussinessZoneItemFilterHolder;
        if (bizZoneFilterBinder != null) {
            bizZoneFilterBinder.bindZoneFilters(holder.businessZoneItemRoot, hotelFilterItemListList, this.mHotelListCacheBean.zoneOutFiltersTitle);
            // The show event is logged at most once per cache bean. The zoneOutFilterHasShowed
            // flag is set before logging, so later binds of any row skip it.
            if (!(hotelFilterItemListList == null || hotelFilterItemListList.isEmpty() || this.mHotelListCacheBean.zoneOutFilterHasShowed)) {
                this.mHotelListCacheBean.zoneOutFilterHasShowed = true;
                String channelUBT = this.mHotelListCacheBean.isOverseasHotel() ? "c_o_hotel_oversea_list_middleFilter_show" : "c_o_hotel_inland_list_middleFilter_show";
                UBTLogUtil.logDevTrace(channelUBT, null);
                trackQuickFilterShow(hotelFilterItemListList);
            }
        }
        if (this.hotelOverseaBussinessZoneItemFilterHolder == null && this.hotelInlandBussinessZoneItemFilterHolder == null && holder.businessZoneItemRoot != null) {
            holder.businessZoneItemRoot.setVisibility(8);
        }
    }

    /**
     * Logs which quick filters were shown. Nothing is logged once the activity is finishing or
     * when the list is empty.
     */
    private void trackQuickFilterShow(ArrayList<HotelCommonFilterItem> list) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 124) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 124).accessFunc(124, new Object[]{list}, this);
        } else if (this.mActivity != null && !this.mActivity.isFinishing() && list != null && !list.isEmpty() && this.mHotelListCacheBean != null) {
            Map<String, Object> logMap = new HashMap<>();
            logMap.put("subchannel", isOversea() ? "overseas" : "inland");
            if (this.mHotelListCacheBean.cityModel != null) {
                logMap.put("cityid", String.valueOf(this.mHotelListCacheBean.cityModel.cityID));
            } else {
                // Without a city model, cityid is sent as an empty string, so the key is always
                // present.
                logMap.put("cityid", "");
            }
            List<Map<String, String>> showList = new ArrayList<>();
            int index = 0;
            // The rank counts only items that have data, so ranks stay contiguous. For example,
            // [a, null, b] logs a at rank 0 and b at rank 1.
            for (HotelCommonFilterItem commonFilterItem : list) {
                if (!(commonFilterItem == null || commonFilterItem.data == null)) {
                    Map<String, String> model = new HashMap<>();
                    model.put("quickfilter", StringUtil.emptyOrNull(commonFilterItem.data.title) ? "" : commonFilterItem.data.title);
                    model.put("quickfilterrank", String.valueOf(index));
                    index++;
                    showList.add(model);
                }
            }
            logMap.put("showlist", showList);
            HotelActionLogUtil.logTrace("htl_list_biztripquickfilter_show", logMap);
        }
    }

    /**
     * The recommend filter layout is hidden first. It is then bound only when the content view is
     * a LinearLayout and the model has enabled, non-empty filter items, so recycled rows never
     * show stale filters.
     */
    private void bindRecommendFilter(View contentView, ViewHolder viewHolder, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 125) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 125).accessFunc(125, new Object[]{contentView, viewHolder, model}, this);
            return;
        } else if (contentView != null && contentView.findViewById(ctrip.android.hotel.contract.R.id.recommend_filter_layout) != null) {
            contentView.findViewById(ctrip.android.hotel.contract.R.id.recommend_filter_layout).setVisibility(8);
        }
        if ((contentView instanceof LinearLayout) && viewHolder != null && model != null && this.listPageInsertFilterHelper != null && model.recommendFilterData != null && model.recommendFilterData.isEnable && model.recommendFilterData.recommendFilterItemList != null && !model.recommendFilterData.recommendFilterItemList.isEmpty()) {
            LinearLayout holder = (LinearLayout) contentView;
            this.listPageInsertFilterHelper.bind(holder, holder.findViewById(ctrip.android.hotel.contract.R.id.recommend_filter_layout), model.recommendFilterData);
        }
    }

    /**
     * The stub view is hidden first. It stays hidden when no insert module manager exists or the
     * model is null; in the null-model case the container is also cleared.
     */
    private void bindInsertModule(ViewHolder holder, WiseHotelInfoViewModel model, int pos) {
        if (ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 126) != null) {
            ASMUtils.getInterface("60967a09ec2f971ac19ab0b312ecfe07", 126).accessFunc(126, new Object[]{holder, model, new Integer(pos)}, this);
        } else if (holder == null || holder.insertModuleStubView == null) {
        } else {
            HotelUtils.setViewVisiblity(holder.insertModuleStubView, false);
            if (this.insertModule == null) {
                return;
            } else if (model == null) {
                this.insertModule.clearContainer(holder.insertModuleStubView);
            } else {
                this.insertModule.renderModules(holder.insertModuleStubView, model.insertModuleList);
                ViewGroup.LayoutParams params = holder.insertModuleStubView.getLayoutParams();
                // Adds a 0.5 dp top margin only when modules were rendered into the stub;
                // otherwise the margin is 0.
                if (params instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) params).topMargin = DeviceInfoUtil.getPixelFromDip(holder.insertModuleStubView.getChildCount() > 0 ? 0.5f : 0.0f);
                }
                HotelUtils.setViewVisiblity(holder.insertModuleStubView, true);
            }
        }
    }

}
