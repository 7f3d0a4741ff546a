package ctrip.android.hotel.view.UI.video.view;

import android.app.Dialog;

public class VideoBaseDialog extends Dialog {
    /**
     * Only subclasses can construct it, and the constructor takes no arguments.
     */
    protected VideoBaseDialog() {
        super(null);
    }
}
