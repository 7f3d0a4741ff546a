/*
 * Keeps up to 40 detached TextViews for reuse. recycleViewGroupChildTextView collects a group's
 * TextView children into the pool and then empties the group, and getTextView returns the oldest
 * pooled view or creates a new one. Clearing the group is needed because a view that still has a
 * parent cannot be added to another one. Each method first defers to an ASMUtils handler when one
 * is registered.
 */
package ctrip.android.hotel.view.common.view.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.ArrayList;

/**
 * 文字控件回收池
 */
public class TextViewRecycler {



    private final ArrayList<TextView> recycledViews;
    private final int maxPoolSize = 40;
    private static final String TAG = TextViewRecycler.class.getSimpleName();
    /**
     * Nothing in this class sets this to true, so log messages are dropped.
     */
    private boolean loggingEnabled = false;


    //文字控件回收池
    public TextViewRecycler() {
        recycledViews = new ArrayList<>();
    }

    // 从回收池取出一个view

    public TextView getTextView(Context context){
        if (ASMUtils.getInterface("ada29718a3443d5dc2fb664494d4f227", 1) != null) {
            return (TextView) ASMUtils.getInterface("ada29718a3443d5dc2fb664494d4f227", 1).accessFunc(1, new Object[]{context}, this);
        }
        // A pooled view keeps whatever text and styling it had when it was recycled, because
        // nothing here resets it.
        if (!recycledViews.isEmpty()){
            log("getTextView get one from recycle");
            return recycledViews.remove(0);
        }else{
            // The context is only used when the pool is empty; while pooled views remain, even a
            // null context gets a view.
            if (context == null){
                return null;
            }
            return new TextView(context);
        }
    }

    /**
     * 回收viewGroup 里TextView,并清空viewGroup
     */
    public void recycleViewGroupChildTextView(ViewGroup viewGroup){
        if (ASMUtils.getInterface("ada29718a3443d5dc2fb664494d4f227", 2) != null) {
            ASMUtils.getInterface("ada29718a3443d5dc2fb664494d4f227", 2).accessFunc(2, new Object[]{viewGroup}, this);
            return;
        }
        if (viewGroup == null){
            return;
        }

        // Non-TextView children are not pooled, but removeAllViews below still detaches them.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof TextView){
                addToPool((TextView) childAt);
            }
        }
        viewGroup.removeAllViews();
    }

    // 将回收的view添加到 回收池管理
    private void addToPool(TextView view){
        if (ASMUtils.getInterface("ada29718a3443d5dc2fb664494d4f227", 3) != null) {
            ASMUtils.getInterface("ada29718a3443d5dc2fb664494d4f227", 3).accessFunc(3, new Object[]{view}, this);
            return;
        }
        if (view == null){
            return;
        }

        // Once 40 views are pooled, further views are not kept.
        if (recycledViews.size()>= maxPoolSize){
            log("add excess limited");
            return;
        }

        recycledViews.add(view);
        log("add success");
    }

    private void log(String msg){
        if (ASMUtils.getInterface("ada29718a3443d5dc2fb664494d4f227", 4) != null) {
            ASMUtils.getInterface("ada29718a3443d5dc2fb664494d4f227", 4).accessFunc(4, new Object[]{msg}, this);
            return;
        }
        if (TextUtils.isEmpty(msg)){
            return;
        }

        if (loggingEnabled){
            // Messages are logged at error level even when they describe routine pool activity.
            Log.e(TAG, msg);
        }

    }
}
