/*
 * Provides a feature filter whose options are fetched for the current city from the advanced
 * filter data source instead of being fixed. Unlike the fixed groups, the constructor does not
 * call open, so the options are loaded later through performOpen. Selections are written to the
 * request's query setting list, and one specific value also marks keys in the room filter.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.group;

import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.model.model.HotelEventCategoryModel;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterGroup.FilterGroupOpenListener;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.android.hotel.viewmodel.utils.HotelSeniorFilterUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 特色分组
 */
public class FeatureFilterGroup extends HotelAdvancedFilterGroup {
    public FeatureFilterGroup(HotelAdvancedFilterRoot root) {
        super(root);
        setDisplayName("特色");
        mType = "feature";
    }

    @Override
    protected boolean performOpen(FilterGroupOpenListener listener) {
        HotelAdvancedFilterUtils.makeAndAddUnlimitedNode(this, "不限");
        // The unlimited node is added before the fetch, so it stays in place even when the fetch
        // yields nothing and false is returned.
        return readDataFromService();
    }

    @Override
    protected boolean readDataFromService() {
        HotelEventCategoryModel categoryModel = HotelAdvancedFilterDataSource.getInstance().fetchFeatureInformation(mCityModel);
        // A null category model means nothing was fetched, so no options are added and false goes
        // back to performOpen.
        if (categoryModel==null) return false;
        ArrayList<FilterSimpleDataModel> list = HotelSeniorFilterUtil.transEventModelToSimpleModel(categoryModel.eventList,4,mCityModel.cityID);
        setupFilterGroup(list);
        return true;
    }

    @Override
    protected void onBindFilterToRequest(HotelListSearchV2Request request, List<FilterSimpleDataModel> list) {
        HotelAdvancedFilterUtils.addSelectGroupToQuerySettingList(request,list,16);
    }

    @Override
    protected void onSaveToRoomFilter(HotelRoomFilterRoot filterRoot, List<FilterSimpleDataModel> list) {
        for (FilterSimpleDataModel dataModel : list) {
            // Each selection whose value is "202" adds the same key "Selfdef|16" under both
            // "outer" and "filter_top".
            if ("202".equals(dataModel.dataValue)) {
                String mutexKey = "Selfdef|16";
                filterRoot.addSelectNode("outer",mutexKey);
                filterRoot.addSelectNode("filter_top",mutexKey);
            }
        }
    }
}
