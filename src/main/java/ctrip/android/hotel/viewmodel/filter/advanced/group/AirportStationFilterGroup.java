/*
 * Builds the single-choice airport and station filter for the current city: an unlimited node
 * first, then entries from either the local database or the filter service. Both load paths tag or
 * convert their models with the city ID and type 8 before passing them to setupFilterGroup.
 * getLocationCoordinate later reads the coordinate of the chosen entry, taken from either the
 * current selection or the history selection.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.group;

import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.database.HotelDBUtils;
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

public class AirportStationFilterGroup extends HotelAdvancedFilterGroup {
    public AirportStationFilterGroup(HotelAdvancedFilterRoot hotelAdvancedFilterRoot) {
        super(hotelAdvancedFilterRoot);
        setDisplayName("机场车站");
        setSingleChoice();
        this.mType = "airport_station";
    }

    @Override
    protected boolean performOpen(FilterGroup.FilterGroupOpenListener filterGroupOpenListener) {
        // The unlimited option is added before the base open runs, so it is already in the group
        // when the base class loads the entries.
        HotelAdvancedFilterUtils.makeAndAddUnlimitedNode(this, "不限");
        boolean performOpen = super.performOpen(filterGroupOpenListener);
        return performOpen;
    }

    @Override
    protected boolean readDataFromDB() {
        ArrayList<FilterSimpleDataModel> airportStationsByCity = HotelDBUtils.getAirportStationsByCity(this.mCityModel.cityID);
        // Every model read from the database is stamped with the city ID and type 8 before it
        // becomes a node.
        HotelSeniorFilterUtil.addCityIDAndTypeToModel(this.mCityModel.cityID, airportStationsByCity, Integer.valueOf("8").intValue(), "");
        setupFilterGroup(airportStationsByCity);
        return true;
    }

    @Override
    protected boolean readDataFromService() {
        HotelAdvancedFilterDataSource.LocationFilterInfoHolder locationFilterInfoHolder = new HotelAdvancedFilterDataSource.LocationFilterInfoHolder();
        boolean fetchAirportStationFilterInfo = HotelAdvancedFilterDataSource.getInstance().fetchAirportStationFilterInfo(this.mCityModel, locationFilterInfoHolder);
        // The method returns the fetch flag itself, so a successful fetch with no info model adds
        // nothing but still reports true.
        if (fetchAirportStationFilterInfo && locationFilterInfoHolder.infoModel != null) {
            setupFilterGroup(HotelSeniorFilterUtil.transLocationModelToSimple(this.mCityModel.cityID, locationFilterInfoHolder.infoModel, StringUtil.toInt("8")));
        }
        return fetchAirportStationFilterInfo;
    }

    @Override
    public String[] getLocationCoordinate(boolean fromHistory) {
        // With fromHistory the models come from mHistorySelectList; otherwise they come from this
        // group's selected leaf nodes. Only the first model is used, which under single choice is
        // the one selected entry. An empty list yields null instead of a coordinate.
        List<FilterSimpleDataModel> fetchDataModelList = fromHistory ? HotelAdvancedFilterUtils.fetchDataModelList(this.mHistorySelectList) : HotelAdvancedFilterUtils.getSelectLeafNodeDataModelList(this);
        return !fetchDataModelList.isEmpty() ? HotelAdvancedFilterUtils.getLocationCoordinate(fetchDataModelList.get(0)) : null;
    }
}
