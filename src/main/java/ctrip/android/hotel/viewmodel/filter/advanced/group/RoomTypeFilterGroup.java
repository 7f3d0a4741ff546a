/*
 * Defines the bed-type and breakfast filter section of the advanced filter. The constructor opens
 * the group right away, and performOpen builds two single-choice subgroups, each headed by an
 * unlimited node. Selected items then leave through two paths. onBindFilterToRequest splits them
 * by dataType into two query-setting lists on the search request. onSaveToRoomFilter copies the
 * positive numeric ids into the room filter under the same "bed" and "breakfast" keys.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.group;

import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterGroup.FilterGroupOpenListener;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 房型（床型、早餐）
 */
public class RoomTypeFilterGroup extends HotelAdvancedFilterGroup {
    /**
     * These type strings tag the two subgroups and are the keys used later to sort the selected
     * filters, so they must match across all three methods.
     */
    public static final String FILTER_TYPE_BED = "bed";
    public static final String FILTER_TYPE_BREAKFAST = "breakfast";

    public RoomTypeFilterGroup(HotelAdvancedFilterRoot parent) {
        super(parent);
        setDisplayName("床型早餐");
        mType = "room_type";
        open(null);
    }

    @Override
    protected boolean performOpen(FilterGroupOpenListener listener) {

        // 床型
        FilterGroup bedGroup = HotelAdvancedFilterUtils.makeAndAddGroup(this, "床型", FILTER_TYPE_BED);
        // Single choice, so at most one bed option, or the unlimited node, is selected at a time.
        bedGroup.setSingleChoice();
        HotelAdvancedFilterUtils.makeAndAddUnlimitedNode(bedGroup, "不限");
        // The numbers 2, 4 and 8 are distinct powers of two, so each bed option has its own bit.
        HotelAdvancedFilterUtils.makeAndAddNode(bedGroup, "大床", 2, "1");
        HotelAdvancedFilterUtils.makeAndAddNode(bedGroup, "双床", 4, "2");
        HotelAdvancedFilterUtils.makeAndAddNode(bedGroup, "三人/家庭房", 8, "3");

        // 早餐
        FilterGroup breakfastGroup = HotelAdvancedFilterUtils.makeAndAddGroup(this, "早餐", FILTER_TYPE_BREAKFAST);
        breakfastGroup.setSingleChoice();
        HotelAdvancedFilterUtils.makeAndAddUnlimitedNode(breakfastGroup, "不限");
        // Breakfast options use the bits 1, 2 and 4, with string ids "1" to "3", matching the bed
        // subgroup's id scheme.
        HotelAdvancedFilterUtils.makeAndAddNode(breakfastGroup, "含早", 1, "1");
        HotelAdvancedFilterUtils.makeAndAddNode(breakfastGroup, "单份早餐", 2, "2");
        HotelAdvancedFilterUtils.makeAndAddNode(breakfastGroup, "双份早餐", 4, "3");
        return true;
    }

    @Override
    protected void onBindFilterToRequest(HotelListSearchV2Request request, List<FilterSimpleDataModel> filters) {
        // Selections are split into two lists because each subgroup goes to the request under its
        // own setting code, 19 for bed and 20 for breakfast.
        List<FilterSimpleDataModel> bedFilterList = new ArrayList<>();
        List<FilterSimpleDataModel> breakfastFilterList = new ArrayList<>();
        for (FilterSimpleDataModel filterSimpleDataModel : filters) {
            // Any filter whose dataType is neither constant is silently ignored.
            if (FILTER_TYPE_BED.equals(filterSimpleDataModel.dataType)) {
                bedFilterList.add(filterSimpleDataModel);
            } else if (FILTER_TYPE_BREAKFAST.equals(filterSimpleDataModel.dataType)) {
                breakfastFilterList.add(filterSimpleDataModel);
            }
        }
        HotelAdvancedFilterUtils.addSelectGroupToQuerySettingList(request, bedFilterList, 19);
        HotelAdvancedFilterUtils.addSelectGroupToQuerySettingList(request, breakfastFilterList, 20);
    }

    @Override
    protected void onSaveToRoomFilter(HotelRoomFilterRoot roomFilterRoot, List<FilterSimpleDataModel> filters) {
        for (FilterSimpleDataModel filterSimpleDataModel : filters) {
            // The id comes from dataID, not dataValue; for example, dataID "2" gives id 2 and the
            // pair (bed, 2).
            int id = StringUtil.toInt(filterSimpleDataModel.dataID);
            // Only ids above zero are saved, so any dataID that StringUtil.toInt turns into zero
            // or less never reaches the room filter.
            if (id > 0) {
                if (FILTER_TYPE_BED.equals(filterSimpleDataModel.dataType)) {
                    roomFilterRoot.addSelectNode(FILTER_TYPE_BED, id);
                } else if (FILTER_TYPE_BREAKFAST.equals(filterSimpleDataModel.dataType)) {
                    roomFilterRoot.addSelectNode(FILTER_TYPE_BREAKFAST, id);
                }
            }
        }
    }
}
