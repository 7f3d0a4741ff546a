/*
 * Keeps one shared instance, created on the first getInstance call, that wraps an Integer-keyed
 * map of objects; clear empties that map.
 */
package ctrip.android.hotel.view.UI.inquire;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.HashMap;
import java.util.Map;

public class InquireDataCache {
    private static InquireDataCache instance;
    private Map<Integer, Object> cache;

    private final int defaultRemarkId = 152200;

    private InquireDataCache() {
        cache = new HashMap<>();
    }

    public static InquireDataCache getInstance() {
        // When ASMUtils returns a handler for this key and index, the call goes to its accessFunc
        // and the local body is skipped.
        if(ASMUtils.getInterface("b4c185b67f1590184067388b0de250b0",1)!=null){return (InquireDataCache) ASMUtils.getInterface("b4c185b67f1590184067388b0de250b0",1).accessFunc(1, new Object[]{}, null);}
        if (instance == null) {
            instance = new InquireDataCache();
        }
        return instance;
    }

    public void clear() {
        if(ASMUtils.getInterface("b4c185b67f1590184067388b0de250b0",4)!=null){ASMUtils.getInterface("b4c185b67f1590184067388b0de250b0",4).accessFunc(4, new Object[]{}, this);return;}
        if (cache != null) {
            cache.clear();
        }
    }
}
