// Stand-in for the app's album AlbumCore (not available here): opens the photo album to pick
// pictures. There is no album screen here: a started album waits as the pending album until
// pick(paths) or cancel() ends it for the user, and its callback hears the outcome.
package ctrip.business.pic.album;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import ctrip.business.pic.album.core.AlbumCallback;
import ctrip.business.pic.album.core.AlbumConfig;
import ctrip.business.pic.album.model.ImagePickerImageInfo;

public class AlbumCore {
    private static AlbumCore pending;

    private final AlbumConfig config;
    private AlbumCallback callback;

    private AlbumCore(AlbumConfig config) {
        this.config = config;
    }

    public static AlbumCore create(AlbumConfig config) {
        return new AlbumCore(config);
    }

    public void start(Activity activity, AlbumCallback callback) {
        this.callback = callback;
        synchronized (AlbumCore.class) {
            pending = this;
        }
    }

    /** the album waiting for the user, null when none is */
    public static synchronized AlbumCore getPending() {
        return pending;
    }

    /** the user picks the pictures at these paths (at most the configured count) */
    public void pick(List<String> paths) {
        finish();
        ArrayList<ImagePickerImageInfo> picked = new ArrayList<>();
        for (String path : paths) {
            if (picked.size() < config.getMaxCount()) {
                picked.add(new ImagePickerImageInfo(path));
            }
        }
        if (callback != null) {
            callback.imageSelected(picked);
        }
    }

    /** the user leaves the album without picking */
    public void cancel() {
        finish();
        if (callback != null) {
            callback.imageSelectedCancel();
        }
    }

    private void finish() {
        synchronized (AlbumCore.class) {
            if (pending == this) {
                pending = null;
            }
        }
    }
}
