/*
 * Logs a timestamp and marks the end of the hosting Activity's TimeStat measurement after every
 * draw pass of this FrameLayout.
 */
package ctrip.android.hotel.view.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.TimeStat;

public class StatisticFrameLayout extends FrameLayout {//统计界面时间
    public StatisticFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // When ASMUtils returns a handler for this key and index 1, the canvas is passed to its
        // accessFunc and the normal drawing below is skipped.
        if (ASMUtils.getInterface("3718e8240b3fcd076e81a6c2fdbe7f69", 1) != null) {
            ASMUtils.getInterface("3718e8240b3fcd076e81a6c2fdbe7f69", 1).accessFunc(1, new Object[]{canvas}, this);
        } else {
            super.dispatchDraw(canvas);
            Log.d("TimeStat", "dispatchDraw called:" + System.currentTimeMillis());
            // The check only matches when the context is the Activity itself; a wrapped context
            // records no end time.
            if (getContext() instanceof Activity) TimeStat.getStat((Activity) getContext()).setEnd();
        }
    }
}
