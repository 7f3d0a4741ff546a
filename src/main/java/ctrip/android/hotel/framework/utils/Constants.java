/*
 * Groups shared constant values for the hotel pages: a display label, integer request codes and
 * notice flags, string keys for stored user info and search histories, and business-line numbers.
 * Fields in an interface are implicitly public static final, so every class that implements or
 * references it reads the same values.
 */
package ctrip.android.hotel.framework.utils;

/**
 * 读取和保存页面变量的key
 */
public interface Constants {

    /**
     * 我的位置
     */
    String MY_POSITION = "我的位置";

    /*** 城市列表进入关键字搜索页的requestCode */
    int REQUEST_KEYWORD = 4352;
    /** 城市列表页面的requestCode */
    int SELECT_HOTEL_CITY = 4128;
    /** 不在当前页选择城市标识 */
    int SELECT_HOTEL_CITY_WITHOUT_CURRENT = 4145;
    /** 全球酒店城市选择页面的requestCode */
    int SELECT_HOTEL_GLOBAL_CITY = 4151;
    /** 团购列表页面的requestCode */
    int SELECT_HOTEL_GROUPON_CITY = 4129;
    /** 特价列表页面的requestCode */
    int SELECT_HOTEL_HOTWIRE_CITY = 4130;
    /** 城市列表公告更新标识 */
    int CITY_LIST_NOTICE = 90474023;

    /** 酒店用户信息 */
    String HOTEL_USER_INFO = "user_info";
    /** 酒店城市搜索历史 */
    String HOTEL_CITY_QUERY_HISTORY = "city_query_history";
    /** 酒店目的地搜索历史 */
    String HOTEL_DESTINATION_QUERY_HISTORY = "destination_query_history";
    /** 酒店浏览搜索历史 */
    String HOTEL_BROWSE_QUERY_HISTORY = "browse_query_history";
    /** 酒店关键词搜索历史 */
    String HOTEL_KEYWORD_QUERY_HISTORY = "keyword_query_history";
    /** 房间人数信息 */
    String HOTEL_ROOM_PERSON_COUNT_INFO = "room_person_count_info";

    //国内酒店
    int BUSINESS_HOTEL = 301;
    //海外酒店
    int BUSINESS_OVERSEAS_HOTEL = 302;
    /**
     * Continues the 301 and 302 business-line sequence.
     */
    int BUSINESS_HOTEL_XH = 303;
}
