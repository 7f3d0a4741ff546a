/*
 * Submit-button listener. Each tap that is not a fast double click clears highlighted backgrounds,
 * marks the fragment as touched and collects the room numbers. Then it either warns that no room
 * is chosen or logs the commit and submits.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.view.View;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.hotel.R;
import ctrip.business.util.CheckDoubleClick;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.util.CtripActionLogUtil;

class HotelDelayOrderFragment$7 implements View.OnClickListener
{
    final HotelDelayOrderFragment fragment;

    HotelDelayOrderFragment$7(final HotelDelayOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        // A fast double click is dropped entirely, so none of the steps below run for it.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            this.fragment.clearBackgrounds();
            this.fragment.userClicked = true;
            this.fragment.collectRoomNumbers();
            // anyRoomSelected is read only after clearBackgrounds and collectRoomNumbers have run.
            // When it is false, a single-button dialog explains that a room must be chosen, and
            // the invalid fields are highlighted.
            if (!this.fragment.anyRoomSelected) {
                this.fragment.showDialog(CtripDialogType.SINGLE, "selectroom_error", this.fragment.getString(2131299410), "", CtripBaseApplication.getInstance().getString(R.string.hotel_order_delay_select_room_when_empty), CtripBaseApplication.getInstance().getString(2131299674), true, true);
                this.fragment.highlightInvalidFields();
            }
            else {
                CtripActionLogUtil.logCode("c_commit");
                this.fragment.onSubmitClick();
            }
        }
    }
}
