/*
 * Pool of detached views. removeAllChildren clears each child's click listener, queues the child,
 * then detaches all children; getScrapView hands queued views back oldest first, or null when the
 * pool is empty. Each method first offers the call to an ASMUtils handler.
 */
package ctrip.android.hotel.view.common.view;

import android.view.View;
import android.view.ViewGroup;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.ArrayList;

public class HotelViewRecycleBin {
    /**
     * Views are added at the end and taken from index 0, so they come back first in, first out.
     */
    private ArrayList<View> scrapViews = new ArrayList<View>();

    public View getScrapView() {
        if (ASMUtils.getInterface("5054b83b0df9aa69631f433c40306b9f", 1) != null) {
            return (View) ASMUtils.getInterface("5054b83b0df9aa69631f433c40306b9f", 1).accessFunc(1, new Object[0], this);
        }
        if (scrapViews.size() > 0) {
            return scrapViews.remove(0);
        } else
            return null;
    }

    public void addScrapView(View view) {
        if (ASMUtils.getInterface("5054b83b0df9aa69631f433c40306b9f", 2) != null) {
            ASMUtils.getInterface("5054b83b0df9aa69631f433c40306b9f", 2).accessFunc(2, new Object[]{view}, this);
            return;
        }
        // Duplicates are not checked, so a view added twice can be handed out twice.
        scrapViews.add(view);
    }

    public void removeAllChildren(ViewGroup parent) {
        if (ASMUtils.getInterface("5054b83b0df9aa69631f433c40306b9f", 3) != null) {
            ASMUtils.getInterface("5054b83b0df9aa69631f433c40306b9f", 3).accessFunc(3, new Object[]{parent}, this);
            return;
        }
        // The count is read once, and children are detached only after the loop, so the indices
        // stay valid while iterating.
        int totalCount = parent.getChildCount();
        for (int index = 0; index < totalCount; index++) {
            View child = parent.getChildAt(index);
            // Clearing the listener drops the reference to the old handler before the view is
            // reused.
            child.setOnClickListener(null);
            addScrapView(child);
        }
        parent.removeAllViews();
    }
}
