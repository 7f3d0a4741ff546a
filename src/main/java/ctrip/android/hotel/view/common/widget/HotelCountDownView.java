/*
 * Draws a countdown as three rounded boxes holding two-digit hours, minutes and seconds with
 * colons between them, ticking once a second toward an end time given in epoch seconds. A caller
 * sets the end time, optionally a listener, then calls start. run compares the end time with the
 * current clock, and updateTime splits the remainder into the hour, minute and second fields,
 * invalidates and reposts run one second later. onMeasure positions the three box rectangles once,
 * and onDraw paints boxes, digits and colons from those rectangles and fields. detachTimer stops
 * the reposting, and the saved state carries only the three displayed fields.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.CtripTime;

import java.util.Calendar;

/**
 * @Description： 计时器(可自定义视觉)
 */
public class HotelCountDownView extends View implements Runnable {
    private static final String TAG = HotelCountDownView.class.getSimpleName();
    /**
     * Defaults in pixels converted from dp; the three-argument constructor overwrites every size
     * and color below with attribute values.
     */
    private int textSize = DeviceInfoUtil.getPixelFromDip(14);
    private int textColor = Color.parseColor("#014e86");
    private int strokeWidth = DeviceInfoUtil.getPixelFromDip(1);
    private int strokeColor = Color.parseColor("#dddddd");
    private int gap = DeviceInfoUtil.getPixelFromDip(10);
    /**
     * Rectangles for the three digit groups, replaced in initPaints and positioned once in
     * onMeasure.
     */
    private RectF hourBox = new RectF();
    private RectF minuteBox = new RectF();
    private RectF secondBox = new RectF();
    private int boxHeight = DeviceInfoUtil.getPixelFromDip(23);
    private int boxWidth = DeviceInfoUtil.getPixelFromDip(23);
    private int cornerRadius = DeviceInfoUtil.getPixelFromDip(3);
    private int colonColor = Color.parseColor("#e6eff6");

    /**
     * Built once in initPaints: boxPaint paints the boxes, digitPaint draws and measures the
     * digits, colonPaint draws the colons.
     */
    private Paint boxPaint;
    private Paint digitPaint;
    private Paint colonPaint;

    /**
     * Displayed values, computed by updateTime from remainingSeconds or restored from saved state.
     */
    private int hour;
    private int minute;
    private int second;

    /**
     * Set after the first layout in onMeasure so box positions are computed only once.
     */
    private boolean measured;
    private boolean colonsDrawn;

    /**
     * Seconds left until endTime, recomputed from the clock on each run; after a tick it is one
     * below the displayed value.
     */
    private long remainingSeconds = 0;
    /**
     * End moment in seconds since the epoch, the same unit run derives from the calendar; reset to
     * 0 by detachTimer.
     */
    private long endTime = 0;

    /**
     * Optional; called on every tick and once more with a negative value when the countdown has
     * passed its end.
     */
    private OnTimeChangedOnListener listener;

    /**
     * 时间变化回调
     */
    public interface OnTimeChangedOnListener {
        /**
         * 剩余时间(单位为秒)
         *
         * @param remainingSeconds 为秒
         */
        void onTimeEndListener(long remainingSeconds);
    }

    public void setOnTimeChangedOnListener(OnTimeChangedOnListener listener) {
        // When ASMUtils.getInterface returns a handler for this id, the call and its arguments go
        // to that handler and the body below is skipped; each method here follows the same pattern
        // with its own id.
        if (ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 1) != null) {
            ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 1).accessFunc(1, new Object[]{listener}, this);
            return;
        }

        this.listener = listener;
    }

    /**
     * Both shorter constructors chain to the three-argument one, so attribute reading and paint
     * setup happen in one place.
     */
    public HotelCountDownView(Context context) {
        this(context, null, 0);
    }

    public HotelCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by their position in the generated HotelCountDownView styleable
        // array, so these indices must stay in step with that declaration; each default applies
        // when the attribute is absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HotelCountDownView);

        // These defaults replace the field initializers, e.g. the box width falls back to 20dp
        // here rather than 23dp.
        boxWidth = typedArray.getDimensionPixelOffset(6, DeviceInfoUtil.getPixelFromDip(20));
        boxHeight = typedArray.getDimensionPixelOffset(3, DeviceInfoUtil.getPixelFromDip(23));

        textSize = typedArray.getDimensionPixelOffset(8, DeviceInfoUtil.getPixelFromDip(14));

        textColor = typedArray.getColor(7, Color.parseColor("#014e86"));

        strokeWidth = typedArray.getDimensionPixelOffset(5, DeviceInfoUtil.getPixelFromDip(1));

        strokeColor = typedArray.getColor(4, Color.parseColor("#e6eff6"));


        gap = typedArray.getDimensionPixelOffset(2, DeviceInfoUtil.getPixelFromDip(10));

        colonColor = typedArray.getColor(0, Color.parseColor("#e6eff6"));

        cornerRadius = typedArray.getDimensionPixelOffset(1, DeviceInfoUtil.getPixelFromDip(3));

        // Recycled before initPaints, which reads only the fields just filled, not the array.
        typedArray.recycle();
        initPaints();
    }

    private void initPaints() {
        if (ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 2) != null) {
            ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 2).accessFunc(2, new Object[0], this);
            return;
        }

        // Fresh rectangles, so initPaints must run before onMeasure positions them.
        hourBox = new RectF();
        minuteBox = new RectF();
        secondBox = new RectF();

        // No style is set, so Paint keeps its default fill style and the boxes are filled with
        // strokeColor.
        boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setStrokeWidth(strokeWidth);
        boxPaint.setColor(strokeColor);

        digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        digitPaint.setColor(textColor);
        digitPaint.setTextSize(textSize);
        digitPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // Same text size and typeface as digitPaint, which lets drawColons measure the colon with
        // digitPaint and draw it with colonPaint.
        colonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        colonPaint.setColor(colonColor);
        colonPaint.setTypeface(Typeface.DEFAULT_BOLD);
        //文字大小
        colonPaint.setTextSize(textSize);
    }

    /**
     * 设置结束时间
     *
     * @param endTime 为秒
     */
    public void setEndTime(long endTime) {
        if (ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 3) != null) {
            ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 3).accessFunc(3, new Object[]{endTime}, this);
            return;
        }

        // Only stored; the display changes at the next run, from start or from the pending
        // one-second post.
        this.endTime = endTime;
    }

    private void updateTime() {
        if (ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 4) != null) {
            ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 4).accessFunc(4, new Object[0], this);
            return;
        }

        long remain = remainingSeconds;
        // A negative remainder neither redraws nor schedules another tick.
        if (remain < 0) {
            return;
        }
        // Example: 3725 seconds gives hour 1, minute (3725 - 3600) / 60 = 2 and second 5, drawn as
        // 01:02:05; hours are not capped, so 100 hours shows as 100.
        hour = (int) (remain / 3600);
        minute = (int) (remain - hour * 3600) / 60;
        second = (int) (remain - hour * 3600 - minute * 60);
        invalidate();

        // Posting this view as the Runnable keeps the tick going; each run recomputes from the
        // clock instead of subtracting, so late posts do not add up to drift.
        postDelayed(this, 1000);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 5) != null) {
            ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 5).accessFunc(5, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Layout happens only on the first pass; later passes leave the rectangles where they are.
        if (!measured) {
            int startLeft = getPaddingTop();
            int startTop = getPaddingLeft();
            // Boxes sit side by side with gap between them, e.g. padding 0, boxWidth 20 and gap 10
            // place them at x 0–20, 30–50 and 60–80 with a measured width of 80.
            hourBox.set(startTop, startLeft, startTop + boxWidth, startLeft + boxHeight);
            int startLeft1 = startTop + (int) hourBox.width() + gap;
            minuteBox.set(startLeft1, startLeft,
                    startLeft1 + boxWidth, startLeft + boxHeight);
            int startLeft2 = startTop + (int) hourBox.width() + (int) minuteBox.width() + gap * 2;
            secondBox.set(startLeft2, startLeft,
                    startLeft2 + boxWidth, startLeft + boxHeight);
            int allWidth = startTop + (int) hourBox.width() * 3 + gap * 2 + getPaddingRight();
            int allHeight = startLeft + (int) hourBox.height() + getPaddingBottom();
            // Width and height come from box sizes and padding alone; the incoming measure specs
            // are not consulted.
            setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(allWidth, MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(allHeight, MeasureSpec.EXACTLY));
            measured = true;
        }
    }

    private String padTime(int time) {
        if (ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 6) != null) {
            return (String) ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 6).accessFunc(6, new Object[]{time}, this);
        }
        // Single digits get a leading zero, e.g. 7 becomes "07" through int-plus-String
        // concatenation; negatives and values of 10 or more are returned unchanged.
        if (time >= 0 && time <= 9) {
            return 0 + String.valueOf(time);
        } else {
            return String.valueOf(time);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 7) != null) {
            ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 7).accessFunc(7, new Object[]{canvas}, this);
            return;
        }

        super.onDraw(canvas);
        // Boxes are drawn before colons; each box method paints its rectangle first and then its
        // centered digits on top.
        canvas.save();
        drawHourBox(canvas);
        drawMinuteBox(canvas);
        drawSecondBox(canvas);
        drawColons(canvas);
        canvas.restore();
    }

    private void drawHourBox(Canvas canvas) {
        if (ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 8) != null) {
            ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 8).accessFunc(8, new Object[]{canvas}, this);
            return;
        }

        canvas.drawRoundRect(hourBox, cornerRadius, cornerRadius, boxPaint);
        drawHourText(canvas);
    }

    private void drawHourText(Canvas canvas) {
        if (ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 9) != null) {
            ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 9).accessFunc(9, new Object[]{canvas}, this);
            return;
        }

        Rect bounds = new Rect();
        String text = padTime(hour);
        digitPaint.getTextBounds(text, 0, text.length(), bounds);
        // Centering: offset is half the spare width, and the baseline sits half the spare height
        // above the box bottom, e.g. box height 23 and glyph height 10 give baseline paddingTop +
        // 23 - 6.
        int offset = (((int) hourBox.width() - bounds.width()) / 2);
        int startTop =
                getPaddingTop() + (int) hourBox.height() - ((int) hourBox.height() - bounds.height()) / 2;
        canvas.drawText(text, getPaddingLeft() + offset, startTop, digitPaint);
    }

    private void drawMinuteBox(Canvas canvas) {
        if (ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 10) != null) {
            ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 10).accessFunc(10, new Object[]{canvas}, this);
            return;
        }

        canvas.drawRoundRect(minuteBox, cornerRadius, cornerRadius, boxPaint);
        drawMinuteText(canvas);
    }

    private void drawMinuteText(Canvas canvas) {
        if (ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 11) != null) {
            ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 11).accessFunc(11, new Object[]{canvas}, this);
            return;
        }

        Rect bounds = new Rect();
        String text = padTime(minute);
        digitPaint.getTextBounds(text, 0, text.length(), bounds);
        int offset = (((int) minuteBox.width() - bounds.width()) / 2);
        int startTop =
                getPaddingTop() + (int) minuteBox.height() - (((int) minuteBox.height() - bounds.height()) / 2);
        // x is derived from padding, the hour box width and one gap rather than from minuteBox
        // itself, which matches its position while all boxes share boxWidth.
        int startLeft = getPaddingLeft() + (int) hourBox.width() + gap + offset;
        canvas.drawText(text, startLeft, startTop, digitPaint);
    }

    private void drawSecondBox(Canvas canvas) {
        if (ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 12) != null) {
            ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 12).accessFunc(12, new Object[]{canvas}, this);
            return;
        }

        canvas.drawRoundRect(secondBox, cornerRadius, cornerRadius, boxPaint);
        drawSecondText(canvas);
    }

    private void drawSecondText(Canvas canvas) {
        if (ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 13) != null) {
            ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 13).accessFunc(13, new Object[]{canvas}, this);
            return;
        }

        Rect bounds = new Rect();
        String text = padTime(second);
        digitPaint.getTextBounds(text, 0, text.length(), bounds);
        int offset = (((int) secondBox.width() - bounds.width()) / 2);
        int startTop =
                getPaddingTop() + (int) secondBox.height() - (((int) secondBox.height() - bounds.height()) / 2);
        // Two box widths and two gaps right of the left padding, the same start onMeasure gives
        // the third box.
        int startLeft = getPaddingLeft() + (int) hourBox.width() * 2 + gap * 2 + offset;
        canvas.drawText(text, startLeft, startTop, digitPaint);
    }

    private void drawColons(Canvas canvas) {
        if (ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 14) != null) {
            ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 14).accessFunc(14, new Object[]{canvas}, this);
            return;
        }

        Rect bounds = new Rect();
        String text = ":";
        digitPaint.getTextBounds(text, 0, 1, bounds);
        // Each colon is centered inside its gap: with boxWidth 20, gap 10 and a colon 4px wide, x
        // is paddingLeft + 23 for the first and paddingLeft + 53 for the second.
        int offset = (gap - bounds.width()) / 2;

        int startTop = getPaddingTop() + (int) hourBox.height() - ((int) hourBox.height() - bounds.height()) / 2;
        canvas.drawText(":", getPaddingLeft() + (int) hourBox.width() + offset,
                startTop, colonPaint);
        //加入X坐标
        int startLeft = getPaddingLeft() + (int) hourBox.width() * 2 + gap + (gap - bounds.width()) / 2;
        canvas.drawText(":", startLeft,
                startTop, colonPaint);
        colonsDrawn = true;
    }

    /**
     * 开始倒计时
     */
    public void start() {
        if (ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 15) != null) {
            ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 15).accessFunc(15, new Object[0], this);
            return;
        }

        // Runs the first tick at once on the calling thread; later ticks come from updateTime's
        // posts. Calling start again while ticking adds another post chain, and detachTimer's
        // removeCallbacks clears every pending post of this view.
        run();
    }


    @Override
    public void run() {
        if (ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 16) != null) {
            ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 16).accessFunc(16, new Object[0], this);
            return;
        }

        // Setting milliseconds to 999 and dividing by 1000 yields the whole current second, the
        // unit endTime uses.
        Calendar calendar = CtripTime.getCurrentCalendar();

        int h = calendar.get(Calendar.HOUR_OF_DAY);

        calendar.set(Calendar.HOUR_OF_DAY, h);
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.get(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, 999);
        //当前时间的秒
        long currentTime = calendar.getTimeInMillis() / 1000;
        // Example: endTime 1000 and current second 935 give 65, drawn as 00:01:05, after which the
        // listener receives 64.
        remainingSeconds = endTime - currentTime;
        // Past the end the pending post is removed, the listener gets the negative remainder and
        // nothing is reposted, so the last drawn digits stay. A remainder of exactly 0 still draws
        // 00:00:00 and posts one more tick, which then ends here.
        if (remainingSeconds < 0) {
            removeCallbacks(this);
            if (null != listener) {
                listener.onTimeEndListener(remainingSeconds);
            }
            return;
        }


        updateTime();
        // The decrement comes after updateTime has drawn, so on this path the listener sees one
        // second less than the display.
        remainingSeconds -= 1;
        if (null != listener) {
            listener.onTimeEndListener(remainingSeconds);
        }
    }

    /**
     * ****重要**** 必须在离开页面前把它停止
     */
    public void detachTimer() {
        if (ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 17) != null) {
            ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 17).accessFunc(17, new Object[0], this);
            return;
        }

        // Clears the timing fields and the pending post; nothing is invalidated here, so the
        // zeroed digits appear on the next redraw.
        remainingSeconds = 0L;
        endTime = 0;
        hour = 0;
        minute = 0;
        second = 0;
        removeCallbacks(this);
    }


    @Override
    protected Parcelable onSaveInstanceState() {
        if (ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 18) != null) {
            return (Parcelable) ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 18).accessFunc(18, new Object[0], this);
        }

        Parcelable superState = super.onSaveInstanceState();
        // Only the displayed digits are saved; endTime and remainingSeconds are not, so a restored
        // view shows them without ticking until an end time is set and start runs again.
        return new HotelCountSaveState(superState, hour, minute, second);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 19) != null) {
            ASMUtils.getInterface("c150224e3a5981b92cafda3e33b5c93b", 19).accessFunc(19, new Object[]{state}, this);
            return;
        }

        // The whole custom state goes to super, which accepts it because it extends
        // BaseSavedState; the cast expects state produced by onSaveInstanceState above.
        super.onRestoreInstanceState(state);
        HotelCountSaveState restoreState = (HotelCountSaveState) state;
        hour = restoreState.mHour;
        minute = restoreState.mMin;
        second = restoreState.mSecond;
    }


    /**
     * Parcelable state holding the three displayed fields on top of the View's own saved state.
     */
    private static class HotelCountSaveState extends BaseSavedState {
        private int mHour;
        private int mMin;
        private int mSecond;


        public HotelCountSaveState(Parcelable superState, int Hour, int Min, int second) {
            super(superState);
            mHour = Hour;
            mMin = Min;
            mSecond = second;
        }

        /**
         * Reads in the order writeToParcel writes: superclass data, then hour, minute, second.
         */
        public HotelCountSaveState(Parcel in) {
            super(in);
            mHour = in.readInt();
            mMin = in.readInt();
            mSecond = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (ASMUtils.getInterface("e815d0e0f60802ba24b9c3175b3880b1", 1) != null) {
                ASMUtils.getInterface("e815d0e0f60802ba24b9c3175b3880b1", 1).accessFunc(1, new Object[]{dest, flags}, this);
                return;
            }

            super.writeToParcel(dest, flags);
            dest.writeInt(mHour);
            dest.writeInt(mMin);
            dest.writeInt(mSecond);
        }

        /**
         * Used by the platform to rebuild this state from a Parcel and to allocate arrays of it.
         */
        public static final Creator<HotelCountSaveState> CREATOR = new Creator<HotelCountSaveState>() {
            public HotelCountSaveState createFromParcel(Parcel in) {
                if (ASMUtils.getInterface("50ea01bcb077a24999f2bb1dce50e577", 1) != null) {
                    return (HotelCountSaveState) ASMUtils.getInterface("50ea01bcb077a24999f2bb1dce50e577", 1).accessFunc(1, new Object[]{in}, this);
                }

                return new HotelCountSaveState(in);
            }

            public HotelCountSaveState[] newArray(int size) {
                if (ASMUtils.getInterface("50ea01bcb077a24999f2bb1dce50e577", 2) != null) {
                    return (HotelCountSaveState[]) ASMUtils.getInterface("50ea01bcb077a24999f2bb1dce50e577", 2).accessFunc(2, new Object[]{size}, this);
                }

                return new HotelCountSaveState[size];
            }
        };
    }
}
