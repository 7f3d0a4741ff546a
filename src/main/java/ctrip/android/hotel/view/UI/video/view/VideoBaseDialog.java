package ctrip.android.hotel.view.UI.video.view;

import android.app.Dialog;
import android.content.Context;

public class VideoBaseDialog extends Dialog {
    /**
     * Only subclasses can construct it, with the context the dialog is shown in.
     */
    protected VideoBaseDialog(Context context) {
        super(context);
    }
}
