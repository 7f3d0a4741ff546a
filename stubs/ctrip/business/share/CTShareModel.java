// Stand-in for the app's ctrip.business.share.CTShareModel (not available here): what is shared:
// title, text, link and picture (by URL or as a bitmap).
package ctrip.business.share;

import android.graphics.Bitmap;

public class CTShareModel {
    public final String title;
    public final String message;
    public final String webpageUrl;
    public final String imageUrl;
    private Bitmap bitmap;

    public CTShareModel(String title, String message, String webpageUrl, String imageUrl) {
        this.title = title == null ? "" : title;
        this.message = message == null ? "" : message;
        this.webpageUrl = webpageUrl == null ? "" : webpageUrl;
        this.imageUrl = imageUrl == null ? "" : imageUrl;
    }

    public CTShareModel(String title, String message, String webpageUrl, Bitmap bitmap) {
        this(title, message, webpageUrl, "");
        this.bitmap = bitmap;
    }

    public void setBitMap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
