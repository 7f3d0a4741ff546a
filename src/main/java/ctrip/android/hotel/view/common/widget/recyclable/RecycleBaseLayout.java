/*
 * Builds one child view per ListAdapter item and parks removed children in a RecycleBin so the
 * adapter can reuse them as convertView. setAdapter registers a DataSetObserver, and every change
 * or invalidation reruns populateChildren, which first moves the current children into the bin and
 * then asks the adapter for new views. Clicks on any child arrive at onClick, which finds the
 * child's index and passes it to the item listener. Subclasses supply measuring and layout. Each
 * method first asks ASMUtils for a handler under its key and index; when one is returned, the call
 * goes there and the body is skipped.
 */
package ctrip.android.hotel.view.common.widget.recyclable;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.business.util.CheckDoubleClick;

import java.util.ArrayList;

public abstract class RecycleBaseLayout  extends ViewGroup implements View.OnClickListener {

    /**
     * One shared instance is given to every adapter view that arrives without LayoutParams.
     */
    private static final LayoutParams defaultLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    /**
     * Each constructor creates a bin, and setRecycleBin ignores null, so this stays non-null in
     * the code shown.
     */
    private RecycleBaseLayout.RecycleBin recycleBin;
    private ListAdapter adapter;
    private RecycleBaseLayout.OnItemClickListener itemClickListener;
    /**
     * Off by default; populateChildren then passes null as convertView, so the adapter builds a
     * new view for each item.
     */
    private boolean cacheItemViews;

    /**
     * One instance is kept so the same observer that was registered can later be unregistered.
     */
    private RecycleBaseLayout.AdapterDataObserver2 dataSetObserver = new RecycleBaseLayout.AdapterDataObserver2();

    public RecycleBaseLayout(Context context) {
        super(context);
        recycleBin = new RecycleBaseLayout.RecycleBin();
    }

    public RecycleBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recycleBin = new RecycleBaseLayout.RecycleBin();
    }

    public RecycleBaseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recycleBin = new RecycleBaseLayout.RecycleBin();
    }

    public void setAdapter(ListAdapter adapter) {
        if (ASMUtils.getInterface("d88f918a1ee9bb4fd7354b49b7b3919d", 1) != null) {
            ASMUtils.getInterface("d88f918a1ee9bb4fd7354b49b7b3919d", 1).accessFunc(1, new Object[]{adapter}, this);
            return;
        }
        // Detaching from the old adapter first stops its later changes from rebuilding this
        // layout.
        if (this.adapter != null && dataSetObserver != null) {
            this.adapter.unregisterDataSetObserver(this.dataSetObserver);
        }

        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(this.dataSetObserver);
        }

        // Runs even for a null adapter, which then only clears the current children.
        populateChildren();
    }

    public void enableCacheItemView(boolean cacheItemView) {
        if (ASMUtils.getInterface("d88f918a1ee9bb4fd7354b49b7b3919d", 2) != null) {
            ASMUtils.getInterface("d88f918a1ee9bb4fd7354b49b7b3919d", 2).accessFunc(2, new Object[]{Byte.valueOf((byte) (cacheItemView ? 1 : 0))}, this);
            return;
        }
        // Only read by populateChildren, so the current children keep their views until the next
        // rebuild.
        this.cacheItemViews = cacheItemView;
    }

    private void populateChildren() {
        if (ASMUtils.getInterface("d88f918a1ee9bb4fd7354b49b7b3919d", 3) != null) {
            ASMUtils.getInterface("d88f918a1ee9bb4fd7354b49b7b3919d", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // Old children enter the bin before any new view is requested, so they are the scrap views
        // offered in the loop below.
        removeAllChildren();

        if (adapter != null) {
            int count = adapter.getCount();
            View scrapView;
            View childView;

            for (int i = 0; i < count; i++) {
                scrapView = recycleBin == null ? null : recycleBin.obtainScrapView();
                // With caching off the adapter always receives null and must create the view.
                scrapView = cacheItemViews ? scrapView : null;
                childView = adapter.getView(i, scrapView, this);
                childView.setOnClickListener(this);
                LayoutParams lp = childView.getLayoutParams() == null ? defaultLayoutParams : childView.getLayoutParams();
                // addViewInLayout avoids a layout request per child; a single requestLayout
                // follows the loop.
                addViewInLayout(childView, -1, lp);
                // When the adapter ignores the scrap view and returns another one, the scrap view
                // goes back to the end of the bin so it stays reusable.
                if (scrapView != null && scrapView != childView && cacheItemViews)
                    recycleBin.addScrapView(scrapView);
            }
        }

        // One layout pass and one redraw cover all added children.
        requestLayout();
        invalidate();
    }

    protected void removeAllChildren() {
        if (ASMUtils.getInterface("d88f918a1ee9bb4fd7354b49b7b3919d", 4) != null) {
            ASMUtils.getInterface("d88f918a1ee9bb4fd7354b49b7b3919d", 4).accessFunc(4, new Object[0], this);
            return;
        }
        if (recycleBin != null) {
            int size = getChildCount();
            for (int i = 0; i < size; i++) {
                View childView = getChildAt(i);
                // The listener is cleared before the view is parked, so a binned view no longer
                // reports clicks to this layout.
                childView.setOnClickListener(null);
                recycleBin.addScrapView(childView);
            }
        }

        removeAllViewsInLayout();
    }

    public void setRecycleBin(RecycleBaseLayout.RecycleBin recycleBin) {
        if (ASMUtils.getInterface("d88f918a1ee9bb4fd7354b49b7b3919d", 5) != null) {
            ASMUtils.getInterface("d88f918a1ee9bb4fd7354b49b7b3919d", 5).accessFunc(5, new Object[]{recycleBin}, this);
            return;
        }
        // A null bin or the bin already in use leaves everything unchanged.
        if (recycleBin == null || this.recycleBin == recycleBin)
            return;

        // Drains the old bin into the new one in the same order until obtainScrapView returns
        // null.
        View scrapView = this.recycleBin.obtainScrapView();
        while (scrapView != null) {
            recycleBin.addScrapView(scrapView);
            scrapView = this.recycleBin.obtainScrapView();
        }

        this.recycleBin = recycleBin;
    }

    public void setOnItemClickListener(RecycleBaseLayout.OnItemClickListener itemClickListener) {
        if (ASMUtils.getInterface("d88f918a1ee9bb4fd7354b49b7b3919d", 6) != null) {
            ASMUtils.getInterface("d88f918a1ee9bb4fd7354b49b7b3919d", 6).accessFunc(6, new Object[]{itemClickListener}, this);
            return;
        }
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View view) {
        if (ASMUtils.getInterface("d88f918a1ee9bb4fd7354b49b7b3919d", 7) != null) {
            ASMUtils.getInterface("d88f918a1ee9bb4fd7354b49b7b3919d", 7).accessFunc(7, new Object[]{view}, this);
            return;
        }
        // Rapid repeat clicks, as judged by CheckDoubleClick, are dropped. The position is found
        // by searching the children, which populateChildren adds in adapter order, so the index
        // matches the adapter position.
        if (!CheckDoubleClick.isFastDoubleClick() && itemClickListener != null) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (getChildAt(i) == view) {
                    itemClickListener.onItemClick(adapter, view, i);
                    return;
                }
            }
        }
    }


    /**
     * Rebuilds all children on both change and invalidation notices from the adapter.
     */
    private class AdapterDataObserver2 extends DataSetObserver {
        @Override
        public void onChanged() {
            if (ASMUtils.getInterface("ad2f5d43d0cb60c5f9439a48cf7a4ef9", 1) != null) {
                ASMUtils.getInterface("ad2f5d43d0cb60c5f9439a48cf7a4ef9", 1).accessFunc(1, new Object[0], this);
                return;
            }
            super.onChanged();

            populateChildren();
        }

        @Override
        public void onInvalidated() {
            if (ASMUtils.getInterface("ad2f5d43d0cb60c5f9439a48cf7a4ef9", 2) != null) {
                ASMUtils.getInterface("ad2f5d43d0cb60c5f9439a48cf7a4ef9", 2).accessFunc(2, new Object[0], this);
                return;
            }
            super.onInvalidated();

            populateChildren();
        }
    }

    public static class RecycleBin {

        private ArrayList<View> scrapViews;

        public RecycleBin() {
            scrapViews = new ArrayList<>();
        }

        View obtainScrapView() {
            if (ASMUtils.getInterface("ce9f8a21cc11b4bfe9f838d479b788ea", 1) != null)
                return (View) ASMUtils.getInterface("ce9f8a21cc11b4bfe9f838d479b788ea", 1).accessFunc(1, new Object[0], this);
            // First in, first out: views come back in the order they were added, and null when the
            // bin is empty.
            return scrapViews.size() > 0 ? scrapViews.remove(0) : null;
        }

        void addScrapView(View view) {
            if (ASMUtils.getInterface("ce9f8a21cc11b4bfe9f838d479b788ea", 2) != null) {
                ASMUtils.getInterface("ce9f8a21cc11b4bfe9f838d479b788ea", 2).accessFunc(2, new Object[]{view}, this);
                return;
            }
            scrapViews.add(view);
        }
    }

    /**
     * Receives the adapter, the clicked child and its child index.
     */
    public interface OnItemClickListener {
        void onItemClick(ListAdapter adapter, View view, int position);
    }
}
