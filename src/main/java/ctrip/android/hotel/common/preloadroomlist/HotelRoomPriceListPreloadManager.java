/*
 * Preloads room price lists for up to three flagged hotels from the current hotel list page. For
 * each one it records, by hotel id, the cache key under which the preloaded result is stored.
 * preLoadHotels puts flagged hotels in a bounded queue and starts a PreloadRoomsTask on the thread
 * pool. The task builds a CacheConfig for each hotel, stores it through cache into the shared LRU
 * key store, and sends a detail-page room list request over the Bus. getCacheConfig and
 * removeCacheConfig read that store back by hotel id, and request tokens added with addToken are
 * cancelled together by cancelAllRequest or clear.
 */
package ctrip.android.hotel.common.preloadroomlist;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.pagedata.CacheBean;
import ctrip.android.basebusiness.sotp.ThreadPool;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.common.HotelDetailPageRequest;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.cache.CacheConfig;
import ctrip.business.pic.compress.common.MD5Util;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class HotelRoomPriceListPreloadManager {

    private static HotelRoomPriceListPreloadManager instance;

    private HotelRoomPriceListPreloadManager() {

    }

    /**
     * Lazy singleton, with double-checked creation locked on the class.
     */
    public static HotelRoomPriceListPreloadManager getInstance() {
        if (ASMUtils.getInterface("7ca3017937c9b752c59e9fb94a381001", 1) != null) {
            return (HotelRoomPriceListPreloadManager) ASMUtils.getInterface("7ca3017937c9b752c59e9fb94a381001", 1).accessFunc(1, new Object[0], null);
        }
        if (instance == null) {
            synchronized (HotelRoomPriceListPreloadManager.class) {
                if (instance == null) {
                    instance = new HotelRoomPriceListPreloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Hotel id 0 is ignored, so it never gets an entry. The id is autoboxed to an Integer key in
     * the shared store, and a later call for the same hotel replaces the earlier config.
     */
    public void cache(int hotelId, CacheConfig cacheConfig) {
        if (ASMUtils.getInterface("7ca3017937c9b752c59e9fb94a381001", 2) != null) {
            ASMUtils.getInterface("7ca3017937c9b752c59e9fb94a381001", 2).accessFunc(2, new Object[]{new Integer(hotelId), cacheConfig}, this);
            return;
        }
        if (hotelId == 0) return;
        HotelRoomPriceRequestCacheKeyManger.getInstance().put(hotelId, cacheConfig);
    }

    /**
     * Returns null for id 0, for a missing entry, or for a stored value that is not a CacheConfig,
     * since the shared store is untyped.
     */
    public CacheConfig getCacheConfig(int hotelId) {
        if (ASMUtils.getInterface("7ca3017937c9b752c59e9fb94a381001", 3) != null) {
            return (CacheConfig) ASMUtils.getInterface("7ca3017937c9b752c59e9fb94a381001", 3).accessFunc(3, new Object[]{new Integer(hotelId)}, this);
        }
        if (hotelId == 0) return null;
        Object cached = HotelRoomPriceRequestCacheKeyManger.getInstance().get(hotelId);
        return cached != null && cached instanceof CacheConfig ? ((CacheConfig) cached) : null;
    }

    /**
     * Follows the same null rules as getCacheConfig, but also deletes the entry, so a later lookup
     * for that hotel misses.
     */
    public CacheConfig removeCacheConfig(int hotelId) {
        if (ASMUtils.getInterface("7ca3017937c9b752c59e9fb94a381001", 4) != null) {
            return (CacheConfig) ASMUtils.getInterface("7ca3017937c9b752c59e9fb94a381001", 4).accessFunc(4, new Object[]{new Integer(hotelId)}, this);
        }
        if (hotelId == 0) return null;
        Object cached = HotelRoomPriceRequestCacheKeyManger.getInstance().remove(hotelId);
        return cached != null && cached instanceof CacheConfig ? ((CacheConfig) cached) : null;
    }

    /**
     * Capacity 3: once three hotels are waiting, offer drops further ones, and each poll by a task
     * frees a slot again.
     */
    private BlockingQueue<WiseHotelInfoViewModel> waitingQueue = new ArrayBlockingQueue<>(3);

    /**
     * Request tokens to cancel later; empty or null tokens are never added, and duplicates
     * collapse into one.
     */
    private Set<String> tokens = new HashSet<>(3);

    public void addToken(String token) {
        if (ASMUtils.getInterface("7ca3017937c9b752c59e9fb94a381001", 5) != null) {
            ASMUtils.getInterface("7ca3017937c9b752c59e9fb94a381001", 5).accessFunc(5, new Object[]{token}, this);
            return;
        }
        if (!TextUtils.isEmpty(token)) {
            tokens.add(token);
        }
    }

    /**
     * Runs under this instance's monitor: it cancels each recorded token and then empties the set,
     * so a second call cancels nothing.
     */
    public void cancelAllRequest() {
        synchronized (this) {
            if (ASMUtils.getInterface("7ca3017937c9b752c59e9fb94a381001", 6) != null) {
                ASMUtils.getInterface("7ca3017937c9b752c59e9fb94a381001", 6).accessFunc(6, new Object[0], this);
                return;
            }
            for (String token : tokens
            ) {
                if (!StringUtil.emptyOrNull(token)) {
                    HotelClientCommunicationUtils.cancelSotpRequest(token);
                }
            }
            tokens.clear();
        }
    }


    /**
     * Drops the hotels still waiting to be preloaded and cancels the requests already sent.
     */
    public void clear() {
        // Emptying the queue ends a running task's loop at its next size check.
        waitingQueue.clear();
        cancelAllRequest();
    }

    /**
     * Both bean.getCurrentPageData() and the hotelBasicInfo of each flagged hotel are dereferenced
     * without checks. A task is started even when no hotel was queued, and it then returns at
     * once.
     */
    public void preLoadHotels(HotelListCacheBean bean) {
        if (ASMUtils.getInterface("7ca3017937c9b752c59e9fb94a381001", 7) != null) {
            ASMUtils.getInterface("7ca3017937c9b752c59e9fb94a381001", 7).accessFunc(7, new Object[]{bean}, this);
            return;
        }
        //创建任务
        if (bean != null) {
            List<WiseHotelInfoViewModel> hotels = bean.getCurrentPageData();
            for (WiseHotelInfoViewModel hotel : hotels
            ) {
                // The mask equals its own value, so this tests one bit: 0x2005 & 0x2000 is 0x2000
                // (8192) and queues the hotel, while 0x0005 gives 0 and skips it. When the queue
                // is full, offer returns false and the hotel is silently dropped.
                if ((hotel.hotelStatusBitMap & 0x2000) == 8192) {
                    HotelLogUtil.e("HotelServiceHitCache.preloadRooms", "" + hotel.hotelBasicInfo.hotelID + ":" + hotel.hotelBasicInfo.hotelName);
                    waitingQueue.offer(hotel);
                }
            }
            startPreload(bean);
        }

    }

    /**
     * Drains the shared queue on a pool thread. Several tasks may run at once over the same queue,
     * and poll hands each hotel to only one of them.
     */
    private static class PreloadRoomsTask implements Runnable {

        private CacheBean bean;
        private BlockingQueue<WiseHotelInfoViewModel> queue;

        public PreloadRoomsTask(CacheBean bean, BlockingQueue<WiseHotelInfoViewModel> queue) {
            this.bean = bean;
            this.queue = queue;
        }

        @Override
        public void run() {
            if (ASMUtils.getInterface("17f4fbca2275f4be37b3ac89cd085d1e", 1) != null) {
                ASMUtils.getInterface("17f4fbca2275f4be37b3ac89cd085d1e", 1).accessFunc(1, new Object[0], this);
                return;
            }
            if (queue == null || queue.size() <= 0) return;
            // A queue of capacity 3 always meets the upper bound, so the loop runs until the queue
            // is empty or a poll returns null.
            while (queue.size() > 0 && queue.size() <= 3) {
                WiseHotelInfoViewModel model = queue.poll();
                if (model == null) return;
                //send log
                HotelLogUtil.logPreloadRoomPriceLog(model.hotelBasicInfo.hotelID, model.hotelBasicInfo.hotelDataType == 2,
                        model.HotelPreLoadAlgorithmName);
                // Hotels are still taken off the queue when the bean is not a HotelListCacheBean,
                // but nothing is preloaded for them.
                if (bean instanceof HotelListCacheBean) {
                    HotelListCacheBean hotelListCacheBean = (HotelListCacheBean) bean;
                    CacheConfig cacheKey = buildCacheConfig(hotelListCacheBean, model);
                    // A missing key ends the whole task, leaving any remaining hotels queued for a
                    // later task.
                    if (cacheKey == null) return;
                    HotelRoomPriceListPreloadManager.getInstance().cache(model.hotelBasicInfo.hotelID, cacheKey);
                    //build hotel detail page request
                    hotelListCacheBean.selectHotelViewModel = model;

                    // The params are read from the bean after selectHotelViewModel was pointed at
                    // this hotel, so the request targets it. Afterwards the caller's bean keeps
                    // the last preloaded hotel as its selection.
                    Map<String, Object> hashMap = SharedUtils.buildDetailPageRequestParamsFromListCacheBean(new HashMap<String, Object>(100), hotelListCacheBean);
                    HotelDetailPageRequest request = SharedUtils.createDetailPageRequestFromParams(hashMap);
                    HotelLogUtil.e("HotelServiceHitCache.preloadRooms.preloadHotel", model.hotelName);
                    // The request is sent through this Bus route, with the current activity as
                    // context.
                    Bus.callData(CtripBaseApplication.getInstance().getCurrentActivity(), "hotel_detail/send_hotel_room_list_service", new Object[]{request});
                }
            }
        }
    }

    /**
     * Each call submits a new task that works on the same shared queue.
     */
    private void startPreload(HotelListCacheBean bean) {
        if (ASMUtils.getInterface("7ca3017937c9b752c59e9fb94a381001", 8) != null) {
            ASMUtils.getInterface("7ca3017937c9b752c59e9fb94a381001", 8).accessFunc(8, new Object[]{bean}, this);
            return;
        }
        PreloadRoomsTask task = new PreloadRoomsTask(bean, waitingQueue);
        ThreadPool.getInstance().execute(task);
    }

    /**
     * Returns null when the bean, the model or its basic info is missing, or when the hotel id is
     * 0; the task treats that null as a reason to stop.
     */
    private static CacheConfig buildCacheConfig(HotelListCacheBean bean, WiseHotelInfoViewModel model) {
        if (ASMUtils.getInterface("7ca3017937c9b752c59e9fb94a381001", 9) != null) {
            return (CacheConfig) ASMUtils.getInterface("7ca3017937c9b752c59e9fb94a381001", 9).accessFunc(9, new Object[]{bean, model}, null);
        }
        //构建缓存KEY
        if (bean == null) return null;
        if (model == null) return null;
        if (model.hotelBasicInfo == null) return null;
        if (model.hotelBasicInfo.hotelID == 0) return null;

        StringBuilder keyBuilder = new StringBuilder();
        //时间
        keyBuilder.append(bean.checkInDate);
        keyBuilder.append(bean.checkOutDate);

        //城市
        keyBuilder.append(bean.cityModel.cityID);
        //筛选项

        List<FilterNode> commonFilters = new ArrayList<>();
        // Without a filter root, no filter values go into the digest, so the key depends only on
        // the dates and the city.
        if (bean.hotelCommonFilterRoot != null) {
            commonFilters = bean.hotelCommonFilterRoot.getSelectedLeafNodes();
            for (FilterNode node : commonFilters
            ) {
                keyBuilder.append(node.getCommonFilterDataFilterValue());
            }
        }

        //构建完整key
        String hotelID = "" + model.hotelBasicInfo.hotelID;
        String filterPart = MD5Util.md5(keyBuilder.toString());
        String session = bean.getSessionId();
        CacheConfig cacheConfig = new CacheConfig();

        // The key is hotelID_session_digest, where the digest is the MD5 of check-in date,
        // check-out date, city id and every selected filter value, joined in that order. Example:
        // hotel 123 in session S gives "123_S_" followed by the digest. The expiry is copied from
        // bean.preloadLocalTime.
        cacheConfig.cacheKey = hotelID + "_" + session + "_" + filterPart;
        cacheConfig.cacheExpireTime = bean.preloadLocalTime;

        HotelLogUtil.e("HotelServiceHitCache.preloadRooms.cacheKey", cacheConfig.cacheKey);
        return cacheConfig;

    }
}
