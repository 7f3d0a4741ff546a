/*
 * Adds a draggable, semi-transparent button to parent that switches the hotel list between showing
 * hotel IDs and hotel names. addDebugButton places the button and installs a touch listener. The
 * listener moves the button while it is dragged and, on a tap, flips its label and calls
 * DisplayModeCallback with the new mode. The button's label text is the only record of which mode
 * is current.
 */
package ctrip.android.hotel.view.UI.list;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.DeviceUtil;

public class DebugHotelIdButton {


    private ViewGroup parent;
    private DisplayModeCallback callback;

    public DebugHotelIdButton(ViewGroup parent, DisplayModeCallback callback) {
        this.parent = parent;
        this.callback = callback;
    }

    public void addDebugButton() {
        // A handler returned by ASMUtils for this key takes over the call; the touch listener
        // below does the same and returns that handler's result.
        if (ASMUtils.getInterface("f1cbff02e9b3e2f0f2e7eb5df3a27861", 1) != null) {
            ASMUtils.getInterface("f1cbff02e9b3e2f0f2e7eb5df3a27861", 1).accessFunc(1, new Object[0], this);
            return;
        }
        Context context = parent.getContext();
        Button button = new Button(context);
        button.setText("显示酒店ID");
        button.setAlpha(0.6f);
        button.setVisibility(View.VISIBLE);
        // Size and top offset are raw pixels; the drag code casts the button's params to
        // RelativeLayout.LayoutParams, so parent is expected to be a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(250, 120);
        params.topMargin = 500;
        parent.addView(button, params);

        button.setOnTouchListener(new View.OnTouchListener() {
            // Where the finger landed inside the button and on the screen; set on each press and
            // read by the move and up cases.
            private float downX;
            private float downY;
            private float downRawX;
            private float downRawY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (ASMUtils.getInterface("498c51a913f6a0a713ce7d9782b8dae7", 1) != null) {
                    return (Boolean) ASMUtils.getInterface("498c51a913f6a0a713ce7d9782b8dae7", 1).accessFunc(1, new Object[]{v, event}, this);
                }
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //记录按下时的坐标
                        downX = event.getX();
                        downY = event.getY();
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // The grab offset is subtracted so the button keeps its place under the
                        // finger, e.g. pressed 40px from its left edge and moved to raw x 300
                        // gives leftMargin 260; both axes are clamped to the screen, the vertical
                        // one less the status bar height.
                        params.leftMargin = (int) (event.getRawX() - downX);
                        params.leftMargin = params.leftMargin < 0 ? 0 : params.leftMargin;
                        int maxLeft = DeviceUtil.getScreenWidth() - button.getWidth();
                        params.leftMargin = params.leftMargin <= maxLeft ? params.leftMargin : maxLeft;

                        //限制移动不允许超出屏幕
                        params.topMargin = (int) (event.getRawY() - DeviceUtil.getStatusBarHeight(context) - downY);
                        params.topMargin = params.topMargin < 0 ? 0 : params.topMargin;
                        int maxTop = DeviceUtil.getScreenHeight() - button.getHeight() - DeviceUtil.getStatusBarHeight(context);
                        params.topMargin = params.topMargin <= maxTop ? params.topMargin : maxTop;
                        button.requestLayout();
                        break;

                    case MotionEvent.ACTION_UP:
                        // A release less than 5px from the press on both axes counts as a tap; the
                        // current label decides the switch, so the first tap shows IDs and reports
                        // true.
                        if (Math.abs(event.getRawX() - downRawX) < 5
                                && Math.abs(event.getRawY() - downRawY) < 5) {
                            if (button.getText().equals("显示酒店ID")) {
                                button.setText("显示酒店名称");
                                callback.onModeChanged(true);
                            } else {
                                button.setText("显示酒店ID");
                                callback.onModeChanged(false);
                            }
                        }
                        break;
                }
                // Returning false leaves the Button's own touch handling in place; because the
                // Button is clickable it keeps the gesture, so move and up events still reach this
                // listener.
                return false;
            }
        });
    }


    public interface DisplayModeCallback {
        void onModeChanged(boolean showHotelID);
    }
}
