/*
 * Builds the brand filter from either the local database or the brand service, then turns the
 * user's picks back into request settings. Both load paths build three things: a tab list, a map
 * from tab ID to that tab's brands, and a map from tab ID to its all node. They pass these to
 * setupFilterGroup together with the unlimited label. For hotel type 2 the service path builds one
 * flat sorted list instead. When the selection is bound, bindFilterToRequest first expands
 * selected all nodes into their sibling brands, and onBindFilterToRequest then splits the models
 * into three query settings.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.group;

import android.text.TextUtils;

import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.model.HotelConditionSearchResponse;
import ctrip.android.hotel.model.HotelListSearchV2Request;
import ctrip.android.hotel.model.model.CategoryItemModel;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.framework.filter.AllFilterNode;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterParent;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterDataSource;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterGroup;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.android.hotel.viewmodel.utils.HotelSeniorFilterUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import java.util.Comparator;

/**
 * Brand filter, left multi-choice. Tabs become child groups keyed by dataID, and each tab may get
 * an "all" item in allNodesData.
 */
public class BrandFilterGroup extends HotelAdvancedFilterGroup {
    public BrandFilterGroup(HotelAdvancedFilterRoot hotelAdvancedFilterRoot) {
        super(hotelAdvancedFilterRoot);
        setDisplayName("品牌");
        this.mType = "brand";
    }

    @Override
    protected boolean readDataFromDB() {
        // The tab's dataID decides how its brands load. Tab 4 reads boutique hotels. Tab 5 reads
        // the brand list with the first argument true and marks its models as all-brands. Tab 0
        // reads the plain list and gets no all node. Any other ID reads the plain list and gets an
        // all node only when that list is non-empty.
        ArrayList<FilterSimpleDataModel> brandTabsByCity = HotelDBUtils.getBrandTabsByCity(this.mCityModel.cityID);
        HashMap<String, ArrayList<FilterSimpleDataModel>> nodesData = new HashMap<>();
        HashMap<String, FilterSimpleDataModel> allNodesData = new HashMap<>();
        for (FilterSimpleDataModel tab : brandTabsByCity) {
            ArrayList<FilterSimpleDataModel> tabNodes;
            boolean isAllBrands;
            if ("4".equals(tab.dataID)) {
                tabNodes = HotelDBUtils.getBoutiqueHotels(this.mCityModel.cityID);
                isAllBrands = false;
                if (!tabNodes.isEmpty()) {
                    // The all node takes its ID from the tab's extension field and has
                    // specialBrandType fixed to 4. If generateAllBrandDataModel returns null, that
                    // null is still stored under the tab's ID.
                    FilterSimpleDataModel allNode = generateAllBrandDataModel(tab.extension, tab.dataName, "4");
                    if (allNodesData != null) {
                        allNodesData.put(tab.dataID, allNode);
                    }
                } else {
                    isAllBrands = false;
                }
            } else {
                if ("5".equals(tab.dataID)) {
                    tabNodes = HotelDBUtils.getBrandList(true, this.mCityModel.cityID, tab.dataID);
                    isAllBrands = true;
                } else if ("0".equals(tab.dataID)) {
                    tabNodes = HotelDBUtils.getBrandList(false, this.mCityModel.cityID, tab.dataID);
                    isAllBrands = false;
                } else {
                    isAllBrands = false;
                    tabNodes = HotelDBUtils.getBrandList(false, this.mCityModel.cityID, tab.dataID);
                    if (!tabNodes.isEmpty()) {
                        FilterSimpleDataModel allNode = generateAllBrandDataModel(tab.extension, tab.dataName, tab.dataID);
                        if (allNodesData != null) {
                            allNodesData.put(tab.dataID, allNode);
                        }
                    }
                }
            }
            // Models are tagged with the city and type "2" before grouping. A tab whose list has
            // no items gets no entry in nodesData.
            HotelSeniorFilterUtil.addCityIDAndTypeToModel(this.mCityModel.cityID, tabNodes, Integer.valueOf("2").intValue(), tab.dataID, isAllBrands);
            if (tabNodes != null && tabNodes.size() > 0) {
                nodesData.put(tab.dataID, tabNodes);
            }
        }
        setupFilterGroup(brandTabsByCity, allNodesData, nodesData, "不限");
        return true;
    }

    /**
     * Returns null when the ID is empty, equals 0 ignoring case, or the name is empty. Otherwise
     * it returns a type 2 model whose ID and value are both the given ID. The label is 全部 plus the
     * name, and 酒店 is appended only when the name does not already contain it, so the word never
     * appears twice.
     */
    private static FilterSimpleDataModel generateAllBrandDataModel(String dataID, String name, String specialBrandType) {
        FilterSimpleDataModel filterSimpleDataModel;
        if (StringUtil.emptyOrNull(dataID) || dataID.equalsIgnoreCase("0") || StringUtil.emptyOrNull(name)) {
            filterSimpleDataModel = null;
        } else {
            filterSimpleDataModel = new FilterSimpleDataModel();
            filterSimpleDataModel.dataID = dataID;
            filterSimpleDataModel.dataType = "2";
            filterSimpleDataModel.dataValue = dataID;
            filterSimpleDataModel.specialBrandType = specialBrandType;
            if (name.contains("酒店")) {
                filterSimpleDataModel.dataName = "全部" + name;
            } else {
                filterSimpleDataModel.dataName = "全部" + name + "酒店";
            }
        }
        return filterSimpleDataModel;
    }

    @Override
    protected boolean readDataFromService() {
        // A null response fails the load with false. Otherwise the method returns true, and for a
        // hotel type other than 1 or 2 it sets nothing up.
        HotelConditionSearchResponse response = HotelAdvancedFilterDataSource.getInstance().fetchBrandInformation(this.mCityModel);
        boolean success = false;
        if (response == null) {
            return false;
        }
        ArrayList tabs = new ArrayList();
        HashMap nodesData = new HashMap();
        HashMap allNodesData = new HashMap();
        if (this.mHotelType == 1) {
            ArrayList allBrands = new ArrayList();
            // Categories with parentID -1 become tabs, and each tab keeps its category's
            // hotelDescription as dataValue. Every other category becomes a brand filed under the
            // string form of its parentID. Brands of type 1 or 3 are also collected for the
            // all-brands tab, so one model object can sit in two lists.
            for (CategoryItemModel categoryItemModel : response.categoryList) {
                if (categoryItemModel.parentID == -1) {
                    FilterSimpleDataModel tab = new FilterSimpleDataModel();
                    tab.dataName = categoryItemModel.name;
                    tab.dataID = String.valueOf(categoryItemModel.iD);
                    tab.dataValue = categoryItemModel.hotelDescription;
                    tabs.add(tab);
                } else {
                    String parentKey = String.valueOf(categoryItemModel.parentID);
                    FilterSimpleDataModel brand = HotelSeniorFilterUtil.transBrandItemToSimple(this.mCityModel.cityID, categoryItemModel);
                    if (!nodesData.containsKey(parentKey)) {
                        nodesData.put(parentKey, new ArrayList());
                    }
                    ((List) nodesData.get(parentKey)).add(brand);
                    if (categoryItemModel.type == 1 || categoryItemModel.type == 3) {
                        allBrands.add(brand);
                    }
                }
            }
            // Walking from the end lets remove(size) drop a tab without shifting the tabs still to
            // be visited. A tab with no brands under its ID is removed. A kept tab whose dataValue
            // is non-empty and not -1 gets an all node: its ID and value are that dataValue, and
            // its specialBrandType is the tab's own ID. For example, tab ID 7 with dataValue 300
            // yields all node 300 tagged 7.
            for (int size = tabs.size() - 1; size >= 0; size--) {
                FilterSimpleDataModel tab = (FilterSimpleDataModel) tabs.get(size);
                String dataID = tab.dataID;
                String dataValue = tab.dataValue;
                if (!nodesData.containsKey(dataID)) {
                    tabs.remove(size);
                } else if (!TextUtils.isEmpty(dataValue) && !"-1".equals(dataValue)) {
                    FilterSimpleDataModel allNode = new FilterSimpleDataModel();
                    allNode.dataID = tab.dataValue;
                    allNode.specialBrandType = dataID;
                    allNode.dataType = "2";
                    allNode.dataValue = tab.dataValue;
                    String dataName = tab.dataName;
                    if (!TextUtils.isEmpty(dataName)) {
                        if (dataName.contains("酒店")) {
                            allNode.dataName = "全部" + dataName;
                        } else {
                            allNode.dataName = "全部" + dataName + "酒店";
                        }
                    }
                    allNodesData.put(dataID, allNode);
                }
            }
            // The synthetic tab gets dataID 5, the same ID the database path treats as all brands.
            // It is appended after the surviving tabs and holds the collected brands sorted by
            // flag. dispatchUnknownNode looks for this tab by its display name.
            if (!allBrands.isEmpty()) {
                FilterSimpleDataModel allBrandsTab = new FilterSimpleDataModel();
                allBrandsTab.dataName = "全部品牌";
                allBrandsTab.dataID = "5";
                allBrandsTab.dataValue = "0";
                tabs.add(allBrandsTab);
                Collections.sort(allBrands, new BrandFilterGroup.SortBySimpleModel());
                nodesData.put("5", allBrands);
            }
            setupFilterGroup(tabs, allNodesData, nodesData, "不限");
        } else if (this.mHotelType == 2) {
            // Hotel type 2 has no tabs. The list is the unlimited node followed by every child
            // category of type 1 or 3, sorted by flag.
            HotelAdvancedFilterUtils.makeAndAddUnlimitedNode(this, "不限");
            ArrayList brands = new ArrayList();
            for (CategoryItemModel categoryItemModel : response.categoryList) {
                if (categoryItemModel.parentID != -1 && (categoryItemModel.type == 1 || categoryItemModel.type == 3)) {
                    brands.add(HotelSeniorFilterUtil.transBrandItemToSimple(this.mCityModel.cityID, categoryItemModel));
                }
            }
            Collections.sort(brands, new BrandFilterGroup.SortBySimpleModel());
            setupFilterGroup(brands);
        }
        success = true;
        return success;
    }

    @Override
    protected void dispatchUnknownNode(FilterNode filterNode) {
        FilterGroup filterGroup;
        // Routing into a child group happens only when the group is opened and the hotel type is
        // 1. In every other case, including a group with no children, the base class handles the
        // node.
        if (!this.opened || this.mHotelType != 1) {
            super.dispatchUnknownNode(filterNode);
            return;
        }
        List<FilterNode> children = getChildren(false);
        if (children.isEmpty()) {
            super.dispatchUnknownNode(filterNode);
            return;
        }
        // Prefer the "all brands" group, otherwise fall back to the first child group
        Iterator<FilterNode> it = children.iterator();
        FilterGroup firstGroup = null;
        while (true) {
            if (!it.hasNext()) {
                filterGroup = firstGroup;
                break;
            }
            FilterNode next = it.next();
            String displayName = next.getDisplayName();
            if (next instanceof FilterGroup) {
                if ("全部品牌".equals(displayName)) {
                    filterGroup = (FilterGroup) next;
                    break;
                }
                // Children that are not FilterGroup instances are skipped. firstGroup keeps the
                // earliest group seen, so the fallback is the first tab in child order.
                firstGroup = firstGroup == null ? (FilterGroup) next : firstGroup;
            }
        }
        // With no child group at all, the node goes to the base class.
        if (filterGroup == null) {
            super.dispatchUnknownNode(filterNode);
        } else {
            filterGroup.addNode(filterNode);
        }
    }

    @Override
    public void bindFilterToRequest(HotelListSearchV2Request hotelListSearchV2Request) {
        List<FilterNode> selectedLeafNodes = getSelectedLeafNodes();
        if (this.opened) {
            // A selected all node is replaced by the other children of its parent group, so the
            // request carries each brand rather than the all node; if the parent has no other
            // children, the all node itself stays. Walking backward means the siblings appended at
            // the end are never revisited. For example, selecting the all node of a tab holding
            // brands A and B sends A and B.
            for (int size = selectedLeafNodes.size() - 1; size >= 0; size--) {
                FilterNode filterNode = selectedLeafNodes.get(size);
                if (filterNode instanceof AllFilterNode) {
                    FilterParent parent = filterNode.getParent();
                    if (parent instanceof FilterGroup) {
                        List<FilterNode> children = ((FilterGroup) parent).getChildren(false);
                        children.remove(filterNode);
                        if (!children.isEmpty()) {
                            selectedLeafNodes.remove(filterNode);
                            selectedLeafNodes.addAll(children);
                        }
                    }
                }
            }
        }
        ArrayList dataModels = new ArrayList();
        for (FilterNode filterNode2 : selectedLeafNodes) {
            // Only leaves whose data is a FilterSimpleDataModel reach the request, and nothing is
            // bound when there are none.
            Object data = filterNode2.getData();
            if (data instanceof FilterSimpleDataModel) {
                dataModels.add((FilterSimpleDataModel) data);
            }
        }
        if (!dataModels.isEmpty()) {
            onBindFilterToRequest(hotelListSearchV2Request, dataModels);
        }
    }

    @Override
    protected void onBindFilterToRequest(HotelListSearchV2Request hotelListSearchV2Request, List<FilterSimpleDataModel> list) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        for (FilterSimpleDataModel filterSimpleDataModel : list) {
            // Models are split by the integer value of dataValue. Below -1 goes to setting 3.
            // Above -1 goes to setting 10 when groupBrandType is non-zero, to 14 when
            // specialBrandType is 4, and otherwise to 3. A value of exactly -1 goes nowhere. For
            // example, value 12 with groupBrandType 0 and specialBrandType 4 lands in 14.
            if (StringUtil.toInt(filterSimpleDataModel.dataValue) < -1) {
                arrayList.add(filterSimpleDataModel);
            } else if (StringUtil.toInt(filterSimpleDataModel.dataValue) > -1) {
                if (filterSimpleDataModel.groupBrandType != 0) {
                    arrayList2.add(filterSimpleDataModel);
                } else if ("4".equals(filterSimpleDataModel.specialBrandType)) {
                    arrayList3.add(filterSimpleDataModel);
                } else {
                    arrayList.add(filterSimpleDataModel);
                }
            }
        }
        HotelAdvancedFilterUtils.addSelectGroupToQuerySettingList(hotelListSearchV2Request, arrayList, 3);
        HotelAdvancedFilterUtils.addSelectGroupToQuerySettingList(hotelListSearchV2Request, arrayList2, 10);
        HotelAdvancedFilterUtils.addSelectGroupToQuerySettingList(hotelListSearchV2Request, arrayList3, 14);
    }

    /**
     * Uses the same ordering as the top-level comparator: ascending flag, and 0 on ties. The
     * service path sorts the all-brands list and the flat type 2 list with it.
     */
    public static class SortBySimpleModel implements Comparator<FilterSimpleDataModel> {
        @Override
        public int compare(FilterSimpleDataModel left, FilterSimpleDataModel right) {
            if (left.flag < right.flag) {
                return -1;
            }
            return left.flag == right.flag ? 0 : 1;
        }
    }
}
