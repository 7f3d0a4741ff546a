/*
 * City-list entry adding hotel fields to CityModelForCityList: a TAG_ value in fromTag defaulting
 * to TAG_NORMAL, hot and selected flags, check-in and check-out strings, and recommendation and
 * feature-tag objects created eagerly so they start non-null.
 */
package ctrip.android.hotel.viewmodel.citylist;

import ctrip.android.hotel.contract.model.RecommendDestination;
import ctrip.business.viewmodel.CityModelForCityList;

public class HotelModelForCityList extends CityModelForCityList {
    public static final int TAG_CURRENT = 0;
    public static final int TAG_HISTORY = 1;
    public static final int TAG_HOT = 2;
    public static final int TAG_NORMAL = 3;
    public static final int TAG_ORDER = 5;
    public static final int TAG_RELATED = 4;
    public String hotCityRecommendTip;
    public boolean isHot;
    public boolean isSelect;
    public String locationAddress;
    public int showWeight;
    public int fromTag = 3;
    public String checkin = "";
    public String checkout = "";
    public String orderCityRecommendTip = "";
    public RecommendDestination recommendDestination = new RecommendDestination();
    public HotelCityFeatureTagModel featureTagMode = new HotelCityFeatureTagModel();

    public HotelModelForCityList() {
        // Replaces the inherited cityModel with a HotelCity, so objects built here hold a
        // HotelCity in cityModel.
        this.cityModel = new HotelCity();
    }
}
