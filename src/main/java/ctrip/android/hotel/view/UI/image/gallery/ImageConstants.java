/*
 * Holds the constants for the hotel image gallery: string keys for hotel, image, filter and upload
 * values, and int codes for picture types and album categories. As interface fields they are
 * implicitly public, static and final. Keys are matched by their string value, so changing a value
 * breaks any reader that still uses the old string.
 */
package ctrip.android.hotel.view.UI.image.gallery;

public interface ImageConstants {


    //hotel Id
    String HOTEL_ID = "hotel_id";
    /**
     * 是否从实物操作中过来
     */
    String IS_USER_MODEL = "is_user_model";
    /**
     * 当前页面的source
     */
    String SOURCE = "source";
    /**
     * 当前页面的从IMAGEGROUP过来的需要将细分对应的ID传递过来，保证具体可定位
     */
    String CATEGORY_ID = "category_id";

    int ID_IMAGE_GROUP_ALL = 0; //从RoomGroup过来的ALL
    /**
     * Has the same value 0 as ID_IMAGE_GROUP_ALL.
     */
    int ID_IMAGE_GROUP_USER_UPLOAD = 0; //从RoomGroup过来的点评
    String RECORD_SP = "recode_sp";
    //Picture Type
    int TYPE_HOTEL_VIDEO = 0; //视频或者全景
    int TYPE_HOTEL_INNER = 3;
    int OFFICE_IMAGE = 1;
    int USER_IMAGE = 2;
    /**
     * The picture type codes are 0, 1, 2, 3 and 5, and no constant here uses 4.
     */
    int TYPE_HOTEL_VR = 5;

    //alum Category
    int VIDEO_OR_VR = -2;
    /**
     * This and VIDEO_OR_VR are the two negative album category codes, which keeps them apart from
     * the zero ID_IMAGE_GROUP values.
     */
    int ID_IMAGE_MOST_NEW = -1; //最新照片列表，此为自定义

    /**
     * Its string value is not the same as that of CATEGORY_ID, so the two are separate keys.
     */
    String IMAGE_CATEGORY_ID = "image_category_id"; //图片类型
    String RECORD_USER_VIDEO_TAG = "record_user_video_tag"; //实物参与视频是否录过
    String RECORD_OFFICE_VIDEO_TAG = "record_office_video_tag";//官方上传的视频是否录过
    String IMAGE_UPLOAD_INFORMODE = "image_upload_infomode"; //是否从homePage上去入
    String IMAGE_TITLE = "image_title";

    String RECORD_USER_FILTER_TAG = "record_user_filter_tag";
    String RECORD_OFFICE_FILTER_TAG = "record_office_filter_tag";
    String MASTER_HOTEL_ID = "master_hotel_id";
    String IS_CANUPLOAD = "is_canupload";  //是否支持上传1可2不可
    String CITY_ID = "city_id";
    String IS_COLLECTED = "is_collected";
    String HOTEL_NAME = "hotel_name";
    String CHECK_IN = "check_in";
    String CHECK_OUT = "check_out";
    String IS_OVERSEA = "is_oversea";
    String ENCOURAGETIP = "encourageTip";
    String IMAGE_COUNT = "imageCount";
    String HAS_FOOD = "hasFoodSection";
    String HOTEL_STAR_LEVEL = "hotelStarLevel";
    String HAS_ENSHRINE = "has_enshrine";
    String TAG_LOGIN_BEFORE_ENSHRINE = "login_before_enshrine";
    String IS_FROM_URL_SCHAME = "is_from_url_schame";
    String IS_COMMENT_UPLOAD = "is_comment_upload";
    String HOTEL_IMAGE_UPLOAD_TO_LOGIN_PAGE_TAG = "hotel_image_upload_to_login_page_tag";
}
