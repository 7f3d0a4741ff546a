/*
 * A FrameLayout that, after each pass drawing its children, logs the time and marks the end of its
 * Activity's TimeStat.
 */
package ctrip.android.hotel.framework.view.statistic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import ctrip.android.hotel.framework.monitor.timestat.TimeStat;

/**
 * 方便关键页面关键view的绘制结束的统计
 */

public class StatisticFrameLayout extends FrameLayout {
    public StatisticFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Log.d("TimeStat", "dispatchDraw called:" + System.currentTimeMillis());
        // TimeStat is looked up by Activity, so a context that is not an Activity records nothing.
        if (getContext() instanceof Activity) {
            TimeStat.getStat((Activity) getContext()).setEnd();
        }
    }

}
