package ctrip.android.hotel.order.view.detail.status;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * The list of the order's status steps (hotel_order_status_fragment). While it scrolls, each row
 * that takes part (ScrollFractionItem) is told how far it is inside the list: 1 fully shown, less
 * as it leaves at the top or the bottom.
 */
public class HotelOrderStatusListView extends ListView implements AbsListView.OnScrollListener {

    /** a row that follows its place in the list */
    public interface ScrollFractionItem {
        void setScrollFraction(float fraction);
    }

    public HotelOrderStatusListView(Context context) {
        this(context, null);
    }

    public HotelOrderStatusListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        updateFractions();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateFractions();
    }

    /**
     * Fades the rows in one after another over a second, as the status bar items above the list
     * do; it starts once the rows are laid out.
     */
    public void startItemAnimation() {
        post(new Runnable() {
            @Override
            public void run() {
                ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
                animator.setDuration(1000);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float progress = animation.getAnimatedFraction();
                        int count = getChildCount();
                        // Each row fades over two intervals, the next one starting an interval
                        // later; the last row is fully shown at the end.
                        float interval = 1.0f / (count + 1);
                        for (int i = 0; i < count; i++) {
                            View child = getChildAt(i);
                            if (child instanceof ScrollFractionItem) {
                                float fraction = (progress - i * interval) / (interval * 2);
                                ((ScrollFractionItem) child).setScrollFraction(Math.max(0f, Math.min(1f, fraction)));
                            }
                        }
                    }
                });
                animator.start();
            }
        });
    }

    private void updateFractions() {
        int height = getHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof ScrollFractionItem) || child.getHeight() == 0) {
                continue;
            }
            float fraction = 1f;
            if (child.getTop() < 0) {
                fraction = Math.max(0f, 1f + (float) child.getTop() / child.getHeight());
            } else if (height > 0 && child.getBottom() > height) {
                fraction = Math.max(0f, 1f - (float) (child.getBottom() - height) / child.getHeight());
            }
            ((ScrollFractionItem) child).setScrollFraction(fraction);
        }
    }
}
