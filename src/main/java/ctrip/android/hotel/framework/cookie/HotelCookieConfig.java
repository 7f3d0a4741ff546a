/*
 * Lists the cookie names used by the hotel cookie code. The value of each constant, not its Java
 * name, is what reaches the cookie store, so changing a value changes which cookie is read or
 * written. TRIPTYPE holds the travel-type bit flags that HotelCookieBusiness reads, CUSTOMERTYPE
 * holds the new-customer bits, and UP holds a Base64 value.
 */
package ctrip.android.hotel.framework.cookie;

public interface HotelCookieConfig {
    public static final String K_HOTEL_COOKIENAME_SESSIONID = "htl-sessionId";
    public static final String K_HOTEL_COOKIENAME_PRESESSIONID = "htl-pressionId";
    public static final String K_HOTEL_COOKIENAME_CRAWLERVALUE = "htl-crawlervalue";
    public static final String K_HOTEL_COOKIENAME_UP = "htl-up";
    public static final String K_HOTEL_COOKIENAME_ABSET = "htl-abset";
    /**
     * app版本号
     */
    public static final String K_HOTEL_COOKIENAME_APP_VERSION = "htl-ApiVersion";
    public static final String K_HOTEL_COOKIENAME_PAGE_ID = "htl-pageid";
    public static final String K_HOTEL_COOKIENAME_TRIPTYPE = "htl-traveltype";
    public static final String K_HOTEL_COOKIENAME_INN = "htl-inntype";
    public static final String K_HOTEL_COOKIENAME_USERPOSITION = "htl-userposition";

    public static final String K_HOTEL_COOKIENAME_CUSTOMERTYPE = "htl-customertype";
    // 领券
    public static final String K_HOTEL_COOKIENAME_COUPONCAMPAIGN_ID = "htl-CouponCampaignId";

    public static final String K_HOTEL_COOKIENAME_COUPON_TAG_ID = "htl-CouponTagId";
    public static final String K_HOTEL_COOKIENAME_COUPON_ORDER_ID = "htl-CouponOrderId";
    public static final String K_HOTEL_COOKIENAME_AUTOTESTCASE = "htl-autotestcase";
    public static final String K_HOTEL_COOKIENAME_AUTOTEST_PRICESYNC_MONITOR = "htl-autotest-pricesync-monitor";

    /**
     * 设备信息开关
     */
    public static final String K_HOTEL_COOKIENAME_DEVICEINFO_SWITCH_159005 = "htl-deviceinfo_switch_159005";
    /**
     * 设备信息
     */
    public static final String K_HOTEL_COOKIENAME_DEVICEINFO = "htl-deviceinfo";
    /**
     * 切量开关
     */
    public static final String K_HOTEL_COOKIENAME_SPLIDER_SWITCH_159002 = "htl-splider_switch_155020";


    public static final String K_HOTEL_COOKIENAME_DEVICEINFO_SWITCH_159003 = "htl-deviceinfo_switch_159003";
}
