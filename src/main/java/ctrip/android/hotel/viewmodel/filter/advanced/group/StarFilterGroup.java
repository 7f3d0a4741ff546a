/*
 * Defines the hotel class filter, labelled star rating or diamond rating by hotel type. It opens
 * during construction and always adds an unlimited node. Hotel type 1 gets five star-level
 * options, type 2 gets four diamond-level options, and any other type gets only the unlimited
 * node. Selected items are bound to the request as one query-setting group with code 2.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.group;

import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterGroup.FilterGroupOpenListener;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;

import java.util.List;

/**
 * 星级筛选
 */
public class StarFilterGroup extends HotelAdvancedFilterGroup {
    public StarFilterGroup(HotelAdvancedFilterRoot parent) {
        super(parent);
        // The label is chosen from the parent's hotel type here, but performOpen chooses the
        // options from mHotelType.
        if (parent.getHotelType() == 1) {
            setDisplayName("星级");
        } else {
            setDisplayName("钻级");
        }
        mType = "star";
        open(null);
    }

    @Override
    protected boolean performOpen(final FilterGroupOpenListener listener) {
        HotelAdvancedFilterUtils.makeAndAddUnlimitedNode(this, "不限");
        if (mHotelType == 1) {
            // This budget chain option uses the string "-101" instead of a star number, and it
            // exists only for hotel type 1.
            HotelAdvancedFilterUtils.makeAndAddNode(this, "快捷连锁", 1, "-101");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "二星及以下/经济", 2, "2");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "三星/舒适", 3, "3");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "四星/高档", 4, "4");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "五星/豪华", 5, "5");
        } else if (mHotelType == 2) {
            // The display name is set again here, although for type 2 the constructor has already
            // chosen the same label.
            setDisplayName("钻级");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "二钻及以下/经济", 2, "2");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "三钻/舒适", 3, "3");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "四钻/高档", 4, "4");
            HotelAdvancedFilterUtils.makeAndAddNode(this, "五钻/豪华", 5, "5");
        }
        return true;
    }

    @Override
    protected void onBindFilterToRequest(HotelListSearchV2Request request, List<FilterSimpleDataModel> filters) {
        // Every selected filter is passed as one group; this group does not sort by dataType.
        HotelAdvancedFilterUtils.addSelectGroupToQuerySettingList(request, filters, 2);
    }
}
