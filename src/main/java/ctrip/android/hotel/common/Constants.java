/*
 * Shared constants: hex request codes for city and keyword selection, business type codes 301 to
 * 303, a location label and a notice id.
 */
package ctrip.android.hotel.common;

public interface Constants {
    int SELECT_HOTEL_CITY = 0x1020;
    int SELECT_HOTEL_GROUPON_CITY = 0x1021;
    int SELECT_HOTEL_HOTWIRE_CITY = 0x1022;

    int REQUEST_KEYWORD = 0x1100;

    int BUSINESS_HOTEL = 301;
    int BUSINESS_OVERSEAS_HOTEL = 302;
    int BUSINESS_HOTEL_XH = 303;

    String MY_POSITION       = "我的位置";

    // 公告
    int CITY_LIST_NOTICE = 90474023;

    int SELECT_HOTEL_CITY_WITHOUT_CURRENT   = 0x1031;
    int SELECT_HOTEL_GLOBAL_CITY = 0x1037;
}
