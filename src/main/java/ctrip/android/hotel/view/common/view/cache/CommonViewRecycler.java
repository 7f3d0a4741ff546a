/*
 * Pools Views under string keys so callers can reuse them. put appends a view to the list for its
 * key, and get hands back and removes the oldest one stored; both work on one shared map of lists.
 */
package ctrip.android.hotel.view.common.view.cache;

import android.view.View;

import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 通用View池
 */
public class CommonViewRecycler {

    private final HashMap<String, ArrayList<View>> viewListsByKey = new HashMap<>(5);

    public boolean put(String key, View view) {
        if (StringUtil.emptyOrNull(key) || view == null) {
            return false;
        }

        ArrayList<View> viewList = viewListsByKey.get(key);
        if (viewList == null) {
            viewList = new ArrayList<>(10);
            viewListsByKey.put(key, viewList);
        }

        // 每个key最多缓存20个View
        if (viewList.size() >= 20) {
            return false;
        }

        viewList.add(view);
        return true;
    }

    public View get(String key) {
        if (StringUtil.emptyOrNull(key)) {
            return null;
        }

        ArrayList<View> viewList = viewListsByKey.get(key);
        if (viewList != null && !viewList.isEmpty()) {
            // Removing index 0 returns views first in, first out. A key whose list is empty or
            // absent yields null, just as an empty or null key does.
            return viewList.remove(0);
        }

        return null;
    }

}
