package ctrip.android.hotel.view.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import ctrip.business.util.DeviceInfoUtil;

/**
 * A layout of two children: the main content, filling the layout, and a panel over its bottom.
 * Collapsed, the panel shows its top panelHeight pixels; expanded, the whole panel shows. When
 * sliding is enabled the panel can be dragged up or down by its visible top strip, and it settles
 * expanded or collapsed by where the drag stops.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /** a drag of the panel let it settle collapsed */
    public static final int TYPE_PANEL_COLLAPSED = 1;
    /** a drag of the panel stopped */
    public static final int TYPE_PANEL_STOP = 2;

    private static final int DEFAULT_PANEL_HEIGHT_DP = 68;

    /** hears the panel move and settle; every method does nothing unless overridden */
    public interface PanelSlideListener {
        /** the panel moved; slideOffset runs from 0 (collapsed) to 1 (expanded) */
        default void onPanelSlide(View panel, float slideOffset) {
        }

        /**
         * told of the user's drags only: TYPE_PANEL_STOP when a drag ends, then TYPE_PANEL_COLLAPSED
         * if it let the panel settle collapsed; tag is unused (0)
         */
        default void onPanelSlide(int type, int tag) {
        }

        default void onPanelExpanded(View panel) {
        }

        default void onPanelCollapsed(View panel) {
        }

        /** the panel settled at its peek height after a drag */
        default void onPanelAnchored(View panel) {
        }

        default void onPanelHidden(View panel) {
        }

        default void onSmoothScrollStart(View panel) {
        }

        default void onSmoothScrollFinish(View panel) {
        }
    }

    private int panelHeight;
    private boolean slidingEnabled = true;
    private boolean expanded = false;
    private PanelSlideListener panelSlideListener;

    /** how far the panel is dragged from its settled place (positive is down), while dragging */
    private int dragOffset;
    private boolean dragging;
    private float downY;
    private int downTop;
    private final int touchSlop;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        panelHeight = DeviceInfoUtil.getPixelFromDip(DEFAULT_PANEL_HEIGHT_DP);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        panelSlideListener = listener;
    }

    /** the height in pixels the collapsed panel shows */
    public void setPanelHeight(int height) {
        panelHeight = height;
        requestLayout();
    }

    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    public boolean isPanelExpanded() {
        return expanded;
    }

    public void expandPanel() {
        settle(true);
    }

    public void collapsePanel() {
        settle(false);
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private void settle(boolean expand) {
        settle(expand, false);
    }

    private void settle(boolean expand, boolean byDrag) {
        dragOffset = 0;
        expanded = expand;
        requestLayout();
        View panel = getPanel();
        if (panelSlideListener == null) {
            return;
        }
        panelSlideListener.onPanelSlide(panel, expand ? 1f : 0f);
        if (expand) {
            panelSlideListener.onPanelExpanded(panel);
        } else {
            panelSlideListener.onPanelCollapsed(panel);
            if (byDrag) {
                panelSlideListener.onPanelAnchored(panel);
                panelSlideListener.onPanelSlide(TYPE_PANEL_COLLAPSED, 0);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childHeightSpec;
            if (i == 0 || child.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
            }
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
        }
    }

    /** the panel's top when settled, before any drag */
    private int settledPanelTop(View panel) {
        int height = getMeasuredHeight();
        int shown = expanded ? panel.getMeasuredHeight() : Math.min(panelHeight, panel.getMeasuredHeight());
        return height - shown;
    }

    private int expandedPanelTop(View panel) {
        return getMeasuredHeight() - panel.getMeasuredHeight();
    }

    private int collapsedPanelTop(View panel) {
        return getMeasuredHeight() - Math.min(panelHeight, panel.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (getChildCount() > 0) {
            View main = getChildAt(0);
            main.layout(0, 0, width, main.getMeasuredHeight());
        }
        View panel = getPanel();
        if (panel != null && panel.getVisibility() != GONE) {
            int top = settledPanelTop(panel) + dragOffset;
            panel.layout(0, top, width, top + panel.getMeasuredHeight());
        }
    }

    /** true when y (in this layout) lies on the visible top strip of the panel */
    private boolean isOnDragStrip(float y) {
        View panel = getPanel();
        return panel != null && y >= panel.getTop() && y <= panel.getTop() + panelHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!slidingEnabled || getPanel() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downY = ev.getY();
                downTop = getPanel().getTop();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && isOnDragStrip(downY) && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    if (panelSlideListener != null) {
                        panelSlideListener.onSmoothScrollStart(getPanel());
                    }
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View panel = getPanel();
        if (!slidingEnabled || panel == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downTop = panel.getTop();
                return isOnDragStrip(downY);
            case MotionEvent.ACTION_MOVE: {
                dragging = true;
                int top = downTop + (int) (ev.getY() - downY);
                top = Math.max(expandedPanelTop(panel), Math.min(collapsedPanelTop(panel), top));
                dragOffset = top - settledPanelTop(panel);
                panel.offsetTopAndBottom(top - panel.getTop());
                if (panelSlideListener != null) {
                    int range = collapsedPanelTop(panel) - expandedPanelTop(panel);
                    float offset = range > 0 ? (float) (collapsedPanelTop(panel) - top) / range : 0f;
                    panelSlideListener.onPanelSlide(panel, offset);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (panelSlideListener != null) {
                        panelSlideListener.onSmoothScrollFinish(panel);
                        panelSlideListener.onPanelSlide(TYPE_PANEL_STOP, 0);
                    }
                    int middle = (expandedPanelTop(panel) + collapsedPanelTop(panel)) / 2;
                    settle(panel.getTop() < middle, true);
                }
                return true;
        }
        return false;
    }
}
