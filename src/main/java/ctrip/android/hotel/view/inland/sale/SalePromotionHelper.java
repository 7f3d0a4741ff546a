package ctrip.android.hotel.view.inland.sale;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;

/**
 * Lets a bar over a list (the sort buttons) give the list room: while the list is scrolled
 * forward the attached bar slides out of sight, and it slides back as soon as the list is
 * scrolled back or reaches its top. The list's own scroll listener is left as it is.
 */
public class SalePromotionHelper {

    private static final long SLIDE_DURATION = 200;

    private final AbsListView listView;
    private View attachedView;
    private boolean shown = true;
    private int lastFirstItem;
    private int lastFirstTop;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            onListScrolled();
        }
    };

    public SalePromotionHelper(AbsListView listView) {
        this.listView = listView;
    }

    /**
     * Starts following the list's scrolling with the given bar; a bar attached before is left
     * shown.
     */
    public void attachView(View view) {
        release();
        attachedView = view;
        if (attachedView != null) {
            listView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }

    /**
     * Stops following the list and shows the bar again.
     */
    public void release() {
        listView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        if (attachedView != null) {
            attachedView.animate().cancel();
            attachedView.setTranslationY(0);
        }
        shown = true;
        attachedView = null;
    }

    private void onListScrolled() {
        if (attachedView == null || listView.getChildCount() == 0) {
            return;
        }
        int firstItem = listView.getFirstVisiblePosition();
        int firstTop = listView.getChildAt(0).getTop();
        boolean forward = firstItem > lastFirstItem || (firstItem == lastFirstItem && firstTop < lastFirstTop);
        boolean backward = firstItem < lastFirstItem || (firstItem == lastFirstItem && firstTop > lastFirstTop);
        lastFirstItem = firstItem;
        lastFirstTop = firstTop;
        if (firstItem == 0 && firstTop >= 0) {
            slide(true);
        } else if (forward) {
            slide(false);
        } else if (backward) {
            slide(true);
        }
    }

    private void slide(boolean show) {
        if (shown == show) {
            return;
        }
        shown = show;
        // The bar leaves towards the list's nearer edge: down when it sits in the list's lower
        // half, up otherwise.
        int[] barLocation = new int[2];
        int[] listLocation = new int[2];
        attachedView.getLocationOnScreen(barLocation);
        listView.getLocationOnScreen(listLocation);
        boolean below = barLocation[1] - attachedView.getTranslationY() > listLocation[1] + listView.getHeight() / 2;
        float hidden = below ? attachedView.getHeight() : -attachedView.getHeight();
        attachedView.animate().translationY(show ? 0 : hidden).setDuration(SLIDE_DURATION).start();
    }
}
