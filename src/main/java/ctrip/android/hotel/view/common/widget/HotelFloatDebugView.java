/*
 * A draggable red overlay that stacks one 100px-high white label per string and reports which
 * label was tapped. On down, onTouchEvent stores the finger's offset inside the view. On each move
 * it shifts the view by setting its FrameLayout margins. On up it treats movement of at most 5dp
 * as a tap and passes the row index to the listener set through setOnOpenListener. The view must
 * sit in a FrameLayout, because both the constructor and onTouchEvent use
 * FrameLayout.LayoutParams.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.business.util.AppInfoUtil;
import ctrip.business.util.DeviceInfoUtil;

public class HotelFloatDebugView extends LinearLayout{
    /**
     * Pointer position inside the view at down, kept so that dragging preserves the point where
     * the view was grabbed.
     */
    private float touchX;
    private float touchY;
    private float rawX;
    private float rawY;
    /**
     * Screen position at down, compared with the last position to tell a tap from a drag.
     */
    private float downRawX;
    private float downRawY;

    private int itemHeight = 100;
    private IOnChildViewChild childViewListener;//用于回调给外层调用
    /**
     * Subtracted from raw y so that top margins are counted from below the status bar.
     */
    private int statusBarHeight = AppInfoUtil.getStatusBarHeight(getContext());

    public HotelFloatDebugView(Context context, String[] arrays){
        super(context);
        setBackgroundColor(Color.parseColor("#a0ff0000"));
        setOrientation(LinearLayout.VERTICAL);
        // Fixed 400px width and one 100px row per string: three strings give 400 by 300.
        setLayoutParams(new FrameLayout.LayoutParams(400, itemHeight * arrays.length));
        addTextViews(arrays);
    }

    private void addTextViews(String[] arrays){
        for(int i = 0,size = arrays.length; i < size; i ++){
            TextView textView = new TextView(getContext());
            textView.setText(arrays[i]);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#ffffff"));
            addView(textView, new LinearLayout.LayoutParams(400, itemHeight));
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event){
        FrameLayout.LayoutParams layoutParams =  (FrameLayout.LayoutParams) getLayoutParams();
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                rawX = event.getRawX();
                rawY = event.getRawY() - statusBarHeight;
                downRawX = event.getRawX();
                downRawY = event.getRawY() - statusBarHeight;
                break;
            case MotionEvent.ACTION_MOVE:
                rawX = event.getRawX();
                rawY = event.getRawY() - statusBarHeight;
                // Each margin is the pointer position minus the grab offset, so the point first
                // touched stays under the finger. For example, raw x 500 with touchX 50 gives
                // leftMargin 450.
                layoutParams.leftMargin = (int)(rawX - touchX);
                layoutParams.topMargin = (int)(rawY - touchY);
                requestLayout();
                break;
            case MotionEvent.ACTION_UP:
                int flaotl = DeviceInfoUtil.getPixelFromDip(5);
                // Straight-line distance from the down point to the last move position: 3px across
                // and 4px down gives 5. With no move events, rawX and rawY still hold the down
                // values, so the distance is 0.
                double distance = Math.sqrt((int) (Math.abs(rawX - downRawX) * Math.abs(rawX - downRawX) + Math.abs(rawY - downRawY) * Math.abs(rawY - downRawY)));
                if (distance <= flaotl) {//低于一定距离表示点击事件
                    // The tapped row is taken from the down position: y ≤ 100 gives 0 and anything
                    // deeper gives the row under it, y / itemHeight. For example, touchY 250 gives 2
                    // when there are three or more labels.
                    int y = (int) Math.abs(touchY);
                    int index = 0;
                    if(y
                            <= 100){
                        index = 0;
                    }else if(y > 100){
                        index = Math.min(y / itemHeight, getChildCount() - 1);
                    }

                    if(childViewListener != null){
                        childViewListener.onChildViewChild(index);
                    }
                }
                break;
            default:
                break;
        }
        // Returning true for every action keeps the move and up events coming to this view.
        return true;
    }

    // 对外点击接口
    public interface IOnChildViewChild {
        void onChildViewChild(int index);
    }

    public  void setOnOpenListener(IOnChildViewChild childViewListener){
        this.childViewListener = childViewListener;
    }

}
