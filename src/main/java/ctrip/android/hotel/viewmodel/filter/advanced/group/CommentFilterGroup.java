/*
 * Builds the review filter from two fixed single-choice subgroups, one for minimum score and one
 * for minimum review count, and maps the picks to request settings. The constructor opens the
 * group at once, so performOpen builds both subgroups from constants and needs no database or
 * service load. onBindFilterToRequest then splits the selected models by dataType: scores go to
 * setting 17 and counts to setting 18.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.group;

import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterGroup.FilterGroupOpenListener;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentFilterGroup extends HotelAdvancedFilterGroup {
    /**
     * These values equal the subgroup types that onBindFilterToRequest compares with each model's
     * dataType.
     */
    public static final String FILTER_TYPE_COMMENT_NUM = "comment_num";
    public static final String FILTER_TYPE_COMMENT_SCORE = "comment_score";

    public CommentFilterGroup(HotelAdvancedFilterRoot hotelAdvancedFilterRoot) {
        super(hotelAdvancedFilterRoot);
        setDisplayName("点评");
        this.mType = "comment";
        // The group is opened at construction with no listener, because its options are fixed and
        // need no data load.
        open(null);
    }

    @Override
    protected boolean performOpen(FilterGroup.FilterGroupOpenListener filterGroupOpenListener) {
        FilterGroup scoreGroup = HotelAdvancedFilterUtils.makeAndAddGroup(this, "评分", "comment_score");
        scoreGroup.setSingleChoice();
        HotelAdvancedFilterUtils.makeAndAddUnlimitedNode(scoreGroup, "不限");
        // The value sent is not the score shown but a rank from 4 down to 1 in display order; for
        // example, the 4.5 option sends 4.
        HotelAdvancedFilterUtils.makeAndAddNode(scoreGroup, "4.5 分以上", 1, "4");
        HotelAdvancedFilterUtils.makeAndAddNode(scoreGroup, "4.0 分以上", 2, "3");
        HotelAdvancedFilterUtils.makeAndAddNode(scoreGroup, "3.5 分以上", 3, "2");
        HotelAdvancedFilterUtils.makeAndAddNode(scoreGroup, "3.0 分以上", 4, "1");
        FilterGroup countGroup = HotelAdvancedFilterUtils.makeAndAddGroup(this, "数量", "comment_num");
        countGroup.setSingleChoice();
        HotelAdvancedFilterUtils.makeAndAddUnlimitedNode(countGroup, "不限");
        HotelAdvancedFilterUtils.makeAndAddNode(countGroup, "5条以上", 1, "5");
        HotelAdvancedFilterUtils.makeAndAddNode(countGroup, "10条以上", 2, "10");
        HotelAdvancedFilterUtils.makeAndAddNode(countGroup, "20条以上", 3, "20");
        // The 50 option exists only for hotel type 1, so for other types the highest count option
        // is 20.
        if (this.mHotelType == 1) {
            HotelAdvancedFilterUtils.makeAndAddNode(countGroup, "50条以上", 4, "50");
        }
        // It returns true without calling the base open, so this group never reads from the
        // database or the service.
        return true;
    }

    @Override
    protected void onBindFilterToRequest(HotelListSearchV2Request hotelListSearchV2Request, List<FilterSimpleDataModel> list) {
        List<FilterSimpleDataModel> scoreList = new ArrayList<>();
        List<FilterSimpleDataModel> countList = new ArrayList<>();
        for (FilterSimpleDataModel filterSimpleDataModel : list) {
            // A model whose dataType matches neither subgroup key is dropped.
            if ("comment_score".equals(filterSimpleDataModel.dataType)) {
                scoreList.add(filterSimpleDataModel);
            } else if ("comment_num".equals(filterSimpleDataModel.dataType)) {
                countList.add(filterSimpleDataModel);
            }
        }
        HotelAdvancedFilterUtils.addSelectGroupToQuerySettingList(hotelListSearchV2Request, scoreList, 17);
        HotelAdvancedFilterUtils.addSelectGroupToQuerySettingList(hotelListSearchV2Request, countList, 18);
    }
}
