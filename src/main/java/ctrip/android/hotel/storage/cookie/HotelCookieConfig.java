package ctrip.android.hotel.storage.cookie;

/**
 * 酒店cookie  配置
 */
public interface HotelCookieConfig {
    /**
     * 当前页面id
     */
    String K_HOTEL_COOKIENAME_PAGE_ID = "htl-pageid";
    /**
     * 酒店旅游类型
     */
    String K_HOTEL_COOKIENAME_TRIPTYPE = "htl-traveltype";
    /**
     * 酒店客户类型
     */
    String K_HOTEL_COOKIENAME_CUSTOMERTYPE = "htl-customertype";
    /**
     * 酒店Ab测试
     */
    String K_HOTEL_COOKIENAME_ABSET = "htl-abset";
    /**
     * 酒店userPosition
     */
    String K_HOTEL_COOKIENAME_USERPOSITION = "htl-userposition";
    /**
     * 酒店deviceInfo
     */
    String K_HOTEL_COOKIENAME_DEVICEINFO = "htl-deviceinfo";
    /**
     * 酒店deviceInfo开关
     */
    String K_HOTEL_COOKIENAME_DEVICEINFO_SWITCH_159003 = "htl-deviceinfo_switch_159003";
    /**
     * 酒店deviceInfo开关
     */
    String K_HOTEL_COOKIENAME_DEVICEINFO_SWITCH_159005 = "htl-deviceinfo_switch_159005";
    /**
     * 酒店inn类型
     */
    String K_HOTEL_COOKIENAME_INN = "htl-inntype";
    /**
     * 酒店爬虫开关
     */
    String K_HOTEL_COOKIENAME_SPLIDER_SWITCH_159002 = "htl-splider_switch_155020";
    /**
     * 酒店爬虫值
     */
    String K_HOTEL_COOKIENAME_CRAWLERVALUE = "htl-crawlervalue";
    /**
     * 酒店自动化测试用例
     */
    String K_HOTEL_COOKIENAME_AUTOTESTCASE = "htl-autotestcase";
    /**
     * 酒店自动化测试价格同步监控
     */
    String K_HOTEL_COOKIENAME_AUTOTEST_PRICESYNC_MONITOR = "htl-autotest-pricesync-monitor";
    /**
     * 用于UP的cookie
     */
    String K_HOTEL_COOKIENAME_UP = "htl-up";

    /**
     * sessionId
     */
    String K_HOTEL_COOKIENAME_SESSIONID = "htl-sessionId";

    /**
     * 上一个sessionId
     */
    String K_HOTEL_COOKIENAME_PRESESSIONID = "htl-pressionId";
}
