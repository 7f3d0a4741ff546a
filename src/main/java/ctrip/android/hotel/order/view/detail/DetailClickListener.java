package ctrip.android.hotel.order.view.detail;

import android.view.View;

/**
 * Click listener of the order detail buttons. A click is handed to onNeedLoginClick, for the
 * buttons whose action needs a signed-in user, and to onNoLoginClick, for the others; each
 * handler picks the views it knows by id (BottomButtonManager's id sets).
 */
public abstract class DetailClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        onNeedLoginClick(view);
        onNoLoginClick(view);
    }

    public void onNeedLoginClick(View view) {
    }

    public void onNoLoginClick(View view) {
    }
}
