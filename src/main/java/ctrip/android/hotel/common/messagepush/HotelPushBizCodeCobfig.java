/*
 * Holds the business code strings that tag hotel push message types; the interface declares only
 * constants.
 */
package ctrip.android.hotel.common.messagepush;

/**
 * hotel 业务号配置类<br>
 */
public interface HotelPushBizCodeCobfig {

    public static final String BIZ_HOTEL_OVERSEA_LIST_PRICE_CHANGE_CODE = "10000004";// 海外列表页面价格变化
    public static final String BIZ_HOTEL_TRACE_ACTION_CODE = "10000005";//促进酒店挽回banner
    public static final String BIZ_HOTEL_DETAIL_PRICE_CHANGE_CODE = "10000009";// 促活箴言
}
