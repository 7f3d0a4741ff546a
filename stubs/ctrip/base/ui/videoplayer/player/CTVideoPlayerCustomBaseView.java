// Stand-in for the app's ctrip.base.ui.videoplayer.player.CTVideoPlayerCustomBaseView (not
// available here): views a page adds to a CTVideoPlayer: over its top bar, its middle and its
// bottom, and the icon of its function entry. Each gives null (nothing added) unless overridden.
package ctrip.base.ui.videoplayer.player;

import android.graphics.drawable.Drawable;
import android.view.View;

public class CTVideoPlayerCustomBaseView {

    public View createCustomTopView() {
        return null;
    }

    public View createCustomCenterView() {
        return null;
    }

    public Drawable createCustomEntryDrawable() {
        return null;
    }

    public View createCustomBottomContentView() {
        return null;
    }
}
