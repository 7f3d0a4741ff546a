package ctrip.android.hotel.view.inland.compare;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelCompareBaseRoomViewModel;

/**
 * Touches on a base room header: a tap on the left three quarters selects the room (its details
 * open) and is consumed; touches on the right quarter are left to the header's click listener.
 */
public class RoomTouchListener implements View.OnTouchListener {

    private final HotelCompareBaseRoomViewModel room;
    private RoomSelectListener listener;
    private float downX;
    private float downY;
    private boolean moved;

    public RoomTouchListener(HotelCompareBaseRoomViewModel room) {
        this.room = room;
    }

    public void setOnRoomSelectListener(RoomSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (x > view.getMeasuredWidth() * 0.75f) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            moved = false;
            downX = x;
            downY = y;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
            if ((x - downX) * (x - downX) + (y - downY) * (y - downY) > slop * slop) {
                moved = true;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (!moved && listener != null) {
                listener.onBaseRoomSelected(room);
            }
            moved = false;
        }
        return true;
    }
}
