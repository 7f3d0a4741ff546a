package ctrip.android.hotel.view.common.tools;

import android.view.View;
import android.view.ViewGroup;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Views store bin class.
 */
public class ViewRecycleBin {

    /**
     * List that store all views
     */
    private List<View> views = new ArrayList<>();

    /**
     * Store capacity
     */
    private final int capacity = 30;

    /**
     * Store views in ViewGroup.
     * Stores at most capacity child views of the ViewGroup, skipping null children.
     *
     * @param parent parent ViewGroup contains selected views.
     */
    public void storeViews(ViewGroup parent) {
        IChangeDispatcher dispatcher = ASMUtils.getInterface("92471860cb685d928256eca27cac2683", 1);
        if (dispatcher != null) {
            ASMUtils.getInterface("92471860cb685d928256eca27cac2683", 1).accessFunc(1, new Object[]{parent}, this);
            return;
        }
        if (parent == null) {
            return;
        }

        int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }

        // The limit of 30 applies to each call, not to the bin, so repeated calls keep adding
        // views. Stored views stay attached to the parent, so a caller must detach one before
        // adding it to another parent.
        for (int position = 0, storeCount = Math.min(childCount, capacity); position < storeCount; position++) {
            View view = parent.getChildAt(position);
            if (view != null) {
                views.add(view);
            }
        }
    }

    /**
     * Get a view from views.
     */
    public View getScrapView() {
        if (ASMUtils.getInterface("92471860cb685d928256eca27cac2683", 2) != null) {
            return (View) ASMUtils.getInterface("92471860cb685d928256eca27cac2683", 2).accessFunc(2, new Object[0], this);
        }
        if (views == null) {
            return null;
        }
        if (views.isEmpty()) {
            return null;
        }
        // Views come out in the order they were stored.
        return views.remove(0);
    }
}
