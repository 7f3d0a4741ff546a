/*
 * Parsed form of one upload reply; the defaults describe a failed upload with empty text and id 0.
 */
package ctrip.android.hotel.viewmodel.image.upload.viewmodel;

public class UploadImageResponseModel {
    public boolean isSuccess = false;
    public String resultMsg = "";
    public String url = "";
    public int imgId;
    public String ip = "";
}
