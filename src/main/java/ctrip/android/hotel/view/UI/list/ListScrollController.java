/*
 * Shows and hides a top view and a bottom view by sliding them along Y as the list scrolls. The
 * constructor makes this object the ListView's scroll listener, and each event goes first to the
 * external listener. onScroll slides both views in when the list moves back toward its start and
 * out when it moves forward; it also shows the top view at the first item and the bottom view at
 * the last. When scrolling goes idle, delayed Runnables on a Handler bring the views back after
 * 1200 ms. setTopView and setBottomView build an in and an out SlideAnimator per view; until they
 * are called, the show and hide methods do nothing.
 */
package ctrip.android.hotel.view.UI.list;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.view.UI.list.video.visibility.ListViewChildProvider;
import ctrip.android.hotel.view.UI.list.video.visibility.VideoScrollListener;

/**
 * 描述：控制列表滚动时，上下栏的下拉
 */
public class ListScrollController implements AbsListView.OnScrollListener {

    /**
     * Receives every scroll event before this controller handles it.
     */
    private AbsListView.OnScrollListener externalScrollListener;
    private ListView listView;
    /**
     * First visible position from the previous onScroll; comparing it with the new one gives the
     * scroll direction.
     */
    private int lastFirstVisible;
    /**
     * Created on the constructing thread's Looper, so the controller must be built on a thread
     * that has one; all delayed tasks run there.
     */
    private Handler handler;
    private View topView;
    private View bottomView;
    /**
     * In and out animators for each view; they stay null until the matching setter gets a view.
     */
    private SlideAnimator topSlideIn,topSlideOut,bottomSlideIn,bottomSlideOut;


    /**
     * When true, going idle schedules only the bottom view's return, and the top view stays where
     * it is.
     */
    private boolean fastMode=false;
    /**
     * Posted by postTopHide and removed whenever the top view is shown or hidden directly; when it
     * fires, it slides the top view in through showTop.
     */
    private Runnable hideTopTask = new Runnable() {
        @Override
        public void run() {
            if (ASMUtils.getInterface("64d4e92d8d60674ae0ea5100143e11ab", 1) != null) {
                ASMUtils.getInterface("64d4e92d8d60674ae0ea5100143e11ab", 1).accessFunc(1, new Object[0], this);
                return;
            }
            showTop();
        }
    };

    /**
     * Posted by postBottomShow. It slides the bottom view back in after the delay unless
     * hideBottom or cancelPendingTasks removes it first.
     */
    private Runnable showBottomTask = new Runnable() {
        @Override
        public void run() {
            if (ASMUtils.getInterface("9e2c5c5292a937aaf8997d7f4ef0abba", 1) != null) {
                ASMUtils.getInterface("9e2c5c5292a937aaf8997d7f4ef0abba", 1).accessFunc(1, new Object[0], this);
                return;
            }
            showBottom();
        }
    };
    /**
     * setOnScrollListener replaces whatever listener the list had, so any listener the caller
     * still needs must be passed in as externalScrollListener.
     */
    public ListScrollController(ListView listView, AbsListView.OnScrollListener externalScrollListener) {
        this.listView = listView;
        this.listView.setOnScrollListener(this);
        handler = new Handler();
        this.externalScrollListener = externalScrollListener;
    }

    public void setFastMode(boolean fastMode) {
        if (ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 1) != null) {
            ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 1)
                    .accessFunc(1, new Object[]{new Byte(fastMode ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.fastMode = fastMode;
    }

    /**
     * 设置顶部需要滚动掉的view
     */
    public void setTopView(View view) {
        if (ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 2) != null) {
            ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 2).accessFunc(2, new Object[]{view}, this);
            return;
        }
        // The animators are built before the field is replaced, because createSlides compares the
        // new view with the previous one.
        createSlides(view,this.topView,true);
        this.topView = view;
    }


    /**
     * 设置底部需要滚动显示的view
     */
    public void setBottomView(View view) {
        if (ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 3) != null) {
            ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 3).accessFunc(3, new Object[]{view}, this);
            return;
        }
        createSlides(view,this.bottomView,false);
        this.bottomView = view;
    }

    /**
     * Drops a pending delayed top task and shows the top view at once.
     */
    public void showTopAndCancel(){
        if (ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 4) != null) {
            ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 4).accessFunc(4, new Object[0], this);
            return;
        }
        handler.removeCallbacks(hideTopTask);
        showTop();
    }

    /**
     * 滑动事件回调
     */
    private VideoScrollListener scrollCallback=null;
    /**
     * Once set, the callback gets every scroll position and, on idle, the first and last visible
     * positions.
     */
    public void setScrollCallback(VideoScrollListener callback){
        if (ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 5) != null) {
            ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 5).accessFunc(5, new Object[]{callback}, this);
            return;
        }
        scrollCallback = callback;
    }

    public void cancelTopTask() {
        if (ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 6) != null) {
            ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 6).accessFunc(6, new Object[0], this);
            return;
        }
        handler.removeCallbacks(hideTopTask);
    }




    private void createSlides(View view,View preView,boolean isTop){
        if (ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 7) != null) {
            ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 7)
                    .accessFunc(7, new Object[]{view, preView, new Byte(isTop ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Animators are rebuilt only for a new non-null view, so the same view keeps its animators
        // and their state. A null view leaves the old animators in place while the field becomes
        // null.
        if(view!=null && preView!=view)  {
            if(isTop){
                // The second argument picks in (true) or out; false as the third selects the top
                // offsets.
                topSlideIn = new SlideAnimator(view,true,false);
                topSlideOut= new SlideAnimator(view,false,false);
            }else {
                // True as the third argument selects the bottom offsets, which slide downward
                // instead of upward.
                bottomSlideIn = new SlideAnimator(view,true,true);
                bottomSlideOut= new SlideAnimator(view,false,true);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 8) != null) {
            ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 8)
                    .accessFunc(8, new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount),
                            new Integer(totalItemCount)}, this);
            return;
        }
        if (externalScrollListener != null)
            externalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

        // At the first item, the top view is shown and any pending delayed top task is dropped.
        if (listView.getFirstVisiblePosition() == 0) {
            handler.removeCallbacks(hideTopTask);
            showTop();
        }

        // At the last item, the bottom view is shown and any pending delayed bottom task is
        // dropped.
        if (listView.getLastVisiblePosition() == totalItemCount - 1 ) {
            handler.removeCallbacks(showBottomTask);
            showBottom();
        }

        // Moving from item 5 to 4 shows both views, moving from 4 to 6 hides both, and an
        // unchanged position does neither. The first call compares against 0.
        if(lastFirstVisible>firstVisibleItem){
            showTop();
            showBottom();
        }else if(lastFirstVisible<firstVisibleItem){
            hideTop();
            hideBottom();
        }
        lastFirstVisible = firstVisibleItem;

        if(scrollCallback!=null){
            // Passes the state recorded by the last onScrollStateChanged, since onScroll has no
            // state argument.
            scrollCallback.dispatchScrollEvent(new ListViewChildProvider(listView), firstVisibleItem, visibleItemCount, scrollState);
        }
    }

    /**
     * Last state from onScrollStateChanged; it starts as idle (0).
     */
    private int scrollState=0;
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 9) != null) {
            ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 9)
                    .accessFunc(9, new Object[]{view, new Integer(scrollState)}, this);
            return;
        }
        if (externalScrollListener != null)
            externalScrollListener.onScrollStateChanged(view, scrollState);

        // Only the idle state schedules work; touch and fling states are just recorded below.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if(!fastMode){
                // Both views return 1200 ms after scrolling stops, unless scrolling resumes and
                // hides them first.
                scheduleDelayed(1200);
            }else{
                postBottomShow(1200);
            }

            if(scrollCallback!=null){
                scrollCallback.onScrolled(view.getFirstVisiblePosition(), view.getLastVisiblePosition());
            }
        }
        this.scrollState = scrollState;
    }



    private void showTop() {
        if (ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 10) != null) {
            ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 10).accessFunc(10, new Object[0], this);
            return;
        }
        // Does nothing until setTopView has supplied a view.
        if(topSlideIn==null)return;
        topSlideIn.animate();
    }

    private void hideTop() {
        if (ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 11) != null) {
            ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 11).accessFunc(11, new Object[0], this);
            return;
        }
        if(topSlideOut==null)return;
        // Removing the pending task keeps a delayed showTop from undoing this hide.
        handler.removeCallbacks(hideTopTask);

        topSlideOut.animate();
    }

    private void showBottom() {
        if (ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 12) != null) {
            ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 12).accessFunc(12, new Object[0], this);
            return;
        }
        if(bottomSlideIn==null)return;
        bottomSlideIn.animate();
    }

    private void hideBottom() {
        if (ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 13) != null) {
            ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 13).accessFunc(13, new Object[0], this);
            return;
        }
        if(bottomSlideOut==null)return;
        // Removing the pending task keeps a delayed showBottom from undoing this hide.
        handler.removeCallbacks(showBottomTask);
        bottomSlideOut.animate();
    }

    /**
     * Drops both delayed tasks so that neither fires later.
     */
    public void cancelPendingTasks() {
        if (ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 14) != null) {
            ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 14).accessFunc(14, new Object[0], this);
            return;
        }
        handler.removeCallbacks(hideTopTask);
        handler.removeCallbacks(showBottomTask);
    }

    private void scheduleDelayed(int timeMs) {
        if (ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 15) != null) {
            ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 15)
                    .accessFunc(15, new Object[]{new Integer(timeMs)}, this);
            return;
        }
        postTopHide(timeMs);
        postBottomShow(timeMs);
    }

    private void postTopHide(int delayMs) {
        if (ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 16) != null) {
            ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 16)
                    .accessFunc(16, new Object[]{new Integer(delayMs)}, this);
            return;
        }
        // Removing the old task first keeps at most one top task pending, so the delay restarts
        // from the latest idle.
        handler.removeCallbacks(hideTopTask);
        handler.postDelayed(hideTopTask, delayMs);
    }

    private void postBottomShow(int delayMs) {
        if (ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 17) != null) {
            ASMUtils.getInterface("30b016cc8dba01f8306f30d6c7d96376", 17)
                    .accessFunc(17, new Object[]{new Integer(delayMs)}, this);
            return;
        }
        handler.removeCallbacks(showBottomTask);
        handler.postDelayed(showBottomTask, delayMs);
    }




    /**
     * Slides one view along translationY for 500 ms between an offset equal to its height and 0.
     * isTop picks in (toward 0) or out, and isBottom picks the direction.
     */
    private class SlideAnimator {
        private View target;
        private int fromY;
        private int toY;
        private ObjectAnimator animator;//动画
        private boolean isTop;//顶部下拉还是隐藏
        private boolean isBottom;//是底部上拉是隐藏

        public SlideAnimator(View target,boolean isTop,boolean isBottom) {
            this.target = target;
            this.isTop = isTop;
            this.isBottom = isBottom;
        }

        public void animate() {
            if (ASMUtils.getInterface("a0876be63a08b1546b1c9498ec915b96", 1) != null) {
                ASMUtils.getInterface("a0876be63a08b1546b1c9498ec915b96", 1).accessFunc(1, new Object[0], this);
                return;
            }
            if(target==null)return;
            // Offsets are recomputed from the current height on each call, so a view that measured
            // 0 before layout gets correct values later.
            applyOffsets();
            // The animator is created on the first call. Each call recomputes fromY and toY and
            // applies them before starting.
            if(animator==null){
                animator = ObjectAnimator.ofFloat(target, "TranslationY",
                        new float[]{fromY, toY});
                animator.setDuration(500);
            }

            // When the animator is already running or the view already sits at toY, the call does
            // nothing, so repeated show calls during a scroll don't restart the slide.
            if(!needsAnimation())return;
            animator.cancel();
            animator.setFloatValues(fromY, toY);
            animator.start();
        }

        private void applyOffsets() {
            if (ASMUtils.getInterface("a0876be63a08b1546b1c9498ec915b96", 2) != null) {
                ASMUtils.getInterface("a0876be63a08b1546b1c9498ec915b96", 2).accessFunc(2, new Object[0], this);
                return;
            }
            // Compute animation offsets
            if(isBottom){
                computeBottomOffsets();
            }else {
                computeTopOffsets();
            }
        }
        private void computeTopOffsets() {
            if (ASMUtils.getInterface("a0876be63a08b1546b1c9498ec915b96", 3) != null) {
                ASMUtils.getInterface("a0876be63a08b1546b1c9498ec915b96", 3).accessFunc(3, new Object[0], this);
                return;
            }
            // For a 120 px top view, in runs from -120 to 0 and out runs from 0 to -120, moving
            // the view above its place.
            int height = target.getHeight();
            if(isTop){
                fromY = -height;
                toY = 0;
            }else {
                fromY = 0;
                toY = -height;
            }
        }
        private void computeBottomOffsets() {
            if (ASMUtils.getInterface("a0876be63a08b1546b1c9498ec915b96", 4) != null) {
                ASMUtils.getInterface("a0876be63a08b1546b1c9498ec915b96", 4).accessFunc(4, new Object[0], this);
                return;
            }
            // For a 120 px bottom view, in runs from 120 to 0 and out runs from 0 to 120, moving
            // the view below its place.
            int height = target.getHeight();
            if(isTop){
                fromY = height;
                toY = 0;
            }else {
                fromY = 0;
                toY = height;
            }
        }
        private boolean needsAnimation() {
            if (ASMUtils.getInterface("a0876be63a08b1546b1c9498ec915b96", 5) != null) {
                return (Boolean) ASMUtils.getInterface("a0876be63a08b1546b1c9498ec915b96", 5)
                        .accessFunc(5, new Object[0], this);
            }
            // The int target is compared with the view's float translation; while the animator is
            // started this returns false.
            return animator != null && !animator.isStarted() && toY != target.getTranslationY();
        }


    }
}
