package ctrip.android.hotel.view.inland.listener;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import ctrip.android.hotel.view.inland.compare.RoomItemClickListener;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;

/**
 * Touches on a sub-room row: a tap on the left three quarters asks for the room's details and is
 * consumed; touches on the right quarter, where the price and book button are, are left to the
 * row's click listener.
 */
public class RoomItemTouchListener implements View.OnTouchListener {

    private final HotelRoomInfoViewModel room;
    private RoomItemClickListener callback;
    private float downX;
    private float downY;
    private boolean moved;

    public RoomItemTouchListener(HotelRoomInfoViewModel room) {
        this.room = room;
    }

    public void setCallback(RoomItemClickListener callback) {
        this.callback = callback;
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
            if (!moved && callback != null) {
                callback.onDetailClicked(room);
            }
            moved = false;
        }
        return true;
    }
}
