/*
 * Pools inflated views per layout resource so they can be handed out again instead of being
 * inflated anew. inflate records which layout each new view came from, keyed by the view's
 * hashCode. recycle and recycleChildren use that record to return views to the matching pool, and
 * views unknown to the record are not pooled. Counters of calls, pool hits and inflations feed
 * dump. Each method first asks ASMUtils for an object and delegates to it when one is returned.
 */
package ctrip.android.hotel.view.common.widget;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewCache {

    /**
     * Maps a view's hashCode to its layout id. Entries are only ever added, so the map grows with
     * every view this cache inflates.
     */
    private Map<Integer, Integer> viewIdByHash = new HashMap<>();
    private Map<Integer, List<View>> viewPools = new HashMap<>();
    private int callCount;
    private int hitCount;
    private int createCount;
    private LayoutInflater inflater;

    public ViewCache(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * Returns a pooled view for the layout, inflating a new one when the pool is empty.
     */
    public View inflate(int layoutId, ViewGroup parentView) {
        if (ASMUtils.getInterface("425c3cce2efbd9880c09e87a85871853", 1) != null) {
            return (View) ASMUtils.getInterface("425c3cce2efbd9880c09e87a85871853", 1).accessFunc(1, new Object[]{layoutId, parentView}, this);
        }
        ++callCount;
        List<View> cacheView;
        // A pool is created the first time a layout id is requested, so recycle can find one for
        // every view this method inflated.
        if (viewPools.containsKey(layoutId)) {
            cacheView = viewPools.get(layoutId);
        } else {
            cacheView = new ArrayList<>();
            viewPools.put(layoutId, cacheView);
        }

        if (cacheView.isEmpty()) {
            // attachToRoot is false: the parent only supplies layout params, and the caller adds
            // the view itself.
            View view = inflater.inflate(layoutId, parentView, false);
            final int hashCode = view.hashCode();
            viewIdByHash.put(hashCode, layoutId);
            ++createCount;
            return view;
        } else {
            ++hitCount;
            // Taking from the end makes each pool last-in, first-out and avoids shifting the list.
            return cacheView.remove(cacheView.size() - 1);
        }

    }

    public void dump() {
        if (ASMUtils.getInterface("425c3cce2efbd9880c09e87a85871853", 2) != null) {
            ASMUtils.getInterface("425c3cce2efbd9880c09e87a85871853", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // Ratios are float divisions by callCount: 10 calls with 7 hits give 0.7, and before any
        // call both ratios print NaN.
        Log.d(ViewCache.class.getSimpleName(), "calledTimes:" + callCount + "\n" +
                "hitTimes:" + hitCount + "\n" +
                "createTime:" + createCount + "\n" +
                "hit ratio:" + (float) hitCount / callCount + "\n" +
                "new ratio:" + (float) createCount / callCount + "\n"
        );
    }

    public void recycleChildren(ViewGroup parentView) {
        if (ASMUtils.getInterface("425c3cce2efbd9880c09e87a85871853", 3) != null) {
            ASMUtils.getInterface("425c3cce2efbd9880c09e87a85871853", 3).accessFunc(3, new Object[]{parentView}, this);
            return;
        }
        // Iterate backward because each removeView shifts later children down; going forward would
        // skip every other child.
        for (int index = parentView.getChildCount() - 1; index >= 0; --index) {
            View view = parentView.getChildAt(index);
            recycle(view);
            parentView.removeView(view);
        }
    }

    public void recycle(View child) {
        if (ASMUtils.getInterface("425c3cce2efbd9880c09e87a85871853", 4) != null) {
            ASMUtils.getInterface("425c3cce2efbd9880c09e87a85871853", 4).accessFunc(4, new Object[]{child}, this);
            return;
        }
        if (child == null) {
            return;
        }

        final int hashCode = child.hashCode();
        // Views absent from the map, including any not inflated here, are left out of every pool.
        if (viewIdByHash.containsKey(hashCode)) {
            int layoutId = viewIdByHash.get(hashCode);
            List<View> viewPool = viewPools.get(layoutId);
            // The contains check stops a view recycled twice from being handed out twice by
            // inflate; it is a linear scan of the pool.
            if (!viewPool.contains(child)) {
                viewPool.add(child);
            }
        }
    }
}
