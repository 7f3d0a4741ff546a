package ctrip.android.hotel.view.inland.fragment;

/**
 * The server's answer to one comment photo upload; status 0 is a success.
 */
class UploadResult {
    int imageId;
    String message = "";
    int status = -1;
    int hotelId;
}
