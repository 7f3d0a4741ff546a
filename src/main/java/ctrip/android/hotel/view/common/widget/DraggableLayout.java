/*
 * Lays out a content view from the layout's top-left corner and a tip view placed above that top
 * edge, and feeds touch events to a DragHandler that tracks dragging. The constructor reads view
 * ids, distances and a waiting time from styled attributes. onFinishInflate turns the two ids into
 * child views, and onMeasure measures both children and passes the resolved distances to the
 * handler. Each touch event goes to the handler before and after normal dispatch, and in handler
 * state 3 interception depends on whether the content view has scrolled away from its top. Every
 * method first asks ASMUtils for a handler keyed by this class's string and the method's index;
 * when one exists, the call is forwarded to it and the body is skipped.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.R;

/**
 * 可拖动的布局
 */
public class DraggableLayout extends ViewGroup {

    // 提示View布局时的纵向偏移
    private int constTipOffsetY = 0;
    /**
     * Resource id of the child placed at (0,0) and checked for scroll position; View.NO_ID when
     * the attribute is absent.
     */
    private int contentViewId;
    /**
     * Resource id of the child placed above the top edge; View.NO_ID when the attribute is absent.
     */
    private int tipViewId;
    private View tipView;
    private View contentView;
    /**
     * Fraction of the layout's measured height used for effectDistance when that is 0; the default
     * is 0.25.
     */
    private float effectDistanceRatio;
    /**
     * Passed to the handler. 0 means it is derived from the ratio on the next measure, and the
     * derived value is then kept.
     */
    private int effectDistance;

    // 等待距离，为0时按布局高度 * waitingDistanceRatio 计算
    private float waitingDistanceRatio;
    /**
     * Like effectDistance, 0 means it is derived from waitingDistanceRatio (default 0.15) at
     * measure time.
     */
    private int waitingDistance;

    // 等待时间
    private int waitingTime;

    /**
     * Added to constTipOffsetY to place the tip view's bottom edge.
     */
    private int tipBottomPadding;

    // dragger
    private final DragHandler dragHandler = DragHandler.newInstance();

    // 控制是否响应拖动事件
    private boolean draggable = true;

    public DraggableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index within R.styleable.DraggableLayout: 0 content id, 1 effect
        // distance, 2 effect ratio, 3 tip id, 4 tip padding, 5 waiting distance, 6 waiting ratio,
        // 7 waiting time.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DraggableLayout);
        contentViewId = array.getResourceId(0, View.NO_ID);
        tipViewId = array.getResourceId(3, View.NO_ID);
        effectDistanceRatio = array.getFloat(2, 0.25f);
        effectDistance = array.getInt(1, 0);
        waitingDistanceRatio = array.getFloat(6, 0.15f);
        waitingDistance = array.getInt(5, 0);
        waitingTime = array.getInt(7, 0);
        tipBottomPadding = array.getDimensionPixelOffset(4, 0);
        array.recycle();
        // The handler is bound to this view once, at construction, so it exists before any touch
        // arrives.
        dragHandler.attach(this);
    }

    /**
     * 可提供外部获得TipView
     */
    public View getTipView() {
        if (ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 1) != null) {//isSupport
            return (View) ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 1).accessFunc(1, new Object[]{}, this);
        }
        return tipView;
    }

    public void setConstTipOffsetY(int constTipOffsetY) {
        if (ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 2) != null) {//isSupport
            ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 2).accessFunc(2, new Object[]{constTipOffsetY}, this);
            return;
        }
        // No relayout is requested here, so the new offset takes effect at the next onLayout.
        this.constTipOffsetY = constTipOffsetY;
    }

    public void setDraggable(boolean draggable) {
        if (ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 3) != null) {//isSupport
            ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 3).accessFunc(3, new Object[]{draggable ? (byte) 1 : (byte) 0}, this);
            return;
        }
        // When false, dispatchTouchEvent, onInterceptTouchEvent and onTouchEvent all skip the
        // DragHandler.
        this.draggable = draggable;
    }

    @Override
    protected void onFinishInflate() {
        if (ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 4) != null) {//isSupport
            ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 4).accessFunc(4, new Object[]{}, this);
            return;
        }
        super.onFinishInflate();
        // The id must be positive. An unset attribute gives View.NO_ID, which is negative, so the
        // view stays null.
        if (tipViewId > 0) {
            tipView = findViewById(tipViewId);
        }

        if (contentViewId > 0) {
            contentView = findViewById(contentViewId);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 5) != null) {//isSupport
            ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 5).accessFunc(5, new Object[]{widthMeasureSpec, heightMeasureSpec}, this);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Despite its name, this holds the layout's own measured height from ViewGroup's default
        // measurement. It sizes a MATCH_PARENT tip and the derived distances.
        int tipViewHeight = getMeasuredHeight();
        if (tipView != null) {
            final ViewGroup.LayoutParams layoutParams = tipView.getLayoutParams();
            // With WRAP_CONTENT or no layout params the tip is unconstrained and takes its natural
            // height. MATCH_PARENT gets the layout's height, and a fixed height gets exactly that
            // value.
            int tipViewHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

            if (layoutParams != null) {
                if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    tipViewHeightSpec = MeasureSpec.makeMeasureSpec(tipViewHeight, MeasureSpec.EXACTLY);
                } else if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    tipViewHeightSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
                }
            }

            tipView.measure(widthMeasureSpec, tipViewHeightSpec);
        }

        if (contentView != null) {
            // The content view receives the parent's specs unchanged.
            contentView.measure(widthMeasureSpec, heightMeasureSpec);
        }

        // 完成一些默认参数的配置
        if (effectDistance == 0) {
            // Example: a 1000px layout with the default ratios gives effectDistance 250 and
            // waitingDistance 150. If the height is still 0, both stay 0 and are derived again on
            // a later pass.
            effectDistance = (int) (tipViewHeight * effectDistanceRatio);
        }
        if (waitingDistance == 0) {
            waitingDistance = (int) (tipViewHeight * waitingDistanceRatio);
        }

        // The handler is reconfigured on every measure pass, including with the cached values.
        dragHandler
                .configEffectDistance(effectDistance)
                .configWaitingDistance(waitingDistance)
                .configWaitingTime(waitingTime);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 6) != null) {//isSupport
            ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 6).accessFunc(6, new Object[]{changed ? (byte) 1 : (byte) 0, left, top, right, bottom}, this);
            return;
        }
        try {
            if (tipView != null) {
                // The tip's bottom edge sits at constTipOffsetY + tipBottomPadding. Example:
                // offset 0, padding 20 and tip height 100 give top -80 and bottom 20, so only 20px
                // show at the top.
                tipView.layout(0,
                        constTipOffsetY + tipBottomPadding - tipView.getMeasuredHeight(),
                        tipView.getMeasuredWidth(),
                        constTipOffsetY + tipBottomPadding);
            }
            contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 7) != null) {//isSupport
            ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 7).accessFunc(7, new Object[]{}, this);
            return;
        }
        super.onDetachedFromWindow();
        // Tells the handler the view has left the window.
        dragHandler.onDetach();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 8) != null) {//isSupport
            return (boolean) ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 8).accessFunc(8, new Object[]{ev}, this);
        }
        try {
            if (!draggable) {
                return super.dispatchTouchEvent(ev);
            }
            // The handler sees the event before the children do, so it can follow the gesture even
            // when a child consumes it.
            dragHandler.dispatchTouchEvent(ev);
            // Normal dispatch's result is returned unchanged, after the handler has been told that
            // dispatch finished.
            boolean finalResult = super.dispatchTouchEvent(ev);

            // 事件分发结束后通知DragHandler
            dragHandler.postDispatchTouchEvent(ev);
            return finalResult;
        } catch (Exception e) {
        }
        // Reached only when dispatch throws, and the event is then reported as unhandled.
        return false;

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 9) != null) {//isSupport
            return (boolean) ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 9).accessFunc(9, new Object[]{ev}, this);
        }
        if (!draggable) {
            return super.onInterceptTouchEvent(ev);
        }
        // Only state 3 changes interception. Every other state uses the default ViewGroup
        // decision.
        int currentState = dragHandler.getState();
        if (currentState == 0) {
            return super.onInterceptTouchEvent(ev);
        } else if (currentState == 3) {
            // 内容已经滚动到顶部后，才拦截
            return isContentAtTop();
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    private boolean isContentAtTop() {
        if (ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 10) != null) {//isSupport
            return (boolean) ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 10).accessFunc(10, new Object[]{}, this);
        }
        // The content counts as at its top exactly when isContentScrolled returns false.
        return !isContentScrolled();
    }

    private boolean isContentScrolled() {
        if (ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 11) != null) {//isSupport
            return (boolean) ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 11).accessFunc(11, new Object[]{}, this);
        }
        // Example: an AdapterView at first visible position 0 whose first child's top equals the
        // top padding is not scrolled. One pixel higher, it is.
        if (contentView instanceof AdapterView) {
            AdapterView adapterView = (AdapterView) contentView;
            if (adapterView.getFirstVisiblePosition() > 0) {
                return true;
            } else {
                // An empty adapter view counts as not scrolled.
                if (adapterView.getChildCount() == 0) return false;
                int top = adapterView.getChildAt(0).getTop();
                if (top < adapterView.getPaddingTop()) {
                    return true;
                }
            }
        } else if (contentView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) contentView;
            // For a RecyclerView, an empty list counts as not scrolled. A first child at position
            // 0 counts as scrolled only if its top has moved above the top padding.
            if (recyclerView.getChildCount() == 0) {
                return false;
            }
            View childView = recyclerView.getChildAt(0);
            // 第一个可见的View不是Adapter中的第一项，说明列表至少滑动了一个item的距离
            if (recyclerView.getChildAdapterPosition(childView) > 0) {
                return true;
            }
            if (childView.getTop() < recyclerView.getPaddingTop()) {
                return true;
            }
        } else {
            // Any other view type is judged only by its own scrollY.
            return contentView.getScrollY() > 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 12) != null) {//isSupport
            return (boolean) ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 12).accessFunc(12, new Object[]{ev}, this);
        }
        if (!draggable) {
            return super.onTouchEvent(ev);
        }
        // The handler gets the first chance to consume the event. Default handling runs only when
        // it declines.
        boolean handled = dragHandler.onTouchEvent(ev);
        if (!handled) {
            return super.onTouchEvent(ev);
        }
        return handled;
    }

    /**
     * 可还原状态
     */
    public void restoreState() {
        if (ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 13) != null) {//isSupport
            ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 13).accessFunc(13, new Object[]{}, this);
            return;
        }
        // Delegates to the handler, which holds all drag state.
        dragHandler.restoreState();
    }

    public void setOnPullStateListener(DragHandler.OnPullStateListener listener) {
        if (ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 14) != null) {//isSupport
            ASMUtils.getInterface("7cd9af7f1830b7e89b7f3fdd987fea3f", 14).accessFunc(14, new Object[]{listener}, this);
            return;
        }
        // Registers the listener on the handler rather than keeping it in this view.
        dragHandler.setOnPullStateListener(listener);
    }

}
