/*
 * This RelativeLayout records the hosting Activity's TimeStat end after every draw pass, and on
 * the first pass only it calls an optional OnFirstDrawListener. The listener must be set before
 * the first dispatchDraw, because later draws no longer call it.
 */
package ctrip.android.hotel.view.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.common.OnFirstDrawListener;
import ctrip.android.hotel.common.TimeStat;

public class StatisticRelativeLayout extends RelativeLayout {
    private OnFirstDrawListener firstDrawListener;
    /**
     * This flag is cleared after the first draw even if no listener was set, so a listener set
     * later never fires.
     */
    private boolean firstDrawPending = true;

    public StatisticRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFirstDrawListener(OnFirstDrawListener onFirstDrawListener) {
        if (ASMUtils.getInterface("43b99fa54f6d623e5e912fc90f29fc5a", 1) != null) {
            ASMUtils.getInterface("43b99fa54f6d623e5e912fc90f29fc5a", 1).accessFunc(1, new Object[]{onFirstDrawListener}, this);
        } else {
            this.firstDrawListener = onFirstDrawListener;
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // A handler from ASMUtils for index 2 replaces the whole body, including the first-draw
        // bookkeeping.
        if (ASMUtils.getInterface("43b99fa54f6d623e5e912fc90f29fc5a", 2) != null) {
            ASMUtils.getInterface("43b99fa54f6d623e5e912fc90f29fc5a", 2).accessFunc(2, new Object[]{canvas}, this);
        } else {
            super.dispatchDraw(canvas);
            if (getContext() instanceof Activity)
                TimeStat.getStat((Activity) getContext()).setEnd();
            // Children are drawn before the listener runs, so the callback sees a finished frame.
            if (firstDrawPending) {
                if (firstDrawListener != null) firstDrawListener.onFirsDrawFinish();
                firstDrawPending = false;
            }
        }
    }
}
