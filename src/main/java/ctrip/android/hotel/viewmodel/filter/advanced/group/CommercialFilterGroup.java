/*
 * Builds the commercial area filter for the current city: an unlimited node first, then areas from
 * the local database or the filter service. Both paths tag or convert the areas with the city ID
 * and type 3. Unlike the district and airport groups, it does not call setSingleChoice. The
 * service path narrows the areas to the current district when one is set, and the selected areas
 * are written to the request as query setting 5.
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

public class CommercialFilterGroup extends HotelAdvancedFilterGroup {
    public CommercialFilterGroup(HotelAdvancedFilterRoot hotelAdvancedFilterRoot) {
        super(hotelAdvancedFilterRoot);
        setDisplayName("商业区");
        this.mType = "commercial";
    }

    @Override
    protected boolean performOpen(FilterGroup.FilterGroupOpenListener filterGroupOpenListener) {
        // The unlimited option goes in before the base open loads the areas.
        HotelAdvancedFilterUtils.makeAndAddUnlimitedNode(this, "不限");
        boolean performOpen = super.performOpen(filterGroupOpenListener);
        return performOpen;
    }

    @Override
    protected boolean readDataFromDB() {
        ArrayList<FilterSimpleDataModel> commercialAreasByCity = HotelDBUtils.getCommercialAreasByCity(this.mCityModel.cityID);
        // The database path tags every area with the city ID and type 3 but never reads
        // districtID, so its list is not narrowed by district.
        HotelSeniorFilterUtil.addCityIDAndTypeToModel(this.mCityModel.cityID, commercialAreasByCity, Integer.valueOf("3").intValue(), "");
        setupFilterGroup(commercialAreasByCity);
        return true;
    }

    @Override
    protected boolean readDataFromService() {
        HotelAdvancedFilterDataSource.LocationFilterInfoHolder locationFilterInfoHolder = new HotelAdvancedFilterDataSource.LocationFilterInfoHolder();
        boolean fetchCommercialFilterInfo = HotelAdvancedFilterDataSource.getInstance().fetchCommercialFilterInfo(this.mCityModel, locationFilterInfoHolder);
        // A districtID of 0 or below means no district, so the whole city list is converted. For
        // example, districtID 12 is passed to transModelToSimpleWithDistrictID along with the city
        // ID.
        if (fetchCommercialFilterInfo && locationFilterInfoHolder.infoModel != null) {
            // Restrict to the selected district when one is set
            setupFilterGroup(this.mCityModel.districtID > 0
                    ? HotelSeniorFilterUtil.transModelToSimpleWithDistrictID(this.mCityModel.districtID, this.mCityModel.cityID, locationFilterInfoHolder.infoModel, StringUtil.toInt("3"))
                    : HotelSeniorFilterUtil.transLocationModelToSimple(this.mCityModel.cityID, locationFilterInfoHolder.infoModel, StringUtil.toInt("3")));
        }
        // The method returns the fetch flag even when no info model came back and nothing was
        // added.
        return fetchCommercialFilterInfo;
    }

    @Override
    protected void onBindFilterToRequest(HotelListSearchV2Request hotelListSearchV2Request, List<FilterSimpleDataModel> list) {
        // All selected areas go to setting 5 as one list, without any split.
        HotelAdvancedFilterUtils.addSelectGroupToQuerySettingList(hotelListSearchV2Request, list, 5);
    }
}
