/*
 * Cookie names used as keys with HotelCookieManager; HotelCookieBusiness reads the customer-type
 * and travel-type names, and the other names are constants for callers.
 */
package ctrip.android.hotel.view.common.hotelcookie;

public interface HotelCookieConfig {
    String K_HOTEL_COOKIENAME_CUSTOMERTYPE = "htl-customertype";
    String K_HOTEL_COOKIENAME_TRIPTYPE = "htl-traveltype";
    String K_HOTEL_COOKIENAME_CRAWLERVALUE = "htl-crawlervalue";
    String K_HOTEL_COOKIENAME_AUTOTESTCASE = "htl-autotestcase";
    String K_HOTEL_COOKIENAME_SESSIONID = "htl-sessionId";
    String K_HOTEL_COOKIENAME_PRESESSIONID = "htl-pressionId";
    String K_HOTEL_COOKIENAME_ABSET = "htl-abset";
    String K_HOTEL_COOKIENAME_INN = "htl-inntype";
    String K_HOTEL_COOKIENAME_USERPOSITION = "htl-userposition";
    // 自动化测试价格同步的monitor
    String K_HOTEL_COOKIENAME_AUTOTEST_PRICESYNC_MONITOR = "htl-autotest-pricesync-monitor";
}
