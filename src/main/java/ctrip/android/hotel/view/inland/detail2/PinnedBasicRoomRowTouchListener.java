/*
 * Gives the pinned copy of a basic-room row the same tap handling as the normal row. A tap on the
 * left three quarters opens the room's detail, and a drag is ignored. The down event stores the
 * start point, a move beyond the scaled touch slop marks the gesture as moved, and the up event
 * opens the detail only for an unmoved gesture. The holder's expanded state is pushed into the
 * room model just before the detail opens.
 */
package ctrip.android.hotel.view.inland.detail2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import ctrip.android.hotel.view.common.widget.DetailSectionHolder;
import ctrip.base.logical.util.CtripActionLogUtil;

class PinnedBasicRoomRowTouchListener implements View.OnTouchListener
{
    /**
     * Coordinates of the last ACTION_DOWN in this view, used as the origin for the slop check.
     */
    private float downX;
    private float downY;
    final BasicRoomRowItem roomRow;
    final DetailSectionHolder rowHolder;
    /**
     * Whether the current gesture has left the touch slop. Starts false and is cleared again on
     * every down and up.
     */
    private boolean moved;
    
    PinnedBasicRoomRowTouchListener(final BasicRoomRowItem roomRow, final DetailSectionHolder rowHolder) {
        this.roomRow = roomRow;
        this.rowHolder = rowHolder;
        this.moved = false;
    }
    
    /**
     * Returning true consumes the event, so no click fires in the left three quarters.
     */
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        boolean handled = false;
        final int measuredWidth = view.getMeasuredWidth();
        final int x = (int)motionEvent.getX();
        final int y = (int)motionEvent.getY();
        // touches on the right quarter are left to the click listener; a tap elsewhere opens booking
        if (!(x > measuredWidth * 0.75f)) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                this.moved = false;
                this.downX = x;
                this.downY = y;
            }
            else if (MotionEvent.ACTION_MOVE == motionEvent.getAction()) {
                final int touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                // The squared distance is compared with the squared slop. For example, with a slop
                // of 10 px, a move of 8 px by 5 px gives 64 + 25 = 89, which is below 100, so it
                // still counts as a tap.
                if ((x - this.downX) * (x - this.downX) + (y - this.downY) * (y - this.downY) > touchSlop * touchSlop) {
                    this.moved = true;
                }
            }
            else if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                if (!this.moved) {
                    // The expanded flag is copied from the holder at release time, so it reflects
                    // the row's state when the tap ends.
                    this.roomRow.roomModel.isOpenSubRoom = this.rowHolder.expanded;
                    CtripActionLogUtil.logCode("c_baseRoom_type");
                    HotelDetailFragment2.openBasicRoomDetail(this.roomRow.fragment, this.roomRow.roomModel);
                }
                this.moved = false;
            }
            handled = true;
        }
        return handled;
    }
}
