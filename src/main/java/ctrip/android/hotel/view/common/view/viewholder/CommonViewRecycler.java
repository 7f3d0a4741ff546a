/*
 * Pools views in per-key lists so callers can reuse them instead of building new ones. put stores
 * a view under a non-empty key until that key holds maxPerKey views, and get hands back the oldest
 * stored view for the key, removing it so the same view is not handed out twice. Both methods
 * first check ASMUtils for a registered handler and, if there is one, return its result instead of
 * running the body.
 */
package ctrip.android.hotel.view.common.view.viewholder;

import android.view.View;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 小尺寸view 回收器
 * 控制内存缓存区域大小，根据key自动回收和分配view
 */

public class CommonViewRecycler {

    /**
     * Key 对应的 View Map
     */
    private final HashMap<String, ArrayList<View>> viewsByKey = new HashMap<>(5);

    /**
     * Key 对应 View 最大数量
     */
    private int maxPerKey = 20;

    public CommonViewRecycler() {
        super();
    }

    public CommonViewRecycler(int maxPerKey) {
        super();
        // Zero or negative limits are ignored, so the default of 20 stays in place.
        if (maxPerKey > 0) {
            this.maxPerKey = maxPerKey;
        }
    }

    /**
     * 添加一个view到缓存区域
     */
    public boolean put(String key, View view) {
        if (ASMUtils.getInterface("a1e8bda0369cdea523a27c82205f0d4c", 1) != null) {
            return (boolean) ASMUtils.getInterface("a1e8bda0369cdea523a27c82205f0d4c", 1).accessFunc(1, new Object[]{key, view}, this);
        }
        if (StringUtil.emptyOrNull(key) || view == null) {
            return false;
        }
        ArrayList<View> array = viewsByKey.get(key);
        if (array == null) {
            // The list is created before the size check, so a key that was put or emptied keeps
            // its list in the map.
            array = new ArrayList<View>(10);
            viewsByKey.put(key, array);
        }
        // When the list is full, for example 20 views under the default limit, the view is not
        // stored and false is returned.
        if (array.size() >= maxPerKey) {
            return false;
        }
        array.add(view);
        return true;
    }

    /**
     * 根据key获取一个view实例
     */
    public View get(String key) {
        if (ASMUtils.getInterface("a1e8bda0369cdea523a27c82205f0d4c", 2) != null) {
            return (View) ASMUtils.getInterface("a1e8bda0369cdea523a27c82205f0d4c", 2).accessFunc(2, new Object[]{key}, this);
        }
        if (StringUtil.emptyOrNull(key)) {
            return null;
        }
        ArrayList<View> array = viewsByKey.get(key);
        if (array == null || array.isEmpty()) {
            return null;
        }
        // Removing index 0 gives first-in, first-out order: views come back in the order they were
        // put.
        return array.remove(0);
    }

}
