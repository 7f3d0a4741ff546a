/*
 * Holds shared int type codes and string keys as interface constants; the user upload group ID and
 * the video type are both 0, so context tells them apart.
 */
package ctrip.android.hotel.common.hoteldetail;

public interface ImageConstants {
    int ID_IMAGE_GROUP_USER_UPLOAD = 0;
    int TYPE_HOTEL_VIDEO = 0;
    int TYPE_HOTEL_INNER = 3;
    int TYPE_HOTEL_VR = 5;
    String CHECK_IN = "check_in";
    String SOURCE = "source";
    String HOTEL_IMAGE_UPLOAD_TO_LOGIN_PAGE_TAG = "hotel_image_upload_to_login_page_tag";
    String TAG_LOGIN_BEFORE_ENSHRINE = "login_before_enshrine";
}
