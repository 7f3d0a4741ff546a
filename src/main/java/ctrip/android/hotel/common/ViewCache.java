/*
 * Inflates layouts by resource id with the application context and gives out one shared instance.
 * getView inflates a fresh View on each call with no parent, so layout params from the layout's
 * root element are not applied. release empties the views map.
 */
package ctrip.android.hotel.common;

import android.view.LayoutInflater;
import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.base.component.CtripBaseApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 布局View加载
 */

public class ViewCache {
    private Map<Integer, View> views;

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static ViewCache instance = new ViewCache();

    public static ViewCache getInstance() {
        if (ASMUtils.getInterface("853c43dadbb647c2638ac59f9286b0cc", 1) != null) {
            return (ViewCache) ASMUtils.getInterface("853c43dadbb647c2638ac59f9286b0cc", 1).accessFunc(1, new Object[]{}, null);
        }
        return instance;
    }

    {
        // The instance initializer runs before any constructor body, so views is never null.
        this.views = new HashMap<>();
    }

    public View getView(int layoutId) {
        if (ASMUtils.getInterface("853c43dadbb647c2638ac59f9286b0cc", 2) != null) {
            return (View) ASMUtils.getInterface("853c43dadbb647c2638ac59f9286b0cc", 2).accessFunc(2, new Object[]{layoutId}, this);
        }
        // Inflating with the application context gives views the application's theme rather than
        // an activity's.
        return LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(layoutId, null);
    }

    public void release() {
        if (ASMUtils.getInterface("853c43dadbb647c2638ac59f9286b0cc", 3) != null) {
            ASMUtils.getInterface("853c43dadbb647c2638ac59f9286b0cc", 3).accessFunc(3, new Object[]{}, this);
            return;
        }
        this.views.clear();
    }
}
