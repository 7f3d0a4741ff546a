/*
 * Loads the keyword filters shown on the list for the current city, turns each into a filter node,
 * and keeps the selection consistent through mutexBitmap. Selecting a node deselects siblings
 * whose mutex bits overlap with it, and a node with bit 1 set also resets the location filter
 * tree. Each server keyword type is mapped to a dataType through sFilterTypeMap. That dataType
 * decides which extra fields are filled and how a selection is written to the search request. The
 * group registers itself as the select-change listener of its own children.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.group;

import android.text.TextUtils;
import android.util.SparseArray;

import ctrip.android.hotel.model.HotelListExternalFiltersResponse;
import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.model.model.HotelListExternalFilterItemModel;
import ctrip.android.hotel.model.model.HotelQuerySettingModel;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.FilterGroup.FilterGroupOpenListener;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.UnlimitedFilterNode;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 酒店列表外露分组<br>
 * 酒店列表外露关键字按 mutexBitmap 相互斥<br>
 */
public class HotelListExternalFilterGroup extends HotelAdvancedFilterGroup
        implements FilterNode.OnSelectChangeListener {

    /**
     * Maps server keyword types to the string dataType. Types 2 and 9 both map to "2", and any
     * type not listed falls back to "-1" where the map is read.
     */
    private static SparseArray<String> sFilterTypeMap;

    static {
        sFilterTypeMap = new SparseArray<>();
        sFilterTypeMap.put(1, "1");//行政区
        sFilterTypeMap.put(2, "2");//品牌
        sFilterTypeMap.put(9, "2");
        sFilterTypeMap.put(3, "3");//商圈
        sFilterTypeMap.put(4, "4");//机场
        sFilterTypeMap.put(5, "5");//地铁
        sFilterTypeMap.put(6, "6");//主题
        sFilterTypeMap.put(7, "7");//地标
        sFilterTypeMap.put(8, "8");//普通
        sFilterTypeMap.put(10, "-15");//热门地标
        sFilterTypeMap.put(11, "-20");//连锁品牌(酒店集团)
        sFilterTypeMap.put(99, "-1");//keywordType为99,其他,默认普通
        sFilterTypeMap.put(100, "-24"); //酒店标签

    }

    public HotelListExternalFilterGroup(HotelAdvancedFilterRoot hotelAdvancedFilterRoot) {
        super(hotelAdvancedFilterRoot);
        this.setDisplayName("列表外露");
        mType = "list_external";
    }

    @Override
    protected boolean performOpen(FilterGroupOpenListener listener) {
        HotelAdvancedFilterUtils.makeAndAddUnlimitedNode(this, "全部");
        return readDataFromService();
    }

    @Override
    protected boolean readDataFromService() {
        // A city ID of 0 skips the fetch and returns true, so the group keeps only its unlimited
        // node.
        if (mCityModel.cityID == 0) return true; // 对于拿不到城市ID的无需获取列表外露筛选
        HotelListExternalFiltersResponse response = HotelAdvancedFilterDataSource.getInstance()
                .fetchHotelListExternalFilters(mCityModel);
        if (response != null) {
            List<FilterSimpleDataModel> filterList = new ArrayList<>();
            for (HotelListExternalFilterItemModel filter : response.hotelListExternalFilterList) {
                FilterSimpleDataModel filterModel = new FilterSimpleDataModel();
                filterModel.dataName = filter.displayName;
                filterModel.dataID = filter.keywordID;
                filterModel.dataValue = filter.keywordValue;
                // An empty keywordValue falls back to keywordID, so dataValue is filled whenever
                // an id is present.
                if (TextUtils.isEmpty(filterModel.dataValue)) {
                    filterModel.dataValue = filterModel.dataID;
                }
                filterModel.mutexBitmap = filter.mutexBitmap;//关键字互斥
                filterModel.dataType = sFilterTypeMap.get(filter.keywordType,"-1");//默认普通关键字
                // Types 9 and 2 share dataType "2" and are told apart by groupBrandType, 3 versus
                // 0. For "7", parentID is parsed to an int landmarkId, with 0 as the fallback. For
                // "-15", parentID is kept as the hotLandmarkId string, the same field the hot
                // landmark group uses to link a leaf to its tab.
                if ("2".equals(filterModel.dataType)) {
                    filterModel.groupBrandType = filter.keywordType == 9 ?
                            3 : 0;
                } else if ("7".equals(filterModel.dataType)) {
                    filterModel.landmarkId = StringUtil.toInt(filter.parentID,0);
                } else if ("-15".equals(filterModel.dataType)) {
                    filterModel.hotLandmarkId = filter.parentID;
                }

                filterModel.setCompareField();
                filterList.add(filterModel);

            }
            setupFilterGroup(filterList);

            // Listeners are attached after setupFilterGroup has built the children, so every child
            // present at that point reports to onSelectChange.
            for (FilterNode node : mChildren) {
                node.setOnSelectChangeListener(this);
            }
            return true;
        }
        // A null response returns false, with only the unlimited node added.
        return false;
    }

    @Override
    public synchronized void requestSelect(FilterNode filterNode, boolean performListener) {
        super.requestSelect(filterNode, performListener);
        // The location reset runs only when listeners are requested and the node is not the
        // unlimited one, and only after the base selection is done. It tests bit 1 of mutexBitmap,
        // so a bitmap of 3 triggers the reset and a bitmap of 2 does not.
        if (performListener && !(filterNode instanceof UnlimitedFilterNode)) {
            FilterSimpleDataModel dataModel = (FilterSimpleDataModel) filterNode.getData();
            if ((dataModel.mutexBitmap & 1) == 1) {
                //选中第一关键字时重置位置筛选
                mRoot.getVirtualFilterRoot("filter_root_location").resetFilterTree(true);
            }
        }
    }

    /**
     * 互斥关键字处理
     */
    @Override
    public void onSelectChange(FilterNode selectNode, boolean isSelect) {
        // Deselections and the unlimited node are ignored, so only a new keyword selection clears
        // its rivals.
        if (!isSelect || selectNode instanceof UnlimitedFilterNode) {
            return;
        }
        FilterSimpleDataModel filterModel = (FilterSimpleDataModel) selectNode.getData();
        mRoot.addSelectNode(filterModel);
        // 遍历选择节点的互斥情况，重置某些选择状态
        int mutex = filterModel.mutexBitmap;
        for (FilterNode node : this.getChildren(false)) {
            // A sibling is deselected when its mutexBitmap shares any bit with the selected one.
            // For example, 5 and 4 share the bit 4 and clash, while 5 and 2 do not. The selected
            // node itself is skipped through isEquals.
            if (!selectNode.isEquals(node) && (mutex & ((FilterSimpleDataModel) node.getData()).mutexBitmap) > 0) {
                node.requestSelect(false);
            }
        }
    }

    @Override
    public String[] getLocationCoordinate(boolean fromHistory) {
        List<FilterSimpleDataModel> dataModelList = fromHistory ?
                HotelAdvancedFilterUtils.fetchDataModelList(mHistorySelectList) :
                HotelAdvancedFilterUtils.getSelectLeafNodeDataModelList(this);
        for (FilterSimpleDataModel dataModel : dataModelList) {
            String filterType = dataModel.dataType;
            // Only types "1" (district) and "5" (metro) can supply coordinates. The first of these
            // that yields a non-null pair is returned, otherwise the method returns null.
            if ("1".equals(filterType) //行政区
                    || "5".equals(filterType)) { //地铁
                String[] coordinates = HotelAdvancedFilterUtils.getLocationCoordinate(dataModel);
                if (coordinates != null) {
                    return coordinates;
                }
            }
        }
        return null;
    }

    /**
     * 将外露关键字附加到Request
     */
    @Override
    protected void onBindFilterToRequest(HotelListSearchV2Request request, List<FilterSimpleDataModel> dataList) {
        // Type "1" adds a query setting with item type 7 and the dataID, and "-1" adds item type 8
        // with the display name. Type "-24" ORs its value into queryBitMap. Other types add
        // nothing here.
        for (FilterSimpleDataModel dataModel : dataList) {
            if ("1".equals(dataModel.dataType)) {
                addKeywordQuerySettingList(request, 7, dataModel.dataID);
            } else if ("-1".equals(dataModel.dataType)) {
                addKeywordQuerySettingList(request, 8, dataModel.dataName);
            } else if ("-24".equals(dataModel.dataType)) {
                request.queryBitMap |= StringUtil.cityIDToInt(dataModel.dataValue);
            }
        }
    }

    /**
     * Each call appends one setting with queryType 2 to the request's existing list, so two
     * selected "-1" keywords give two entries. The list must already exist on the request.
     */
    private static void addKeywordQuerySettingList(HotelListSearchV2Request request, int itemType, String itemValue) {
        ArrayList<HotelQuerySettingModel> list = request.hotelQuerySettingList;
        HotelQuerySettingModel model = new HotelQuerySettingModel();
        model.itemType = itemType;
        model.itemValue = itemValue;
        model.queryType = 2;
        list.add(model);
    }

}
