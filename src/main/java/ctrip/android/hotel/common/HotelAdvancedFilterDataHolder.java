/*
 * Holds the advanced filter's chosen price-star items, keyword item and city as public fields, and
 * is marked Serializable so it can travel through Java serialization.
 */
package ctrip.android.hotel.common;

import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.framework.model.citylist.HotelCity;

import java.io.Serializable;
import java.util.List;

public class HotelAdvancedFilterDataHolder implements Serializable {

    public List<HotelCommonFilterItem> selectPriceStarModelList;// 价位星级
    
    public HotelCommonFilterItem selectKeywordModel;// 关键字
    
    // 城市
    public HotelCity cityModel;
    
}
