/*
 * Builds the single-choice administrative district filter for the current city: an unlimited node
 * first, then districts from the local database or from the filter service. Both paths tag or
 * convert the districts with the city ID and type 4. The selected districts are written to the
 * request as query setting 4.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.group;

import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterGroup.FilterGroupOpenListener;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource.LocationFilterInfoHolder;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.utils.HotelSeniorFilterUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CantonFilterGroup extends HotelAdvancedFilterGroup {
    public CantonFilterGroup(HotelAdvancedFilterRoot hotelAdvancedFilterRoot) {
        super(hotelAdvancedFilterRoot);
        setDisplayName("行政区");
        setSingleChoice();
        this.mType = "canton";
    }

    @Override
    protected boolean performOpen(FilterGroup.FilterGroupOpenListener filterGroupOpenListener) {
        // The unlimited option is added before the base open runs, so it is already present when
        // the base class loads the districts.
        HotelAdvancedFilterUtils.makeAndAddUnlimitedNode(this, "不限");
        boolean performOpen = super.performOpen(filterGroupOpenListener);
        return performOpen;
    }

    @Override
    protected boolean readDataFromDB() {
        ArrayList<FilterSimpleDataModel> districtsByCity = HotelDBUtils.getDistrictsByCity(this.mCityModel.cityID);
        // Every database model is stamped with the city ID and type 4 before it becomes a node.
        HotelSeniorFilterUtil.addCityIDAndTypeToModel(this.mCityModel.cityID, districtsByCity, Integer.valueOf("4").intValue(), "");
        setupFilterGroup(districtsByCity);
        return true;
    }

    @Override
    protected boolean readDataFromService() {
        HotelAdvancedFilterDataSource.LocationFilterInfoHolder locationFilterInfoHolder = new HotelAdvancedFilterDataSource.LocationFilterInfoHolder();
        boolean fetchCantonFilterInfo = HotelAdvancedFilterDataSource.getInstance().fetchCantonFilterInfo(this.mCityModel, locationFilterInfoHolder);
        // The method returns the fetch flag itself, so a successful fetch without an info model
        // adds no districts but still reports true.
        if (fetchCantonFilterInfo && locationFilterInfoHolder.infoModel != null) {
            setupFilterGroup(HotelSeniorFilterUtil.transLocationModelToSimple(this.mCityModel.cityID, locationFilterInfoHolder.infoModel, StringUtil.toInt("4")));
        }
        return fetchCantonFilterInfo;
    }

    @Override
    protected void onBindFilterToRequest(HotelListSearchV2Request hotelListSearchV2Request, List<FilterSimpleDataModel> list) {
        // The whole selected list goes to setting 4 as it is, without any split by type.
        HotelAdvancedFilterUtils.addSelectGroupToQuerySettingList(hotelListSearchV2Request, list, 4);
    }
}
