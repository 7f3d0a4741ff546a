/*
 * Applies a keyword picked on the keyword page to a hotel filter root and reports the outcome
 * through a callback. The two public entry points differ only in whether earlier selections are
 * cleared. Both run applyKeyword, which first clears filters and then selects the keyword node.
 * For type "16" it selects the node in the price/star group; for other types it selects it in the
 * keyword group. It then checks whether the keyword's matched city differs from the root's current
 * city. If it does, it moves to a new city root, re-adds the keyword and stores the city in
 * history. The callback receives the resulting root and the city switched to, or null.
 */
package ctrip.android.hotel.view.UI.filter.keyword;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.framework.db.histroyrecord.cityrecord.HotelCityDbUtils;
import ctrip.android.hotel.framework.filter.FilterGroup;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList;
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;
import ctrip.business.citylist.CityModel;
import ctrip.foundation.util.StringUtil;

public class HotelKeywordHelper {

    public static void selectKeyword(FilterViewModelData viewModelData, HotelCommonAdvancedFilterRoot hotelFilterModel, AdvancedFilterTargetFragmentCallback callback) {
        if (ASMUtils.getInterface("3509f08082f48bd030814468674e3380", 1) != null) {
            ASMUtils.getInterface("3509f08082f48bd030814468674e3380", 1).accessFunc(1, new Object[]{viewModelData, hotelFilterModel, callback}, null);
            return;
        }
        applyKeyword(viewModelData, hotelFilterModel, callback, true);
    }

    /**
     * 执行 关键词 选择, 不清除当前已选择的条件
     */
    public static void selectKeywordWithoutClearSelectedFilter(FilterViewModelData viewModelData, HotelCommonAdvancedFilterRoot hotelFilterModel, AdvancedFilterTargetFragmentCallback callback) {
        if (ASMUtils.getInterface("3509f08082f48bd030814468674e3380", 2) != null) {
            ASMUtils.getInterface("3509f08082f48bd030814468674e3380", 2).accessFunc(2, new Object[]{viewModelData, hotelFilterModel, callback}, null);
            return;
        }
        applyKeyword(viewModelData, hotelFilterModel, callback, false);
    }

    /**
     * 执行 关键词 选择
     *
     * @param clearSelectedFilter 是否需要清除当前已选择的条件
     */
    private static void applyKeyword(FilterViewModelData viewModelData, HotelCommonAdvancedFilterRoot hotelFilterModel, AdvancedFilterTargetFragmentCallback callback, boolean clearSelectedFilter) {
        if (ASMUtils.getInterface("3509f08082f48bd030814468674e3380", 3) != null) {
            ASMUtils.getInterface("3509f08082f48bd030814468674e3380", 3).accessFunc(3, new Object[]{viewModelData, hotelFilterModel, callback, new Byte(clearSelectedFilter ? (byte) 1 : (byte) 0)}, null);
            return;
        }
        // The clear-all-except-adult flag wins over clearSelectedFilter. Type "16" also skips the
        // price/star-keeping clear, because its branch below clears the price/star group itself.
        if (viewModelData.needClearAllFilterExceptAdult) {//清除成人数外所有的筛选条件
            FilterUtils.clearRootRemainAdult(hotelFilterModel);
        } else if (clearSelectedFilter && !"16".equals(viewModelData.realData.data.type)) {
            FilterUtils.clearRootRemainPriceStarAdult(hotelFilterModel);
        }

        FilterNode keywordNode = null;
        // 如果选择了关键词, 无论是否切换城市, 都加上关键词
        if (!StringUtil.isEmpty(viewModelData.realData.data.value)) {
            keywordNode = FilterUtils.justMakeFilterNode(viewModelData.realData);

            // 生成 筛选节点
            if ("16".equals(viewModelData.realData.data.type)) {
                // The price/star group is emptied, then an existing node equal to the built one is
                // looked up in the whole root and selected. If none is found, nothing is selected
                // and the built node is not added anywhere.
                FilterUtils.clear(hotelFilterModel.getVirtualFilterRoot("filter_root_price_star"));
                FilterNode findPriceNode = hotelFilterModel.findNode(keywordNode, false);
                if (findPriceNode != null) {
                    findPriceNode.requestSelect(true);
                }
            } else {
                // After the keyword group is cleared, a matching node already in the group is
                // deselected and unselected invisible nodes are dropped. Then the freshly built
                // node is added as selected.
                FilterUtils.clearKeywordFilterGroup(hotelFilterModel);
                FilterGroup group = hotelFilterModel.getVirtualFilterRoot("filter_key_word_group");
                FilterNode findNode = group.findNode(keywordNode, false);
                if (findNode != null) {
                    findNode.requestSelect(false);
                    group.removeUnselectedInvisibleNode();
                }
                group.addSelectNode(keywordNode);
            }
        }

        // The current city's fields are read below whenever a match city is valid, so the root
        // must hold a city.
        HotelCity highLightCity = hotelFilterModel.getCityModel();
        HotelCity matchCity = null;
        if (viewModelData.matchCityInformation != null) {
            matchCity = HotelDBUtils.getReplaceCity(viewModelData.matchCityInformation);
        }

        // A match city counts only when at least one of its city, district or province ids is
        // positive.
        if (matchCity != null && ((matchCity.cityID > 0 || matchCity.districtID > 0 || matchCity.provinceId > 0))) {
            // With cityID 0 only districts are compared: match district 5 against current district
            // 5 means no switch. Otherwise both ids must agree: match city 2, district 0 against
            // current city 1, district 0 gives a switch.
            boolean needSameCheckCity = matchCity.cityID == 0;
            boolean sameCityId = matchCity.cityID == highLightCity.cityID;
            boolean sameCityDistrictId = matchCity.districtID == highLightCity.districtID;
            boolean isDifCity = needSameCheckCity ? !sameCityDistrictId : !sameCityId || !sameCityDistrictId;
            if (isDifCity) {//切换城市逻辑
                // The local root is replaced, so the keyword chosen on the old root is added again
                // to the new root's keyword group, and the new root is what the callback receives.
                hotelFilterModel = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(hotelFilterModel, matchCity);

                FilterGroup group = hotelFilterModel.getVirtualFilterRoot("filter_key_word_group");
                if (keywordNode != null) {
                    group.addSelectNode(keywordNode);
                }

                HotelModelForCityList hotelCityModel = new HotelModelForCityList();
                hotelCityModel.cityModel = matchCity;
                //国外酒店需加到国外页面中
                if (hotelCityModel.cityModel.countryEnum == CityModel.CountryEnum.Global) {
                    HotelCityDbUtils.insertHistoryOfHotelCityV2(4151,
                            hotelCityModel);
                } else {
                    HotelCityDbUtils.insertHistoryOfHotelCityV2(4128,
                            hotelCityModel);
                }
            } else {
                // Setting null tells the callback that no city switch happened.
                matchCity = null;
            }
        } else {
            matchCity = null;
        }

        // Without a callback the updated root and city are discarded.
        if (callback != null) {
            callback.onSelectFinish(hotelFilterModel,
                    matchCity,
                    "keyword");
        }
    }

}
