/*
 * Keeps up to 40 TextViews taken from cleared containers and hands them back before creating new
 * ones. recycleViewGroupChildTextView collects a ViewGroup's direct TextView children and then
 * removes every child. getTextView pops the oldest pooled view or builds a fresh one. Pooled views
 * keep their old text and styling.
 */
package ctrip.android.hotel.view.common.view.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * <p>
 * 这个类只是提供了一个TextView的View池，没有做清空回收，只是一个辅助工具
 */
public class TextViewRecycler {

    private static final String logTag = TextViewRecycler.class.getSimpleName();

    private boolean debugEnabled = false;

    private final int maxSize = 40;

    private final ArrayList<TextView> recycledViews;

    public TextViewRecycler() {
        recycledViews = new ArrayList<>();
    }

    public TextView getTextView(Context context) {
        if (!recycledViews.isEmpty()) {
            logDebug("getTextView get one from recycle");
            return recycledViews.remove(0);
        } else {
            // A null context matters only when the pool is empty; in that case null is returned
            // instead of a new view.
            return context == null ? null : new TextView(context);
        }
    }

    /**
     * 回收ViewGroup中的TextView，并移除所有子View
     */
    public void recycleViewGroupChildTextView(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        for (int index = 0; index < viewGroup.getChildCount(); index++) {
            View childView = viewGroup.getChildAt(index);
            if (childView instanceof TextView) {
                addToPool((TextView) childView);
            }
        }
        // Removal comes after the loop so indexes stay stable while scanning. TextViews past the
        // 40 limit are still detached here but not pooled.
        viewGroup.removeAllViews();
    }

    private void addToPool(TextView textView) {
        if (textView == null) {
            return;
        }

        if (recycledViews.size() >= maxSize) {
            logDebug("add excess limited");
            return;
        }

        recycledViews.add(textView);
        logDebug("add success");
    }

    private void logDebug(String tips) {
        if (TextUtils.isEmpty(tips) || !debugEnabled) {
            return;
        }
        Log.e(logTag, tips);
    }
}
