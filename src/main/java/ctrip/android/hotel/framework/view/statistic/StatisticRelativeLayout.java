/*
 * A RelativeLayout that marks its Activity's TimeStat end on every child draw pass and notifies an
 * optional listener once, on the first pass.
 */
package ctrip.android.hotel.framework.view.statistic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import ctrip.android.hotel.framework.monitor.timestat.TimeStat;

/**
 * 方便统计关键view绘制结束的回调
 */

public class StatisticRelativeLayout extends RelativeLayout {
    private boolean firstDraw = true;
    private OnFirstDrawListener listener;
    public StatisticRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void setOnFirstDrawListener(OnFirstDrawListener listener) {
        this.listener = listener;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getContext() instanceof Activity) {
            TimeStat.getStat((Activity) getContext()).setEnd();
        }
        //view绘制结束后的回调
        if (firstDraw) {
            if (listener != null) {
                listener.onFirsDrawFinish();
            }
            // The flag is cleared even when no listener is set, so a listener registered after the
            // first draw is never called.
            firstDraw = false;
        }
    }
}
