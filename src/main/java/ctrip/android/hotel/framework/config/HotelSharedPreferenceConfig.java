/*
 * Key names as interface constants. Every field is implicitly public static final, with or without
 * the explicit modifiers.
 */
package ctrip.android.hotel.framework.config;

public interface HotelSharedPreferenceConfig {

    String QUNAR_IS_CLICK = "qunar_is_click";
    String HOTEL_ENCOURAGE_USER = "hotel_encourage_user";

    String HOTEL_FUSE_BLANK_LIST = "hotel_fuse_blank_list";

    public static final String RECORD_USER_VIDEO_TAG = "record_user_video_tag";

    public static final String RECORD_OFFICE_VIDEO_TAG = "record_office_video_tag";

    public static final String RECORD_USER_FILTER_TAG = "record_user_filter_tag";

    public static final String RECORD_OFFICE_FILTER_TAG = "record_office_filter_tag";
}
