/*
 * Builds the metro filter for the current city as a two-level tree of lines and their stations,
 * from either the local database or a service response. It then writes the chosen line into the
 * list request. Both loaders fill two maps keyed by line id, one holding a whole-line entry and
 * one holding the station list, and pass them to setupFilterGroup together with the "不限" label.
 * performOpen lets the base open build the children, then makes each line group single-choice. A
 * first selection of dataType "6" is sent as item type 6, and a selected leaf of type "7" supplies
 * coordinates.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.group;

import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.model.model.HotelZoneMetroItemModel;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterGroup.FilterGroupOpenListener;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource.LocationFilterInfoHolder;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.utils.HotelSeniorFilterUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 地铁
 * 地铁线 --> 站点
 *
 */
public class MetroFilterGroup extends HotelAdvancedFilterGroup {

    public MetroFilterGroup(HotelAdvancedFilterRoot root) {
        super(root);
        setDisplayName("地铁线");
        setSingleChoice();
        mType = "metro";
    }

    @Override
    protected boolean performOpen(FilterGroupOpenListener listener) {
        // The base open builds the line and station children; the single-choice pass below only
        // runs when that succeeds.
        boolean isOpenSuccess = super.performOpen(listener);

        if (isOpenSuccess) {
            //地铁线和站点都是单选的
            for (FilterNode node : mChildren) {
                // Only children that are groups (the lines) are changed. Plain leaf nodes, such as
                // the unlimited entry, are skipped.
                if (node instanceof FilterGroup) {
                    ((FilterGroup) node).setSingleChoice();
                }
            }
        }

        return isOpenSuccess;
    }

    /**
     * 地铁线和站点挂靠。创建分组展示
     */
    @Override
    protected boolean readDataFromDB() {
        ArrayList<FilterSimpleDataModel> metroLineList = HotelDBUtils.getMetrosByCity(mCityModel.cityID); //地铁线全集

        //地铁线站点信息
        HashMap<String, FilterSimpleDataModel> stationTotalMaps = new HashMap<>();
        //地铁线站点
        HashMap<String, ArrayList<FilterSimpleDataModel>> childListMaps = new HashMap<>();

        for (FilterSimpleDataModel line : metroLineList) {
            String metroLineId = line.dataID;
            // Lines with no stations get no map entries, although they remain in metroLineList.
            ArrayList<FilterSimpleDataModel> metroStationList = HotelDBUtils.getSubwayStations(mCityModel.cityID, metroLineId, line.dataName);
            if (!metroStationList.isEmpty()) {
                // The whole-line entry is created with the line id converted to int.
                FilterSimpleDataModel stationTotal = HotelDBUtils.createWholeLineFilter(mCityModel.cityID, StringUtil.toInt(metroLineId), line.dataName );
                stationTotalMaps.put(metroLineId, stationTotal);
                childListMaps.put(metroLineId, metroStationList);
            }
        }

        // Tags every line with the city ID and type 6 before the group is built.
        HotelSeniorFilterUtil.addCityIDAndTypeToModel(mCityModel.cityID, metroLineList, Integer.valueOf("6").intValue(), "");
        setupFilterGroup(metroLineList, stationTotalMaps, childListMaps, "不限");
        return true;
    }

    @Override
    protected boolean readDataFromService() {
        LocationFilterInfoHolder infoHolder = new LocationFilterInfoHolder();
        // The data source fills infoHolder. The tree is built only when the fetch succeeds and
        // infoModel is not null.
        boolean isSuccess = HotelAdvancedFilterDataSource.getInstance().fetchMetroFilterInfo(mCityModel, infoHolder);

        if (isSuccess && infoHolder.infoModel != null) {
            // Lines are converted from the response with type 6, matching the database route.
            ArrayList<FilterSimpleDataModel> metroLineList = HotelSeniorFilterUtil.transLocationModelToSimple(mCityModel.cityID, infoHolder.infoModel, StringUtil.toInt("6"));
            //地铁线站点信息
            HashMap<String, FilterSimpleDataModel> stationTotalMaps = new HashMap<>();
            //地铁线站点
            HashMap<String, ArrayList<FilterSimpleDataModel>> childListMaps = new HashMap<>();

            for (HotelZoneMetroItemModel line : infoHolder.infoModel.hotelZoneMetroItemList) {
                //站点列表
                ArrayList<FilterSimpleDataModel> metroStationList = HotelSeniorFilterUtil.extractMetroStationListByResponseModel(mCityModel.cityID, line);
                if (!metroStationList.isEmpty()) {
                    FilterSimpleDataModel stationTotal = HotelDBUtils.createWholeLineFilter(mCityModel.cityID, line.zoneInforId, line.remark);
                    // Both maps are keyed by zoneInforId as text, because their keys are Strings.
                    stationTotalMaps.put(String.valueOf(line.zoneInforId), stationTotal);
                    childListMaps.put(String.valueOf(line.zoneInforId), metroStationList);
                }
            }

            setupFilterGroup(metroLineList, stationTotalMaps, childListMaps, "不限");
        }
        return isSuccess;
    }

    @Override
    protected void onBindFilterToRequest(HotelListSearchV2Request request, List<FilterSimpleDataModel> selectModelList) {
        // Only the first model's type is checked, but the whole list is sent with item type 6. A
        // first model of any other type adds nothing here.
        if (!selectModelList.isEmpty() && "6".equals(selectModelList.get(0).dataType)) {
            HotelAdvancedFilterUtils.addSelectGroupToQuerySettingList(request, selectModelList, 6);
        }
    }

    /**
     * 当前选择的是一个地铁站。判断为定位地铁站
     * @param isCheckHistory 获取历史列表中的坐标还是显示的
     */
    @Override
    public String[] getLocationCoordinate(boolean isCheckHistory) {
        List<FilterSimpleDataModel> selectLeafNodeList;
        if (isCheckHistory) {
            selectLeafNodeList = HotelAdvancedFilterUtils.fetchDataModelList(mHistorySelectList);
        } else {
            selectLeafNodeList = HotelAdvancedFilterUtils.getSelectLeafNodeDataModelList(this);
        }

        // Only the first selected leaf is used. It returns coordinates only for dataType "7" and
        // null for everything else, including an empty selection.
        if (!selectLeafNodeList.isEmpty()) {
            FilterSimpleDataModel selectModel = selectLeafNodeList.get(0);
            if ("7".equals(selectModel.dataType)) {
                return HotelAdvancedFilterUtils.getLocationCoordinate(selectModel);
            }
        }

        return null;
    }
}
