package ctrip.android.hotel.view.common.upload;

/**
 * Hears one FileUploader upload: the share of each file sent so far, and the server's answer when
 * the upload succeeded.
 */
public interface UploadListener {

    /**
     * progress is the percentage (0 to 100) of the file at path sent so far.
     */
    void onUploadProgress(String path, float progress);

    /**
     * response is the body of the server's HTTP 2xx answer.
     */
    void onUploadSuccess(String response);
}
