/*
 * Push bizCode strings; as interface fields they are implicitly public static final.
 */
package ctrip.android.hotel.framework.config;

public interface HotelPushBizCodeCobfig {
    /**
     * C端酒店详情页 价格推送bizCode
     */
    String BIZ_HOTEL_DETAIL_PRICE_CHANGE_CODE = "10000009";

    /**
     * 境外C端酒店列表页 价格推送bizCode
     */
    String BIZ_HOTEL_OVERSEA_LIST_PRICE_CHANGE_CODE = "10000004";

    /**
     * C端酒店APP埋点广播bizCode
     */
    String BIZ_HOTEL_TRACE_ACTION_CODE = "10000005";
}
