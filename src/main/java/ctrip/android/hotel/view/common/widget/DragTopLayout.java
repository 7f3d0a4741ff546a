/*
 * Stacks a fixed header, a scrollable body, a footer and a shadow view, and lets the user drag the
 * body up under the header or pull the footer down to uncover the shadow. Measuring fixes the
 * child heights and dragRange, and layout places the body and footer from one shared dragOffset. A
 * ViewDragHelper callback updates that offset while body or footer is dragged or settling, re-lays
 * out both views, fades body, shadow and header background, and tells the listener when an open or
 * close begins. Non-header children are clipped below the header, and the header is drawn last so
 * it stays on top.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.miderel.patchdispatcher.ASMUtils;
import com.nineoldandroids.view.ViewHelper;

import ctrip.android.hotel.R;

/**
 * 上面内容区域不响应滑动，比如Header内容
 * 中间一块区域可以滑动
 * 最下面一块区域可以滑动，比如底部文案，比如底部日历
 * <p>
 * 还有一套滑动关联最下面的日历或者底部文案区域
 */
public class DragTopLayout extends ViewGroup {

    /**
     * Child ids are read by index from the DragTopLayout styleable in the constructor and default
     * to -1 when absent.
     */
    private int headerId;
    private int bodyId;
    private int footerId;
    private int shadowId;
    private int backgroundColor;

    private View headerView;
    private View bodyView;
    private View footerView;
    private View shadowView;

    private int headerHeight;
    private int bodyHeight;
    private int footerHeight;
    private int shadowHeight;

    /**
     * How far the footer can be pulled below its rest position: shadow height minus body height,
     * or 0 when fading is off.
     */
    private int dragRange = 0;
    /**
     * Distance of the body's bottom from its rest line (headerHeight + bodyHeight): negative while
     * the body is scrolled up under the header, positive while the footer is pulled down.
     */
    private int dragOffset = 0;
    /**
     * Set once dragOffset reaches dragRange, cleared when it returns to zero or below.
     */
    private boolean collapsed = false;
    private boolean fadeEnabled = true;
    /** whether the footer may be pulled down to uncover the shadow (open) */
    private boolean canOpen = true;
    private OnDragStateChangeListener dragStateChangeListener;

    /**
     * Every drag, fling and settle goes through this helper, with DragCallback deciding what may
     * move and where.
     */
    private final ViewDragHelper dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());

    public DragTopLayout(Context context) {
        this(context, null);
    }

    public DragTopLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragTopLayout(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        // Needed so getChildDrawingOrder below is consulted and the header can be drawn after its
        // siblings.
        setChildrenDrawingOrderEnabled(true);

        final TypedArray ta = ctx.obtainStyledAttributes(attrs, R.styleable.DragTopLayout,
                defStyle, 0);

        headerId = ta.getResourceId(2, -1);
        bodyId = ta.getResourceId(4, -1);
        footerId = ta.getResourceId(0, -1);
        shadowId = ta.getResourceId(1, -1);
        backgroundColor = ta.getColor(3, 0);

        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        // When ASMUtils.getInterface returns an object for this key, the call is handed to it and
        // the body below is skipped; the same guard opens every method here.
        if (ASMUtils.getInterface("bb788440374051463f0e75b036a29a5d", 1) != null) {
            ASMUtils.getInterface("bb788440374051463f0e75b036a29a5d", 1).accessFunc(1, new Object[0], this);
            return;
        }
        super.onFinishInflate();

        // All four ids must resolve, since this and later methods use the views without null
        // checks.
        headerView = findViewById(headerId);
        bodyView = findViewById(bodyId);
        footerView = findViewById(footerId);
        shadowView = findViewById(shadowId);

        shadowView.setAlpha(0);
        // A clickable header takes its own taps instead of letting them reach this layout's
        // onTouchEvent.
        headerView.setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("bb788440374051463f0e75b036a29a5d", 2) != null) {
            ASMUtils.getInterface("bb788440374051463f0e75b036a29a5d", 2).accessFunc(2, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }
        final int totalHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Children are measured without a height limit so the body can report its full content
        // height.
        final int availableHeight = MeasureSpec.makeMeasureSpec(totalHeight, MeasureSpec.UNSPECIFIED);

        // The layout's top padding is moved onto the header, so headerHeight includes it.
        headerView.setPadding(0, getPaddingTop(), 0, 0);

        // measureChildren calls measureChild below, where the footer uses the header's measured
        // height; the header therefore has to come before the footer in child order to use this
        // pass's value.
        measureChildren(widthMeasureSpec, availableHeight);

        headerHeight = headerView.getMeasuredHeight();
        bodyHeight = bodyView.getMeasuredHeight();
        footerHeight = footerView.getMeasuredHeight();
        shadowHeight = shadowView.getMeasuredHeight();

        // Example: shadow 800 and body 300 give a range of 500; a shadow shorter than the body
        // gives 0.
        dragRange = fadeEnabled ? Math.max(0, shadowHeight - bodyHeight) : 0;

        int oldHeight = getMeasuredHeight();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int newHeight = getMeasuredHeight();
        // 测量高度变小时，相应调整已向上的偏移
        if (dragOffset < 0 && oldHeight * newHeight != 0 && oldHeight > newHeight) {
            // If the layout shrinks by 100 while scrolled up, the offset drops by 100 more so the
            // body stays aligned with the bottom; a zero old or new height skips this.
            dragOffset -= oldHeight - newHeight;
        }
        int defaultTop = newHeight - (headerHeight + bodyHeight + footerHeight);
        // defaultTop is the most the body may scroll up. With height 1000, header 100, body 300
        // and footer 900 it is -300, so dragOffset stays at -300 or above.
        dragOffset = Math.max(dragOffset, defaultTop);


    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        if (ASMUtils.getInterface("bb788440374051463f0e75b036a29a5d", 3) != null) {
            ASMUtils.getInterface("bb788440374051463f0e75b036a29a5d", 3).accessFunc(3, new Object[]{child, parentWidthMeasureSpec, parentHeightMeasureSpec}, this);
            return;
        }
        // 规定底部的布局高度必须参加屏幕的测量，这样以后让FooterView有滑动和不可滑动的界线的存在
        if (child == footerView) {
            child.forceLayout();
            // It is measured to the height under the header, where its content scrolls.
            parentHeightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(parentHeightMeasureSpec) - headerView.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (ASMUtils.getInterface("bb788440374051463f0e75b036a29a5d", 4) != null) {
            ASMUtils.getInterface("bb788440374051463f0e75b036a29a5d", 4).accessFunc(4, new Object[]{changed ? (byte) 1 : (byte) 0, l, t, r, b}, this);
            return;
        }
        final int width = r - l;
        // The body's bottom and the footer's top both follow dragOffset.
        final int bodyBottom = headerHeight + bodyHeight + dragOffset;
        // header
        headerView.layout(0, 0, width, headerHeight);

        // body
        bodyView.layout(0, headerHeight + Math.min(0, dragOffset), width, bodyBottom);

        // footer
        footerView.layout(0, bodyBottom, width, bodyBottom + footerHeight);
        // shadow
        shadowView.layout(0, headerHeight, width, headerHeight + shadowHeight);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (ASMUtils.getInterface("bb788440374051463f0e75b036a29a5d", 5) != null) {
            return (boolean) ASMUtils.getInterface("bb788440374051463f0e75b036a29a5d", 5).accessFunc(5, new Object[]{canvas, child, drawingTime}, this);
        }
        final boolean drawHeader = child != headerView;
        boolean ret = true;

        if (drawHeader) {
            canvas.save();
            // Non-header children are clipped to the area below the header, so content scrolled up
            // is hidden rather than drawn over it.
            canvas.clipRect(0, headerHeight, getWidth(), getHeight());
            ret = super.drawChild(canvas, child, drawingTime);
            canvas.restore();
        } else {
            ret = super.drawChild(canvas, child, drawingTime);
        }

        return ret;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        if (ASMUtils.getInterface("bb788440374051463f0e75b036a29a5d", 6) != null) {
            return (int) ASMUtils.getInterface("bb788440374051463f0e75b036a29a5d", 6).accessFunc(6, new Object[]{childCount, i}, this);
        }
        // Moves the header to the last drawing slot and shifts later children forward. With four
        // children and the header at 0, slots 0 to 3 map to children 1, 2, 3, 0.
        final int index = indexOfChild(headerView);
        int ret = i;
        if (i < index) {
            ret = i;
        } else if (i == childCount - 1) {
            ret = index;
        } else {
            ret = i + 1;
        }
        return ret;
    }

    @Override
    public void computeScroll() {
        if (ASMUtils.getInterface("bb788440374051463f0e75b036a29a5d", 7) != null) {
            ASMUtils.getInterface("bb788440374051463f0e75b036a29a5d", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // Each frame advances a settle started by smoothSlideTo or onViewReleased and asks for
        // another frame until it ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ASMUtils.getInterface("bb788440374051463f0e75b036a29a5d", 8) != null) {
            return (boolean) ASMUtils.getInterface("bb788440374051463f0e75b036a29a5d", 8).accessFunc(8, new Object[]{ev}, this);
        }
        final int action = MotionEventCompat.getActionMasked(ev);
        if ((action == MotionEvent.ACTION_CANCEL) || (action == MotionEvent.ACTION_UP)) {
            // Ends any drag on up or cancel, so the next gesture starts fresh.
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (ASMUtils.getInterface("bb788440374051463f0e75b036a29a5d", 9) != null) {
            return (boolean) ASMUtils.getInterface("bb788440374051463f0e75b036a29a5d", 9).accessFunc(9, new Object[]{e}, this);
        }
        // 消费所有触摸事件，交给ViewDragHelper处理
        dragHelper.processTouchEvent(e);
        return true;
    }

    boolean smoothSlideTo(float slideOffset) {
        if (ASMUtils.getInterface("bb788440374051463f0e75b036a29a5d", 10) != null) {
            return (boolean) ASMUtils.getInterface("bb788440374051463f0e75b036a29a5d", 10).accessFunc(10, new Object[]{slideOffset}, this);
        }
        // 0 means the rest position and 1 the full range. With header 100, body 300 and range 500,
        // an offset of 1 sends the footer's top to 900.
        final int y = (int) (headerHeight + bodyHeight + slideOffset * dragRange);
        // Returns true only when an animation has started; computeScroll then drives it.
        if (dragHelper.smoothSlideViewTo(footerView, footerView.getLeft(), y)) {
            ViewCompat.postInvalidateOnAnimation(this);
            return true;
        }
        return false;
    }

    public void close() {
        if (ASMUtils.getInterface("bb788440374051463f0e75b036a29a5d", 11) != null) {
            ASMUtils.getInterface("bb788440374051463f0e75b036a29a5d", 11).accessFunc(11, new Object[0], this);
            return;
        }
        smoothSlideTo(0f);
    }

    /** pushes the footer down over the whole range, uncovering the shadow */
    public void open() {
        smoothSlideTo(1f);
    }

    /** false keeps the footer at rest: it can no longer be pulled down to open */
    public void setCanOpen(boolean canOpen) {
        // Read by clampViewPositionVertical, which then caps the footer at its rest position.
        this.canOpen = canOpen;
    }

    public void setOnDragStateChangeListener(OnDragStateChangeListener listener) {
        this.dragStateChangeListener = listener;
    }


    private class DragCallback extends ViewDragHelper.Callback {

        // 需要手动捕获底部的FooterView，保留向下滑动超出屏幕，因为移动Body实际是通过对于FooterView跟着移动才间接实现
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            if (ASMUtils.getInterface("bacfce7dfbac3c88742735d035739153", 1) != null) {
                return (boolean) ASMUtils.getInterface("bacfce7dfbac3c88742735d035739153", 1).accessFunc(1, new Object[]{child, pointerId}, this);
            }
            // The body can be dragged only while it is at or above its rest line; the footer can
            // always be dragged.
            return (dragOffset <= 0 && (child == bodyView)) || (child == footerView);
        }

        // 滑动改变位置时，底部的FooterView和中间的BodyView都要和滑动联动起来。
        // onViewPositionChanged只提供了各个拖动的位置，当时可以通过这里记录的位置调用layout方法，自己装换为需要的坐标再进行绘制，从而达到联动的效果。
        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (ASMUtils.getInterface("bacfce7dfbac3c88742735d035739153", 2) != null) {
                ASMUtils.getInterface("bacfce7dfbac3c88742735d035739153", 2).accessFunc(2, new Object[]{changedView, left, top, dx, dy}, this);
                return;
            }
            // The previous offset is kept to detect crossings of zero and of dragRange for the
            // listener.
            final int lastOffset = dragOffset;
            int contentTop = top;
            if (changedView == bodyView) {
                dragOffset = contentTop - headerHeight;
                // For the body, contentTop is moved to the body's bottom, which is where the
                // footer must start.
                contentTop += bodyHeight;
            } else if (changedView == footerView) {
                dragOffset = contentTop - headerHeight - bodyHeight;
            }
            // The footer leaving its rest starts an open; leaving the full range starts a close.
            if (dragStateChangeListener != null) {
                // The open callback fires once, as the offset rises past zero; the close callback
                // fires as the offset drops below a full, nonzero range.
                if (lastOffset <= 0 && dragOffset > 0) {
                    dragStateChangeListener.onStartOpen();
                } else if (dragRange > 0 && lastOffset >= dragRange && dragOffset < dragRange) {
                    dragStateChangeListener.onStartClose();
                }
            }
            // 非常巧，这里的分段函数刚好可以随bodyHeight的变化连续
            if (fadeEnabled) {
                bodyView.setVisibility(View.VISIBLE);
                shadowView.setVisibility(dragOffset > 0 ? View.VISIBLE : View.INVISIBLE);

                if (collapsed && dragOffset <= 0) {
                    collapsed = false;
                } else if (!collapsed && dragRange > 0 && dragOffset >= dragRange) {
                    collapsed = true;
                    // The body is hidden on the call where the offset first reaches the full
                    // range.
                    bodyView.setVisibility(View.INVISIBLE);
                }
            }

            bodyView.layout(0, headerHeight + Math.min(0, dragOffset), getWidth(), contentTop);
            footerView.layout(0, contentTop, getWidth(), contentTop + footerHeight);

            if (fadeEnabled && dragOffset > 0) {
                // Divides by dragRange, which is nonzero here because the footer clamp allows a
                // positive offset only when the range is positive.
                final float offsetf = (float) dragOffset / dragRange; // [0, 1]

                final float middlef = 0.3f;
                // The body fades as the square of the progress and is fully transparent from about
                // 0.55 on; at 0.5 its alpha is 1 - 0.25/0.3, about 0.17.
                float bodyAlpha = 1 - offsetf * offsetf / middlef;
                bodyAlpha = Math.max(0f, bodyAlpha);
                ViewHelper.setAlpha(bodyView, bodyAlpha);

                // Equals 2f - 1: the shadow stays invisible for the first half of the range, then
                // reaches 1 at the end; at 0.75 it is 0.5.
                final float shadowAlpha = 1 - (1 - offsetf) / 0.5f;
                ViewHelper.setAlpha(shadowView, Math.max(0, shadowAlpha));

                headerView.setBackgroundColor(Color.TRANSPARENT);

                if (headerView instanceof TitleViewScrollCallback) {
                    ((TitleViewScrollCallback) headerView).onScroll(0);
                }
            } else if (dragOffset <= 0) {
                ViewHelper.setAlpha(bodyView, 1f);
                // Progress of scrolling up, capped at 1: with body 300, an offset of -150 gives
                // 0.5.
                float alpha = Math.min(1f, (float) -dragOffset / bodyHeight);
                // 如果使用Alpha，那么背景是不能设定的，必须使用背景透明度
                int color = (int) ((backgroundColor >>> 24) * alpha * alpha) << 24 | ((backgroundColor) & 0x00ffffff);
                headerView.setBackgroundColor(color);

                if (headerView instanceof TitleViewScrollCallback) {
                    ((TitleViewScrollCallback) headerView).onScroll(alpha);
                }
            }

            invalidate();
        }

        // 当手指放开后向上、向下或快速滑动时，FooterView和BodyView会跟着一起滑动
        //滑走后效果：
        //往下移，滑动到最低,listView露出了一半
        // 往上移动，滑动到最高，listView消失
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            if (ASMUtils.getInterface("bacfce7dfbac3c88742735d035739153", 3) != null) {
                ASMUtils.getInterface("bacfce7dfbac3c88742735d035739153", 3).accessFunc(3, new Object[]{releasedChild, xvel, yvel}, this);
                return;
            }
            final int midHeight = headerHeight + bodyHeight;
            int top = midHeight;

            if (dragOffset > 0 && releasedChild == footerView) {
                top = midHeight;

                // A downward release of at least ten times the helper's minimum velocity counts as
                // a fling.
                final float threshold = dragHelper.getMinVelocity() * 10;
                if (yvel >= threshold) {
                    top += dragRange;
                } else if (Math.abs(yvel) < threshold && dragOffset > dragRange / 2) {// 相对靠近标准，不需要很快很快了
                    top += dragRange;
                }

                dragHelper.settleCapturedViewAt(releasedChild.getLeft(), top);
            } else if (releasedChild == bodyView) {
                int finalTop = getHeight() - bodyHeight - footerHeight;
                int minTop = headerHeight;
                // flingCapturedView takes minLeft, minTop, maxLeft, maxTop, so the body's top
                // stays between the scrolled-up limit and the header bottom.
                dragHelper.flingCapturedView(0, finalTop, 0, minTop);
            } else if (releasedChild == footerView) {
                int finalTop = getHeight() - footerHeight;
                int minTop = headerHeight + bodyHeight;
                // With the footer at or above rest, it flings between its scrolled-up limit and
                // its rest position.
                dragHelper.flingCapturedView(0, finalTop, 0, minTop);
            }

            invalidate();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            if (ASMUtils.getInterface("bacfce7dfbac3c88742735d035739153", 4) != null) {
                return (int) ASMUtils.getInterface("bacfce7dfbac3c88742735d035739153", 4).accessFunc(4, new Object[]{child}, this);
            }
            if (child == bodyView) {
                // Only the content taller than the layout can be scrolled; ViewDragHelper needs a
                // nonzero range before it will start a vertical drag on a child.
                return Math.max(0, headerHeight + bodyHeight + footerHeight - getHeight());
            } else if (child == footerView) {
                // The footer adds the pull-down range to the scrollable overflow.
                return dragRange + Math.max(0, headerHeight + bodyHeight + footerHeight - getHeight());
            }
            return 0;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (ASMUtils.getInterface("bacfce7dfbac3c88742735d035739153", 5) != null) {
                return (int) ASMUtils.getInterface("bacfce7dfbac3c88742735d035739153", 5).accessFunc(5, new Object[]{child, top, dy}, this);
            }
            int finalTop = top;
            int minTop = 0;
            int maxTop = 0;
            if (child == bodyView) {
                // With height 1000, header 100, body 300 and footer 900, the body's top is kept
                // between -200 and 100.
                minTop = getHeight() - bodyHeight - footerHeight;
                maxTop = headerHeight;
            } else if (child == footerView) {
                // body已经将footer推开了
                minTop = getHeight() - footerHeight;
                // In the same example with range 500, the footer's top is kept between 100 and
                // 900, or between 100 and 400 when opening is not allowed.
                maxTop = headerHeight + bodyHeight + (canOpen ? dragRange : 0);
            }
            finalTop = Math.min(Math.max(top, minTop), maxTop);

            return finalTop;
        }

    }

    /**
     * Told when the footer starts to open (leaves its rest) or to close (leaves the full range).
     */
    public interface OnDragStateChangeListener {
        void onStartOpen();

        void onStartClose();
    }

    /**
     * 为实现headerview滑动跟随滑动时，滑动到完成状态的回调接口。
     */
    public interface TitleViewScrollCallback {

        /**
         * headerview 滑动到那个位置的回调接口
         *
         * @param percent 移动到标准位置的百分比。
         */
        void onScroll(float percent);
    }

}
