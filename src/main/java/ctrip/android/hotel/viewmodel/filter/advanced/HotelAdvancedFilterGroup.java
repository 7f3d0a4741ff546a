/*
 * Base class for one group in the hotel list's advanced filter tree. The constructor copies the
 * hotel type and city from the owning root. Opening picks a local-database load or a service load
 * depending on the city; both hooks here just return true, so subclasses supply the real loading.
 * The setupFilterGroup overloads build child groups and leaf nodes from flat data models, while
 * bindFilterToRequest and saveToRoomFilter collect selected leaf nodes and call a subclass hook
 * only when at least one is selected.
 */
package ctrip.android.hotel.viewmodel.filter.advanced;

import android.text.TextUtils;

import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterGroup.FilterGroupOpenListener;
import ctrip.android.hotel.viewmodel.filter.room.HotelRoomFilterRoot;
import ctrip.business.citylist.CityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotelAdvancedFilterGroup extends FilterGroup {
    private static final String TAG = HotelAdvancedFilterGroup.class.getSimpleName();

    protected int mHotelType;
    protected HotelAdvancedFilterRoot mRoot;
    public CityModel mCityModel;

    public HotelAdvancedFilterGroup(HotelAdvancedFilterRoot root) {
        super();

        this.mHotelType = -1;
        this.mRoot = root;
        this.mHotelType = root.getHotelType();
        this.mCityModel = root.getCityModel();
    }

    /**
     * Returns true unconditionally, so a group of this type can always be opened.
     */
    @Override
    public boolean canOpen() {
        return true;
    }

    @Override
    protected boolean performOpen(FilterGroup.FilterGroupOpenListener listener) {
        // Loads from the database only for a hot city whose districtID is zero or less; every
        // other case goes to the service.
        return HotelAdvancedFilterUtils.isHotCity(mCityModel)
                && mCityModel.districtID <= 0
                ? readDataFromDB()
                : readDataFromService();
    }

    protected boolean readDataFromService() {
        return true;
    }

    protected boolean readDataFromDB() {
        return true;
    }

    /**
     * Adds each data model as a direct leaf node of this group, in list order.
     */
    protected final void setupFilterGroup(ArrayList<FilterSimpleDataModel> dataModels) {
        for (FilterSimpleDataModel dataModel : dataModels) {
            HotelAdvancedFilterUtils.makeAndAddNode(this, dataModel);
        }
    }

    protected final void setupFilterGroup(ArrayList<FilterSimpleDataModel> groupData,
                                          HashMap<String, ArrayList<FilterSimpleDataModel>> nodesData) {
        // Builds subgroups with neither an unlimited node nor an "all" node.
        setupFilterGroup(groupData, nodesData, null);
    }

    protected final void setupFilterGroup(ArrayList<FilterSimpleDataModel> groupData,
                                          HashMap<String, ArrayList<FilterSimpleDataModel>> nodesData,
                                          String unlimitedContent) {
        setupFilterGroup(groupData, null, nodesData, unlimitedContent);
    }

    /**
     * For each group data model, creates a subgroup and fills it in a fixed order: an unlimited
     * node if unlimitedContent is non-empty, then an "all" node found in allNodesData by dataID,
     * then the leaf nodes under the same dataID in nodesData. nodesData must be non-null; a group
     * with no entry there gets only the optional unlimited and "all" nodes.
     */
    protected final void setupFilterGroup(ArrayList<FilterSimpleDataModel> groupData,
                                          HashMap<String, FilterSimpleDataModel> allNodesData,
                                          HashMap<String, ArrayList<FilterSimpleDataModel>> nodesData,
                                          String unlimitedContent) {
        for (FilterSimpleDataModel dataModel : groupData) {
            FilterGroup group = HotelAdvancedFilterUtils.makeAndAddGroup(this, dataModel);

            if (!TextUtils.isEmpty(unlimitedContent)) {
                HotelAdvancedFilterUtils.makeAndAddUnlimitedNode(group, unlimitedContent);
            }

            if (allNodesData != null) {
                FilterSimpleDataModel allDataModel = allNodesData.get(dataModel.dataID);
                if (allDataModel != null) {
                    HotelAdvancedFilterUtils.makeAndAddAllNode(group, allDataModel);
                }
            }

            ArrayList<FilterSimpleDataModel> groupNodesData = nodesData.get(dataModel.dataID);
            if (groupNodesData != null) {
                for (FilterSimpleDataModel nodeDataModel : groupNodesData) {
                    HotelAdvancedFilterUtils.makeAndAddNode(group, nodeDataModel);
                }
            }
        }
    }

    /**
     * Leaves the request untouched when nothing is selected; otherwise subclasses map the selected
     * leaf models into the request through onBindFilterToRequest.
     */
    public void bindFilterToRequest(HotelListSearchV2Request request) {
        List<FilterSimpleDataModel> selectDataModels = HotelAdvancedFilterUtils
                .getSelectLeafNodeDataModelList(this);
        if (!selectDataModels.isEmpty()) {
            onBindFilterToRequest(request, selectDataModels);
        }
    }

    protected void onBindFilterToRequest(HotelListSearchV2Request request,
                                         List<FilterSimpleDataModel> selectDataModels) {}

    /**
     * The default returns null (no coordinate); the no-argument form below passes false.
     */
    public String[] getLocationCoordinate(boolean isGaode) {
        return null;
    }

    public String[] getLocationCoordinate() {
        return getLocationCoordinate(false);
    }

    /**
     * As with bindFilterToRequest, the hook runs only if at least one leaf node is selected.
     */
    public void saveToRoomFilter(HotelRoomFilterRoot roomFilterRoot) {
        List<FilterSimpleDataModel> selectDataModels = HotelAdvancedFilterUtils
                .getSelectLeafNodeDataModelList(this);
        if (!selectDataModels.isEmpty()) {
            onSaveToRoomFilter(roomFilterRoot, selectDataModels);
        }
    }

    protected void onSaveToRoomFilter(HotelRoomFilterRoot roomFilterRoot,
                                      List<FilterSimpleDataModel> selectDataModels) {}
}
