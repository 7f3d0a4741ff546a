/*
 * Keeps one process-wide cache of city strategy info keyed by city ID string, plus list header
 * view models keyed by integer city ID, all in ConcurrentHashMaps. cacheStrategyInfo first asks
 * CtripImageLoader to preload the card picture and every carousel image into memory and disk
 * cache, then stores the info. getStrategyInfo and getHeaderViewModel read entries back, and
 * clearCache empties the strategy and page header maps.
 */
package ctrip.android.hotel.view.UI.list.citystrategy;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.CityStrategyInfo;
import ctrip.android.hotel.framework.utils.CollectionUtils;
import ctrip.android.hotel.viewmodel.HotelListPageHeaderForCityStrategyViewModel;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 城市攻略缓存
 */
public class CityStrategyCache {

    // 城市攻略缓存<cityId,cityStrategyInfo>
    private Map<String, CityStrategyInfo> cityStrategyMap = new ConcurrentHashMap<>(16);

    // 列表头缓存
    private Map<Integer, HotelListPageHeaderForCityStrategyViewModel> pageHeaderModels = new ConcurrentHashMap<>(16);

    private Map<Integer, HotelListPageHeaderForCityStrategyViewModel> cachedHeaderModels = new ConcurrentHashMap<>(16);



    private static CityStrategyCache instance;
    private static final Object instanceLock = new Object();

    private CityStrategyCache() {
    }

    /**
     * The instance is created lazily; the null check is repeated under instanceLock so two threads
     * cannot both create an instance. The handler gets null as its target since the method is
     * static.
     */
    public static CityStrategyCache getInstance() {
        if (ASMUtils.getInterface("81ca111996de82568dd3862b809c1a9c", 1) != null)
            return (CityStrategyCache) ASMUtils.getInterface("81ca111996de82568dd3862b809c1a9c", 1).accessFunc(1, new Object[0], null);
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new CityStrategyCache();
                }
            }
        }
        return instance;
    }

    /**
     * 缓存城市攻略数据
     */
    public void cacheStrategyInfo(String cityId, CityStrategyInfo cityStrategyInfo) {
        if (ASMUtils.getInterface("81ca111996de82568dd3862b809c1a9c", 2) != null) {
            ASMUtils.getInterface("81ca111996de82568dd3862b809c1a9c", 2).accessFunc(2, new Object[]{cityId, cityStrategyInfo}, this);
            return;
        }
        // A null info is ignored. A null cityId would make ConcurrentHashMap.put throw
        // NullPointerException, and a repeated cityId replaces the earlier entry.
        if (cityStrategyMap != null && cityStrategyInfo != null) {

            //缓存城市攻略卡片及轮播图图片
            preloadImage(cityStrategyInfo.picture);
            if (!CollectionUtils.isListEmpty(cityStrategyInfo.lunBoPictures)) {
                for (String imageUrl : cityStrategyInfo.lunBoPictures){
                    preloadImage(imageUrl);
                }
            }

            cityStrategyMap.put(cityId, cityStrategyInfo);
        }

    }

    /**
     * 获取城市攻略
     */
    public CityStrategyInfo getStrategyInfo(String cityId) {
        if (ASMUtils.getInterface("81ca111996de82568dd3862b809c1a9c", 6) != null)
            return (CityStrategyInfo) ASMUtils.getInterface("81ca111996de82568dd3862b809c1a9c", 6).accessFunc(6, new Object[]{cityId}, this);

        // A null or empty cityId yields a fresh, empty CityStrategyInfo rather than null, which
        // also keeps a null key away from the map; a non-empty ID that was never cached yields
        // null.
        CityStrategyInfo cityStrategyInfo = new CityStrategyInfo();
        if (TextUtils.isEmpty(cityId)) {
            return cityStrategyInfo;
        }
        return cityStrategyMap != null ? cityStrategyMap.get(cityId) : cityStrategyInfo;
    }

    /**
     * 获取列表头; null when none is cached for the city.
     */
    public HotelListPageHeaderForCityStrategyViewModel getHeaderViewModel(int cityId) {
        return pageHeaderModels != null ? pageHeaderModels.get(cityId) : null;
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        if (ASMUtils.getInterface("81ca111996de82568dd3862b809c1a9c", 10) != null) {
            ASMUtils.getInterface("81ca111996de82568dd3862b809c1a9c", 10).accessFunc(10, new Object[0], this);
            return;
        }
        // The singleton itself stays, so later calls reuse the same emptied maps.
        if (cityStrategyMap != null) {
            cityStrategyMap.clear();
        }
        if (pageHeaderModels != null){
            pageHeaderModels.clear();
        }
    }



    /**
     * 图片预加载到内存及磁盘缓存
     */
    private void preloadImage(String url) {
        if (ASMUtils.getInterface("81ca111996de82568dd3862b809c1a9c", 11) != null) {
            ASMUtils.getInterface("81ca111996de82568dd3862b809c1a9c", 11).accessFunc(11, new Object[]{url}, this);
            return;
        }
        try {
            // Empty URLs are skipped. Any exception from building options or loading is swallowed,
            // so one bad image cannot stop cacheStrategyInfo from storing the info.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            builder.cacheInMemory(true).cacheOnDisk(true);
            DisplayImageOptions options = builder.build();
            // No callback is passed; the load is made only to fill the caches enabled by the
            // options.
            CtripImageLoader.getInstance().loadBitmap(url, options, null);
        } catch (Exception e) {
            return;
        }
    }
}
