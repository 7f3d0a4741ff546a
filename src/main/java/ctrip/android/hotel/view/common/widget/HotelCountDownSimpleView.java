/*
 * Shows a countdown to an end time as HH:MM:SS text and replaces it with an ended message once
 * that time passes. The view is its own Runnable: start runs one tick at once, and each tick
 * recomputes the remaining seconds from the current time and posts itself again a second later
 * until time runs out. With endTime left at 0, the first tick shows the ended text. onDestory
 * removes pending ticks.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.CtripTime;

import java.util.Calendar;

/**
 * 酒店倒计时控件
 */
public class HotelCountDownSimpleView extends TextView implements Runnable{

    /**
     * 剩余总秒数
     */
    private long remainingSeconds = 0 ;

    /**
     * 总结束时间 单位s
     */
    private long endTime = 0 ;

    /**
     * Split of remainingSeconds, filled by updateTimeParts.
     */
    private int hours ;
    private int minutes ;
    private int seconds ;

    public HotelCountDownSimpleView(Context context) {
        super(context);
    }

    public HotelCountDownSimpleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HotelCountDownSimpleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEndTime(long endTIme){
        if (ASMUtils.getInterface("df86582b8f126b5848f9b111c77eeb2b", 1) != null) {
            ASMUtils.getInterface("df86582b8f126b5848f9b111c77eeb2b", 1).accessFunc(1, new Object[]{new Long(endTIme)}, this);
            return;
        }
        this.endTime = endTIme ;
    }

    private void updateTimeParts() {
        if (ASMUtils.getInterface("df86582b8f126b5848f9b111c77eeb2b", 2) != null) {
            ASMUtils.getInterface("df86582b8f126b5848f9b111c77eeb2b", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // E.g. 3725 seconds gives 1 hour, (3725 - 3600) / 60 = 2 minutes and 5 seconds, shown as
        // 01:02:05. Negative values leave the previous parts untouched.
        if (remainingSeconds >= 0) {
            hours = (int) (remainingSeconds / 3600);
            minutes = (int) (remainingSeconds - hours * 3600) / 60;
            seconds = (int) (remainingSeconds - hours * 3600 - minutes * 60);
        }
    }

    private String formatTwoDigits(int value) {
        if (ASMUtils.getInterface("df86582b8f126b5848f9b111c77eeb2b", 3) != null) {
            return (String) ASMUtils.getInterface("df86582b8f126b5848f9b111c77eeb2b", 3)
                    .accessFunc(3, new Object[]{new Integer(value)}, this);
        }
        // Pads only single-digit values, so 100 hours or more prints three digits.
        String valueStr = String.valueOf(value);
        if (valueStr.length() == 1) {
            return "0" + valueStr;
        }
        return valueStr ;
    }

    @Override
    public void run() {
        if (ASMUtils.getInterface("df86582b8f126b5848f9b111c77eeb2b", 4) != null) {
            ASMUtils.getInterface("df86582b8f126b5848f9b111c77eeb2b", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // Remaining time is endTime minus the calendar from CtripTime.getCurrentCalendar in whole
        // seconds, so endTime must be on the same epoch-second scale.
        Calendar serverCalendar = CtripTime.getCurrentCalendar();
        serverCalendar.set(Calendar.HOUR_OF_DAY, serverCalendar.get(Calendar.HOUR_OF_DAY));
        serverCalendar.set(Calendar.MINUTE, serverCalendar.get(Calendar.MINUTE));
        serverCalendar.set(Calendar.SECOND, serverCalendar.get(Calendar.SECOND));
        serverCalendar.set(Calendar.MILLISECOND, 999);
        long serverMillSeconds = serverCalendar.getTimeInMillis() ;
        long serverNowSeconds = serverMillSeconds/1000 ;
        remainingSeconds = endTime - serverNowSeconds ;

        updateTimeParts();
        // At zero or below, pending ticks are removed and nothing is reposted, so the loop stops.
        if (remainingSeconds <= 0) {
            removeCallbacks(this);
            setText("活动已结束");
        } else {
            setText(formatTwoDigits(hours) + ":" + formatTwoDigits(minutes) + ":" + formatTwoDigits(seconds));
            // Each tick posts exactly one follow-up, so calling start again while running adds a
            // second chain that also ticks every second.
            postDelayed(this, 1000);
        }
    }

    public void start(){
        if (ASMUtils.getInterface("df86582b8f126b5848f9b111c77eeb2b", 5) != null) {
            ASMUtils.getInterface("df86582b8f126b5848f9b111c77eeb2b", 5).accessFunc(5, new Object[0], this);
            return;
        }
        run();
    }

    /**
     * removeCallbacks drops every pending post of this Runnable, stopping all chains; call it when
     * the host goes away so ticks stop updating the view.
     */
    public void onDestory(){
        if (ASMUtils.getInterface("df86582b8f126b5848f9b111c77eeb2b", 6) != null) {
            ASMUtils.getInterface("df86582b8f126b5848f9b111c77eeb2b", 6).accessFunc(6, new Object[0], this);
            return;
        }
        removeCallbacks(this);
    }
}
