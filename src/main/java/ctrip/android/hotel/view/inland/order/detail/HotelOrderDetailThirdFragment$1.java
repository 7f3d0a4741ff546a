/*
 * Handler callback for the fragment's message queue. Message code 9437185, which the room-request
 * success callback sends, triggers onRoomInfoLoaded.
 */
package ctrip.android.hotel.view.inland.order.detail;

import android.os.Handler;
import android.os.Message;

class HotelOrderDetailThirdFragment$1
implements Handler.Callback {
    final HotelOrderDetailThirdFragment fragment;

    HotelOrderDetailThirdFragment$1(HotelOrderDetailThirdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 9437185: {
                this.fragment.onRoomInfoLoaded();
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
