package ctrip.android.hotel.view.inland.compare;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelCompareBaseRoomViewModel;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.HotelRoomInfoViewModel;

/**
 * Touches on a base room header or a sub-room row: a tap on the left three quarters selects the
 * room (its details open) and is consumed; touches on the right quarter, where a row's price and
 * book button are, are left to the view's click listener.
 */
public class RoomTouchListener implements View.OnTouchListener {

    private HotelCompareBaseRoomViewModel room;
    private HotelRoomInfoViewModel subRoom;
    private RoomSelectListener listener;
    private RoomItemClickListener callback;
    private float downX;
    private float downY;
    private boolean moved;

    public RoomTouchListener(HotelCompareBaseRoomViewModel room) {
        this.room = room;
    }

    public RoomTouchListener(HotelRoomInfoViewModel subRoom) {
        this.subRoom = subRoom;
    }

    public void setCallback(RoomItemClickListener callback) {
        this.callback = callback;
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
            if (!moved && callback != null) {
                callback.onDetailClicked(subRoom);
            }
            moved = false;
        }
        return true;
    }
}
