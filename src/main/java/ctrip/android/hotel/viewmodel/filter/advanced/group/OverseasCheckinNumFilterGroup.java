/*
 * Builds the overseas child-age filter subtree and writes the chosen adult count and child ages
 * into hotel searches. Construction opens the group right away, creating three single-choice
 * child-age groups plus an adult-count node. When the business check passes, bindFilterToRequest
 * takes the packed selected node from the root, parses its JSON dataValue and appends query
 * settings to the request. onSaveToRoomFilter, under the same check, copies the root's selected
 * leaf data into the room filter.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.group;

import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.model.model.HotelQuerySettingModel;
import ctrip.android.hotel.view.common.tools.HotelBusinessUtils;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.utils.HotelOverseasCheckinNumFilterUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OverseasCheckinNumFilterGroup extends HotelAdvancedFilterGroup {

    public static final String FILTER_TYPE_CHILD_AGE_ONE = "child_age_one";
    public static final String FILTER_TYPE_CHILD_AGE_TWO = "child_age_two";
    public static final String FILTER_TYPE_CHILD_AGE_THREE = "child_age_three";

    public OverseasCheckinNumFilterGroup(HotelAdvancedFilterRoot root) {
        super(root);
        setDisplayName("儿童年龄");
        mType = "child_age";
        // Opening with a null listener runs performOpen during construction, so the child groups
        // exist before any caller touches this object.
        open(null);
    }

    @Override
    protected boolean performOpen(FilterGroup.FilterGroupOpenListener openListener) {
        FilterGroup childAgeGroupOne;
        FilterGroup childAgeGroupTwo;
        FilterGroup childAgeGroupThree;
        childAgeGroupOne = HotelAdvancedFilterUtils.makeAndAddGroup(this, "儿童1年龄", FILTER_TYPE_CHILD_AGE_ONE);
        // Single choice keeps each child to one age at a time.
        childAgeGroupOne.setSingleChoice();
        OverseasCheckinNumFilterGroup.makeChildAgeFilterGroupNodes(childAgeGroupOne);
        childAgeGroupTwo = HotelAdvancedFilterUtils.makeAndAddGroup(this, "儿童2年龄", FILTER_TYPE_CHILD_AGE_TWO);
        childAgeGroupTwo.setSingleChoice();
        OverseasCheckinNumFilterGroup.makeChildAgeFilterGroupNodes(childAgeGroupTwo);
        childAgeGroupThree = HotelAdvancedFilterUtils.makeAndAddGroup(this, "儿童3年龄", FILTER_TYPE_CHILD_AGE_THREE);
        childAgeGroupThree.setSingleChoice();
        OverseasCheckinNumFilterGroup.makeChildAgeFilterGroupNodes(childAgeGroupThree);
        // The adult-count node hangs directly under this group rather than in a subgroup, with
        // value "1".
        HotelAdvancedFilterUtils.makeAndAddNode(this, "成人个数", -1, "1");
        return true;
    }

    @Override
    public void bindFilterToRequest(HotelListSearchV2Request request) {
        if (HotelBusinessUtils.getIsOverseasHotelCheckinNumCEXP()) {
            FilterNode filterNode = HotelOverseasCheckinNumFilterUtil.getPackedSelectedOverseasFilterNode(mRoot, false);
            // If the packed node carries no data, the method adds no settings.
            FilterSimpleDataModel selectedEntry = (FilterSimpleDataModel) filterNode.getData();
            if (selectedEntry != null) {
                String adultFilter = "";
                String childAgeFilter = "";
                // A malformed dataValue is swallowed, leaving both strings empty so no setting is
                // added. optString returns "" for a missing key, so {"adultNum":"2"} yields only
                // one setting: itemType 21, value "2".
                try {
                    String dataValue = selectedEntry.dataValue;
                    JSONObject jsonEntry = new JSONObject(dataValue);
                    adultFilter = jsonEntry.optString("adultNum");
                    childAgeFilter = jsonEntry.optString("childAges");
                } catch (JSONException e) {
                    // do nothing
                }
                // The request's list is appended to in place with no duplicate check, so binding
                // twice adds each setting twice.
                ArrayList<HotelQuerySettingModel> settingList = request.hotelQuerySettingList;
                if (!StringUtil.emptyOrNull(adultFilter)) {
                    HotelQuerySettingModel setting = new HotelQuerySettingModel();
                    setting.itemType = 21;
                    setting.itemValue = adultFilter;
                    setting.queryType = 1;
                    settingList.add(setting);
                }
                if (!StringUtil.emptyOrNull(childAgeFilter)) {
                    HotelQuerySettingModel setting = new HotelQuerySettingModel();
                    setting.itemType = 22;
                    setting.itemValue = childAgeFilter;
                    setting.queryType = 1;
                    settingList.add(setting);
                }
            }
        }
    }

    @Override
    protected void onSaveToRoomFilter(HotelRoomFilterRoot roomFilter, List<FilterSimpleDataModel> dataModel) {
        if (HotelBusinessUtils.getIsOverseasHotelCheckinNumCEXP()) {
            // The selection is read from mRoot, not from the dataModel argument.
            roomFilter.addOverseasCheckinNumNode(HotelAdvancedFilterUtils.fetchDataModelList(HotelOverseasCheckinNumFilterUtil.getOverseasCheckinSelectLeafNodeDataModelList(mRoot)));
        }
    }

    @Override
    synchronized public List<FilterNode> getSelectedLeafNodes() {
        return super.getSelectedLeafNodes();
    }


    /**
     * Fills a group with 19 nodes: the unlimited "不携带" entry, "<1岁" with value "0", then ages 1
     * through 17, each with the age as its value.
     */
    public static void makeChildAgeFilterGroupNodes(FilterGroup filterGroup) {
        HotelAdvancedFilterUtils.makeAndAddUnlimitedNode(filterGroup, "不携带");
        HotelAdvancedFilterUtils.makeAndAddNode(filterGroup, "<1岁", 0, "0");
        for (int i = 1; i <= 17; i++) {
            HotelAdvancedFilterUtils.makeAndAddNode(filterGroup, String.format("%d岁", i), i, String.valueOf(i));
        }
    }

}
