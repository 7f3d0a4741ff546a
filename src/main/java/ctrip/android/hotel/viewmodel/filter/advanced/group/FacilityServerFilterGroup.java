/*
 * Builds facility options that depend on mHotelType, ORs the selected values into a bitmap on the
 * search request, and copies two of the selections into the room filter. The options are built
 * once, from the constructor, through open, with the unlimited node placed first. Types 1 and 2
 * get different lists, and any other mHotelType leaves only the unlimited node.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.group;

import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterGroup.FilterGroupOpenListener;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.foundation.util.StringUtil;

import java.util.List;

/**
 * 设施服务分组
 */
public class FacilityServerFilterGroup extends HotelAdvancedFilterGroup {

    public FacilityServerFilterGroup(HotelAdvancedFilterRoot root) {
        super(root);
        setDisplayName("设施服务");
        mType = "facility_server";
        open(null);
    }

    @Override
    protected boolean performOpen(FilterGroupOpenListener listener) {
        HotelAdvancedFilterUtils.makeAndAddUnlimitedNode(this, "不限");
        // The two lists share several values, such as "1", "16", "256", "512" and "2", but give
        // them different integer arguments. For example, the gym has 10 in the first list and 7 in
        // the second.
        if (mHotelType == 1) {
            HotelAdvancedFilterUtils.makeAndAddNode(this, "免费Wi-Fi上网", 1, "1");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "免费有线宽带", 2, "16");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "停车场", 7, "2");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "游泳池", 8, "64");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "接送服务", 9, "128");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "健身房", 10, "256");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "穿梭机场班车", 11, "512");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "新开业/新装修", 12, "1048576");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "智能门锁", 13, "33554432");
        } else if (mHotelType == 2) {
            HotelAdvancedFilterUtils.makeAndAddNode(this, "免费Wi-Fi上网", 1, "1");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "免费有线宽带", 2, "16");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "穿梭机场班车", 4, "512");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "餐厅", 5, "2048");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "商务中心", 6, "16777216");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "健身房", 7, "256");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "SPA", 8, "1024");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "停车场", 9, "2");
        }
        return true;
    }

    @Override
    protected void onBindFilterToRequest(HotelListSearchV2Request request, List<FilterSimpleDataModel> list) {
        // Every value in both lists is a power of two, so OR-ing them sets one bit per selection.
        // Picking "1" and "2" gives 3, and an empty list leaves facilityBitMap unchanged.
        for (FilterSimpleDataModel dataModel: list) {
            request.facilityBitMap |= StringUtil.cityIDToInt(dataModel.dataValue);
        }
    }

    @Override
    protected void onSaveToRoomFilter(HotelRoomFilterRoot filterRoot, List<FilterSimpleDataModel> list) {
        // Only the values "1" and "16" carry over, both under the room filter's "broadband" key,
        // as 1 and 2 respectively. Every other selection is ignored here.
        for (FilterSimpleDataModel dataModel : list) {
            String dataValue= dataModel.dataValue;
            if ("1".equals(dataValue)) {
                filterRoot.addSelectNode("broadband", 1);
            } else if ("16".equals(dataValue)){
                filterRoot.addSelectNode("broadband", 2);
            }
        }
    }
}
