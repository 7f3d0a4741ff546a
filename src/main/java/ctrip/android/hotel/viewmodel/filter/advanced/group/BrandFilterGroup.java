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
 * an "all" item in hashMap2.
 */
public class BrandFilterGroup extends HotelAdvancedFilterGroup {
    public BrandFilterGroup(HotelAdvancedFilterRoot hotelAdvancedFilterRoot) {
        super(hotelAdvancedFilterRoot);
        setDisplayName("品牌");
        this.mType = "brand";
    }

    @Override
    protected boolean readDataFromDB() {
        ArrayList<FilterSimpleDataModel> brandTabsByCity = HotelDBUtils.getBrandTabsByCity(this.mCityModel.cityID);
        HashMap<String, ArrayList<FilterSimpleDataModel>> hashMap = new HashMap<>();
        HashMap<String, FilterSimpleDataModel> hashMap2 = new HashMap<>();
        for (FilterSimpleDataModel filterSimpleDataModel : brandTabsByCity) {
            ArrayList<FilterSimpleDataModel> boutiqueHotels;
            boolean isAllBrands;
            // The tab's dataID picks the source. "4" reads boutique hotels. "5" reads the brand
            // list with true and marks its models as all-brands. "0" reads the brand list with no
            // "all" item. Any other ID reads the brand list and gets an "all" item when the list
            // is non-empty.
            if ("4".equals(filterSimpleDataModel.dataID)) {
                boutiqueHotels = HotelDBUtils.getBoutiqueHotels(this.mCityModel.cityID);
                isAllBrands = false;
                if (!boutiqueHotels.isEmpty()) {
                    // For tab "4", the "all" item takes its ID from the tab's extension and "4" as
                    // specialBrandType. It may be null, which is then stored as the map value.
                    FilterSimpleDataModel generateAllBrandDataModel = generateAllBrandDataModel(filterSimpleDataModel.extension, filterSimpleDataModel.dataName, "4");
                    if (hashMap2 != null) {
                        hashMap2.put(filterSimpleDataModel.dataID, generateAllBrandDataModel);
                    }
                } else {
                    isAllBrands = false;
                }
            } else {
                if ("5".equals(filterSimpleDataModel.dataID)) {
                    boutiqueHotels = HotelDBUtils.getBrandList(true, this.mCityModel.cityID, filterSimpleDataModel.dataID);
                    isAllBrands = true;
                } else if ("0".equals(filterSimpleDataModel.dataID)) {
                    boutiqueHotels = HotelDBUtils.getBrandList(false, this.mCityModel.cityID, filterSimpleDataModel.dataID);
                    isAllBrands = false;
                } else {
                    isAllBrands = false;
                    boutiqueHotels = HotelDBUtils.getBrandList(false, this.mCityModel.cityID, filterSimpleDataModel.dataID);
                    if (!boutiqueHotels.isEmpty()) {
                        FilterSimpleDataModel generateAllBrandDataModel2 = generateAllBrandDataModel(filterSimpleDataModel.extension, filterSimpleDataModel.dataName, filterSimpleDataModel.dataID);
                        if (hashMap2 != null) {
                            hashMap2.put(filterSimpleDataModel.dataID, generateAllBrandDataModel2);
                        }
                    }
                }
            }
            // Models are tagged with the city and type "2" before grouping. A tab whose list has
            // no items gets no entry in hashMap.
            HotelSeniorFilterUtil.addCityIDAndTypeToModel(this.mCityModel.cityID, boutiqueHotels, Integer.valueOf("2").intValue(), filterSimpleDataModel.dataID, isAllBrands);
            if (boutiqueHotels != null && boutiqueHotels.size() > 0) {
                hashMap.put(filterSimpleDataModel.dataID, boutiqueHotels);
            }
        }
        setupFilterGroup(brandTabsByCity, hashMap2, hashMap, "不限");
        return true;
    }

    /**
     * Builds the "all" item for a tab. Returns null when the ID is empty or "0", or when the name
     * is empty. "酒店" is appended only if the name lacks it: "X" becomes "全部X酒店", and "X酒店" becomes
     * "全部X酒店".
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
        // A null response fails. Any other response returns true, even when mHotelType is neither
        // 1 nor 2 and nothing is added.
        HotelConditionSearchResponse fetchBrandInformation = HotelAdvancedFilterDataSource.getInstance().fetchBrandInformation(this.mCityModel);
        boolean success = false;
        if (fetchBrandInformation == null) {
            return false;
        }
        ArrayList arrayList = new ArrayList();
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        // Type 1 uses tabs. Categories with parentID -1 become tabs, and the rest are grouped
        // under their parent's ID string. Types 1 and 3 are also collected for the "5" tab.
        if (this.mHotelType == 1) {
            ArrayList arrayList2 = new ArrayList();
            for (CategoryItemModel categoryItemModel : fetchBrandInformation.categoryList) {
                if (categoryItemModel.parentID == -1) {
                    FilterSimpleDataModel filterSimpleDataModel = new FilterSimpleDataModel();
                    filterSimpleDataModel.dataName = categoryItemModel.name;
                    filterSimpleDataModel.dataID = String.valueOf(categoryItemModel.iD);
                    filterSimpleDataModel.dataValue = categoryItemModel.hotelDescription;
                    arrayList.add(filterSimpleDataModel);
                } else {
                    String parentKey = String.valueOf(categoryItemModel.parentID);
                    FilterSimpleDataModel transBrandItemToSimple = HotelSeniorFilterUtil.transBrandItemToSimple(this.mCityModel.cityID, categoryItemModel);
                    if (!hashMap.containsKey(parentKey)) {
                        hashMap.put(parentKey, new ArrayList());
                    }
                    ((List) hashMap.get(parentKey)).add(transBrandItemToSimple);
                    if (categoryItemModel.type == 1 || categoryItemModel.type == 3) {
                        arrayList2.add(transBrandItemToSimple);
                    }
                }
            }
            // Walks backwards so removing a tab does not shift entries still to be visited. Tabs
            // with no children are dropped. A tab whose dataValue is non-empty and not "-1" gets
            // an "all" item that uses that value as its ID and the tab ID as specialBrandType.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                FilterSimpleDataModel filterSimpleDataModel2 = (FilterSimpleDataModel) arrayList.get(size);
                String dataID = filterSimpleDataModel2.dataID;
                String dataValue = filterSimpleDataModel2.dataValue;
                if (!hashMap.containsKey(dataID)) {
                    arrayList.remove(size);
                } else if (!TextUtils.isEmpty(dataValue) && !"-1".equals(dataValue)) {
                    FilterSimpleDataModel filterSimpleDataModel3 = new FilterSimpleDataModel();
                    filterSimpleDataModel3.dataID = filterSimpleDataModel2.dataValue;
                    filterSimpleDataModel3.specialBrandType = dataID;
                    filterSimpleDataModel3.dataType = "2";
                    filterSimpleDataModel3.dataValue = filterSimpleDataModel2.dataValue;
                    String dataName = filterSimpleDataModel2.dataName;
                    if (!TextUtils.isEmpty(dataName)) {
                        if (dataName.contains("酒店")) {
                            filterSimpleDataModel3.dataName = "全部" + dataName;
                        } else {
                            filterSimpleDataModel3.dataName = "全部" + dataName + "酒店";
                        }
                    }
                    hashMap2.put(dataID, filterSimpleDataModel3);
                }
            }
            // The "5" tab is appended last, and only when at least one type-1 or type-3 item
            // exists.
            if (!arrayList2.isEmpty()) {
                FilterSimpleDataModel filterSimpleDataModel4 = new FilterSimpleDataModel();
                filterSimpleDataModel4.dataName = "全部品牌";
                filterSimpleDataModel4.dataID = "5";
                filterSimpleDataModel4.dataValue = "0";
                arrayList.add(filterSimpleDataModel4);
                Collections.sort(arrayList2, new BrandFilterGroup.SortBySimpleModel());
                hashMap.put("5", arrayList2);
            }
            setupFilterGroup(arrayList, hashMap2, hashMap, "不限");
        } else if (this.mHotelType == 2) {
            // Type 2 is flat: an unlimited node followed by the sorted type-1 and type-3 items.
            // Top-level categories are ignored.
            HotelAdvancedFilterUtils.makeAndAddUnlimitedNode(this, "不限");
            ArrayList arrayList3 = new ArrayList();
            for (CategoryItemModel categoryItemModel2 : fetchBrandInformation.categoryList) {
                if (categoryItemModel2.parentID != -1 && (categoryItemModel2.type == 1 || categoryItemModel2.type == 3)) {
                    arrayList3.add(HotelSeniorFilterUtil.transBrandItemToSimple(this.mCityModel.cityID, categoryItemModel2));
                }
            }
            Collections.sort(arrayList3, new BrandFilterGroup.SortBySimpleModel());
            setupFilterGroup(arrayList3);
        }
        success = true;
        return success;
    }

    @Override
    protected void dispatchUnknownNode(FilterNode filterNode) {
        FilterGroup filterGroup;
        // Only an opened type-1 group reroutes unknown nodes. Otherwise, or with no children, the
        // base handling applies.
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
                // Remembers the first child group as the fallback, but a later "全部品牌" group still
                // wins.
                firstGroup = firstGroup == null ? (FilterGroup) next : firstGroup;
            }
        }
        if (filterGroup == null) {
            super.dispatchUnknownNode(filterNode);
        } else {
            filterGroup.addNode(filterNode);
        }
    }

    @Override
    public void bindFilterToRequest(HotelListSearchV2Request hotelListSearchV2Request) {
        List<FilterNode> selectedLeafNodes = getSelectedLeafNodes();
        // After open, a selected AllFilterNode is replaced by its sibling nodes, so the concrete
        // items are bound. If it has no siblings, it stays. Going backwards is safe because only
        // the current index is removed and additions go to the end.
        if (this.opened) {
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
        ArrayList arrayList = new ArrayList();
        for (FilterNode filterNode2 : selectedLeafNodes) {
            Object data = filterNode2.getData();
            if (data instanceof FilterSimpleDataModel) {
                arrayList.add((FilterSimpleDataModel) data);
            }
        }
        // Nothing is bound when no selected leaf carries a FilterSimpleDataModel.
        if (!arrayList.isEmpty()) {
            onBindFilterToRequest(hotelListSearchV2Request, arrayList);
        }
    }

    @Override
    protected void onBindFilterToRequest(HotelListSearchV2Request hotelListSearchV2Request, List<FilterSimpleDataModel> list) {
        // Split on dataValue as an int. Below -1 goes to setting 3. Above -1 goes to setting 10
        // when groupBrandType is non-zero, to 14 when specialBrandType is "4", and to 3 otherwise.
        // Exactly -1 goes to no list.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        for (FilterSimpleDataModel filterSimpleDataModel : list) {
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
     * Orders by ascending flag, and equal flags compare as 0. Collections.sort is stable, so ties keep
     * their input order.
     */
    public static class SortBySimpleModel implements Comparator<FilterSimpleDataModel> {
        @Override
        public int compare(FilterSimpleDataModel filterSimpleDataModel, FilterSimpleDataModel filterSimpleDataModel2) {
            if (filterSimpleDataModel.flag < filterSimpleDataModel2.flag) {
                return -1;
            }
            return filterSimpleDataModel.flag == filterSimpleDataModel2.flag ? 0 : 1;
        }
    }
}
