/*
 * Holds inquire-page cache beans in memory by category string, behind one lazily created instance.
 * cache stores a bean, and get hands it back once, removing it so the next get for that category
 * returns null until it is cached again.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.text.TextUtils;
import android.util.LruCache;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;

/**
 * 查询页内存缓存
 */
public class HotelInqireMemCache {

    public static final String KEY_INLNAD = "#KEY_INLNAD#";
    public static final String KEY_GLOBAL = "#KEY_GLOBAL#";
    public static final String KEY_INN = "#KEY_INN#";


    private static HotelInqireMemCache sInstance;
    /**
     * Static and shared; 10<<10 is 10240 and, with LruCache's default size of one per entry, caps
     * it at 10240 beans, dropping the least recently used.
     */
    private static LruCache<String, HotelInquireMainCacheBean> sCache = new LruCache<>(10<<10);

    private HotelInqireMemCache() {}

    public static HotelInqireMemCache getsInstance(){
        // A handler returned by ASMUtils for this index takes over the call and the code below is
        // skipped; every method here does the same.
        if(ASMUtils.getInterface("3c0937f5d1362398996cfbdac1f2ac5a", 1) != null)
            return (HotelInqireMemCache) ASMUtils.getInterface("3c0937f5d1362398996cfbdac1f2ac5a", 1).accessFunc(1, new Object[0], null);
        if(sInstance == null){
            sInstance = new HotelInqireMemCache();
        }

        return sInstance;
    }

    public void cache(String category, HotelInquireMainCacheBean bean){
        if(ASMUtils.getInterface("3c0937f5d1362398996cfbdac1f2ac5a", 2) != null) {
            ASMUtils.getInterface("3c0937f5d1362398996cfbdac1f2ac5a", 2).accessFunc(2, new Object[]{category, bean}, this);
            return;
        }
        if(TextUtils.isEmpty(category)){
            return;
        }

        if(bean == null){
            return;
        }

        sCache.put(category, bean);
    }

    /**
     * 取出后即从缓存移除；城市名为空时视为无效
     */
    public HotelInquireMainCacheBean get(String category){
        if(ASMUtils.getInterface("3c0937f5d1362398996cfbdac1f2ac5a", 3) != null)
            return (HotelInquireMainCacheBean) ASMUtils.getInterface("3c0937f5d1362398996cfbdac1f2ac5a", 3).accessFunc(3, new Object[]{category}, this);
        if(TextUtils.isEmpty(category)){
            return null;
        }

        // Removed rather than read, so the entry is consumed even if the check below then discards
        // it.
        HotelInquireMainCacheBean bean = sCache.remove(category);

        if(bean == null || bean.cityModel == null || TextUtils.isEmpty(bean.cityModel.cityName)){
            bean = null;
        }

        return bean;
    }
}
