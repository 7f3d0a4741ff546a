/*
 * Draws a two-state pill switch and turns touches into a state change. Drawing reads `state`, and
 * during a gesture also `dragging` and `thumbLeft`, so the thumb follows the finger and otherwise
 * rests at the left end (OFF) or the right end (ON). onTouchEvent passes each event to a
 * GestureDetector that calls back into this view: a down prepares the drag, scrolls move the
 * thumb, and a fling or tap picks where it should land. ACTION_UP then runs settle, which chooses
 * the final state, stores it through setValue and notifies the listener only when the state
 * changed.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.DeviceUtil;

/**
 * Acts as its own gesture listener, so the GestureDetector created in init calls the onDown,
 * onScroll, onFling and onSingleTapUp methods below.
 */
public class HotelBarrageSwitchView extends View implements GestureDetector.OnGestureListener {
    public static int OFF = 0;
    public static int ON = 1;

    /**
     * One dip in pixels, computed once when the class loads; drawThumb shifts the thumb left by
     * this amount.
     */
    private static int onePixel = DeviceUtil.getPixelFromDip(1.0F);

    /**
     * Shared by the track, thumb and label drawing, and each draw sets its colour first, so the
     * order of setColor calls inside onDraw matters.
     */
    private Paint paint = new Paint();
    private int onTrackColor = 0xFF0086F6;
    private int offTrackColor = 0xFF000000;
    private int offBorderColor = 0xFFFFFFFF;
    private int thumbColor = 0xFFFFFFFF;
    private int onTextColor = 0xFF0086F6;
    private int offTextColor = 0xFF999999;
    private int textSize = dip2px(9.0f);
    private String labelText = "弹";
    /**
     * Gap in pixels between the track's left edge and the thumb in its OFF position; init sets it
     * to 2 dips.
     */
    private int thumbInset;
    private int thumbEndGap;
    private int thumbTopInset;
    private int thumbBottomInset;
    private int trackPaddingLeft;
    private int trackPaddingTop;
    private int trackPaddingRight;
    private int trackPaddingBottom;

    /**
     * Holds only OFF or ON, because setValue ignores any other value.
     */
    private int state = OFF; // Default state is OFF
    private GestureDetector gestureDetector;
    private OnSwitchChangedListener switchListener;
    /**
     * True from the down event until the finger lifts or the gesture is cancelled; while it is
     * true, drawThumb uses thumbLeft instead of the resting position.
     */
    private boolean dragging = false;
    /**
     * Set by handleTap and cleared by beginDrag; when settle sees it true, it toggles the state
     * instead of reading the thumb position.
     */
    private boolean scrolled = false;
    /**
     * Left edge of the thumb in pixels during a gesture; dragThumb keeps it within
     * getMinThumbLeft() to getMaxThumbLeft().
     */
    private int thumbLeft;
    /**
     * Thumb position at the down event; dragThumb adds the finger's total movement to it.
     */
    private int dragStartLeft;

    public HotelBarrageSwitchView(Context context) {
        super(context);
        init(context);
    }

    public HotelBarrageSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HotelBarrageSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // When ASMUtils returns a handler for this method's index, the arguments go to that
        // handler and the body below is skipped; each method of the view opens with the same check
        // under its own index.
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 1) != null) {
            ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }
        // Must exist before the first touch, because onTouchEvent calls it without a null check.
        gestureDetector = new GestureDetector(context, this);
        this.thumbInset = dip2px(2.0f);
        this.thumbTopInset = dip2px(1.0f);
        this.thumbEndGap = dip2px(0.0f);
        this.thumbBottomInset = dip2px(1.0f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 2) != null) {
            ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 2).accessFunc(2, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this);
            return;
        }
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measureWidth(int measureSpec) {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 3) != null) {
            return ((Integer) ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 3).accessFunc(3, new Object[]{new Integer(measureSpec)}, this)).intValue();
        }
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = specSize;
        // EXACTLY keeps the given size, AT_MOST uses 120 dips capped at the given size, and
        // UNSPECIFIED uses 120 dips; at density 2 with AT_MOST 200 this returns min(240, 200) =
        // 200.
        if (specMode != MeasureSpec.EXACTLY) {
            // Default width if not specified
            result = dip2px(120);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 4) != null) {
            return ((Integer) ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 4).accessFunc(4, new Object[]{new Integer(measureSpec)}, this)).intValue();
        }
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = specSize;
        // Same rules as measureWidth with a 50-dip default, so at density 2 an unspecified height
        // becomes 100 pixels.
        if (specMode != MeasureSpec.EXACTLY) {
            // Default height if not specified
            result = dip2px(50);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 5) != null) {
            ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 5).accessFunc(5, new Object[]{canvas}, this);
            return;
        }
        // The track is painted before the thumb so the thumb and its label land on top.
        super.onDraw(canvas);
        drawTrack(canvas);
        drawThumb(canvas);
    }

    private void drawTrack(Canvas canvas) {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 6) != null) {
            ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 6).accessFunc(6, new Object[]{canvas}, this);
            return;
        }
        // ON fills the whole track with one rounded rectangle whose corner radius is half the
        // track height, giving fully round ends.
        if (state == ON) {
            RectF rectF = new RectF();
            rectF.left = (float) this.trackPaddingLeft;
            rectF.top = (float) this.trackPaddingTop;
            rectF.right = (float) (getWidth() - this.trackPaddingRight);
            rectF.bottom = (float) (getHeight() - this.trackPaddingBottom);

            paint.setAntiAlias(true);

            paint.setColor(this.onTrackColor);

            int round = (getHeight() - this.trackPaddingTop - this.trackPaddingBottom) / 2;
            int i = round;
            canvas.drawRoundRect(rectF, (float) i, (float) i, paint);
        } else {
            // OFF draws two shapes: the full-size rectangle below in the border colour, then this
            // one, inset by one raw pixel per side, in the track colour, leaving a one-pixel
            // outline.
            RectF rectF = new RectF();
            rectF.left = (float) this.trackPaddingLeft + 1;
            rectF.top = (float) this.trackPaddingTop + 1;
            rectF.right = (float) (getWidth() - this.trackPaddingRight) - 1;
            rectF.bottom = (float) (getHeight() - this.trackPaddingBottom) - 1;

            RectF rectF2 = new RectF();
            rectF2.left = rectF.left - 1;
            rectF2.top = rectF.top - 1;
            rectF2.right = rectF.right + 1;
            rectF2.bottom = rectF.bottom + 1;

            paint.setAntiAlias(true);

            paint.setColor(this.offBorderColor);

            int round = (getHeight() - this.trackPaddingTop - this.trackPaddingBottom) / 2;
            int i = round;
            canvas.drawRoundRect(rectF2, (float) i, (float) i, paint);

            paint.setColor(this.offTrackColor);

            // The radius is one pixel smaller to match the inset, so the outline keeps an even
            // width around the curved ends.
            round = ((getHeight() - this.trackPaddingTop - this.trackPaddingBottom) / 2) - 1;
            i = round;
            canvas.drawRoundRect(rectF, (float) i, (float) i, paint);
        }
    }

    private void drawThumb(Canvas canvas) {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 7) != null) {
            ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 7).accessFunc(7, new Object[]{canvas}, this);
            return;
        }
        paint.setColor(this.thumbColor);
        // Thumb has a circular shape with some radius
        RectF thumbRect = new RectF();
        // During a gesture the thumb follows thumbLeft; otherwise it rests at the end that matches
        // the state.
        if (dragging) {
            thumbRect.left = (float) thumbLeft;
        } else {
            thumbRect.left = getMinThumbLeft();
            if (state == ON) {
                thumbRect.left = getMaxThumbLeft();
            }
        }
        thumbRect.top = (float) this.trackPaddingTop + this.thumbTopInset;
        // The box is twice the radius wide and runs from the top inset to the bottom inset, which
        // is twice the radius up to rounding, so the full 360-degree arc draws a round thumb.
        thumbRect.right = thumbRect.left + getThumbRadius() * 2;
        thumbRect.bottom = getHeight() - this.trackPaddingBottom - this.thumbBottomInset;

        // Shift the thumb one pixel to the left
        thumbRect.left -= onePixel;
        thumbRect.right -= onePixel;

        // Set anti-aliasing for smooth edges
        paint.setAntiAlias(true);

        // Draw the circle thumb
        canvas.drawArc(thumbRect, 0, 360, false, paint);
        // 在 thumb 上绘制文本
        int textColor = (state == ON) ? onTextColor : offTextColor;
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // The label starts 0.36 radii right of the thumb's left edge, and its baseline sits 1.5
        // radii below the view's top; with radius 48 and a shifted left edge of 2, that is x =
        // 19.28 and y = 72.
        canvas.drawText(labelText, thumbRect.left + getThumbRadius() * 0.36f, getThumbRadius() * 1.5f, paint);

    }

    // Method to get the minimum left position for the thumb
    private int getMinThumbLeft() {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 8) != null) {
            return ((Integer) ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 8).accessFunc(8, new Object[]{}, this)).intValue();
        }
        // With no track padding and a 2-dip inset at density 2, this is 4.
        return this.trackPaddingLeft + this.thumbInset;
    }

    // Method to get the maximum left position for the thumb
    private int getMaxThumbLeft() {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 9) != null) {
            return ((Integer) ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 9).accessFunc(9, new Object[]{}, this)).intValue();
        }
        // Places the thumb's right edge thumbEndGap inside the track; for width 240 and radius 48
        // with no padding, this is 240 - 96 = 144.
        return getWidth() - this.trackPaddingRight - this.thumbEndGap  - 2 * getThumbRadius();
    }

    // Method to get the radius of the thumb based on height
    private int getThumbRadius() {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 10) != null) {
            return ((Integer) ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 10).accessFunc(10, new Object[]{}, this)).intValue();
        }
        // The track height minus both thumb insets, halved; for height 100 and insets of 2 each,
        // this is (100 - 4) / 2 = 48.
        return (getHeight() - this.trackPaddingTop - this.trackPaddingBottom - this.thumbTopInset - this.thumbBottomInset) / 2;
    }

    public static int dip2px(float dipValue) {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 11) != null) {
            return ((Integer) ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 11).accessFunc(11, new Object[]{new Float(dipValue)}, null)).intValue();
        }
        return DeviceUtil.getPixelFromDip(dipValue);
    }

    // Touch event handling for switching the state
    @Override
    public boolean onTouchEvent(MotionEvent event) {
         if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 12) != null) {
             return ((Boolean) ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 12).accessFunc(12, new Object[]{event}, this)).booleanValue();
        }
        // Returns true for every event, even after a caught exception, so the view keeps receiving
        // the rest of the gesture.
        boolean result = true;
        try {
            // The detector runs first, so on ACTION_UP its onSingleTapUp or onFling callback has
            // already updated thumbLeft and scrolled before settle reads them.
            gestureDetector.onTouchEvent(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                settle();
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                dragging = false;
                invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 13) != null) {
            return ((Boolean) ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 13).accessFunc(13, new Object[]{e}, this)).booleanValue();
        }
        // Each gesture starts from the resting position of the current state.
        beginDrag();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 14) != null) {
            return ((Boolean) ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 14).accessFunc(14, new Object[]{e1, e2, new Float(velocityX), new Float(velocityY)}, this)).booleanValue();
        }
        // Only the horizontal positions of the down event and the current event are used; velocity
        // is ignored.
        handleFling((int) e1.getX(), (int) e2.getX());
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 15) != null) {
            ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 15).accessFunc(15, new Object[]{e}, this);
        }
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 16) != null) {
            return ((Boolean) ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 16).accessFunc(16, new Object[]{e1, e2, new Float(distanceX), new Float(distanceY)}, this)).booleanValue();
        }
        // e1 is the down event, so the difference is the total movement since the gesture began,
        // not the step since the last scroll.
        dragThumb((int) e1.getX(), (int) e2.getX());
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 17) != null) {
            ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 17).accessFunc(17, new Object[]{e}, this);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 18) != null) {
            return ((Boolean) ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 18).accessFunc(18, new Object[]{e}, this)).booleanValue();
        }
        handleTap((int) e.getX(), (int) e.getY());
        return true;
    }

    private void beginDrag() {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 19) != null) {
            ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 19).accessFunc(19, new Object[]{}, this);
            return;
        }

        // Starts at the OFF end and moves to the ON end when the switch is on, matching what
        // drawThumb showed before the touch.
        thumbLeft = getMinThumbLeft();
        scrolled = false;
        if (state == ON) {
            thumbLeft = getMaxThumbLeft();
        }
        dragStartLeft = thumbLeft;
        dragging = true;
    }

    private void dragThumb(int startX, int moveX) {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 20) != null) {
            ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 20).accessFunc(20, new Object[]{new Integer(startX), new Integer(moveX)}, this);
            return;
        }

        // Example: with dragStartLeft 4 and the finger moving from x=50 to x=120, thumbLeft
        // becomes 74; moving to x=300 gives 254, which is clamped to 144.
        thumbLeft = dragStartLeft + (moveX - startX);
        int minThumbLeft = getMinThumbLeft();
        int maxThumbLeft = getMaxThumbLeft();
        if (thumbLeft < minThumbLeft) thumbLeft = minThumbLeft;
        if (thumbLeft > maxThumbLeft) thumbLeft = maxThumbLeft;
        invalidate();
    }

    private void handleTap(int touchX, int touchY) {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 21) != null) {
            ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 21).accessFunc(21, new Object[]{new Integer(touchX), new Integer(touchY)}, this);
            return;
        }

        // Marks the gesture as a tap so that settle toggles the state; settle then overrides the
        // thumbLeft chosen below.
        scrolled = true;
        thumbLeft = getMaxThumbLeft();
        int minThumbLeft = getMinThumbLeft();
        // The split point is the minimum plus half the usable width; for width 240 and inset 4,
        // that is 4 + 236 / 2 = 122, so a tap at x ≤ 122 picks the left end.
        if (touchX <= minThumbLeft + (getWidth() - this.trackPaddingLeft -
                        this.trackPaddingRight - thumbInset - thumbEndGap) / 2) {
            thumbLeft = getMinThumbLeft();
        }
    }

    private void handleFling(int startX, int flingX) {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 22) != null) {
            ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 22).accessFunc(22, new Object[]{new Integer(startX), new Integer(flingX)}, this);
            return;
        }

        // With no horizontal movement, thumbLeft stays where the scroll left it.
        if (startX == flingX) return;
        thumbLeft = getMaxThumbLeft();
        // A leftward fling snaps to the OFF end and a rightward fling to the ON end; settle reads
        // this position unless the gesture was a tap.
        if (flingX < startX) thumbLeft = getMinThumbLeft();
    }

    private void settle() {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 23) != null) {
            ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 23).accessFunc(23, new Object[]{}, this);
            return;
        }
        dragging = false;
        int minThumbLeft = getMinThumbLeft();
        // This local shadows the field, so `this.state` below still holds the state before this
        // gesture.
        int state = OFF;
        int width = (getWidth() -
                this.trackPaddingLeft -
                this.trackPaddingRight - thumbInset - thumbEndGap) / 2;
        // The threshold equals the midpoint of the thumb's travel; with min 4, half width 118 and
        // radius 48, it is 74 = (4 + 144) / 2, so thumbLeft 75 gives ON and 74 gives OFF.
        if (thumbLeft > minThumbLeft + width - getThumbRadius()) {
            state = ON;
        }
        // A tap toggles the current state.
        if (scrolled) {
            if (this.state == ON) {
                state = OFF;
            } else {
                state = ON;
            }
        }
        // Captured before setValue overwrites the field, so the listener fires only on a real
        // change.
        int previousState = this.state;
        setValue(state);

        if (switchListener != null && previousState != state) {
            switchListener.onSwitchChanged(this, state);
        }
    }

    // Method to set the switch state (ON or OFF)
    public void setValue(int state) {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 24) != null) {
            ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 24).accessFunc(24, new Object[]{new Integer(state)}, this);
            return;
        }
        // Any other value is ignored; this method never notifies the listener, since only settle
        // does.
        if (state == OFF || state == ON) {
            this.state = state;
            invalidate();
        }
    }

    // Method to get the current state of the switch
    public int getValue() {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 25) != null) {
            return ((Integer) ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 25).accessFunc(25, new Object[]{}, this)).intValue();
        }
        return state;
    }

    @Override
    public int getPaddingLeft() {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 26) != null) {
            return ((Integer) ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 26).accessFunc(26, new Object[]{}, this)).intValue();
        }
        // Returns the track padding field rather than the padding stored by View.
        return trackPaddingLeft;
    }

    @Override
    public int getPaddingTop() {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 27) != null) {
            return ((Integer) ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 27).accessFunc(27, new Object[]{}, this)).intValue();
        }
        // Like getPaddingLeft, this returns the track padding field.
        return trackPaddingTop;
    }

    // Set a listener to respond to state changes
    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        if (ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 28) != null) {
            ASMUtils.getInterface("8d61b1b4facad82bc7024363cc8be0c7", 28).accessFunc(28, new Object[]{listener}, this);
            return;
        }
        // Holds a single listener, so a later call replaces the earlier one and null stops
        // notifications.
        this.switchListener = listener;
    }

    // Interface for responding to state change events
    public interface OnSwitchChangedListener {
        /**
         * Receives this view and the new state, OFF or ON, after settle has stored it.
         */
        void onSwitchChanged(View view, int state);
    }
}
