/*
 * Callback that an advanced-filter screen calls when a selection finishes, passing the chosen
 * filter root, the city and a tag; the TAG_ constants are the tag strings declared for it.
 */
package ctrip.android.hotel.view.UI.filter;

import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot;

public interface AdvancedFilterTargetFragmentCallback {

    String TAG_LIST_FILTER= "filter";
    String TAG_PRICE_STAR= "price";
    String TAG_KEYWORD= "keyword";
    String TAG_LOCATION= "location";
    String TAG_SELF_BRAND= "self_brand";
    String TAG_DISTRICT_RESET= "district_reset";




    /**
     * 当前选择任何筛选项之后的回调接口
     */
    void onSelectFinish(HotelCommonAdvancedFilterRoot selectFilterRoot, HotelCity selectHotelCity, String tag);

}
