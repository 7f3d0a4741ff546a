package ctrip.android.hotel.view.constant;

/**
 * Request codes of the pages the comment page starts.
 */
public class HotelConstants {

    /**
     * The identity (travel purpose) picker; HotelOrderCommentActivity hands its result to the
     * comment fragment under this code.
     */
    public static final int HOTEL_COMMENT_SELECT_USER_IDENTITY = 1001;

    /**
     * The comment result page.
     */
    public static final int COMMENT_RESULT_REQUEST_CODE = 1002;
}
