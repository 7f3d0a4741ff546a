/*
 * Watches touches on the hotel list and, when a gesture ends, expands or collapses the title bar
 * area according to its vertical direction. onTouch records the Y position and event time of the
 * first event it sees, then compares them with the up or cancel event. Gestures shorter than 16
 * ms, or moves no longer than twice the system touch slop, change nothing. showAnimator and
 * hideAnimator pick one of three layouts by experiment bucket, checked in the order B, C, then D
 * with the first match winning, and resize views by rewriting their layout params. They always
 * switch the drag tip and the draggable layout on or off as well. isOverSea and
 * isHitFestivalModel, set by the host, choose which experiment key is read and whether the header
 * images show. The listener returns false, so the list still receives every event and scrolls
 * normally.
 */
package ctrip.android.hotel.view.UI.list;

import ctrip.android.hotel.contract.R;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.view.UI.abt.HotelABTMaping;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.widget.DraggableLayout;
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;

public class HotelTitleBarAnimatorHelper implements View.OnTouchListener {

    // 手势起始位置的Y坐标
    private float touchStartY = 0;

    // eventTime of MotionEvent
    private long touchStartTime = 0;

    // 滑动次数
    private int swipeCount = 0;

    // 最小判断时间为16毫秒
    private final int minMoveDuration = 16;
    // 滑屏次数>10 打印log
    private final int swipeCountThreshold = 10;

    /**
     * Chooses between the overseas and domestic experiment keys in the isAbt*Hit checks.
     */
    private boolean isOverSea;
    /**
     * When true, the festival layouts add the status bar height to the container and show the
     * header images.
     */
    private boolean isHitFestivalModel;
    private Handler mainHandler;
    private final String dimColor = "#80000000";
    private final String dimColorFestival = "#80000000";
    /**
     * May be null; only isTopFilterOfBusinessDistrict is read, and a null bean falls back to the
     * 42 dp filter height.
     */
    private HotelListCacheBean cacheBean;
    private PinnedHeaderListView listView;
    private View titleView;
    private View topFilterView;
    private View selfTopFilterView;
    private DraggableLayout draggableLayout;
    private View dragTipView;
    /**
     * The outer container whose height every show and hide path rewrites, separately from
     * titleView's own height.
     */
    private RelativeLayout titleBarContainer;
    private ImageView festivalHeaderImage;
    private ImageView headerImage;
    private Activity activity;

    /**
     * 初始化所有view
     */
    public HotelTitleBarAnimatorHelper(Activity activityMain, View listBg, HotelListCacheBean cacheBean) {
        // Every view is looked up once from listBg. Later methods use them without null checks, so
        // the layout must contain all of these ids.
        listView = (PinnedHeaderListView) listBg.findViewById(R.id.list);
        titleView = listBg.findViewById(R.id.title_bar_list);
        topFilterView = listBg.findViewById(R.id.top_filter);
        selfTopFilterView = listBg.findViewById(R.id.top_filter_container);
        draggableLayout = (DraggableLayout) listBg.findViewById(R.id.draggable_layout);
        dragTipView = listBg.findViewById(R.id.drag_tip);
        titleBarContainer = (RelativeLayout) listBg.findViewById(R.id.title_bar_container);
        festivalHeaderImage = (ImageView) listBg.findViewById(R.id.list_festival_background);
        headerImage = (ImageView) listBg.findViewById(R.id.list_custom_background);
        activity = activityMain;
        this.cacheBean = cacheBean;
        mainHandler = new Handler(Looper.getMainLooper());
        // Registered last, so every view is already resolved before the first touch arrives.
        listView.setOnTouchListener(this);
    }

    public void setIsOverSea(boolean isOverSea) {
        this.isOverSea = isOverSea;
    }

    public void setIsHitFestivalModel(boolean isHitFestivalModel) {
        this.isHitFestivalModel = isHitFestivalModel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Zero means "not yet recorded": whichever event first reaches the listener, down or move,
        // seeds the start values, and each gesture end resets them to zero.
        if (touchStartY == 0) {
            touchStartY = event.getY();
        }
        if (touchStartTime == 0) {
            touchStartTime = event.getEventTime();
        }
        if (Env.isTestEnv()) {
            Log.e("TitleBarAnimator", "init startY,StartEventTime (" + touchStartY + "," + touchStartTime + ")");
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (Env.isTestEnv()) {
                    Log.e("TitleBarAnimator", "touch down : startY ,startTime  " + String.format("%s %s", touchStartY, touchStartTime));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                swipeCount++;
                if (swipeCount > swipeCountThreshold && Env.isTestEnv()) {
                    Log.e("TitleBarAnimator", "滑动次数 > " + swipeCount);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                long eventTime = event.getEventTime(); // 手势移动动作的时间
                long deltaTime = eventTime - touchStartTime; // 时间差
                // A gesture lasting under 16 ms from its first seen event is dropped; the counters
                // are still reset so the next gesture starts fresh.
                if (deltaTime < minMoveDuration) {
                    if (Env.isTestEnv()) {
                        Log.e("TitleBarAnimator", "touch move deltaTime = " + deltaTime);
                    }
                    touchStartY = 0;
                    touchStartTime = 0;
                    swipeCount = 0;
                    return false;
                }

                // Example: a scaled slop of 8 px gives a threshold of 16 px. A finger moving from
                // y=300 to y=320 gives deltaY 20, which is above 16 and positive, so showAnimator
                // runs. Moving to y=290 gives 10, which is not above 16, so nothing changes.
                int deltaY = (int) (event.getY() - touchStartY); // Y距离差
                int touchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop() * 2; // 滑动最小距离，会随着设备类型有所变化

                // 距离差大于滑动最小距离才认为是合法滑动
                if (Math.abs(deltaY) > touchSlop) {
                    // A positive deltaY means the finger moved down the screen.
                    if (deltaY > 0) {
                        // 手指向下移动 -> 展开
                        showAnimator();
                        if (Env.isTestEnv()) {
                            Log.e("TitleBarAnimator", "show " + deltaY);
                        }
                    } else {
                        hideAnimator();
                        if (Env.isTestEnv()) {
                            Log.e("TitleBarAnimator", "hide " + deltaY);
                        }
                    }
                }
                // clear
                touchStartY = 0;
                touchStartTime = 0;
                swipeCount = 0;
                break;
        }
        // Returning false leaves the event to the list's own scrolling.
        return false;
    }

    // 设置HotelTitleBar为展开状态
    private void showTitleBar() {
        // 1.展开title bar
        int height = titleView.getMeasuredHeight();
        // The measured height is 0 before the first layout pass or after hideTitleBar set it to 0,
        // so the 50 dp default is what lets a collapsed bar open again.
        if (height == 0) {
            height = DeviceInfoUtil.getPixelFromDip(50.0f);
        }
        setTitleViewHeight(height);
        // Also sizes the outer container to the same height and hides the custom header image.
        applyTitleBarHeight(height);

    }

    // 设置HotelTitleBarView为收起状态
    private void hideTitleBar() {
        setTitleViewHeight(0);
        applyHiddenTitleBarHeight(0);
    }

    /**
     * When the view has no layout params yet, MATCH_PARENT width params are created; the height is
     * then always overwritten and reapplied, which requests a new layout.
     */
    public void setTitleViewHeight(int height) {
        ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        layoutParams.height = height;
        titleView.setLayoutParams(layoutParams);
    }

    /**
     * 设置selfTopFilterView的高度
     */
    public void setSelfTopFilterViewHeight(int height) {
        ViewGroup.LayoutParams layoutParams = selfTopFilterView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        layoutParams.height = height;
        selfTopFilterView.setLayoutParams(layoutParams);
    }

    /**
     * 基于ABTest更新selfTopFilterView的高度
     */
    private void updateSelfTopFilterHeight() {
        // The default is 60 dp for the business-district filter and 42 dp otherwise. In the
        // business or travel test, a visible default-show row is measured at exactly the full
        // screen width and at most 100 dp tall, and that measured height replaces the default. If
        // the screen size is unavailable, the default stays.
        int height = DeviceInfoUtil.getPixelFromDip(cacheBean != null && cacheBean.isTopFilterOfBusinessDistrict ? 60.0f : 42.0f);
        if (HotelUtils.isEnterBusinessOrTravelOptionABTest(isOverSea)) {
            // 商旅下面的默认显示的过滤条件高度是变化的，需要判断一下是不是显示
            View defaultShow = selfTopFilterView.findViewById(R.id.business_district_default_show);
            if (defaultShow != null && defaultShow.getVisibility() == View.VISIBLE) {
                // 计算当前的view的高度
                HotelUtils.ScreenSizeMode screenSizeMode = HotelUtils.getScreenSize(CtripBaseApplication.getInstance());
                if (screenSizeMode != null) {
                    defaultShow.measure(
                            View.MeasureSpec.makeMeasureSpec(screenSizeMode.screenWidth, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(DeviceInfoUtil.getPixelFromDip(100.0f), View.MeasureSpec.AT_MOST)
                    );
                    height = defaultShow.getMeasuredHeight();
                }
            }
        }
        setSelfTopFilterViewHeight(height);
    }

    /**
     * 重置selfTopFilterView的高度
     */
    private void resetSelfTopFilterHeight() {
        setSelfTopFilterViewHeight(0);
    }

    /**
     * 主要调整过滤条件的高度
     */
    public void setTopFilterViewHeight(int height) {
        ViewGroup.LayoutParams layoutParams = topFilterView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        layoutParams.height = height;
        topFilterView.setLayoutParams(layoutParams);
    }

    /**
     * Uses the measured height, falling back to 43 dp when the view is unmeasured or was collapsed
     * to 0 by resetTopFilterHeight.
     */
    private void updateTopFilterHeight() {
        int height = topFilterView.getMeasuredHeight();
        if (height == 0) {
            height = DeviceInfoUtil.getPixelFromDip(43f);
        }
        setTopFilterViewHeight(height);
    }

    private void resetTopFilterHeight() {
        setTopFilterViewHeight(0);
    }

    // 开启拖拽
    public void enableDragTipView() {
        // Uses the same measured-or-default rule, with a 70 dp fallback, then shows the tip and
        // turns dragging on.
        int height = dragTipView.getMeasuredHeight();
        if (height == 0) {
            height = DeviceInfoUtil.getPixelFromDip(70f);
        }
        ViewGroup.LayoutParams layoutParams = dragTipView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        layoutParams.height = height;
        dragTipView.setLayoutParams(layoutParams);
        dragTipView.setVisibility(View.VISIBLE);
        draggableLayout.setDraggable(true);
    }

    // 拖拽隐藏
    public void disAbleDragTipView() {
        // Hides the tip and turns dragging off; the view is GONE, so it takes no space whatever
        // height is set.
        ViewGroup.LayoutParams layoutParams = dragTipView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        layoutParams.height = DeviceInfoUtil.getPixelFromDip(-1f);
        dragTipView.setLayoutParams(layoutParams);
        dragTipView.setVisibility(View.GONE);
        draggableLayout.setDraggable(false);
    }

    /**
     * The overseas flag picks between the overseas and domestic experiment keys; the C and D
     * checks below follow the same rule.
     */
    private boolean isAbtBHit(boolean isOversea) {
        return isOversea ? HotelABTMaping.ABT_HOI_YCTB.isHitB() : HotelABTMaping.ABT_HOD_YCTB.isHitB();
    }

    private boolean isAbtCHit(boolean isOversea) {
        return isOversea ? HotelABTMaping.ABT_HOI_YCTB.isHitC() : HotelABTMaping.ABT_HOD_YCTB.isHitC();
    }

    private boolean isAbtDHit(boolean isOversea) {
        return isOversea ? HotelABTMaping.ABT_HOI_YCTB.isHitD() : HotelABTMaping.ABT_HOD_YCTB.isHitD();
    }

    /**
     * ABT-B实验组: 显示标题栏、筛选条件栏
     */
    private void showTitleAndFilters() {
        // showTitleBar already sizes the container to the measured-or-50 dp height; the final call
        // then pins the container at exactly 50 dp.
        showTitleBar();
        updateTopFilterHeight();
        updateSelfTopFilterHeight();
        // 改变title bar的实际高度
        applyTitleBarHeight(DeviceUtil.getPixelFromDip(50f));
    }

    /**
     * ABT-B实验组: 隐藏标题栏、筛选条件栏
     */
    private void hideTitleAndFilters() {
        // Collapses the title, both filter views and the container to 0; the custom header image
        // is shown only in festival mode.
        hideTitleBar();
        resetTopFilterHeight();
        // 重置过滤条件的高度
        resetSelfTopFilterHeight();
        applyHiddenTitleBarHeight(0);
    }

    /**
     * ABT-C实验组 (节日模式): 显示标题栏、筛选条件栏
     */
    private void showFestivalTitle() {
        showTitleBar();
        updateTopFilterHeight();
        // In festival mode the container is 50 dp plus the status bar height. For example, with 50
        // dp equal to 150 px and a 72 px status bar, the container becomes 222 px; otherwise it is
        // 150 px.
        applyFestivalTitleHeight(isHitFestivalModel ? DeviceUtil.getPixelFromDip(50f) + HotelUtils.getHotelStatusBarHeight(activity) :
                DeviceUtil.getPixelFromDip(50f));
    }

    /**
     * 改变titleBar的高度
     */
    private void applyFestivalTitleHeight(int height) {
        // The festival image takes the same height as the container and shows only in festival
        // mode; the custom header is always hidden here.
        ViewGroup.LayoutParams layoutParams = titleBarContainer.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        layoutParams.height = height;
        titleBarContainer.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams festivalHeaderParams = festivalHeaderImage.getLayoutParams();
        if (festivalHeaderParams == null) {
            festivalHeaderParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        festivalHeaderParams.height = height;
        festivalHeaderImage.setLayoutParams(festivalHeaderParams);
        festivalHeaderImage.setVisibility(isHitFestivalModel ? View.VISIBLE : View.GONE);
        headerImage.setVisibility(View.GONE);
    }

    /**
     * 改变titleBar的高度
     */
    private void applyTitleBarHeight(int height) {
        // The custom header is collapsed to 0 and hidden, so only the title occupies the
        // container.
        ViewGroup.LayoutParams layoutParams = titleBarContainer.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        layoutParams.height = height;
        titleBarContainer.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams headerParams = headerImage.getLayoutParams();
        if (headerParams == null) {
            headerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        headerParams.height = 0;
        headerImage.setLayoutParams(headerParams);
        headerImage.setVisibility(View.GONE);
    }

    /**
     * 改变titleBar的高度
     */
    private void applyHiddenTitleBarHeight(int height) {
        // Only the container height and the header's visibility change; the header keeps whatever
        // height it was last given.
        ViewGroup.LayoutParams layoutParams = titleBarContainer.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        layoutParams.height = height;
        titleBarContainer.setLayoutParams(layoutParams);
        headerImage.setVisibility(isHitFestivalModel ? View.VISIBLE : View.GONE);
    }

    /**
     * ABT-C实验组 (节日模式): 隐藏标题栏、筛选条件栏
     */
    private void hideFestivalTitle() {
        hideTitleBar();
        resetTopFilterHeight();
        // In festival mode the container keeps the status bar height while collapsed; otherwise it
        // goes to 0.
        applyTitleBarAndHeaderHeight(isHitFestivalModel ? HotelUtils.getHotelStatusBarHeight(activity) :
                0);
    }

    /**
     * 改变titleBar的高度
     */
    private void applyTitleBarAndHeaderHeight(int height) {
        // The custom header takes the container's height, and the festival image is hidden, so a
        // collapsed festival layout shows only the header strip.
        ViewGroup.LayoutParams layoutParams = titleBarContainer.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        layoutParams.height = height;
        titleBarContainer.setLayoutParams(layoutParams);

        festivalHeaderImage.setVisibility(View.GONE);
        ViewGroup.LayoutParams headerParams = headerImage.getLayoutParams();
        if (headerParams == null) {
            headerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        headerParams.height = height;
        headerImage.setLayoutParams(headerParams);
        headerImage.setVisibility(isHitFestivalModel ? View.VISIBLE : View.GONE);
    }

    /**
     * ABT-D实验组: 显示标题栏
     */
    private void showTitleOnly() {
        // Only the title is resized; the filter views and the container keep their current
        // heights.
        showTitleBar();
    }

    /**
     * ABT-D实验组: 隐藏标题栏
     */
    private void hideTitleOnly() {
        hideTitleBar();
    }

    /**
     * 展开titleBar
     */
    public void showAnimator() {
        // The buckets are tested in the order B, C, then D, so a user in more than one bucket gets
        // the first match. With no match, only the drag tip is enabled.
        if (isAbtBHit(isOverSea)) {
            // ABT-B: 显示标题栏、筛选条件栏
            showTitleAndFilters();

        } else if (isAbtCHit(isOverSea)) {
            // ABT-C: 显示标题栏、筛选条件栏
            showFestivalTitle();

        } else if (isAbtDHit(isOverSea)) {
            // ABT-D: 显示标题栏
            showTitleOnly();
        }
        // 拖拽
        enableDragTipView();
    }

    /**
     * 收起titleBar
     */
    public void hideAnimator() {
        // Mirrors showAnimator in the same bucket order; the drag tip is disabled whichever
        // branch, if any, runs.
        if (isAbtBHit(isOverSea)) {
            hideTitleAndFilters();
        } else if (isAbtCHit(isOverSea)) {
            // ABT-C: 隐藏标题栏、筛选条件栏
            hideFestivalTitle();

        } else if (isAbtDHit(isOverSea)) {
            // ABT-D: 隐藏标题栏
            hideTitleOnly();
        }

        // 隐藏拖拽区域
        disAbleDragTipView();
    }
}
