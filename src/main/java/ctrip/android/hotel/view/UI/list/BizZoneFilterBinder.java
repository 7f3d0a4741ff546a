/*
 * Fills a two-row strip of business-zone quick filters in the hotel list and turns a tap on one of
 * them into a filter selection. bindZoneFilters sizes the cells and reuses item views from the two
 * row recycle bins, inflating new ones only when the bins are empty. It binds each view through
 * bindItemView and places it with addItemToRow. The click listener set in bindItemView calls
 * applySelection, which writes into the shared cacheBean filter state and asks refreshListener to
 * reload, and then calls logQuickFilterClick.
 */
package ctrip.android.hotel.view.UI.list;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.ab.HotelABTMaping;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.drawable.DrawableFactory;
import ctrip.android.hotel.view.common.tools.ViewRecycleBin;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.business.util.CheckDoubleClick;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 针对商旅搜索列表商圈筛选项的binder类
 */

public class BizZoneFilterBinder extends ZoneSelectionManager {
    /**
     * Cell width in pixels used by every item of a bind pass; set in the constructor and
     * recomputed in bindZoneFilters before any row is filled, since addItemToRow reads it.
     */
    private int itemWidth = 0;
    /**
     * Hold the item views taken out of the first and second row between binds, so they can be
     * reused instead of inflated again.
     */
    private ViewRecycleBin rowBinA = new ViewRecycleBin();
    private ViewRecycleBin rowBinB = new ViewRecycleBin();
    private HotelListFragment.FilterEventSender refreshListener;

    public BizZoneFilterBinder(HotelListFragment fragment,
                               HotelListCacheBean cacheBean,
                               AdvancedFilterTargetFragmentCallback cityFilterCallback,
                               HotelListFragment.FilterEventSender refreshListener) {
        super(fragment, cacheBean, cityFilterCallback);
        // Three equal cells in the window width after three 10dp gaps; e.g. at 1080px wide and 3
        // pixels per dp: (1080 - 90) / 3 = 330px.
        this.itemWidth = (DeviceUtil.getWindowWidth() - (3 * DeviceInfoUtil.getPixelFromDip(10))) / 3;
        this.refreshListener = refreshListener;
    }

    public void bindZoneFilters(LinearLayout parentView, ArrayList<HotelCommonFilterItem> zoneList, String zoneOutFilterType) {
        // When ASMUtils returns a handler for this key and method index, the arguments are passed
        // to it and the body below does not run; every method here starts with the same check.
        if (ASMUtils.getInterface("61f146bce95d9fd39507fb8319fe291e", 1) != null) {
            ASMUtils.getInterface("61f146bce95d9fd39507fb8319fe291e", 1).accessFunc(1, new Object[]{parentView, zoneList, zoneOutFilterType}, this);
            return;
        }
        // An empty list, or universal coupon mode, hides the whole strip and leaves the rows
        // untouched.
        if (CollectionUtils.isListEmpty(zoneList) || (cacheBean != null && cacheBean.isUniversalCouponMode)) {
            parentView.setVisibility(View.GONE);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(parentView.getContext());
        parentView.setVisibility(View.VISIBLE);
        ZoneRowViews rowViews = createRowViews(parentView);
        // The rows' current children are handed to the bins before the rows are cleared, so the
        // loop below can take them back with getScrapView; row A's bin is drained first, then row
        // B's.
        rowBinA.storeViews(rowViews.firstRow);
        rowBinB.storeViews(rowViews.secondRow);
        rowViews.firstRow.removeAllViews();
        rowViews.secondRow.removeAllViews();

        TextView titleTextView = parentView.findViewById(R.id.zone_hot_center_title_tv);
        // The title keeps its layout text unless a non-empty zoneOutFilterType is given.
        if (!StringUtil.emptyOrNull(zoneOutFilterType) && titleTextView != null) {
            titleTextView.setText(zoneOutFilterType);
        }

        int listSize = zoneList.size();
        final int displayNum = 6;
        // More than six items take a further 30dp off the width, so at 1080px and 3 pixels per dp
        // each cell is (1080 - 90 - 90) / 3 = 300px instead of 330px.
        if (zoneList.size() > displayNum) {
            this.itemWidth = ((DeviceUtil.getWindowWidth() - DeviceInfoUtil.getPixelFromDip(30)) - (3 * DeviceInfoUtil.getPixelFromDip(10))) / 3;
        } else {
            this.itemWidth = ((DeviceUtil.getWindowWidth() - (3 * DeviceInfoUtil.getPixelFromDip(10))) / 3);
        }

        for (int i = 0; i < listSize; i++) {
            HotelCommonFilterItem item = zoneList.get(i);
            View itemView = rowBinA.getScrapView();
            if (itemView == null) {
                itemView = rowBinB.getScrapView();
            }
            if (itemView == null) {
                itemView = inflater.inflate(R.layout.hotel_list_biz_zone_filter_item, null, false);
                // Only freshly inflated views get this background; recycled ones keep the one they
                // already have.
                itemView.setBackground(DrawableFactory.getDrawableStyle22());
            }
            bindItemView(item, itemView, i, zoneOutFilterType);   // 刷新界面
            // Up to six items: indices 0-2 go to the first row and 3-5 to the second, with a 5dp
            // right margin except after the last cell of a row (index 2 or 5).
            if (listSize <= displayNum) {
                if (i <= 2) {
                    addItemToRow(rowViews.firstRow, itemView, 0, i == 2 ? 0 : 5);
                } else {
                    addItemToRow(rowViews.secondRow, itemView, 0, i == 5 ? 0 : 5);
                }
            } else {
                // Above six, the list is split at listSize / 2 and each row gets 10dp at both
                // ends; with 7 items half is 3, so items 0-2 fill the first row and 3-6 the
                // second, which takes the extra item when the count is odd.
                int half = listSize / 2;
                if (i < half) {
                    //第一行
                    addItemToRow(rowViews.firstRow, itemView,
                            i == 0 ? 10 : 0,
                            i == (half - 1) ? 10 : 5);
                } else {
                    // 第二行
                    addItemToRow(rowViews.secondRow, itemView,
                            i == half ? 10 : 0,
                            i == (listSize - 1) ? 10 : 5);
                }
            }
        }
    }

    private void addItemToRow(LinearLayout row, View itemView, int leftDp, int rightDp) {
        if (ASMUtils.getInterface("61f146bce95d9fd39507fb8319fe291e", 2) != null) {
            ASMUtils.getInterface("61f146bce95d9fd39507fb8319fe291e", 2).accessFunc(2, new Object[]{row, itemView, leftDp, rightDp}, this);
            return;
        }
        // Rows may start hidden, so adding an item also shows its row.
        if (row.getVisibility() != View.VISIBLE) {
            row.setVisibility(View.VISIBLE);
        }
        // Each cell is itemWidth wide and 60dp high; margins arrive in dp and are converted to
        // pixels here.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, DeviceInfoUtil.getPixelFromDip(60));
        params.leftMargin = DeviceInfoUtil.getPixelFromDip(leftDp);
        params.rightMargin = DeviceInfoUtil.getPixelFromDip(rightDp);
        row.addView(itemView, params);
    }

    private void bindItemView(final HotelCommonFilterItem item, View currentView, final int position, String zoneOutFilterType) {
        if (ASMUtils.getInterface("61f146bce95d9fd39507fb8319fe291e", 3) != null) {
            ASMUtils.getInterface("61f146bce95d9fd39507fb8319fe291e", 3).accessFunc(3, new Object[]{item, currentView, position, zoneOutFilterType}, this);
            return;
        }
        // A trailing space is added to a non-empty title for display only; applySelection and the
        // click trace use item.data.title as it is.
        final String zoneName = StringUtil.emptyOrNull(item.data.title) ? "" : item.data.title + " ";
        final String zoneHot = StringUtil.emptyOrNull(item.extra.subTitle) ? "" : item.extra.subTitle;

        TextView zoneNameTextView = currentView.findViewById(R.id.zone_name_tv);
        TextView zoneHotTextView = currentView.findViewById(R.id.zone_hot_tv);
        zoneNameTextView.setText(zoneName);
        // Views come back from the recycle bins, so the selected state and the subtitle visibility
        // are reset on every bind.
        currentView.setSelected(false);

        if (StringUtil.emptyOrNull(zoneHot)) {
            zoneHotTextView.setVisibility(View.GONE);
        } else {
            zoneHotTextView.setVisibility(View.VISIBLE);
            zoneHotTextView.setText(zoneHot);
        }

        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("c1d5deb87873fb48f7c421607449b575", 1) != null) {
                    ASMUtils.getInterface("c1d5deb87873fb48f7c421607449b575", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                // Rapid repeat taps are dropped before any logging or selection happens.
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                UBTLogUtil.logDevTrace("c_select_" + position, null);
                UBTLogUtil.logDevTrace("c_select_middleFilter"
                        + HotelLogUtil.createFilterLog(item, zoneOutFilterType), null);
                applySelection(v, item);
                // position is the item's index in zoneList, which the trace reports as its rank.
                logQuickFilterClick(item, position);
            }
        });
    }

    // 应用商圈筛选
    private void applySelection(View itemView, HotelCommonFilterItem item) {
        if (ASMUtils.getInterface("61f146bce95d9fd39507fb8319fe291e", 4) != null) {
            ASMUtils.getInterface("61f146bce95d9fd39507fb8319fe291e", 4).accessFunc(4, new Object[]{itemView, item}, this);
            return;
        }
        // Nothing happens without a filter root, and once the keyword branch has set
        // hasAppendToKeyword, further taps are ignored by this method.
        if (itemView != null && item != null && cacheBean != null && cacheBean.hotelCommonFilterRoot != null
                && !cacheBean.hasAppendToKeyword) {
            itemView.setSelected(true);
            boolean isOverSeaHotel = cacheBean.isOverseasHotel();
            // The overseas or domestic A/B switch decides whether the zone is merged into the
            // keyword search (variant B) or added as its own filter node.
            boolean appendToKeyword = (isOverSeaHotel ? HotelABTMaping.ABT_HOI_SXBZS : HotelABTMaping.ABT_HOD_SXBZS).isHitB();
            if (appendToKeyword){
                HotelCommonFilterItem filterData = new HotelCommonFilterItem();
                filterData.data.type = "30";
                FilterNode keyWordNode = cacheBean.hotelCommonFilterRoot.getKeyWordSelectNode();
                if (keyWordNode != null){
                    // An existing keyword and the zone title are joined with a space, e.g. keyword
                    // "A" and zone "B" give value and title "A B" and filterID "30|A B"; the old
                    // keyword node is then deselected so only the combined one stays selected.
                    filterData.data.value = keyWordNode.getHotelCommonFilterData().title + " " + item.data.title;
                    filterData.data.title = keyWordNode.getHotelCommonFilterData().title + " " + item.data.title;
                    keyWordNode.requestSelect(false);//置空关键字
                }else {
                    filterData.data.value = item.data.title;
                    filterData.data.title = item.data.title;
                }
                filterData.data.filterID = "30" + "|" + filterData.data.value;//重新构造filterId
                FilterNode selectedNode = FilterUtils.makeSingleFilterNode(filterData);
                // The combined node goes under the keyword group of the virtual root rather than
                // directly under the filter root.
                cacheBean.hotelCommonFilterRoot.getVirtualFilterRoot("filter_key_word_group").addSelectNode(selectedNode); // 加入关键字筛选
                // 加入前置筛选条件中
                if (cacheBean.hotelFilterPrepositionHelper != null) {
                    cacheBean.hotelFilterPrepositionHelper.updateSelection(selectedNode);
                }
                cacheBean.hasAppendToKeyword = true;
            }else {
                FilterNode selectedNode = FilterUtils.makeSingleFilterNode(item);
                cacheBean.hotelCommonFilterRoot.addSelectNode(selectedNode);
                // 加入前置筛选条件中
                if (cacheBean.hotelFilterPrepositionHelper != null) {
                    cacheBean.hotelFilterPrepositionHelper.updateSelection(selectedNode);
                }
            }
            // Both branches end by asking the list to reload through refreshListener, with null
            // and empty arguments.
            refreshListener.sendCityChanged(null,null, "");
        }
    }

    private ZoneRowViews createRowViews(View parentView) {
        if (ASMUtils.getInterface("61f146bce95d9fd39507fb8319fe291e", 5) != null) {
            // With a handler present, its return value is used as the row pair.
            return (ZoneRowViews) ASMUtils.getInterface("61f146bce95d9fd39507fb8319fe291e",
                    5).accessFunc(5, new Object[]{parentView}, this);
        }
        ZoneRowViews rowViews = new ZoneRowViews();
        rowViews.firstRow = parentView.findViewById(R.id.list_row_1);
        rowViews.secondRow = parentView.findViewById(R.id.list_row_2);
        // zone_hot_title_tv is shown on every bind, separately from the title text set in
        // bindZoneFilters.
        parentView.findViewById(R.id.zone_hot_title_tv).setVisibility(View.VISIBLE);
        return rowViews;
    }

    private class ZoneRowViews {
        public LinearLayout firstRow;
        public LinearLayout secondRow;
    }

    /* 点击快筛时的埋点 */
    private void logQuickFilterClick(final HotelCommonFilterItem itemData, int index) {
        if (ASMUtils.getInterface("61f146bce95d9fd39507fb8319fe291e", 6) != null) {
            ASMUtils.getInterface("61f146bce95d9fd39507fb8319fe291e",
                    6).accessFunc(6, new Object[]{itemData, new Integer(index)}, this);
            return;
        }
        // The click trace is skipped when the fragment is gone or finishing, the item has no data,
        // or no hotel list is loaded.
        if (listFragment == null || listFragment.getActivity() == null
                || listFragment.getActivity().isFinishing() || itemData == null || itemData.data == null
                || cacheBean == null || cacheBean.hotelList == null || cacheBean.hotelList.isEmpty()) {
            return;
        }

        int size = cacheBean.hotelList.size();
        int insertIndex = cacheBean.zoneOutFiltersInsertIndex;
        // zoneOutFiltersInsertIndex must lie in 0..size; e.g. index 3 with 10 hotels reports
        // hotels 0, 1 and 2.
        if (insertIndex < 0 || size < insertIndex) {
            return;
        }

        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put("subchannel", cacheBean.isOverseasHotel() ? "overseas" : "inland");
        if (cacheBean.cityModel != null) {
            valueMap.put("cityid", String.valueOf(cacheBean.cityModel.cityID));
        } else {
            valueMap.put("cityid", "");
        }

        List<Map<String, String>> hotelListParams = new ArrayList<>();
        for (int i = 0; i < size && i < insertIndex; i++) {
            WiseHotelInfoViewModel viewModel = cacheBean.hotelList.get(i);
            // Hotels without basic info or a price are skipped rather than ending the loop.
            if (viewModel == null || viewModel.hotelBasicInfo == null ||
                    viewModel.avgPrice == null || viewModel.avgPrice.price == null) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            params.put("hotelid", String.valueOf(viewModel.hotelBasicInfo.hotelID));
            params.put("starprice", viewModel.avgPrice.price.getPriceValueForDisplay());
            hotelListParams.add(params);
        }
        valueMap.put("htllist", hotelListParams);

        // clicklist always holds exactly one entry: the tapped title (empty if it has none) and
        // its index in zoneList.
        List<Map<String, String>> clickinfo = new ArrayList<>();
        Map<String, String> clickinfoDetail = new HashMap<>();
        clickinfoDetail.put("quickfilter", StringUtil.emptyOrNull(itemData.data.title) ? "" : itemData.data.title);
        clickinfoDetail.put("quickfilterrank", String.valueOf(index));
        clickinfo.add(clickinfoDetail);
        valueMap.put("clicklist", clickinfo);
        HotelActionLogUtil.logTrace("htl_list_biztripquickfilter_click", valueMap);
    }
}
