/*
 * String keys for styles, colours and drawables on the hotel list and filter views, grouped by the
 * element they style: star, name, addition tags, comment labels, distance, PM2.5, price, filter
 * bar and list, full-room tag and business-zone filter.
 */
package ctrip.android.hotel.view.UI.list;

/**
 * Interface fields are implicitly public static final, so these keys are compile-time constants,
 * and the interface declares no methods.
 */
public interface HotelPeacockNamePairs {
    // 星级
    String HOTEL_STAR_STYLE = "$style_hotel_star";
    String HOTEL_STAR_RANK_HIGH = "$style_star_high";
    String HOTEL_STAR_RANK_LOW = "$style_star_low";


    // 酒店名称
    String HOTEL_NAME_STYLE = "$style_hotel_name";
    String HOTEL_NAME_COLOR = "$hotelName";
    String HOTEL_SUB_NAME_COLOR = "$hotelSubName";

    // 附加服务tag的样式
    String HOTEL_ADDTION_LEFT_STYLE = "$style_addition_left";
    String HOTEL_ADDTION_RIGHT_STYLE = "$style_addition_right";
    String HOTEL_ADDITION_COLOR = "$addition";

    // 点评标签
    String HOTEL_COMMENT_CONTENT_STYLE = "$style_hotel_comment_content";
    String HOTEL_COMMENT_COLOR = "$comment";
    String HOTEL_COMMENT_POINT_STYLE = "$style_hotel_comment_point";
    // 点评分数单位
    String HOTEL_COMMENT_POINT_UNIT_STYLE = "$style_hotel_comment_point_unit";

    // 点评标签：无分数时的样式
    String HOTEL_NO_SCORE_STYLE = "$style_no_score";
    /***
     * 点评标签：有分数时的样式
     */
    String HOTEL_COMMENT_POINT_GRAPHIC_STYLE = "$hotel_comment_point_graphic_style";
    String HOTEL_COMMENT_CONTENT_GRAPHIC_STYLE = "$style_hotel_comment_graphic_content";
    String HOTEL_COMMENT_COUNT_STYLE = "$style_hotel_comment_count";

    // 距离
    String HOTEL_DISTANCE_STYLE = "$style_hotel_distance";
    /**
     * Distance has a normal and a highlighted style key, and the description colour key shares
     * this section.
     */
    String HOTEL_DISTANCE_HIGHTLIGHT_STYLE = "$style_hotel_distance_high_line";
    String HOTEL_DESC_COLOR = "$hotelDesc";

    // PM2.5
    String HOTEL_PM25_STYLE = "$style_hotel_pm25";

    // 价格
    String HOTEL_PRICE_COLOR = "$hotelPrice";
    String HOTEL_OTHER_COLOR = "$hotelOther";
    String HOTEL_PRICE_START_TAG_COLOR = "$hotelListPriceStartTag";

    // 筛选navibar
    String HOTEL_FILTER_ICON = "$style_filter_icon";
    String HOTEL_FILTER_MAIN_TEXT_STYLE = "$style_filter_main_text";
    String HOTEL_FILTER_SUB_TEXT_STYLE = "$style_filter_sub_text";
    String HOTEL_FILTER_ROOT_TEXT_STYLE = "$style_filter_root_text";

    // 筛选列表单选/多选
    String HOTEL_FILTER_SINGLE_CHOICE = "$drawable_hotel_filter_single";
    String HOTEL_FILTER_DOUBLE_CHOICE = "$drawable_hotel_filter_double";
    // 筛选列表 平铺布局
    String HOTEL_FILTER_TILE_SELECTOR = "$drawable_hotel_filter_tile_selector";
    String HOTEL_FILTER_TILE_TEXT = "$color_hotel_tile_text";
    String HOTEL_FILTER_TILE_FLAG = "$drawable_hotel_tile_flag";

    // 满房标签
    String HOTEL_FULL_ROOM_BASIC = "$hotel_full_room_basic";

    /**
     * This key has no section comment, and its value follows the "$style_" pattern of the
     * text-style keys.
     */
    String HOTEL_BUSSINESS_ZONE_TOP_FILTER_ZONE_NAME = "$style_bussiness_zone_top_filter_zone_name";
}
