/*
 * Builds a room-list filter group for child ages and the number of occupants, then uses it to drop
 * rooms too small for the party. The constructor opens the group at once, so performOpen builds
 * three single-choice child-age subgroups plus an adult-count node before any matching. isMatch
 * reads the packed overseas selection from the root filter, parses its JSON data into an occupant
 * count, and compares that count with the room's maxClientCount.
 */
package ctrip.android.hotel.viewmodel.filter.room.group;

import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.filter.advanced.group.OverseasCheckinNumFilterGroup;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.filter.room.RoomBaseFilterGroup;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.android.hotel.viewmodel.utils.HotelOverseasCheckinNumFilterUtil;
import ctrip.foundation.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class OverseasCheckinNumRoomFilterGroup extends RoomBaseFilterGroup {

    public OverseasCheckinNumRoomFilterGroup(HotelRoomFilterRoot root) {
        super(root);
        this.setDisplayName("儿童年龄");
        this.mType = "child_age";
        // Opening eagerly with no listener means the child subgroups exist as soon as the object
        // is built.
        open(null);
    }

    @Override
    protected boolean performOpen(FilterGroup.FilterGroupOpenListener listener) {
        FilterGroup group1 = HotelAdvancedFilterUtils.makeAndAddGroup(this, "儿童1年龄", "child_age_one");
        // Single choice keeps each child to one selected age.
        group1.setSingleChoice();
        OverseasCheckinNumFilterGroup.makeChildAgeFilterGroupNodes(group1);

        FilterGroup group2 = HotelAdvancedFilterUtils.makeAndAddGroup(this, "儿童2年龄", "child_age_two");
        group2.setSingleChoice();
        OverseasCheckinNumFilterGroup.makeChildAgeFilterGroupNodes(group2);

        FilterGroup group3 = HotelAdvancedFilterUtils.makeAndAddGroup(this, "儿童3年龄", "child_age_three");
        group3.setSingleChoice();
        OverseasCheckinNumFilterGroup.makeChildAgeFilterGroupNodes(group3);

        HotelAdvancedFilterUtils.makeAndAddNode(this, "成人个数", -1, "1");
        return true;
    }

    @Override
    public boolean isMatch(HotelRoomInfoViewModel model) {
        boolean match = true;
        // A room fails only when its capacity is strictly below the count, so a room whose
        // capacity equals the count still matches.
        if (model.maxClientCount < getTotalCheckinNum((FilterSimpleDataModel) HotelOverseasCheckinNumFilterUtil.getPackedSelectedOverseasFilterNode(mRoot, false).getData())) {
            match = false;
        }
        return match;
    }

    /**
     * Example: adultNum "2" and childAges "5|13" give 2 + 1 = 3, so a room with maxClientCount 2
     * is rejected.
     */
    private int getTotalCheckinNum(FilterSimpleDataModel model) {
        int totalNum = 0;
        if (model != null) {
            try {
                String dataValue = model.dataValue;
                JSONObject jsonObject = new JSONObject(dataValue);
                String adultNumStr = jsonObject.optString("adultNum");
                String childAgeStr = jsonObject.optString("childAges");
                int adultNum = 0;
                int validChildAgeNum = 0;

                if (!StringUtil.emptyOrNull(adultNumStr)) {
                    adultNum = StringUtil.toInt(adultNumStr);
                }
                if (!StringUtil.emptyOrNull(childAgeStr)) {
                    String[] childAgeSpl = childAgeStr.split("\\|");
                    for (int i = 0; i < childAgeSpl.length; i++) {
                        // 年龄大于12岁的儿童按成人计数
                        if (StringUtil.toInt(childAgeSpl[i]) > 12) {
                            validChildAgeNum++;
                        }
                    }
                }
                // Children aged 12 or younger add nothing to the count, so they never make a room
                // fail.
                totalNum = adultNum + validChildAgeNum;
            } catch (JSONException e) {
            }
        }

        // When the model is null or its JSON fails to parse, the count stays 0, and any room with
        // a non-negative capacity matches.
        return totalNum;
    }
}
