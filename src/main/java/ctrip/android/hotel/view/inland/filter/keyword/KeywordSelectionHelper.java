package ctrip.android.hotel.view.inland.filter.keyword;

import ctrip.android.hotel.database.HotelDBUtils;
import ctrip.android.hotel.framework.model.FilterSimpleDataModel;
import ctrip.android.hotel.view.inland.filter.FilterResultListener;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterRoot;
import ctrip.android.hotel.viewmodel.filter.advanced.HotelAdvancedFilterUtils;
import ctrip.business.citylist.CityModel;

/**
 * Puts the keyword chosen on the keyword page into the filter root, in place of the one chosen
 * before, and hands the root to the listener from "keyword". A keyword of another city also hands
 * that city, so that the page switches to it.
 */
public class KeywordSelectionHelper {

    public static void handleSelection(FilterSimpleDataModel keywordModel, HotelAdvancedFilterRoot filterRoot, FilterResultListener listener) {
        HotelAdvancedFilterUtils.clearKeywordFilterGroup(filterRoot);
        filterRoot.addKeywordNode(keywordModel);
        CityModel city = null;
        CityModel currentCity = filterRoot.getCityModel();
        if (keywordModel.cityId > 0 && (currentCity == null || currentCity.cityID != keywordModel.cityId)) {
            city = HotelDBUtils.getCityById(keywordModel.cityId);
        }
        listener.onFilterResult(filterRoot, city, "keyword");
    }
}
