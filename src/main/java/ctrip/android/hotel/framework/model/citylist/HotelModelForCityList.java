/*
 * One entry of the hotel city list. It holds a city, the tag for where the entry came from,
 * selection state, recommendation and feature tag data, a hot mark with weight, and the check-in,
 * check-out and tip fields used for order-based sorting.
 */
package ctrip.android.hotel.framework.model.citylist;

import ctrip.android.hotel.contract.model.RecommendDestination;
import ctrip.business.viewmodel.CityModelForCityList;

public class HotelModelForCityList extends CityModelForCityList {

    /**
     * Defaults to TAG_NORMAL; the TAG_ constants 0 to 5 below are the values this field takes.
     */
    public int fromTag = HotelModelForCityList.TAG_NORMAL;

    public String locationAddress;
    public boolean isSelect;

   
    // 目的地推荐数据
    public RecommendDestination recommendDestination;
    public HotelCityFeatureTagModel featureTagMode;
    public String hotCityRecommendTip;
    // 热门城市打标记
    public boolean isHot;
    public int showWeight;

    // 智能排序
    public String checkin = "";
    public String checkout = "";
    public String orderCityRecommendTip = "";
    
    /**
     * Replaces the inherited city model with a HotelCity and creates empty recommendation and
     * feature tag objects, so none of them is null on a new entry.
     */
    public HotelModelForCityList() {
        super();
        cityModel = new HotelCity();
        recommendDestination = new RecommendDestination();
        featureTagMode = new HotelCityFeatureTagModel();
    }

    public static final int TAG_CURRENT = 0;
    public static final int TAG_HISTORY = 1;
    public static final int TAG_HOT = 2;
    public static final int TAG_NORMAL = 3;
    public static final int TAG_RELATED = 4;
    public static final int TAG_ORDER = 5;
}
