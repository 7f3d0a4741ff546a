// Stand-in for the app's ImagePicker (not available here): takes a photo with the camera or picks
// pictures from the album. The module imports it under ctrip.business.pic.picupload and
// ctrip.base.logical.picupload; this is the one copy. There is no camera or album screen here: a
// started request waits as the pending request until pick(paths) or cancel() ends it for the user.
package ctrip.business.pic.picupload;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import com.ctrip.ct.corpfoundation.callback.Callback;

public class ImagePicker {

    /** one picture taken or picked */
    public static class ImageInfo {
        /** the path of the picture file as taken or picked */
        public String originImagePath = "";
        /** the path of the picture to use (the same file here) */
        public String imagePath = "";
    }

    public interface OnImagePickedListener {
        void onImagePicked(List<String> imagePaths);
    }

    /** a camera or album request waiting for the user */
    public static class Request {
        private final ImagePicker picker;
        private final int maxCount;
        private final ImagePickerCallback callback;
        private final Callback<List<String>> pathCallback;
        private final OnImagePickedListener listener;

        Request(ImagePicker picker, int maxCount, ImagePickerCallback callback, Callback<List<String>> pathCallback,
                OnImagePickedListener listener) {
            this.picker = picker;
            this.maxCount = maxCount;
            this.callback = callback;
            this.pathCallback = pathCallback;
            this.listener = listener;
        }

        /** the user takes or picks the pictures at these paths (at most the allowed count) */
        public void pick(List<String> paths) {
            end();
            ArrayList<String> kept = new ArrayList<>();
            ArrayList<ImageInfo> infos = new ArrayList<>();
            for (String path : paths) {
                if (kept.size() >= maxCount) {
                    break;
                }
                kept.add(path);
                ImageInfo info = new ImageInfo();
                info.originImagePath = path;
                info.imagePath = path;
                infos.add(info);
            }
            if (callback != null) {
                callback.onPickSuccess(infos);
            }
            if (pathCallback != null) {
                pathCallback.onCallback(kept);
            }
            if (listener != null) {
                listener.onImagePicked(kept);
            }
        }

        /** the user leaves without a picture */
        public void cancel() {
            end();
            if (callback != null) {
                callback.onPickCancel();
            }
        }

        private void end() {
            synchronized (ImagePicker.class) {
                if (pending == this) {
                    pending = null;
                }
            }
        }
    }

    private static Request pending;

    private final Activity activity;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    /** the request waiting for the user, null when none is */
    public static synchronized Request getPending() {
        return pending;
    }

    private void start(Request request) {
        synchronized (ImagePicker.class) {
            pending = request;
        }
    }

    /** takes one photo; edit says whether it is cropped after */
    public void openCamera(boolean edit, ImagePickerCallback callback) {
        start(new Request(this, 1, callback, null, null));
    }

    public void openCamera(boolean edit, Callback<List<String>> callback) {
        start(new Request(this, 1, null, callback, null));
    }

    public void openImagePicker(int maxCount, ImagePickerCallback callback) {
        start(new Request(this, maxCount, callback, null, null));
    }

    public void openImagePicker(int maxCount, OnImagePickedListener listener) {
        start(new Request(this, maxCount, null, null, listener));
    }

    /** drops this picker's waiting request */
    public void cleanUp() {
        synchronized (ImagePicker.class) {
            if (pending != null && pending.picker == this) {
                pending = null;
            }
        }
    }
}
