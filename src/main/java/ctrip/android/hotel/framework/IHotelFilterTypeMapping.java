package ctrip.android.hotel.framework;

/**
 * Filter type codes are strings, not ints. The codes are not contiguous: values such as 37, 39 and
 * 40 are absent, and they are declared out of numeric order, so never derive one code from another
 * by position. Interface fields are implicitly public static final, so the explicit modifiers on
 * type_preferential_promotion change nothing. New codes must not reuse a value already listed
 * here.
 */
public interface IHotelFilterTypeMapping {
    String type_feature = "1";  // 酒店特色
    String type_brand = "2";    // 品牌
    String type_facility = "3"; // 设施
    String type_bedType = "4";  // 床型
    String type_breakfast = "5";    // 早餐
    String type_comment = "6";      // 点评
    String type_payment = "7";      // 支付方式
    String type_business_district = "8";    // 商圈
    String type_Administrative_Region = "9";// 行政区
    String type_Airport_Station = "10";     // 机场/高铁站
    String type_Metro_station = "11";       // 地铁站
    String type_hot_landmark_1 = "12";      // 热门地标1
    String type_hot_landmark_2 = "13";      // 热门地标2
    String type_distance = "14";            // 距离
    String type_price = "15";               // 价格
    String type_star = "16";                // 星级
    String type_sort = "17";                // 排序
    String type_Poi = "18";                 // POI
    String type_city = "19";                // CityName
    String type_under_city = "20";          // Under City
    String type_under_county = "21";        // Under County
    String type_ctrip_service = "22";       // 携程自营服务
    String type_self_define = "23";         // Self Define
    String type_broadband = "24";           // 宽带
    String type_comment_count = "25";       // Comment Count
    String type_restaurant = "26";          // Restaurant
    String type_shopping = "27";            // Shopping
    String type_my_position = "28";         // 我的位置
    String type_adult_child = "29";         // current adult_child number

    String type_hot_key_word = "30";        // hot key word
    String type_hotel = "31";               // hotel
    String type_relate_city_search = "32";  // relate city search
    String type_key_word_history = "33";    // key word history
    String type_key_university = "34";      // key university
    String type_key_hospital = "35";        // key hospital
    String type_key_destPosition = "36";    // key dest position

    String type_key_same_brand = "38";      // 同酒店品牌
    String type_hot_key_word_url = "42";    // hot key word url

    /**
     * Declared after 42 even though its value is lower.
     */
    String type_Metro_line = "41";              // 地铁线路
    String type_nearby = "45";                  // 我的附近

    String type_ctrip_super_star = "46";        // 全球尊振

    // 自定义印象
    String type_custom_impress="56";

    String type_general_POI = "53";			// 通用POI

    String type_hot_place = "50";		        // 热门目的地

    String type_top_hotel_id = "74";		    // 指定酒店ID


    String type_article = "73";                                 // 图文攻略
    public static final String type_preferential_promotion = "65";    // 优惠促销
}
