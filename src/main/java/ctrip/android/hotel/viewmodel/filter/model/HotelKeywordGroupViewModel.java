/*
 * Converts the server's hot-keyword groups into view-model groups of FilterSimpleDataModel items.
 * transitResponseModelToViewModel walks the groups and their items in order and copies each
 * group's category and title. It turns each item's keywordType into a dataType string through the
 * static sFilterTypeMap and fills type-specific fields from parentID. It then stamps every item
 * with the given city's ID and district ID.
 */
package ctrip.android.hotel.viewmodel.filter.model;

import android.text.TextUtils;
import android.util.SparseArray;

import ctrip.android.hotel.model.model.HotelHotKeywordItemModel;
import ctrip.android.hotel.model.model.HotelHotKeywordModel;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.business.ViewModel;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 特殊筛选分组视图模型
 */
public class HotelKeywordGroupViewModel extends ViewModel {
    public static final int CATEGORY_SEARCH_HISTORY = -1;   // 自定义，搜索历史
    public static final int CATEGORY_BRAND = 2;             // 品牌
    public static final int CATEGORY_COMMERCIAL = 3;        // 商圈
    public static final int CATEGORY_CANTON = 4;            // 行政区
    public static final int CATEGORY_METRO = 7;             // 地铁
    public static final int CATEGORY_AIRPORT_STATION = 8;   // 机场火车站
    public static final int CATEGORY_FEATURE = 11;           // 位置特色
    public static final int CATEGORY_VIEW = 12;              // 景点
    public static final int CATEGORY_HOT_SEARCH = 98;        // 热搜

    public int category;
    public String groupTitle; // 分组名

    public ArrayList<FilterSimpleDataModel> keywordItemList; // 分组下的关键词列表
    public boolean isExpanded = false;

    /**
     * A new group has an empty title, an empty item list and is collapsed, so neither title nor
     * list is null before the conversion fills them.
     */
    public HotelKeywordGroupViewModel() {
        groupTitle = "";
        keywordItemList = new ArrayList<>();
        isExpanded = false;
    }

    /**
     * Types missing here resolve to "-1" through the lookup default. Types 2 and 9 both give "2",
     * and types 10 and 12 both give "-15".
     */
    private static SparseArray<String> sFilterTypeMap = new SparseArray<>();

    static {
        sFilterTypeMap.put(1, "1");
        sFilterTypeMap.put(2, "2");     // 品牌
        sFilterTypeMap.put(9, "2");     // 酒店集团
        sFilterTypeMap.put(3, "3");     // 商圈
        sFilterTypeMap.put(4, "4");     // 行政区
        sFilterTypeMap.put(5, "5");
        sFilterTypeMap.put(6, "6");
        sFilterTypeMap.put(7, "7");     // 地铁
        sFilterTypeMap.put(8, "8");     // 机场/火车站
        sFilterTypeMap.put(10, "-15");
        sFilterTypeMap.put(11, "-20");  // 位置特色
        sFilterTypeMap.put(12, "-15");  // 景点
        sFilterTypeMap.put(99, "-1");
    }

    //------------------------------------------------------------------------------------------
    public static ArrayList<HotelKeywordGroupViewModel> transitResponseModelToViewModel(
            ArrayList<HotelHotKeywordModel> responseKeywordGroupList, CityModel cityModel) {

        ArrayList<HotelKeywordGroupViewModel> filterGroupViewModels = new ArrayList<>();
        // A null group list or a null item list throws here. cityModel is dereferenced only once
        // per item.
        for (HotelHotKeywordModel keywordModel : responseKeywordGroupList) {
            HotelKeywordGroupViewModel filterGroupVM = new HotelKeywordGroupViewModel();
            filterGroupVM.category = keywordModel.category;
            filterGroupVM.groupTitle = keywordModel.title;
            for (HotelHotKeywordItemModel keywordItemModel : keywordModel.hotKeywordItemList) {
                FilterSimpleDataModel filterItemVM = new FilterSimpleDataModel();
                filterItemVM.dataName = keywordItemModel.displayName;
                filterItemVM.dataID = keywordItemModel.keywordID;
                filterItemVM.dataValue = keywordItemModel.keywordValue;
                // A null or empty value falls back to the ID. For example, value "" with ID "123"
                // gives dataValue "123".
                if (TextUtils.isEmpty(filterItemVM.dataValue)) {
                    filterItemVM.dataValue = filterItemVM.dataID;
                }
                // For example, keywordType 11 gives "-20", and an unmapped type 13 gives "-1".
                filterItemVM.dataType = sFilterTypeMap.get(keywordItemModel.keywordType, "-1");
                if ("2".equals(filterItemVM.dataType)) {
                    // Types 2 and 9 share dataType "2". groupBrandType 3 marks type 9 and 0 marks
                    // type 2.
                    filterItemVM.groupBrandType = keywordItemModel.keywordType == 9 ? 3 : 0;
                } else if ("7".equals(filterItemVM.dataType)) {
                    // Only metro items parse parentID into an int landmarkId, with 0 passed as the
                    // fallback argument. Items with dataType "-15" keep parentID as the string
                    // hotLandmarkId.
                    filterItemVM.landmarkId = StringUtil.toInt(keywordItemModel.parentID, 0);
                } else if ("-15".equals(filterItemVM.dataType)) {
                    filterItemVM.hotLandmarkId = keywordItemModel.parentID;
                }

                // Runs after the name, ID, value, type and type-specific fields are set, and
                // before the city fields are.
                filterItemVM.setCompareField();

                filterItemVM.cityId = cityModel.cityID;
                filterItemVM.districtId = cityModel.districtID;

                filterGroupVM.keywordItemList.add(filterItemVM);
            }
            // A group with no items is still added, and the output keeps the input order.
            filterGroupViewModels.add(filterGroupVM);
        }
        return filterGroupViewModels;
    }
}
