package ctrip.android.hotel.view.inland.order.detail;

import android.view.View;

/**
 * Click listener of the order detail views. A click is handed to action with the view's id, to
 * handleAction, for the views a CashReturnController acts on (its actionViewIds), and to
 * handleJump, for the views that open a page or dialog (its jumpViewIds); each handler picks the
 * views it knows by id.
 */
public abstract class ClickActionListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        action(v.getId(), v);
        handleAction(v);
        handleJump(v);
    }

    public void action(int actionID, View v) {
    }

    public void handleAction(View v) {
    }

    public void handleJump(View v) {
    }
}
