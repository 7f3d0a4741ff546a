/*
 * Collapses and expands a header by animating its layout height between topHeaderHeight (expanded)
 * and statusBarHeight plus titleBarHeight (collapsed) as the user drags the list. List touches
 * reach onTouch, which samples up to six moves per gesture and passes them to handleMove; that
 * picks a direction, calls animateHeight, which sets the height frame by frame through setHeight,
 * and toggles dragging of the draggable layout. The shared state is the height field: it starts at
 * topHeaderHeight and follows every animation frame, and handleMove acts only when it sits exactly
 * at one of the two end values. As in the other helper, each method first offers its call to a
 * handler from ASMUtils.getInterface and skips its own body if one exists.
 */
package ctrip.android.hotel.view.UI.list.citystrategyheader;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.common.widget.DraggableLayout;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;

public class HotelCityStrategyTitleBarAnimatorHelperForSanya implements View.OnTouchListener {
    private View rootView, headerView;
    private Context context;
    // 本次触摸的Y位置
    private float touchStartY = 0;
    // 是否显示头部
    private boolean showing = true;
    private ObjectAnimator heightAnimator;
    private PinnedHeaderListView listView;
    private DraggableLayout draggableLayout;
    private long touchStartTime = 0;
    // 收起时头部高度为状态栏 + title bar，展开时为顶部 header 高度
    public int statusBarHeight, titleBarHeight, topHeaderHeight, height;
    private int moveCount = 0,
            moveIntervalMs = 16,  // 滑动操作处理间隔。
            maxMoveCount = 6; // 滑动操作最大处理次数

    /**
     * Stores the three heights and starts in the expanded state without resizing the header view.
     * Then looks up the header, list and draggable layout by fixed resource ids and listens to the
     * list's touches.
     */
    public HotelCityStrategyTitleBarAnimatorHelperForSanya(Context context, View rootView, int statusBarHeight, int titleBarHeight, int topHeaderHeight) {
        this.context = context;
        this.rootView = rootView;
        this.statusBarHeight = statusBarHeight;
        this.titleBarHeight = titleBarHeight;
        this.topHeaderHeight = topHeaderHeight;
        this.height = this.topHeaderHeight;
        headerView = rootView.findViewById(906559680);
        listView = (PinnedHeaderListView) rootView.findViewById(906560072);
        draggableLayout = (DraggableLayout) rootView.findViewById(906560070);
        listView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (ASMUtils.getInterface("2d2e0da11a08f833fd91e462971ee166", 1) != null)
            return (boolean) ASMUtils.getInterface("2d2e0da11a08f833fd91e462971ee166", 1).accessFunc(1, new Object[]{v, event}, this);
        if (touchStartY == 0) {
            touchStartY = event.getY();
        }
        if (touchStartTime == 0) {
            touchStartTime = event.getEventTime();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (event.getEventTime() - touchStartTime >= moveIntervalMs) {
                    moveCount++;
                    if (moveCount <= maxMoveCount) {
                        handleMove(v, event);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchStartY = 0;
                touchStartTime = 0;
                moveCount = 0;
                break;
            case MotionEvent.ACTION_DOWN:
                break;
            default:
                break;
        }
        return false;
    }

    private void handleMove(View v, MotionEvent event) {
        if (ASMUtils.getInterface("2d2e0da11a08f833fd91e462971ee166", 2) != null) {
            ASMUtils.getInterface("2d2e0da11a08f833fd91e462971ee166", 2).accessFunc(2, new Object[]{v, event}, this);
            return;
        }
        // Positive means the finger has moved down since the gesture started.
        int scrollY = (int) (event.getY() - touchStartY);
        int scaledTouchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop() * 2; // 触发滚动的最小移动距离
        // The condition reduces to two parts: the move exceeds the doubled slop, and either the
        // list is at its first item or the drag goes up. Downward pulls away from the top of the
        // list are ignored, as are all downward pulls outside HotelListActivity, where
        // getFirstVisible is -1.
        if ((getFirstVisible() == 0 || scrollY <= 0 || Math.abs(scrollY) <= scaledTouchSlop) && Math.abs(scrollY) > scaledTouchSlop) {
            if (scrollY > 0) {
                // The exact match means moves during a running animation, while height is between
                // the two ends, do nothing. With a status bar of 60, a title bar of 120 and a
                // header of 400, a pull down at 180 animates from 180 to 400, and a push up at 400
                // animates from 400 to 180.
                if (height == (statusBarHeight + titleBarHeight)) {
                    // 根据滑动方向设置是否显示
                    setIsShow(true);
                    animateHeight(height, topHeaderHeight);
                    draggableLayout.setDraggable(true);
                }
            } else {
                if (height == topHeaderHeight) {
                    setIsShow(false);
                    animateHeight(topHeaderHeight, statusBarHeight + titleBarHeight);
                    draggableLayout.setDraggable(false);
                }
            }
        }
    }

    /**
     * Collapses from wherever height is now, even partway through an animation, because
     * animateHeight cancels the running animator first.
     */
    public void hideTitleViewAnimator() {
        if (ASMUtils.getInterface("2d2e0da11a08f833fd91e462971ee166", 3) != null) {
            ASMUtils.getInterface("2d2e0da11a08f833fd91e462971ee166", 3).accessFunc(3, new Object[]{}, this);
            return;
        }
        // Starts from the current height.
        setIsShow(false);
        animateHeight(height, statusBarHeight + titleBarHeight);
        draggableLayout.setDraggable(false);
    }


    /**
     * 是否显示头部。
     */
    public void setIsShow(boolean show) {
        if (ASMUtils.getInterface("2d2e0da11a08f833fd91e462971ee166", 4) != null) {
            ASMUtils.getInterface("2d2e0da11a08f833fd91e462971ee166", 4).accessFunc(4, new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        showing = show;
    }

    /**
     * 头部区域是否显示的。
     */
    public boolean isShow() {
        if (ASMUtils.getInterface("2d2e0da11a08f833fd91e462971ee166", 5) != null) {
            return (boolean) (boolean) ASMUtils.getInterface("2d2e0da11a08f833fd91e462971ee166", 5).accessFunc(5, new Object[]{}, this);
        }
        return showing;
    }

    /**
     * Runs a 100 ms accelerating animation of the "height" property, so ObjectAnimator calls
     * setHeight with each value. Cancelling a running animation leaves height at its last frame
     * value. Without a header view it does nothing, so height stays where it was.
     */
    private void animateHeight(int oldHeight, int newHeight) {
        if (ASMUtils.getInterface("2d2e0da11a08f833fd91e462971ee166", 6) != null) {
            ASMUtils.getInterface("2d2e0da11a08f833fd91e462971ee166", 6).accessFunc(6, new Object[]{oldHeight, newHeight}, this);
            return;
        }
        if (headerView == null) {
            return;
        }
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.cancel();
        }
        heightAnimator = ObjectAnimator.ofInt(this, "height", oldHeight, newHeight);
        heightAnimator.setDuration(100);
        heightAnimator.setInterpolator(new AccelerateInterpolator());
        heightAnimator.start();

    }


    /**
     * Stores the value even when there is no header view. The header's layout params are cast to
     * LinearLayout.LayoutParams, so its parent must be a LinearLayout; setLayoutParams is called
     * again so that the changed height takes effect in the next layout.
     */
    public void setHeight(int height) {
        if (ASMUtils.getInterface("2d2e0da11a08f833fd91e462971ee166", 7) != null) {
            ASMUtils.getInterface("2d2e0da11a08f833fd91e462971ee166", 7).accessFunc(7, new Object[]{height}, this);
            return;
        }
        this.height = height;
        if (headerView != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerView.getLayoutParams();
            params.height = height;
            headerView.setLayoutParams(params);
        }
    }


    /**
     * Index of the first visible item from HotelListActivity, or -1 for any other context.
     */
    private int getFirstVisible() {
        if (ASMUtils.getInterface("2d2e0da11a08f833fd91e462971ee166", 8) != null) {
            return (int) ASMUtils.getInterface("2d2e0da11a08f833fd91e462971ee166", 8).accessFunc(8, new Object[]{}, this);
        }
        if (context instanceof HotelListActivity) {
            return ((HotelListActivity) context).getFirstVisibleItem();
        } else {
            return -1;
        }
    }
}
