/*
 * Counts down hours, minutes and seconds on the view's own message queue, one step per second, and
 * writes each value zero-padded into three child text views. start marks the timer running and
 * ticks at once. Each tick decrements the time, refreshes the text, notifies the listener and
 * reposts itself; stop and setTimerTitle clear the flag and any pending ticks.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Countdown view showing hours, minutes and seconds, ticking once per second.
 */
public class HotelCustomizeTimer extends RelativeLayout implements Runnable
{
    private int hours;
    private int minutes;
    private int seconds;
    private TextView hoursView;
    private TextView minutesView;
    private TextView secondsView;
    private HotelCustomizeTimerListener listener;
    /**
     * Gates run, so a tick that arrives after stop returns without doing anything.
     */
    private boolean running;

    public HotelCustomizeTimer(Context context)
    {
        this(context, null);
    }

    public HotelCustomizeTimer(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public HotelCustomizeTimer(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // These are found only after inflation; if any one is absent, updateViews and
        // setTimerTitle write nothing.
        hoursView = (TextView) findViewById(906559683);
        minutesView = (TextView) findViewById(906559685);
        secondsView = (TextView) findViewById(906559687);
    }

    public void start()
    {
        running = true;
        // Ticks immediately rather than after a second, so a timer set to 1:00:00 shows 0:59:59
        // right after start.
        run();
    }

    public void stop()
    {
        running = false;
        removeCallbacks(this);
    }

    /**
     * Example: 1:00:00 borrows seconds to 59 and minutes to 59, giving 0:59:59. From 0:00:00 the
     * borrow drives hours to -1, so every field resets to zero and the timer stops.
     */
    private void decrementTime()
    {
        seconds--;
        if (seconds < 0)
        {
            seconds = 59;
            minutes--;
        }
        if (minutes < 0)
        {
            minutes = 59;
            hours--;
        }
        if (hours < 0)
        {
            hours = 0;
            minutes = 0;
            seconds = 0;
            stop();
        }
    }

    private String padTwoDigits(int value)
    {
        String text = String.valueOf(value);
        // Only single digits get a leading zero: 7 becomes 07, while 123 stays 123.
        if (text.length() == 1)
        {
            text = '0' + text;
        }
        return text;
    }

    private void updateViews()
    {
        if (hoursView != null && minutesView != null && secondsView != null)
        {
            hoursView.setText(padTwoDigits(hours));
            minutesView.setText(padTwoDigits(minutes));
            secondsView.setText(padTwoDigits(seconds));
        }
    }

    @Override
    public void run()
    {
        if (running)
        {
            decrementTime();
            updateViews();
            if (listener != null)
            {
                // Reports false at 0:00:00; that tick still reposts, and the next one clamps to
                // zero, reports false again and stops.
                if (hours == 0 && minutes == 0 && seconds == 0)
                {
                    listener.updateView(this, false);
                }
                else
                {
                    listener.updateView(this, true);
                }
            }
            postDelayed(this, 1000);
        }
    }

    /**
     * Stops the countdown and shows title in its place (e.g. once the event is over).
     */
    public void setTimerTitle(String title)
    {
        // Stopping first keeps a pending tick from overwriting the title.
        stop();
        if (hoursView != null && minutesView != null && secondsView != null)
        {
            hoursView.setText(title);
            minutesView.setText("");
            secondsView.setText("");
        }
    }

    public void setHotelCustomizeTimerListener(HotelCustomizeTimerListener listener)
    {
        this.listener = listener;
    }

    public interface HotelCustomizeTimerListener
    {
        void updateView(HotelCustomizeTimer timer, boolean hasTimeLeft);
    }
}
