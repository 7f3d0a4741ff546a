/*
 * A ViewPager carousel of scenario cards. setData asks a view factory for one page per model and,
 * with cycling on and more than one model, also adds a copy of the last model before and of the
 * first model after, so swiping looks endless. A Handler message and autoScrollTask repost each
 * other to advance one page per interval while auto-play is on. The page-change callbacks keep
 * currentPosition in sync, jump from a copy page to its real page once scrolling goes idle, and
 * log one show event per model index. The handler, pageViews, currentPosition, isDragging and
 * lastScrollTime are shared by all these paths.
 */
package ctrip.android.hotel.view.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.UI.list.insertModule.ViewModel.HotelScenarioViewModel;
import ctrip.android.hotel.view.UI.list.insertModule.scenario.WheelCycleScenario;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WheelCycleViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {

    //主分页页面
    private ViewPager viewPager;
    //父容器
    private RelativeLayout parentLayout;

    // Handler 用来处理 循环信息
    private Handler handler;
    // Handler 循环信息
    private int scrollMessage = 100;

    /**
     * Message code that only re-arms the timer without moving the page; scrollMessage (100)
     * advances one page.
     */
    private int resetMessage = 101;
    // 页面适配器
    private WheelPagerAdapter adapter;
    //页面滑动的view集合
    private List<View> pageViews = new ArrayList<>();
    //是否正在拖动
    private boolean isDragging = false;
    //是否循环，默认是
    private boolean cycleEnabled = true;
    //是否轮播，默认是
    private boolean wheelEnabled = true;

    /**
     * Auto-play interval in milliseconds, as passed to postDelayed; 4000 means one page every 4
     * seconds unless setDelay changes it.
     */
    private int autoPlayDelay = 4000;
    //当前滑动页面的position
    private int currentPosition = 0;
    /**
     * The caller's list; setData writes showPosition into its elements, and model indexes used for
     * logging index into it.
     */
    private List<HotelScenarioViewModel> scenarioModels;
    /**
     * Factory used by createView; a null view from it drops that model from the pager.
     */
    private WheelCycleScenario.ViewFactory viewCreator;

    /**
     * Time in milliseconds of the last page move, set by the auto-scroll message and by the pager
     * going idle; autoScrollTask compares against it.
     */
    private long lastScrollTime = 0;

    /**
     * Model indexes already logged by onPageScrolled.
     */
    private List<Integer> shownPositions = new ArrayList<>();

    /**
     * Chooses the subtab value sent with each show event.
     */
    private boolean overseas = false;


    public WheelCycleViewPager(Context context) {
        this(context, null);
    }

    public WheelCycleViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelCycleViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Set before initViews, which inflates with it; autoScrollTask also requires it to be
        // non-null.
        this.context = context;
        initViews();
    }


    private Context context;

    /*
    初始化界面，
     */
    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_wheel_cycle_view, this, true);
        viewPager = (ViewPager) findViewById(R.id.cycle_view_pager);
        parentLayout = (RelativeLayout) findViewById(R.id.ll_parent);
        // Touches on the parent layout go to the pager, so swipes beside the narrowed pager (85%
        // of the width) still turn pages.
        parentLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager.dispatchTouchEvent(event);
            }
        });
        // Handler() binds to the looper of the thread that builds this view; all auto-play work
        // runs there.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == scrollMessage && pageViews.size() > 0) {
                    if (!isDragging) { //判断是否拖动视图
                        //实现循环效果
                        int curItem = (currentPosition + 1) % pageViews.size();
                        // With 5 cycle pages and currentPosition 3 this animates to page 4, the
                        // copy of model 0; when scrolling goes idle, onPageSelected has mapped it
                        // to 1 and the pager jumps there without animation.
                        viewPager.setCurrentItem(curItem, true);
                    }
                    lastScrollTime = System.currentTimeMillis();
                    //按轮播间隔切换下一页
                    handler.removeCallbacks(autoScrollTask);
                    handler.postDelayed(autoScrollTask, autoPlayDelay);
                } else if (msg.what == resetMessage && pageViews.size() > 0) {
                    handler.removeCallbacks(autoScrollTask);
                    handler.postDelayed(autoScrollTask, autoPlayDelay);
                }
            }
        };
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != handler) {
            // Drops both pending messages and autoScrollTask, which ends the loop; only another
            // setWheel(true) starts it again.
            handler.removeCallbacksAndMessages(null);
        }
    }

    final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // When wheelEnabled is false nothing is reposted, so the loop ends here.
            if (context != null && wheelEnabled) {
                // The 500 ms slack lets a timer that fires slightly early still count as due.
                // Example with 4000: a swipe goes idle at t, and a task posted earlier fires at
                // t+1000; the gap 1000 is under 3500, so a reset is sent and the next move waits a
                // full interval.
                if (System.currentTimeMillis() - lastScrollTime > autoPlayDelay - 500) {
                    handler.sendEmptyMessage(scrollMessage);
                } else {
                    handler.sendEmptyMessage(resetMessage);
                }
            }
        }
    };


    public void setData(List<HotelScenarioViewModel> models, WheelCycleScenario.ViewFactory viewCreator) {
        // Starts on the first model.
        setData(models, 0, viewCreator);
    }

    /**
     * Emptying the set lets every card be logged again on its next scroll.
     */
    public void clearShowList() {
        if (shownPositions != null && shownPositions.size() > 0) {
            shownPositions.clear();
        }
    }


    public void setDataType(boolean overseas) {
        this.overseas = overseas;
    }


    /*
    设置数据
     */
    public void setData(List<HotelScenarioViewModel> models, int position, WheelCycleScenario.ViewFactory viewCreator) {
        // An empty or null list only hides the view; the previous pages and adapter stay as they
        // were.
        if (models == null || models.size() == 0) {
            setVisibility(GONE);
            return;
        }
        this.viewCreator = viewCreator;
        this.pageViews.clear();
        this.scenarioModels = models;
        if (isCycling()) {
            // Cycle mode with several models builds [copy of last, all models, copy of first]. For 3 models that is 5
            // pages: 0 shows model 2, pages 1-3 show models 0-2, and page 4 shows model 0. A model
            // is skipped when the factory returns null for it. createView runs twice per model:
            // once as a test, once for the view that is kept.
            if (createView(context, scenarioModels.get(scenarioModels.size() - 1)) != null) {
                HotelScenarioViewModel model = new HotelScenarioViewModel();
                model = scenarioModels.get(scenarioModels.size() - 1);
                // showPosition is written on the caller's model object, so a copy page and its
                // real page share one model instance.
                model.showPosition = scenarioModels.size() - 1;
                pageViews.add(createView(context, model));
            }
            for (int i = 0; i < scenarioModels.size(); i++) {
                if (createView(context, scenarioModels.get(i)) != null) {
                    HotelScenarioViewModel model = new HotelScenarioViewModel();
                    model = scenarioModels.get(i);
                    model.showPosition = i;
                    pageViews.add(createView(context, model));
                }
            }
            if (createView(context, scenarioModels.get(0)) != null) {
                HotelScenarioViewModel model = new HotelScenarioViewModel();
                model = scenarioModels.get(0);
                model.showPosition = 0;
                pageViews.add(createView(context, model));
            }
        } else {
            for (int i = 0; i < scenarioModels.size(); i++) {
                if (createView(context, scenarioModels.get(i)) != null) {
                    HotelScenarioViewModel model = new HotelScenarioViewModel();
                    model = scenarioModels.get(i);
                    model.showPosition = i;
                    pageViews.add(createView(context, model));
                }
            }
        }
        // Reached when the factory returned null for every model.
        if (pageViews == null || pageViews.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        adapter = new WheelPagerAdapter();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // Several pages: the pager is 85% of the display width so neighbours show at the edges. A
        // single page spans the screen width less 20dp. Both are 100dp high.
        if (pageViews.size() > 1) {
            layoutParams.width = (int) (dm.widthPixels * 0.85);
            layoutParams.height = DeviceInfoUtil.getPixelFromDip(100.0F);
        } else {
            layoutParams.width = DeviceUtil.getScreenWidth() - DeviceInfoUtil.getPixelFromDip(20.0F);
            layoutParams.height = DeviceInfoUtil.getPixelFromDip(100.0F);
        }
        viewPager.setLayoutParams(layoutParams);
        // Keeps up to three pages on each side of the current one instantiated.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(this);
        viewPager.setAdapter(adapter);
        if (pageViews.size() > 1) {
            viewPager.setPageMargin(20);
        }
        // The range check uses pageViews.size(), which in cycle mode includes both copy pages.
        if (position < 0 || position >= pageViews.size()) {
            position = 0;
        }
        //循环模式下跳过头部的补位页
        if (isCycling()) {
            // The +1 skips the leading copy page, so model index 0 lands on pager page 1.
            position = position + 1;
        }
        viewPager.setCurrentItem(position);
        // Auto-play is started only when there is more than one model.
        setWheel(scenarioModels.size() > 1 ? true : false);
    }


    private View createView(Context context, HotelScenarioViewModel model) {
        // Without a factory every call returns null, so setData hides the view.
        return viewCreator != null ? viewCreator.createView(model) : null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (isCycling()) {
            // Cycle mode: page 0 mirrors the last model, page i mirrors model i - 1.
            position = position == 0 ? scenarioModels.size() - 1 : (position - 1) % scenarioModels.size();
        }
        // Outside cycle mode the pager index is used as the model index directly.
        if (scenarioModels != null && scenarioModels.size() > 0 && position < scenarioModels.size()) {
            final HotelScenarioViewModel model = scenarioModels.get(position);
            // Each model index is logged once until clearShowList empties the set. In cycle mode
            // the pager index is first mapped to its model index, and only indexes below the model
            // count are logged.
            if (!shownPositions.contains(position)) {
                shownPositions.add(position);
                Map<String, Object> actionMap = new HashMap<>();
                actionMap.put("subtab", overseas ? "oversea" : "inland");
                actionMap.put("traceid", model.scenarioModel.viewModel.adTraceId);
                // articleId is checked first, then leaderBoardId. type is "1", "0" or "" for those
                // three cases, but "2" whenever leftCornerIcon is non-empty. id is the matched
                // identifier, or 0.
                if (model.scenarioModel.viewModel.articleId > 0) {
                    if (StringUtil.isNotEmpty(model.scenarioModel.viewModel.leftCornerIcon)) {
                        actionMap.put("type", "2");
                    } else {
                        actionMap.put("type", "1");
                    }
                    actionMap.put("id", model.scenarioModel.viewModel.articleId);
                } else if (model.scenarioModel.viewModel.leaderBoardId > 0) {
                    if (StringUtil.isNotEmpty(model.scenarioModel.viewModel.leftCornerIcon)) {
                        actionMap.put("type", "2");
                    } else {
                        actionMap.put("type", "0");
                    }
                    actionMap.put("id", model.scenarioModel.viewModel.leaderBoardId);
                } else {
                    if (StringUtil.isNotEmpty(model.scenarioModel.viewModel.leftCornerIcon)) {
                        actionMap.put("type", "2");
                    } else {
                        actionMap.put("type", "");
                    }
                    actionMap.put("id", 0);
                }
                // The model index, not the pager index.
                actionMap.put("cardposition", position);
                HotelActionLogUtil.logTrace("htl_c_list_article_card_show", actionMap);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Example with 5 pages: maxPosition is 4, so selecting 0 records 3 (the real last model)
        // and selecting 4 records 1 (the real first). The jump itself happens when scrolling goes
        // idle.
        int maxPosition = pageViews.size() - 1;
        currentPosition = position;
        if (cycleEnabled) {
            if (position == 0) {
                currentPosition = maxPosition - 1;
            } else if (position == maxPosition) {
                currentPosition = 1;
            }
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            // Dragging returns early so isDragging stays true until the pager settles or goes idle.
            case ViewPager.SCROLL_STATE_DRAGGING:
                isDragging = true;
                return;
            case ViewPager.SCROLL_STATE_IDLE:
                // Recording the time here makes auto-play wait a full
                // interval after a manual swipe.
                lastScrollTime = System.currentTimeMillis();
                // 设置当前页面
                viewPager.setCurrentItem(currentPosition, false);
                break;
        }
        // Reached for settling and idle.
        isDragging = false;
    }


    public static void setText(TextView textView, String data) {
        // Does nothing when either argument is null.
        if (data != null && textView != null) {
            textView.setText(data);
        }
    }


    public static void setText(TextView textView, int data) {
        if (textView != null) {
            // Shows the number as its decimal string.
            setText(textView, data + "");
        }
    }

    public void setCycle(boolean cycleEnabled) {
        // The page layout changes only on the next setData; the copy-page mapping in
        // onPageSelected uses the new value at once.
        this.cycleEnabled = cycleEnabled;
    }

    public boolean isCycle() {
        return cycleEnabled;
    }

    /**
     * Cycle mode takes effect only with more than one model.
     */
    private boolean isCycling() {
        return cycleEnabled && scenarioModels != null && scenarioModels.size() > 1;
    }

    /**
     * @param wheelEnabled 是否自动轮播
     */

    public void setWheel(boolean wheelEnabled) {
        // Disabling does not remove a pending task; the task checks the flag and stops reposting.
        // Repeated enabling can queue several tasks, but the first message handled removes every
        // pending copy before it reposts.
        this.wheelEnabled = wheelEnabled;
        if (wheelEnabled) {
            handler.postDelayed(autoScrollTask, autoPlayDelay);
        }
    }

    public void refreshData() {
        if (adapter != null) {
            // Because getItemPosition returns POSITION_NONE, this destroys and re-adds every page
            // from pageViews.
            adapter.notifyDataSetChanged();
        }
    }


    public boolean isWheel() {
        return wheelEnabled;
    }

    /**
     * Each page object is the View in pageViews itself, so the adapter builds nothing.
     */
    private class WheelPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page matches its object only by identity.
            if (view != object)
                return false;
            else
                return true;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return addPageView(container, position);
        }

        public View addPageView(ViewGroup container, int position) {
            // Indexes pageViews directly, so pager page n is pageViews element n, copy pages
            // included.
            View v = pageViews.get(position);
            container.addView(v);
            return v;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * 设置滑动间隔时间
     */
    public void setDelay(int time) {
        // Applies to the next post; a task already queued keeps its old delay.
        autoPlayDelay = time;
    }
}
