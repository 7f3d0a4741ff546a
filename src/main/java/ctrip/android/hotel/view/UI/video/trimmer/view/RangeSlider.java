/*
 * A horizontal range selector for trimming: two draggable thumb child views mark a left and a
 * right tick index on an evenly divided track, and the span between them is framed by lines while
 * the rest is masked. The track width divided by intervalCount gives the pixels per interval;
 * onSizeChanged, the drag handlers and the release handlers all convert between thumb x positions
 * and tick indices with that length. Touch events press one thumb on ACTION_DOWN, move it freely
 * by pixel deltas on ACTION_MOVE, and on ACTION_UP or ACTION_CANCEL snap it to the nearest tick
 * and report to the RangeChangeListener. A separate playback line is positioned by
 * updateVideoPlayingThumb and drawn in onDraw.
 */
package ctrip.android.hotel.view.UI.video.trimmer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;
import ctrip.foundation.util.DeviceUtil;

public class RangeSlider extends ViewGroup {

    /**
     * Number of ticks that must stay between the thumbs while dragging; it is 0 until
     * setMinKeepTickCount is called, which then lets the thumbs come right up to each other.
     */
    private int minKeepTickCount;

    /**
     * Callbacks receive the current left and right tick indices: the moved callbacks fire on every
     * accepted drag step, and the released callbacks fire once after the thumb has snapped to a
     * tick.
     */
    public interface RangeChangeListener {
        /**
         * the left thumb moved.
         *
         * @param rangeSlider The RangeSlider instance
         * @param left        The left thumb index
         * @param right       The right thumb index
         */
        void onLeftThumbMoved(RangeSlider rangeSlider, int left, int right);

        /**
         * the right thumb moved
         *
         * @param rangeSlider The RangeSlider instance
         * @param left        The left thumb index
         * @param right       The right thumb index
         */
        void onRightThumbMoved(RangeSlider rangeSlider, int left, int right);

        /**
         * the left thumb is released
         *
         * @param rangeSlider The RangeSlider instance
         * @param left        The left thumb index
         * @param right       The right thumb index
         */
        void onLeftThumbReleased(RangeSlider rangeSlider, int left, int right);

        /**
         * the right thumb is released
         *
         * @param rangeSlider The RangeSlider instance
         * @param left        The left thumb index
         * @param right       The right thumb index
         */
        void onRightThumbReleased(RangeSlider rangeSlider, int left, int right);
    }

    /**
     * Both thumbs are children of this group, and their horizontal position is held only through
     * setX, because onLayout places both at the origin.
     */
    private final TrimmerThumb leftThumb;
    private final TrimmerThumb rightThumb;
    private final Paint linePaint;
    private final Paint maskPaint;
    private final Paint centerLinePaint;
    /**
     * minTickIndex and tickStep are only read in this class, so in practice the tick math reduces
     * to index times interval length.
     */
    private int minTickIndex = 0;
    private int maxTickIndex = 6;
    private int tickStep = 1;
    /**
     * With the defaults this is (6 - 0) / 1 = 6 intervals; setTickCount overwrites it.
     */
    private int intervalCount = (maxTickIndex - minTickIndex) / tickStep;
    /**
     * Read from the attributes or from setThumbWidth; onDraw's mask and the clamping math use this
     * field, while the frame lines use the thumb's measured width.
     */
    private int thumbWidth;
    private float lineSize;

    private float autoMovingOffsetPixel;  //自动播放偏移像素

    private RangeChangeListener rangeChangeListener;

    public RangeSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //获取自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.HotelRangeSlider, 0, 0);
        // Styleable entries are read by position in the HotelRangeSlider array, with a default
        // after each index.
        thumbWidth = ta.getDimensionPixelOffset(1, 7);
        lineSize = ta.getDimensionPixelOffset(0, 1);

        //初始化非选中区域颜色paint
        maskPaint = new Paint();
        maskPaint.setColor(ta.getColor(3, 0xA0000000));
        //初始化区域上下边框线颜色paint
        linePaint = new Paint();
        linePaint.setColor(ta.getColor(2, Color.BLACK));
        //初始中间白色竖线的Paint
        centerLinePaint = new Paint();
        centerLinePaint.setColor(Color.WHITE);
        centerLinePaint.setStrokeWidth(DeviceUtil.getPixelFromDip(3.0F));

        //拖动临界点
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        //设置左右thumb样式
        Drawable leftThumbDrawable = ta.getDrawable(7);
        Drawable rightThumbDrawable = ta.getDrawable(8);
        // A thumb without a drawable falls back to a plain black fill.
        leftThumb = new TrimmerThumb(context, thumbWidth, leftThumbDrawable == null ? new ColorDrawable(Color.BLACK) : leftThumbDrawable);
        rightThumb = new TrimmerThumb(context, thumbWidth, rightThumbDrawable == null ? new ColorDrawable(Color.BLACK) : rightThumbDrawable);


        // The thumbs must exist before this call because setTickCount writes the right thumb's
        // index; the range defaults then use the intervalCount it has just set.
        setTickCount(ta.getInteger(4, 6));
        // Positions cannot be computed yet since the view has no width; only indices are stored
        // here, and onSizeChanged later turns them into x positions.
        setRangeIndex(ta.getInteger(5, 0), ta.getInteger(6, intervalCount));
        // The TypedArray is recycled only after every attribute, including the drawables, has been
        // read.
        ta.recycle();

        addView(leftThumb);
        addView(rightThumb);
        //指定ViewGroup 调用onDraw函数
        setWillNotDraw(false);
    }

    public RangeSlider(Context context) {
        this(context, null);
    }

    public RangeSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setThumbWidth(int thumbWidth) {
        // Each method first asks ASMUtils.getInterface for an object under this class key and the
        // method's own number; when one is returned, the call and its boxed arguments go to its
        // accessFunc, and the rest of the method body is skipped.
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 1) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 1).accessFunc(1, new Object[]{new Integer(thumbWidth)}, this);
            return;
        }
        // Only the thumbs are updated; positions already set are not recomputed here.
        this.thumbWidth = thumbWidth;
        leftThumb.setThumbWidth(thumbWidth);
        rightThumb.setThumbWidth(thumbWidth);
    }

    public void setLeftThumbDrawable(Drawable drawable) {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 2) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 2).accessFunc(2, new Object[]{drawable}, this);
            return;
        }
        leftThumb.setThumbDrawable(drawable);
    }

    public void setRightThumbDrawable(Drawable drawable) {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 3) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 3).accessFunc(3, new Object[]{drawable}, this);
            return;
        }
        rightThumb.setThumbDrawable(drawable);
    }

    public void setLineColor(int lineColor) {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 4) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 4).accessFunc(4, new Object[]{new Integer(lineColor)}, this);
            return;
        }
        linePaint.setColor(lineColor);
    }

    public void setLineSize(float lineSize) {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 5) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 5).accessFunc(5, new Object[]{new Float(lineSize)}, this);
            return;
        }
        // Takes effect on the next draw, since onDraw reads lineSize each time.
        this.lineSize = lineSize;
    }

    public void setMaskColor(int color) {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 6) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 6).accessFunc(6, new Object[]{new Integer(color)}, this);
            return;
        }
        maskPaint.setColor(color);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 7) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 7).accessFunc(7, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this);
            return;
        }
        // Width is forced to EXACTLY with the offered size, so a wrap_content width still fills
        // the available space; the height spec is passed on unchanged.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //下面的widthMeasureSpec不能直接在参数里面传，看清楚是哪个方法。
        //否则前面做了MeasureSpec.EXACTLY处理，后面又反过去了
        leftThumb.measure(widthMeasureSpec, heightMeasureSpec);
        rightThumb.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 8) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 8).accessFunc(8, new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this);
            return;
        }
        // Both thumbs are laid out at 0,0 with their measured size; their horizontal placement
        // comes from setX translation in updateThumb and the move methods, so a relayout does not
        // move them.
        final int thumbWidth = leftThumb.getMeasuredWidth();
        final int thumbHeight = leftThumb.getMeasuredHeight();
        leftThumb.layout(0, 0, thumbWidth, thumbHeight);
        rightThumb.layout(0, 0, thumbWidth, thumbHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 9) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 9).accessFunc(9, new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this);
            return;
        }
        // Runs once the width is known, so each thumb's stored index can now be turned into an x
        // position; e.g. width 600 and 6 intervals put the left thumb at index 0 to x 0, and the
        // right thumb at index 6 to x 600 - thumbWidth.
        updateThumb(leftThumb, leftThumb.getRangeIndex());
        updateThumb(rightThumb, rightThumb.getRangeIndex());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 10) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 10).accessFunc(10, new Object[]{canvas}, this);
            return;
        }
        //获取父容器宽、左侧Thumb的宽、左侧Thumb的x坐标，右侧thumb的x坐标

        final int right = getMeasuredWidth();
        final int bottom = getMeasuredHeight();
        // The measured thumb width is used for the frame lines, while the mask below uses the
        // thumbWidth field.
        int thumbWidth = leftThumb.getMeasuredWidth();
        float leftX = leftThumb.getX();
        float rightX = rightThumb.getX();
        float top = lineSize;
        float bottomTop = bottom - lineSize;

        //绘制框选区域部分的上下边框线
        canvas.drawRect(leftX + thumbWidth, 0, rightX, top, linePaint);
        canvas.drawRect(leftX + thumbWidth, bottomTop, rightX, bottom, linePaint);

        // The playback line is drawn at autoMovingOffsetPixel, which starts at 0 until
        // updateVideoPlayingThumb sets it.
        canvas.drawLine(autoMovingOffsetPixel, 0, autoMovingOffsetPixel, bottom, centerLinePaint);

        //框选区域leftThumb左侧区域遮罩
        if (leftX > 0) {
            canvas.drawRect(0, 0, leftX + this.thumbWidth, bottom, maskPaint);
        }
        //框选区域rightThumb右侧侧区域遮罩
        if (rightX < right - this.thumbWidth) {
            canvas.drawRect(rightX, 0, right, bottom, maskPaint);
        }
    }

    public void updateVideoPlayingThumb(int currentTime, int cutStartTime) {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 11) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 11).accessFunc(11, new Object[]{new Integer(currentTime), new Integer(cutStartTime)}, this);
            return;
        }
        // The current time is compared against the left thumb's tick index, so time and ticks are
        // treated as one unit each.
        if (currentTime >= leftThumb.getRangeIndex()) {
            float autoMovingOffsetSecond = currentTime - cutStartTime;
            // One unit of elapsed time maps to one interval length; e.g. interval 100 px, left
            // thumb at x 0, currentTime 3 and cutStartTime 1 give 2 * 100 + 0 = 200.
            autoMovingOffsetPixel = autoMovingOffsetSecond * getIntervalLength() + leftThumb.getX();
            Log.e("OffsetPixel", "mAutoMovingThumbOffsetPixel:" + autoMovingOffsetPixel);

            // A line that would fall before the left thumb or at or past the right thumb's left
            // edge is sent back to the left thumb.
            if (autoMovingOffsetPixel < leftThumb.getX() || autoMovingOffsetPixel >= rightThumb.getX()) {
                autoMovingOffsetPixel = leftThumb.getX();
            }
            // postInvalidate rather than invalidate lets this be called off the UI thread.
            postInvalidate();
        }
    }

    /**
     * Drag state is kept between events: downX decides when the touch slop is crossed, and lastX
     * turns each move into a pixel delta.
     */
    private float downX;
    private float lastX;
    private boolean isDragging;
    private int touchSlop;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 12) != null) {
            return (boolean) ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 12).accessFunc(12, new Object[]{ev}, this);
        }
        // A disabled slider consumes nothing, so touches go to the views behind it.
        if (!isEnabled()) {
            return false;
        }
        boolean handle = false;
        float x;
        float y;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = ev.getX();
                y = ev.getY();
                downX = x;
                lastX = x;
                isDragging = false;
                //左侧滑块没有被按住、并且手指Touch位置在左侧滑块范围内
                if (!leftThumb.isPressed() && leftThumb.isInTarget(x, y)) {
                    //让左侧滑块被选中
                    leftThumb.setPressed(true);
                    handle = true;
                    //右侧滑块没有被选中、并且手指Touch位置在右侧滑块范围内
                } else if (!rightThumb.isPressed() && rightThumb.isInTarget(x, y)) {
                    //让右侧滑块被选中
                    rightThumb.setPressed(true);
                    handle = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The x coordinate is truncated to whole pixels before the delta is taken.
                x = (int) ev.getX();

                // Dragging starts only after moving more than the system touch slop from the down
                // point, so small taps do not shift a thumb.
                if (!isDragging && Math.abs(x - downX) > touchSlop) {
                    isDragging = true;
                }

                if (isDragging) {
                    // lastX is also updated before the slop is crossed, so the first drag delta
                    // counts only from the previous event and the thumb does not jump by the slop
                    // distance.
                    float delta = x - lastX;
                    if (leftThumb.isPressed()) {
                        // Once a thumb is dragged, the parent is told not to intercept, so an
                        // enclosing scroller cannot steal the gesture.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        moveLeftThumb(delta);
                        invalidate();
                        handle = true;
                    } else if (rightThumb.isPressed()) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        moveRightThumb(delta);
                        invalidate();
                        handle = true;
                    }
                }
                lastX = x;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Both cancel and up end the drag the same way: state is reset, parent
                // interception is allowed again, and the pressed thumb is snapped and reported.
                isDragging = false;
                lastX = 0;
                downX = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (leftThumb.isPressed()) {
                    releaseLeftThumb();
                    invalidate();
                    handle = true;
                } else if (rightThumb.isPressed()) {
                    releaseRightThumb();
                    invalidate();
                    handle = true;
                }
                break;
        }
        return handle;
    }

    private boolean verify(int tick) {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 13) != null) {
            return (boolean) ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 13).accessFunc(13, new Object[]{new Integer(tick)}, this);
        }
        // Requires at least two intervals; e.g. a tick count of 1 gives interval 1 and is
        // rejected.
        return tick > 1;
    }

    private boolean verifyIndex(int left, int right) {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 14) != null) {
            return (boolean) ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 14).accessFunc(14, new Object[]{new Integer(left), new Integer(right)}, this);
        }
        // Returns true when either index lies outside 0..intervalCount inclusive, i.e. when the
        // pair is invalid; left being less than right is not checked.
        return left < 0 || left > intervalCount || right < 0 || right > intervalCount;
    }

    private float getRangeLength() {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 15) != null) {
            return (float) ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 15).accessFunc(15, new Object[]{}, this);
        }
        int width = getMeasuredWidth();
        // A width smaller than one thumb counts as a zero track, which makes every interval length
        // 0.
        return width < thumbWidth ? 0 : width;
    }

    public float getIntervalLength() {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 16) != null) {
            return (float) ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 16).accessFunc(16, new Object[]{}, this);
        }
        // Pixels per interval; e.g. a 600 px wide slider with 6 intervals gives 100.
        return (RangeSlider.this.getRangeLength()) / intervalCount;
    }

    public float getIntervalRange() {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 17) != null) {
            return (float) ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 17).accessFunc(17, new Object[]{}, this);
        }
        // The reciprocal, intervals per pixel; e.g. 100 px per interval gives 0.01.
        return 1 / getIntervalLength();
    }

    //根据位置获得最近的刻度索引
    public int getNearestIndex(float mPosition) {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 18) != null) {
            return (int) ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 18).accessFunc(18, new Object[]{new Float(mPosition)}, this);
        }
        // Rounds to the closest tick; e.g. position 250 with 100 px intervals gives round(2.5) =
        // 3.
        int index = Math.round(mPosition / (getIntervalLength()));
        return index;
    }

    /**
     * The left thumb index.
     */
    public int getLeftIndex() {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 19) != null) {
            return (int) ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 19).accessFunc(19, new Object[]{}, this);
        }
        return leftThumb.getRangeIndex();
    }

    public int getLeftOffsetPixel() {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 20) != null) {
            return (int) ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 20).accessFunc(20, new Object[]{}, this);
        }
        // The pixel values are the thumbs' x positions truncated to int, not tick indices.
        return (int) leftThumb.getX();
    }

    public int getRightOffset() {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 21) != null) {
            return (int) ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 21).accessFunc(21, new Object[]{}, this);
        }
        return (int) rightThumb.getX();
    }

    /**
     * The right thumb index.
     */
    public int getRightIndex() {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 22) != null) {
            return (int) ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 22).accessFunc(22, new Object[]{}, this);
        }
        return rightThumb.getRangeIndex();
    }

    /**
     * Notify listener of the left thumb moved.
     */
    private void notifyLeftMoved() {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 23) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 23).accessFunc(23, new Object[]{}, this);
            return;
        }
        if (rangeChangeListener != null) {
            rangeChangeListener.onLeftThumbMoved(RangeSlider.this, leftThumb.getRangeIndex(), rightThumb.getRangeIndex());
        }
    }

    /**
     * Notify listener of the left thumb released.
     */
    private void notifyLeftReleased() {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 24) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 24).accessFunc(24, new Object[]{}, this);
            return;
        }
        if (rangeChangeListener != null) {
            rangeChangeListener.onLeftThumbReleased(RangeSlider.this, leftThumb.getRangeIndex(), rightThumb.getRangeIndex());
        }
    }

    /**
     * Notify listener of the right thumb moved.
     */
    private void notifyRightMoved() {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 25) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 25).accessFunc(25, new Object[]{}, this);
            return;
        }
        if (rangeChangeListener != null) {
            rangeChangeListener.onRightThumbMoved(RangeSlider.this, leftThumb.getRangeIndex(), rightThumb.getRangeIndex());
        }
    }

    /**
     * Notify listener of the right thumb released.
     */
    private void notifyRightReleased() {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 26) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 26).accessFunc(26, new Object[]{}, this);
            return;
        }
        if (rangeChangeListener != null) {
            rangeChangeListener.onRightThumbReleased(RangeSlider.this, leftThumb.getRangeIndex(), rightThumb.getRangeIndex());
        }
    }


    public void setRangeChangeListener(RangeChangeListener rangeChangeListener) {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 27) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 27).accessFunc(27, new Object[]{rangeChangeListener}, this);
            return;
        }
        this.rangeChangeListener = rangeChangeListener;
    }

    /**
     * 设置tick总数
     */
    public void setTickCount(int tickCount) {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 28) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 28).accessFunc(28, new Object[]{new Integer(tickCount)}, this);
            return;
        }
        // With minTickIndex 0 and tickStep 1 the interval count equals tickCount; e.g. 6 gives 6.
        int interval = (tickCount - minTickIndex) / tickStep;

        if (verify(interval)) {
            this.maxTickIndex = tickCount;
            this.intervalCount = interval;
            // The right thumb's index is moved to the new last tick, but its x position is only
            // recomputed by updateThumb, e.g. in onSizeChanged.
            rightThumb.setRangeIndex(intervalCount);
        } else {
            throw new IllegalArgumentException("tickCount less than 2; invalid tickCount.");
        }
    }

    //保留的最小tick数量
    public void setMinKeepTickCount(int minKeepTickCount) {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 29) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 29).accessFunc(29, new Object[]{new Integer(minKeepTickCount)}, this);
            return;
        }
        this.minKeepTickCount = minKeepTickCount;
    }

    /**
     * Set the thumbs to the specified index.
     *
     * @param left  The left thumb index.
     * @param right The right thumb index.
     */
    public void setRangeIndex(int left, int right) {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 30) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 30).accessFunc(30, new Object[]{new Integer(left), new Integer(right)}, this);
            return;
        }
        // Throws for any index below 0 or above intervalCount; the message quotes maxTickIndex,
        // which equals intervalCount while minTickIndex is 0 and tickStep is 1.
        if (verifyIndex(left, right)) {
            throw new IllegalArgumentException("Thumb index left " + left + ", or right " + right
                    + " is out of bounds. Check that it is greater than the minimum (" + minTickIndex
                    + ") and less than the maximum value (" + maxTickIndex + ")");
        }

        // Indices are only written when they differ, so setting the same range again leaves the
        // thumbs as they are.
        if (leftThumb.getRangeIndex() != left) {
            leftThumb.setRangeIndex(left);
        }
        if (rightThumb.getRangeIndex() != right) {
            rightThumb.setRangeIndex(right);
        }
    }

    /**
     * Set the thumb to be drawn at the given index.
     *
     * @param thumb The Thumb instance use
     * @param index The tick on which to draw the thumb.
     * @return True update index accordingly
     */
    private boolean updateThumb(TrimmerThumb thumb, int index) {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 31) != null) {
            return (boolean) ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 31).accessFunc(31, new Object[]{thumb, new Integer(index)}, this);
        }
        // A left thumb's left edge sits on its tick; a right thumb's right edge sits on its tick,
        // hence the subtraction of thumbWidth below.
        float left = getIntervalLength() * index;
        //thumb右边边界不能超出父容器
        float r = intervalCount * getIntervalLength() - thumbWidth;
        if (thumb == rightThumb) {
            left -= thumbWidth;
        }
        if (left > r) {
            left = r;
        }
        thumb.setX(left);
        // Returns true only when the stored index had to change.
        if (thumb.getRangeIndex() != index) {
            thumb.setRangeIndex(index);
            return true;
        }
        return false;
    }

    /**
     * 移动左侧thumb
     */
    private void moveLeftThumb(float changePixel) {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 32) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 32).accessFunc(32, new Object[]{new Float(changePixel)}, this);
            return;
        }
        //x是左侧thumb移动后的位置
        float x = leftThumb.getX() + changePixel;

        float intervalLength = getIntervalLength();
        //thumb左边边界不能超出父容器
        float start = (minTickIndex / tickStep) * intervalLength;
        if (x < start) {
            x = start;
        }
        //（左侧thumb右边*边界不能超过右侧thumb）、右侧thumb左边边界减掉固定要保留的左侧点数不能被左侧thumb左边边界穿过
        float end = (maxTickIndex / tickStep) * intervalLength;
        // The integer division happens before the multiplication; e.g. minKeepTickCount 2,
        // interval 100, right thumb at 593 and thumbWidth 7 give endx = 593 + 7 - 200 = 400, so
        // the left thumb must stay below x 400.
        float rightThumbMaxMove = minKeepTickCount / tickStep * intervalLength;
        float endx = rightThumb.getX() + thumbWidth - rightThumbMaxMove;

        // A step that would reach end or endx is dropped entirely, so the thumb stays where it was
        // instead of stopping at the limit.
        if (x >= start && x < end && x < endx) {
            leftThumb.setX(x);
            // The index follows the left edge while dragging, so listeners see the nearest tick
            // during the move.
            int index = getNearestIndex(x);
            leftThumb.setRangeIndex(index);
            //通知外界
            notifyLeftMoved();
        }
        Log.e("hj", "moveLeftThumbByPixel:" + "pixel" + changePixel + " interval:" + intervalLength);
        Log.e("hj", "moveLeftThumbByPixel:" + "x" + x);
        Log.e("hj", "moveLeftThumbByPixel:" + "start" + start + " end:" + end);
    }

    /**
     * 移动右侧thumb
     */
    private void moveRightThumb(float changePixel) {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 33) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 33).accessFunc(33, new Object[]{new Float(changePixel)}, this);
            return;
        }
        //x应该是右侧thumb移动后的位置，rightThumb.getX()为右侧thumb移动前的位置，changePixel为移动的像素点
        float x = rightThumb.getX() + changePixel;

        float intervalLength = getIntervalLength();
        //thumb左边边界不能超出父容器
        float start = (minTickIndex / tickStep) * intervalLength;
        // The right thumb's left edge may go up to one thumb width before the last tick, so its
        // right edge ends on that tick.
        float end = (maxTickIndex / tickStep) * intervalLength - thumbWidth;
        if (x > end) {
            x = end;
        }

        //创建和保留的时候，保留段必须可以在右侧滑块左边，否则不能挪动滑块
        int rightThumbLimit = (int) (x - (leftThumb.getX() + minKeepTickCount / tickStep * intervalLength - thumbWidth));

        Log.e("hj", "moveRightThumbByPixel:" + "offset " + rightThumbLimit);
        Log.e("hj", "moveRightThumbByPixel:" + "x" + x);
        Log.e("hj", "moveRightThumbByPixel:" + "start" + start + " end:" + end);

        // As on the left side, a step that fails any limit is ignored rather than clamped, apart
        // from the earlier clamp to end.
        if (x > start && x <= end && rightThumbLimit > 0) {
            rightThumb.setX(x);
            // The right thumb's index is read at its right edge, matching how updateThumb places
            // it.
            int index = getNearestIndex(x + thumbWidth);
            rightThumb.setRangeIndex(index);
            notifyRightMoved();
            Log.e("hj", "-----moveRightThumbByPixel----");
        }
    }

    /**
     * Release the left Thumb and locate left thumb
     */
    private void releaseLeftThumb() {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 34) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 34).accessFunc(34, new Object[]{}, this);
            return;
        }
        // Snaps the left edge to the nearest tick; e.g. x 160 with 100 px intervals gives index 2,
        // and updateThumb then moves the thumb to x 200.
        int index = getNearestIndex(leftThumb.getX());
        int right = rightThumb.getRangeIndex();
        //left thumb限制，最大不能在right thumb右边
        if (index >= right) {
            index = right - 1;
        }
        updateThumb(leftThumb, index);
        // The listener is told before the pressed state clears, so during the callback the thumb
        // still reports as pressed.
        notifyLeftReleased();
        leftThumb.setPressed(false);
    }

    /**
     * Release the right Thumb and locate right thumb
     */
    private void releaseRightThumb() {
        if (ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 35) != null) {
            ASMUtils.getInterface("d703e11581a53bb2fbabbdd7c912210c", 35).accessFunc(35, new Object[]{}, this);
            return;
        }
        // Snaps by the right edge; e.g. x 440 with thumbWidth 7 gives round(4.47) = 4, and
        // updateThumb then sets x to 400 - 7 = 393.
        int index = getNearestIndex(rightThumb.getX() + thumbWidth);
        int left = leftThumb.getRangeIndex();
        //right thumb限制，最小不能到left thumb左边
        if (index <= left) {
            index = left + 1;
        }
        updateThumb(rightThumb, index);
        notifyRightReleased();
        rightThumb.setPressed(false);
    }
}
