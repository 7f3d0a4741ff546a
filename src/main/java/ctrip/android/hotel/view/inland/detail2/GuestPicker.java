package ctrip.android.hotel.view.inland.detail2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import ctrip.android.hotel.R;

/**
 * Picks the number of rooms (1 to MAX_ROOMS, the current one checked) in a single choice dialog
 * and tells the listener the number picked.
 */
class GuestPicker {

    private static final int MAX_ROOMS = 10;
    private final Activity activity;
    private final int quantity;
    private final ImagePreviewAdapter listener;

    GuestPicker(Activity activity, int quantity, ImagePreviewAdapter listener) {
        this.activity = activity;
        this.quantity = quantity;
        this.listener = listener;
    }

    /** The dialog shows centred on the screen, so it needs no anchor. */
    void setAnchor(View anchor) {
    }

    void show() {
        String[] items = new String[MAX_ROOMS];
        for (int i = 0; i < MAX_ROOMS; i++) {
            items[i] = activity.getString(R.string.hotel_live_room_num, String.valueOf(i + 1));
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(items, Math.max(0, Math.min(quantity, MAX_ROOMS) - 1),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                listener.onRoomCountSelected(which + 1);
                            }
                        })
                .show();
    }
}
