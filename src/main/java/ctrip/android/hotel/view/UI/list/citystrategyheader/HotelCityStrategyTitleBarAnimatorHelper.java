/*
 * Collapses and restores a hotel list header as the user drags the list, by animating the header's
 * top padding between 0 and minus hideOffset. List touches reach onTouch, which samples a few
 * moves per gesture and passes them to handleMove. handleMove picks a direction, starts
 * animateTitleView and turns dragging of the draggable layout on or off. When the animation
 * reaches either end, the title text and side tool box move between the header's own frames and
 * the title bar container, are restyled for their new place, and the right-hand frame is shown or
 * hidden. Each method first asks ASMUtils.getInterface for a handler keyed by this class and a
 * method index; if one exists, the arguments go to it and the method's own body is skipped.
 */
package ctrip.android.hotel.view.UI.list.citystrategyheader;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.android.hotel.view.UI.list.HotelListActivity;
import ctrip.android.hotel.view.UI.list.HotelListHeaderViews;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.DraggableLayout;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.ui.sidetoolbox.CTSideToolBox;
import ctrip.base.ui.sidetoolbox.CTSideToolBoxConfig;
import ctrip.base.ui.sidetoolbox.CTSideToolBoxStyleType;
import ctrip.base.ui.sidetoolbox.model.CTSideToolBoxFeedbackModel;
import ctrip.business.feedback.model.CommonFeedbackModel;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;

public class HotelCityStrategyTitleBarAnimatorHelper implements View.OnTouchListener {
    private View rootView, headerView;
    private ImageView icon;
    private Context context;
    private FrameLayout toolBoxFrame, rightFrame;
    private LinearLayout textLayout;
    private ViewGroup container;
    // 本次触摸的Y位置
    private float touchStartY = 0;
    // 是否显示头部
    private boolean showing = true;
    private boolean lastShowing = true;
    // 头部收起或显示时动画的时长  单位：毫秒
    private long animDuration = 100;
    /**
     * The single padding animator; animateTitleView cancels any running one before replacing it,
     * so only one padding animation runs at a time.
     */
    private ObjectAnimator titleAnimator;
    private PinnedHeaderListView listView;
    private CTSideToolBox sideToolBox;
    private CtripTextView titleTextView;
    private DraggableLayout draggableLayout;
    private HotelListCacheBean cacheBean;
    /**
     * Event time of the first event seen in the current gesture; 0 means not yet recorded, and
     * ACTION_UP or ACTION_CANCEL restores it to 0.
     */
    private long touchStartTime = 0;
    /**
     * moveCount counts moves that come at least moveIntervalMs after the gesture started; only the
     * first maxMoveCount of them reach handleMove.
     */
    private int moveCount = 0,
            moveIntervalMs = 16,  // 滑动操作处理间隔。
            maxMoveCount = 6; // 滑动操作最大处理次数
    /**
     * Distance in pixels that the header's top padding goes below zero when hidden; the
     * constructor replaces this 70 dp start value with 87 dp.
     */
    private int hideOffset = DeviceInfoUtil.getPixelFromDip(70);

    public int titleViewPaddingTop = 0;

    /**
     * Looks up the list, header, icon and draggable layout by fixed resource ids, takes the title,
     * tool box and title bar from the given header views, and listens to the list's touches. If
     * the header lacks its text layout or right frame, the constructor returns before attachViews,
     * so the title and tool box stay where they were.
     */
    public HotelCityStrategyTitleBarAnimatorHelper(Context context, View rootView, HotelListCacheBean cacheBean, @NonNull HotelListHeaderViews hotelListHeaderViews) {
        this.context = context;
        this.rootView = rootView;
        hideOffset = DeviceInfoUtil.getPixelFromDip(87);
        this.cacheBean = cacheBean;
        listView = (PinnedHeaderListView) rootView.findViewById(906560072);
        listView.setOnTouchListener(this);
        headerView = rootView.findViewById(906560056);
        icon = (ImageView) rootView.findViewById(906559674);
        draggableLayout = (DraggableLayout) rootView.findViewById(906560070);
        titleTextView = hotelListHeaderViews.titleTextView;
        sideToolBox = hotelListHeaderViews.sideToolBox;
        container = (ViewGroup) hotelListHeaderViews.titleBarLayout;
        toolBoxFrame = (FrameLayout) headerView.findViewById(906559673);
        textLayout = (LinearLayout) headerView.findViewById(906559671);
        rightFrame = (FrameLayout) headerView.findViewById(906559672);
        if (textLayout == null || rightFrame == null) {
            return;
        }
        // Starts in the shown state: the title and tool box go into the header, and the right
        // frame becomes visible.
        attachViews(titleTextView, sideToolBox);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every path below returns false, so the list still receives the event and scrolls
        // normally; this listener only watches the gesture.
        if (ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 1) != null)
            return (boolean) ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 1).accessFunc(1, new Object[]{v, event},this);
        // Zero marks that no start is recorded, so the first event of each gesture, whatever its
        // action, sets the reference point that handleMove measures from.
        if (touchStartY == 0) {
            touchStartY = event.getY();
        }
        if (touchStartTime == 0) {
            touchStartTime = event.getEventTime();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moves within 16 ms of the start are skipped and not counted, and after six
                // counted moves the rest of the gesture is ignored. With the first event at 1000
                // ms, a move at 1010 is skipped, moves from 1016 on are counted, and only counts 1
                // to 6 call handleMove.
                if (event.getEventTime() - touchStartTime >= moveIntervalMs) {
                    moveCount++;
                    if (moveCount <= maxMoveCount) {
                        handleMove(v, event);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the gesture state, so the next touch records a fresh start point and
                // time.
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
        if (ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 2) != null) {
            ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 2).accessFunc(2, new Object[]{v, event},this);
            return;
        }
        // Positive dy means the finger has moved down from where the gesture started; negative
        // means up.
        int dy = (int) (event.getY() - touchStartY);
        int scaledTouchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop() * 2; // 触发滚动的最小移动距离
        // A downward pull beyond the slop reopens the header only when the list's first visible
        // item is 0. getFirstVisible returns -1 outside HotelListActivity, so there a downward
        // pull never reopens it.
        if (getFirstVisible() != 0 && dy > 0 && Math.abs(dy) > scaledTouchSlop) {
            return;
        }
        // Records the state from before this move, even when the move is too small to change it.
        setIsLastShow(showing);
        // If the doubled slop is 16 px, dy 20 shows the header (padding animates to 0, dragging
        // on) and dy -20 hides it (padding animates to -hideOffset, dragging off); dy from -16 to
        // 16 changes nothing.
        if (Math.abs(dy) > scaledTouchSlop) {
            // 根据滑动方向设置是否显示
            setIsShow(dy > 0);
            if (dy > 0) {
                LogUtil.f("HHJJ","HotelCityStrategyTitleBarAnimatorHelper:1111");
                animateTitleView(0);
                draggableLayout.setDraggable(true);
            } else {
                LogUtil.f("HHJJ","HotelCityStrategyTitleBarAnimatorHelper:2222");
                animateTitleView(-hideOffset);
                draggableLayout.setDraggable(false);
            }
        }
    }

    /**
     * 是否显示头部。
     */
    public void setIsShow(boolean show) {
        if (ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 3) != null) {
            ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 3).accessFunc(3, new Object[]{new Byte(show ? (byte) 1 : (byte) 0)},this);
            return;
        }
            showing = show;
    }

    /**
     * 保存上一次头部的状态。
     */
    public void setIsLastShow(boolean show) {
        if (ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 4) != null) {
            ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 4).accessFunc(4, new Object[]{new Byte(show ? (byte) 1 : (byte) 0)},this);
            return;
        }
            lastShowing = show;
    }

    /**
     * 头部区域是否显示的。
     */
    public boolean isShow() {
        if (ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 5) != null) {
            return (boolean) (boolean) ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 5).accessFunc(5, new Object[]{},this);
        }
            return showing;
    }

    /**
     * 隐藏头部的动画效果。
     */
    public void hideTitleViewAnimator() {
        if (ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 6) != null) {
            ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 6).accessFunc(6, new Object[]{},this);
            return;
        }
            // Hides the header the way an upward drag does, but leaves showing and lastShowing
            // unchanged.
            if (headerView != null) {
                animateTitleView(-hideOffset);
                draggableLayout.setDraggable(false);
            }
    }

    /**
     * Animates the header's top padding over 100 ms from its current value to bottom; callers pass
     * 0 to show or -hideOffset to hide. ObjectAnimator drives the property "titleViewPaddingTop"
     * through setTitleViewPaddingTop on each frame, so the setter's name must keep matching that
     * string.
     */
    private void animateTitleView(int bottom) {
        if (ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 7) != null) {
            ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 7).accessFunc(7, new Object[]{bottom},this);
            return;
        }
            if (headerView == null) return;
            // Reading the live padding lets a reversal partway through continue from where the
            // previous animation stopped, instead of jumping.
            int top = headerView.getPaddingTop();
            // Dropping the old listeners along with the cancel stops an older animation's update
            // listener from moving the views after a new direction has been chosen.
            if (titleAnimator != null && titleAnimator.isRunning()) {
                titleAnimator.cancel();
                titleAnimator.removeAllListeners();
            }
            titleAnimator = ObjectAnimator.ofInt(this, "titleViewPaddingTop", top, bottom);
            titleAnimator.setDuration(animDuration);
            titleAnimator.setInterpolator(new LinearInterpolator());
            titleAnimator.start();
            if (rightFrame != null) {
                // Views move only at the exact end values. A hide ends with detachViews and a show
                // ends with attachViews, while frames in between change the padding only.
                titleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (ASMUtils.getInterface("3c0c1e8bb05ace2cec7a490fa224329a", 1) != null) {
                            ASMUtils.getInterface("3c0c1e8bb05ace2cec7a490fa224329a", 1).accessFunc(1, new Object[]{animation},this);
                            return;
                        }
                            Integer value = (Integer) animation.getAnimatedValue();
                            if (value == -hideOffset) {
                                detachViews(sideToolBox, titleTextView);
                            } else if (value == 0) {
                                attachViews(titleTextView, sideToolBox);
                            }
                    }
                });

            }
    }

    /**
     * Changes only the top padding and keeps the other three sides; a negative value such as
     * -hideOffset shifts the header's content up by that many pixels.
     */
    public void setTitleViewPaddingTop(int top) {
        if (ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 8) != null) {
            ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 8).accessFunc(8, new Object[]{top},this);
            return;
        }
            if (headerView != null) {
                int paddingLeft = headerView.getPaddingLeft();
                int paddingRight = headerView.getPaddingRight();
                int paddingBottom = headerView.getPaddingBottom();
                headerView.setPadding(paddingLeft, top, paddingRight, paddingBottom);

            }
    }

    /**
     * Puts the title and tool box back inside the header. Each is removed from the title bar
     * container, then inserted at index 0 of its frame with color -1, which as an ARGB int is
     * opaque white. Arguments that are neither CTSideToolBox nor CtripTextView are only removed
     * from the container.
     */
    private void attachViews(View... views) {
        if (ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 9) != null) {
            ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 9).accessFunc(9, new Object[]{views},this);
            return;
        }
            for (View view : views) {
                // The view must leave its old parent first because addView throws if the view
                // still has one; removing a view that is not a child does nothing.
                container.removeView(view);
                if (view instanceof CTSideToolBox) {
                    moveViewTo(toolBoxFrame, view, 0, -1);
                } else if (view instanceof CtripTextView) {
                    moveViewTo(textLayout, view, 0, -1);
                }
            }
            // Here the container gets 12 dp left and 8 dp right padding, and the two views'
            // margins are zeroed; detachViews does the reverse and moves this spacing onto the
            // margins.
            container.setPadding(DeviceUtil.getPixelFromDip(12), 0, DeviceUtil.getPixelFromDip(8), 0);
            if (sideToolBox != null && titleTextView != null) {
                ViewGroup.MarginLayoutParams toolBoxParams = (ViewGroup.MarginLayoutParams) sideToolBox.getLayoutParams();
                toolBoxParams.setMarginStart(DeviceUtil.getPixelFromDip(0));
                ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) titleTextView.getLayoutParams();
                titleParams.setMarginEnd(DeviceUtil.getPixelFromDip(0));
                titleParams.setMarginStart(DeviceUtil.getPixelFromDip(0));
            }
            if (rightFrame != null) {
                rightFrame.setVisibility(View.VISIBLE);
            }
    }

    /**
     * Moves the tool box and title out of the hidden header into the title bar container. The tool
     * box is appended at the end (index -1) and the title is inserted at index 0, both with color
     * -1. Afterwards the container padding is cleared, the margins are set to 8 and 12 dp, and the
     * right frame is hidden.
     */
    private void detachViews(View... views) {
        if (ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 10) != null) {
            ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 10).accessFunc(10, new Object[]{views},this);
            return;
        }
            for (View view : views) {
                if (view instanceof CTSideToolBox) {
                    if (toolBoxFrame != null) {
                        toolBoxFrame.removeView(view);
                    }
                    moveViewTo(container, view, -1, -1);
                } else if (view instanceof CtripTextView) {
                    if (textLayout != null) {
                        textLayout.removeView(view);
                    }
                    moveViewTo(container, view, 0, -1);
                }
            }
            container.setPadding(0, 0, 0, 0);
            if (sideToolBox != null && titleTextView != null) {
                ViewGroup.MarginLayoutParams toolBoxParams = (ViewGroup.MarginLayoutParams) sideToolBox.getLayoutParams();
                toolBoxParams.setMarginStart(DeviceUtil.getPixelFromDip(8));
                ViewGroup.MarginLayoutParams titleParams = (ViewGroup.MarginLayoutParams) titleTextView.getLayoutParams();
                titleParams.setMarginStart(DeviceUtil.getPixelFromDip(12));
                titleParams.setMarginEnd(DeviceUtil.getPixelFromDip(8));
            }
            if (rightFrame != null) {
                rightFrame.setVisibility(View.GONE);
            }
    }

    /**
     * Restyles a view for its destination, then re-parents it at index, where -1 means the end.
     * The tool box gets the white-with-more style when it goes into the title bar container and
     * the gray-background style anywhere else. The title gets zero padding, wrap-content
     * LinearLayout params and, as its left icon, a drawable tinted with color.
     */
    private void moveViewTo(ViewGroup containerTo, View view, int index, @ColorInt int color) {
        if (ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 11) != null) {
            ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 11).accessFunc(11, new Object[]{containerTo, view, index, color},this);
            return;
        }
            if (view instanceof CTSideToolBox) {
                CTSideToolBox toolBox = (CTSideToolBox) view;
                if (containerTo == container) {
                    configureToolBox(toolBox, true);
                } else {
                    configureToolBox(toolBox, false);
                }
            } else if (view instanceof CtripTextView) {
                CtripTextView title = (CtripTextView) view;
                Drawable drawable = CtripBaseApplication.getInstance().getResources().getDrawable(906100831);
                Drawable newDraw = HotelUtils.tintDrawable(drawable, ColorStateList.valueOf(color));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                title.setPadding(0, 0, 0, 0);
                title.setLayoutParams(lp);
                // setCompoundDrawables draws the drawable with its own bounds, so the 24 dp square
                // bounds are set before it is called.
                newDraw.setBounds(0, 0, DeviceInfoUtil.getPixelFromDip(24), DeviceInfoUtil.getPixelFromDip(24));
                title.setCompoundDrawables(newDraw, null, null, null);
            }
            // With a null destination, the view is restyled but not re-parented. Removing it first
            // also covers a view that is already a child of containerTo.
            if (containerTo != null) {
                containerTo.removeView(view);
                containerTo.addView(view, index);
            }
    }

    /**
     * Index of the first visible list item as reported by HotelListActivity, or -1 for any other
     * context.
     */
    private int getFirstVisible() {
        if (ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 12) != null) {
            return (int) ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 12).accessFunc(12, new Object[]{},this);
        }
        if (context instanceof HotelListActivity) {
            return ((HotelListActivity) context).getFirstVisibleItem();
        } else {
            return -1;
        }
    }

    /**
     * Builds a tool box config with the hotel biz type, the chosen style and a feedback model made
     * from the activity's PageCode. For any context other than HotelListActivity, the tool box is
     * left unchanged.
     */
    private void configureToolBox(CTSideToolBox toolBox, boolean white) {
        if (ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 13) != null) {
            ASMUtils.getInterface("536890f3a4c43c5cfc4fe36f2a544c5f", 13).accessFunc(13, new Object[]{toolBox, new Byte(white ? (byte) 1 : (byte) 0)},this);
            return;
        }
        CTSideToolBoxStyleType styleType = white ? CTSideToolBoxStyleType.CTSideToolBoxWhiteWithMore : CTSideToolBoxStyleType.CTSideToolBoxWhiteWithGrayBackground;
        CTSideToolBoxFeedbackModel feedbackConfig = new CTSideToolBoxFeedbackModel();
        if (context instanceof HotelListActivity) {
            feedbackConfig.setFeedbackModel(new CommonFeedbackModel(
                    ((HotelListActivity) context).PageCode, 20, 1));
            CTSideToolBoxConfig build = new CTSideToolBoxConfig.Builder()
                    .setBizType("hotel")
                    .setStyleType(styleType)
                    .setOwnerActivity((HotelListActivity) context)
                    .setFeedbackConfig(feedbackConfig)
                    .build();
            toolBox.setConfig(build);
        }
    }
}
