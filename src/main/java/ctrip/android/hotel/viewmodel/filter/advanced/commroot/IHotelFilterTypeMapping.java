/*
 * Type codes for filter groups, held as numeric strings. Every value is distinct, so a lookup by
 * one code can never match another. The numbers have gaps, with 37, 39 and 40 among those absent,
 * and they are not declared in numeric order.
 */
package ctrip.android.hotel.viewmodel.filter.advanced.commroot;

public interface IHotelFilterTypeMapping {

  /**
   * Fields of an interface are implicitly public static final, so each is a compile-time constant
   * that can serve as a case label in a switch on strings.
   */
  String type_feature = "1";
  String type_brand = "2";
  String type_facility = "3";
  String type_bedType = "4";
  String type_breakfast = "5";
  String type_comment = "6";
  String type_payment = "7";
  String type_business_district = "8";
  String type_Administrative_Region = "9";
  String type_Airport_Station = "10";
  String type_Metro_station = "11";
  String type_hot_landmark_1 = "12";
  String type_hot_landmark_2 = "13";
  String type_distance = "14";
  String type_price = "15";
  String type_star = "16";

  String type_sort = "17";
  String type_Poi = "18";
  String type_city = "19";
  String type_under_city = "20";
  String type_under_county = "21";
  String type_ctrip_service = "22";
  String type_self_define = "23";
  String type_broadband = "24";
  String type_comment_count = "25";
  String type_restaurant = "26";
  String type_shopping = "27";
  String type_my_position = "28";
  String type_adult_child = "29";
  String type_hot_key_word = "30";
  String type_hotel = "31";
  String type_relate_city_search = "32";
  String type_key_word_history = "33";
  String type_key_university = "34";
  String type_key_hospital = "35";
  String type_key_destPosition = "36";
  String type_key_same_brand = "38";
  String type_Metro_line = "41";
  String type_hot_key_word_url = "42";
  String type_general_POI = "53";

  String type_hot_place = "50";

  //【携程超赞】
  String type_ctrip_super_star = "46";
  String type_nearby = "45";

  //自定义类型，在筛选树添加其他自定义节点时使用
  String type_custom_impress = "56";

  //享优惠筛选
  String type_preferential_promotion = "65";

  //文章筛选
  String type_article = "73";

  // 追加指定酒店id
  String type_top_hotel_id = "74";
}
