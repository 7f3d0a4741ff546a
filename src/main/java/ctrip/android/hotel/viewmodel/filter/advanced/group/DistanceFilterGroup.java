/*
 * Builds a fixed, single-choice radius filter. The constructor calls open, so the options exist
 * before any caller opens the group.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.group;

import ctrip.android.hotel.framework.filter.FilterGroup.FilterGroupOpenListener;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;

/**
 * 径向距离分组
 */
public class DistanceFilterGroup extends HotelAdvancedFilterGroup {

    public DistanceFilterGroup(HotelAdvancedFilterRoot root) {
        super(root);
        this.setDisplayName("距离");
        this.setSingleChoice();
        mType = "distance";
        open(null);
    }

    @Override
    protected boolean performOpen(FilterGroupOpenListener listener) {
        // The value string runs from "0.5" to "10" in kilometres, matching the labels, and each
        // option has its own integer argument from 1 to 6. The unlimited node is added last here,
        // while the other groups add it first.
        HotelAdvancedFilterUtils.makeAndAddNode(this, "500米内", 1, "0.5");
        HotelAdvancedFilterUtils.makeAndAddNode(this, "1公里内", 2, "1");
        HotelAdvancedFilterUtils.makeAndAddNode(this, "2公里内", 3, "2");
        HotelAdvancedFilterUtils.makeAndAddNode(this, "4公里内", 4, "4");
        HotelAdvancedFilterUtils.makeAndAddNode(this, "8公里内", 5, "8");
        HotelAdvancedFilterUtils.makeAndAddNode(this, "10公里内", 6, "10");
        HotelAdvancedFilterUtils.makeAndAddUnlimitedNode(this, "不限");
        return true;
    }
}
