/*
 * Holds string keys for hotel map bus actions. Each key is a path-like name under the hotel_map/
 * prefix, except the POI cache key, which uses underscores throughout.
 */
package ctrip.android.hotel.bus;

/**
 * Being final, it cannot be subclassed; callers read its static fields directly.
 */
public final class HotelMapBusConstants {
    public static final String HOTEL_BAIDU_MAP_SWITCH_ACTION = "hotel_map/baidu_map_switch_action";
    /* 获取dist域的百度地图的Class*/
    public static final String HOTEL_MAP_GET_MAP_CLASS_ACTION = "hotel_map/get_map_class";
    /*跳转到详情页之前准备好Poi数据*/
    public static final String HOTEL_MAP_GET_POI_CACHEA_BEA = "hotel_map_get_map_poi_cache_bean";
    /*将百度详情地图到hotel中*/
    public static final String HOTEL_MAP_GO_TO_DETAIL_MAP_WITH_HASH_MAP_PARAMS_ACTION = "hotel_map/go_to_detail_map_with_map_params";
    /*跳转到列表地图activity*/
    public static final String HOTEL_MAP_GO_TO_LIST_MAP_ACTION = "hotel_map/go_to_list_map";

    /**
     * The action segment here is camelCase while the others are snake_case, so the string must be
     * matched exactly as written.
     */
    public static final String HOTEL_MAP_COUNT_MARKER_ON_MAP_ACTION = "hotel_map/countMarkerOnMap";

    public static final String HOTEL_MAP_GO_TO_MAIN_LIST_MAP_ACTION = "hotel_map/go_to_main_list_map";
    // 根据baseMap自动调整缩放比例
    public static final String HOTEL_MAP_AUTOZOOM_SPAN_ACTION = "hotel_map/auto_zoom_span";
}
