/*
 * Receives upload callbacks for comment images and applies their results to the fragment and its
 * editors. onUploadResponse parses the server reply. On failure it flags the fragment and posts a
 * failure marker to the bound editor; on success it stores the returned image id and, when
 * present, a hotel id. onUploadProgress matches the reported file path against the editor list and
 * posts progress to each match, so widget updates always go through the fragment's handler.
 */
package ctrip.android.hotel.view.inland.fragment;

import ctrip.android.hotel.view.common.upload.UploadListener;
import ctrip.android.hotel.view.common.widget.ImageEditor;
import ctrip.foundation.util.LogUtil;

import java.util.List;

class HotelOrderCommentFragement$7 implements UploadListener {
    final HotelOrderCommentFragement fragment;
    final List imageEditors;
    final ImageEditor imageEditor;
    
    HotelOrderCommentFragement$7(final HotelOrderCommentFragement fragment, final List imageEditors, final ImageEditor imageEditor) {
        super();
        this.fragment = fragment;
        this.imageEditors = imageEditors;
        this.imageEditor = imageEditor;
    }
    
    @Override
    public void onUploadResponse(final String response) {
        final UploadResult parseUploadResult = this.fragment.parseUploadResult(response);
        LogUtil.d("MultiForm", "imageid=" + parseUploadResult.imageId + ",hotelId:" + parseUploadResult.hotelId + "response :" + response);
        // A nonzero result code or a non-positive image id both count as failure, so resultCode 0
        // with imageId 0 still fails.
        if (parseUploadResult.resultCode != 0 || parseUploadResult.imageId <= 0) {
            this.fragment.uploadFailed = true;
            this.fragment.handler.post(new HotelOrderCommentFragement$7$2(this));
            return;
        }
        // Success records the server image id on the bound editor's edit result.
        this.imageEditor.getEditResult().mImageId = parseUploadResult.imageId;
        // The hotel id is stored only when positive, so a reply with 0 keeps any earlier value.
        if (parseUploadResult.hotelId > 0) {
            this.fragment.submitCacheBean.hotelIdComment = parseUploadResult.hotelId;
        }
    }
    
    @Override
    public void onUploadProgress(final String path, final float progress) {
        for (final ImageEditor editor : (List<ImageEditor>) this.imageEditors) {
            // Editors are matched by path, so every editor sharing that path gets the update.
            if (path.equals(editor.getEditResult().getPath())) {
                // Progress is truncated toward zero, so 42.9 becomes 42.
                this.fragment.handler.post(new HotelOrderCommentFragement$7$1(this, editor, (int) progress));
            }
        }
    }
}
