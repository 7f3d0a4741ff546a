/*
 * Singleton that fetches hotel filter data from the service and caches each answer under a key
 * built from the request inputs. Each fetch first checks the cache, then waits for an identical
 * request that is already running, and otherwise starts a task and sends the request. The
 * request's callback stores the answer and counts down a latch, the task is marked finished, and
 * the caller blocks up to 15 s on the latch before reading the cache. runningTokens lets
 * cancelAllTask cancel requests in flight and release waiters. reOpenKeys together with the
 * hour-room cookie decide when cached entries are dropped.
 */
package ctrip.android.hotel.viewmodel.filter.advanced;

import android.text.TextUtils;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.contract.HotelCommonFilterRequest;
import ctrip.android.hotel.contract.HotelCommonFilterResponse;
import ctrip.android.hotel.contract.model.HotelCommonFilterData;
import ctrip.android.hotel.contract.model.HotelCommonSearch;
import ctrip.android.hotel.framework.cookie.HotelCookieBusiness;
import ctrip.android.hotel.framework.model.citylist.HotelCity;
import ctrip.android.hotel.framework.service.HotelServiceUICallBack;
import ctrip.android.hotel.framework.sotp.HotelSOTPResult;
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils;
import ctrip.android.hotel.model.HotelConditionSearchRequest;
import ctrip.android.hotel.model.HotelConditionSearchResponse;
import ctrip.android.hotel.model.HotelEventQueryRequest;
import ctrip.android.hotel.model.HotelEventQueryResponse;
import ctrip.android.hotel.model.HotelHotLandmarkRequest;
import ctrip.android.hotel.model.HotelHotLandmarkResponse;
import ctrip.android.hotel.model.HotelZoneMetroSearchRequest;
import ctrip.android.hotel.model.HotelZoneMetroSearchResponse;
import ctrip.android.hotel.model.model.HotelEventCategoryModel;
import ctrip.android.hotel.model.model.HotelZoneMetroInformationModel;
import ctrip.android.hotel.viewmodel.filter.advanced.cache.DefaultFilterDataCache;
import ctrip.android.hotel.viewmodel.filter.advanced.cache.IFilterDataCache;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.ThreadStateEnum;
import ctrip.business.ThreadStateManager;
import ctrip.business.citylist.CityModel;
import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class HotelAdvancedFilterDataSource {
    /**
     * The number of seconds waitForSameTaskFinish waits for another request with the same key.
     * This is separate from the 15 s latch wait on a caller's own request.
     */
    public static final int SECOND_TIMEOUT = 5;
    private static final String logTag = HotelAdvancedFilterDataSource.class.getSimpleName();

    private IFilterDataCache<String, Object> filterDataCache;
    /**
     * Recorded keys; refreshHourRoomKeys adds "hour_room" while the hour-room cookie is set, and
     * isCanReOpen reads whether any key is present.
     */
    private Set<String> reOpenKeys;
    /**
     * Thread-state tokens of requests in flight. Every access synchronizes on the set itself.
     */
    private Set<String> runningTokens;
    /**
     * Cache keys of tasks that have started but not finished. taskQueues maps each key to a
     * one-slot queue that receives the key when the task finishes or is cancelled, which wakes any
     * thread polling it.
     */
    private Set<String> runningTasks;
    private Map<String, ArrayBlockingQueue<String>> taskQueues;

    /**
     * Created eagerly when the class loads, so getInstance needs no lock.
     */
    private static HotelAdvancedFilterDataSource instance = new HotelAdvancedFilterDataSource();

    public static HotelAdvancedFilterDataSource getInstance() {
        if (ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 1) != null) {
            return (HotelAdvancedFilterDataSource) ASMUtils.getInterface(
                "8db73b17f86a04ea6a30dc25246c92b6", 1).accessFunc(
                1, new Object[0], null);
        }
        return instance;
    }

    private HotelAdvancedFilterDataSource() {
        this.filterDataCache = new DefaultFilterDataCache<>();
        this.reOpenKeys = new HashSet<>();
        this.runningTokens = new HashSet<>();
        this.runningTasks = new HashSet<>();
        this.taskQueues = new Hashtable<>();
    }

    private static void log(String msg) {
        if (ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 2) != null) {
            ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 2).
                accessFunc(2, new Object[]{msg}, null);
            return;
        }
        // Messages are written only in the test environment.
        if (Env.isTestEnv()) {
            LogUtil.d(logTag, msg);
        }
    }

    private void removeRunningToken(String token) {
        synchronized (runningTokens) {
            runningTokens.remove(token);
        }
    }

    public synchronized void cancelAllTask() {
        if (ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 3) != null) {
             ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 3).accessFunc(3, new Object[0], this);
		return;
        }
        // Marks each recorded token as cancelled and forgets every running task. It then pushes
        // each key into its queue so that a thread blocked in waitForSameTaskFinish returns at
        // once, and finally drops the queues. The tokens themselves are removed later, by the
        // request callbacks.
        synchronized (runningTokens) {
            for (String token : runningTokens) {
                if (!TextUtils.isEmpty(token)) {
                    ThreadStateManager.setThreadState(token, ThreadStateEnum.cancel);
                }
            }
            runningTasks.clear();
            for (String taskId : taskQueues.keySet()) {
                ArrayBlockingQueue<String> queue = taskQueues.get(taskId);
                if (queue != null) {
                    queue.add(taskId);
                }
            }
            taskQueues.clear();
        }
    }

    private synchronized void startTask(String taskId) {
        if (ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 4) != null) {
             ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 4).accessFunc(
                 4, new Object[]{taskId}, this);
		return;
        }
        log(String.format("startTask[%s]", taskId));
        runningTasks.add(taskId);
        // A queue is created only when none exists, so a second start for the same key reuses the
        // existing queue.
        if (!taskQueues.containsKey(taskId)) {
            ArrayBlockingQueue<String> queue = new ArrayBlockingQueue<String>(1);
            taskQueues.put(taskId, queue);
        }
    }

    private synchronized void finishTask(String taskId) {
        if (ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 5) != null) {
             ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 5).accessFunc(
                 5, new Object[]{taskId}, this);
		return;
        }
        log(String.format("finishTask[%s]", taskId));
        if (taskQueues.containsKey(taskId)) {
            // The queue is removed before the key is added to it. A thread already polling it is
            // woken, while later callers no longer find a queue and do not wait.
            ArrayBlockingQueue<String> queue = taskQueues.remove(taskId);
            if (queue != null) {
                queue.add(taskId);
            }
        }
        runningTasks.remove(taskId);
    }

    private void waitForSameTaskFinish(String taskId) {
        if (ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 6) != null) {
             ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 6).accessFunc(
                 6, new Object[]{taskId}, this);
		return;
        }
        log(String.format("waitForSameTaskFinish start[%s]", taskId));
        // Waits only while the key is marked as running. The queue is read again under its own
        // monitor because finishTask or cancelAllTask may have removed it in the meantime. The
        // poll gives up after SECOND_TIMEOUT seconds, and an interrupt ends the wait silently. In
        // every case the method simply returns, so the caller must check the cache again.
        if (runningTasks.contains(taskId)) {
            ArrayBlockingQueue<String> queue = taskQueues.get(taskId);
            if (queue != null) {
                synchronized (queue) {
                    queue = taskQueues.get(taskId);
                    if (queue != null) {
                        try {
                            queue.poll(SECOND_TIMEOUT, TimeUnit.SECONDS);
                        } catch (InterruptedException ex) {
                            ;
                        }
                    }
                }
            }
        }
        log(String.format("waitForSameTaskFinish finish[%s]", taskId));
    }

    private String buildCityKey(HotelCity hotelCity) {
        if (ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 7) != null) {
            return (String) ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 7).accessFunc(
                7, new Object[]{hotelCity}, this);
        }
        // Gives "province|city|district"; for example, province 2, city 2 and district 0 give
        // "2|2|0".
        return String.format("%d|%d|%d", hotelCity.provinceId, hotelCity.cityID, hotelCity.districtID);
    }

    private String buildCityKeyWithPosition(HotelCity hotelCity, boolean isMyPosition) {
        if (ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 8) != null) {
            return (String) ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 8).accessFunc(
                8, new Object[]{hotelCity, new Byte(isMyPosition ? (byte) 1 : (byte) 0)}, this);
        }
        String ret = null;
        if (isMyPosition) {
            // The my-position case appends "|1", giving for example "2|2|0|1". That answer is
            // therefore cached apart from the plain city answer.
            ret = String.format("%d|%d|%d|%d", hotelCity.provinceId, hotelCity.cityID, hotelCity.districtID, 1);
        } else {
            ret = buildCityKey(hotelCity);
        }
        return ret;
    }

    public HotelCommonFilterResponse fetcthFilterResponse(HotelCity hotelCity, List<String> scenarios,
        ArrayList<HotelCommonFilterData> queryItems, HotelCommonSearch commonSearch) {
            if (ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 9) != null) {
                return (HotelCommonFilterResponse) ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 9).accessFunc(
                    9 , new Object[]{hotelCity, scenarios, queryItems, commonSearch}, this);
	      }
        // The request country is 1 for a domestic city and 2 for every other country enum value.
        int requestCountry = hotelCity.countryEnum == CityModel.CountryEnum.Domestic ? 1 : 2;
        String baseScenario = null;
        // With no scenario, the current time in milliseconds becomes the base scenario. The cache
        // key then differs on every call, so the cache never matches.
        if (scenarios.isEmpty() || scenarios.size() == 0) {
            baseScenario = String.valueOf(System.currentTimeMillis());
        } else {
            baseScenario = scenarios.get(0);
        }
        // The member id is empty when nobody is logged in. Because it is part of the key, each
        // member's answer is cached separately.
        String memberId = CtripLoginManager.isMemberLogin() ? CtripLoginManager.getUserID() : "";
        //加上来源
        String tag = commonSearch.sourceFromTag;
        // For example, province 2, city 2, district 0, not my position, scenario "s", a domestic
        // city, no login and tag "t" give "fetcthFilterResponse2|2|0s1t".
        final String cacheKey = "fetcthFilterResponse" + buildCityKeyWithPosition(hotelCity, commonSearch.isMyPosition) + baseScenario +
            requestCountry + memberId+ tag;

        // Runs before the cache check, so in hour-room mode the entry is removed and a fresh
        // request is forced.
        refreshHourRoomKeys(cacheKey);
        final CountDownLatch latch = new CountDownLatch(1);

        // The cache is checked, then the method waits for a running request with the same key,
        // then checks again. A new request starts only if the entry is still missing.
        if (!filterDataCache.containsKey(cacheKey)) {
            waitForSameTaskFinish(cacheKey);
            if (!filterDataCache.containsKey(cacheKey)) {
                /* 需要执行查询操作 */
                startTask(cacheKey);
                try {
                    // The token is made unique per call from the time in milliseconds plus the
                    // scenario. It is added to runningTokens before being marked active, so
                    // cancelAllTask can reach it.
                    final String taskToken = logTag + ".fetcthFilterResponse" + System.currentTimeMillis() +
                        baseScenario;
                    synchronized (runningTokens) {
                        runningTokens.add(taskToken);
                    }
                    ThreadStateManager.setThreadState(taskToken, ThreadStateEnum.activite);
                    BusinessRequestEntity businessRequest = BusinessRequestEntity.getInstance();
                    businessRequest.setToken(taskToken);
                    final HotelCommonFilterRequest requestBean = new HotelCommonFilterRequest();
                    // The bean's scenario and query lists are cleared and then filled. A null or
                    // empty queryItems leaves the query list empty.
                    requestBean.scenarios.clear();
                    if (scenarios.size() > 0) {
                        requestBean.scenarios.addAll(scenarios);
                    }
                    requestBean.search = commonSearch;
                    requestBean.queryItems.clear();
                    if (queryItems != null && queryItems.size() > 0) {
                        requestBean.queryItems.addAll(queryItems);
                    }
                    businessRequest.setRequestBean(requestBean);
                    businessRequest.setProtocolBuffer(true);
                    HotelClientCommunicationUtils.requestSOTPRequest(requestBean, new HotelServiceUICallBack() {
                        @Override
                        public void bussinessStar(HotelSOTPResult result) {
                            if (ASMUtils.getInterface("ef9d1f3eee2e9986cbb0bc303faad4d9", 1) != null) {
                                 ASMUtils.getInterface("ef9d1f3eee2e9986cbb0bc303faad4d9", 1).accessFunc(
                                     1, new Object[]{result}, this);
				return;
                            }
                        }
                        @Override
                        public void bussinessSuccess(HotelSOTPResult result) {
                            if (ASMUtils.getInterface("ef9d1f3eee2e9986cbb0bc303faad4d9", 2) != null) {
                                 ASMUtils.getInterface("ef9d1f3eee2e9986cbb0bc303faad4d9", 2).accessFunc(
                                     2, new Object[]{result}, this);
				return;
                            }
                            // Only a HotelCommonFilterResponse whose allSuccess is true is cached;
                            // any other answer leaves the entry missing, and the caller gets null.
                            // Both this path and the failure path release the token and count down
                            // the latch.
                            if (result != null && result.responseEntity != null &&
                                result.responseEntity.getResponseBean() != null &&
                                result.responseEntity.getResponseBean() instanceof HotelCommonFilterResponse &&
                                ((HotelCommonFilterResponse)result.responseEntity.getResponseBean()).allSuccess) {
                                /* 返回的是通用FilterResponse，保存于筛选器缓存 */
                                filterDataCache.put(cacheKey, result.responseEntity.getResponseBean());
                            }
                            ThreadStateManager.removeThreadState(taskToken);
                            removeRunningToken(taskToken);
                            latch.countDown();
                        }

                        @Override
                        public void bussinessFail(HotelSOTPResult result) {
                            if (ASMUtils.getInterface("ef9d1f3eee2e9986cbb0bc303faad4d9", 3) != null) {
                                 ASMUtils.getInterface("ef9d1f3eee2e9986cbb0bc303faad4d9", 3).accessFunc(
                                     3, new Object[]{result}, this);
				return;
                            }
                            ThreadStateManager.removeThreadState(taskToken);
                            removeRunningToken(taskToken);
                            latch.countDown();
                        }
                    });
                    ThreadStateManager.removeThreadState(taskToken);
                } catch (Exception ex) {
                    ;
                }
                // Runs once the request has been handed off, before the latch wait, so threads
                // waiting on this key are released at that point.
                finishTask(cacheKey);
                /* 等待获取数据完成 */
                try {
                    // Blocks up to 15 s for the service callback. On timeout the cache read below may
                    // yield null.
                    latch.await(15000, TimeUnit.MILLISECONDS);
                } catch (Exception ex) {
                    ;
                }
            }
        }

        // The cache is read after the wait. In hour-room mode the entry is removed straight after
        // reading, so the next call asks the service again.
        Object rs = filterDataCache.get(cacheKey);
        if (HotelCookieBusiness.isHourRoomCookie()) {
            filterDataCache.remove(cacheKey);
        }
        // The instanceof test also covers a missing entry, which yields null.
        if (rs != null && rs instanceof HotelCommonFilterResponse) {
            return (HotelCommonFilterResponse) rs;
        }
        return null;
    }

    private void refreshHourRoomKeys(String key) {
        if (ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 10) != null) {
             ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 10).accessFunc(
                 10, new Object[]{key}, this);
		return;
        }
        // While the cookie is set, the key is removed and "hour_room" is recorded on each call. On
        // the first call after the cookie is cleared, "hour_room" is dropped and the key is
        // removed once more, so data fetched in hour-room mode is not reused. For example: cookie
        // on (remove, record), cookie off (remove, forget), cookie off (cache kept).
        if (HotelCookieBusiness.isHourRoomCookie()) {
            filterDataCache.remove(key);
            if (!reOpenKeys.contains("hour_room")) {
                reOpenKeys.add("hour_room");
            }
        }

        if (!HotelCookieBusiness.isHourRoomCookie() && reOpenKeys.contains("hour_room")) {
            reOpenKeys.remove("hour_room");
            filterDataCache.remove(key);
        }
    }

    public boolean isCanReOpen() {
        if (ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 11) != null) {
            return (boolean) ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 11).accessFunc(
                11, new Object[0], this);
	}
        // True only while the cookie is set and at least one key is recorded. Because
        // refreshHourRoomKeys records "hour_room" in that mode, this turns true after the first
        // filter fetch made with the cookie set.
        return HotelCookieBusiness.isHourRoomCookie() && !reOpenKeys.isEmpty();
    }

    public void addReOpenKeys(String key) {
        if (ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 12) != null) {
             ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 12).accessFunc(
                 12, new Object[]{key}, this);
		return;
        }
        // Null or empty keys are ignored.
        if (!TextUtils.isEmpty(key)) {
            reOpenKeys.add(key);
        }
    }

    public void clearFilterDataChangeSet() {
        if (ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 13) != null) {
             ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 13).accessFunc(
                 13, new Object[0], this);
		return;
        }
        // Clears only the recorded keys; cached data is untouched.
        this.reOpenKeys.clear();
    }

    public void clear() {
        if (ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 14) != null) {
             ASMUtils.getInterface("8db73b17f86a04ea6a30dc25246c92b6", 14).accessFunc(
                 14, new Object[0], this);
		return;
        }
        // Empties the cache only; running tasks, queues and tokens are left as they are.
        if (filterDataCache != null) {
            filterDataCache.clear();
        }
    }

    /**
     * The brand categories of the city (a condition search for brands), or null when the service
     * gives none.
     */
    public HotelConditionSearchResponse fetchBrandInformation(CityModel cityModel) {
        HotelConditionSearchRequest request = new HotelConditionSearchRequest();
        request.cityID = cityModel.cityID;
        request.distinctID = cityModel.districtID;
        request.dataFor = 1;
        Object response = fetchCachedResponse("fetchBrandInformation" + buildCityModelKey(cityModel), request);
        return response instanceof HotelConditionSearchResponse ? (HotelConditionSearchResponse) response : null;
    }

    /** The feature events (event type 4) of the city, or null when the service gives none. */
    public HotelEventCategoryModel fetchFeatureInformation(CityModel cityModel) {
        return fetchEventCategory(cityModel, 4);
    }

    /** The hot landmark tabs (event type 2) of the city, or null when the service gives none. */
    public HotelEventCategoryModel fetchHotLandmarkTabs(CityModel cityModel) {
        return fetchEventCategory(cityModel, 2);
    }

    /** The hot landmarks of one tab of the city, or null when the service gives none. */
    public HotelHotLandmarkResponse fetchHotLandmarkItems(CityModel cityModel, String eventID) {
        HotelHotLandmarkRequest request = new HotelHotLandmarkRequest();
        request.cityID = cityModel.cityID;
        // A null eventID becomes "" in both the request and the key, so null and "" share one
        // cache entry.
        request.eventID = eventID == null ? "" : eventID;
        Object response = fetchCachedResponse("fetchHotLandmarkItems" + buildCityModelKey(cityModel) + request.eventID, request);
        return response instanceof HotelHotLandmarkResponse ? (HotelHotLandmarkResponse) response : null;
    }

    /**
     * The location filters below read one zone and metro search of the city, each taking the part
     * of its kind (dataFor 1 business district, 2 administrative district, 4 metro line, 8 airport
     * or station) into the holder. They return whether the search answered; the holder's model
     * stays null when the answer holds no part of that kind.
     */
    public boolean fetchCommercialFilterInfo(CityModel cityModel, LocationFilterInfoHolder holder) {
        return fetchLocationFilterInfo(cityModel, 1, holder);
    }

    public boolean fetchCantonFilterInfo(CityModel cityModel, LocationFilterInfoHolder holder) {
        return fetchLocationFilterInfo(cityModel, 2, holder);
    }

    public boolean fetchMetroFilterInfo(CityModel cityModel, LocationFilterInfoHolder holder) {
        return fetchLocationFilterInfo(cityModel, 4, holder);
    }

    public boolean fetchAirportStationFilterInfo(CityModel cityModel, LocationFilterInfoHolder holder) {
        return fetchLocationFilterInfo(cityModel, 8, holder);
    }

    /** The oversea city filters: dataFor 16 cities, 32 sub cities, 64 cities of an oversea province. */
    public boolean fetchOverseaCityFilterInfo(CityModel cityModel, LocationFilterInfoHolder holder) {
        return fetchLocationFilterInfo(cityModel, 16, holder);
    }

    public boolean fetchOverseaSubCityFilterInfo(CityModel cityModel, LocationFilterInfoHolder holder) {
        return fetchLocationFilterInfo(cityModel, 32, holder);
    }

    public boolean fetchOverseaProvinceCityFilterInfo(CityModel cityModel, LocationFilterInfoHolder holder) {
        return fetchLocationFilterInfo(cityModel, 64, holder);
    }

    private boolean fetchLocationFilterInfo(CityModel cityModel, int dataFor, LocationFilterInfoHolder holder) {
        HotelZoneMetroSearchRequest request = new HotelZoneMetroSearchRequest();
        request.cityId = cityModel.cityID;
        // The key has no dataFor, so one request per city serves every location kind, and each
        // kind is then picked from the same cached answer.
        Object response = fetchCachedResponse("fetchLocationFilterInfo" + buildCityModelKey(cityModel), request);
        if (!(response instanceof HotelZoneMetroSearchResponse)) {
            return false;
        }
        // The first model whose dataFor matches wins. For example, with models of dataFor 4 and 1,
        // fetchMetroFilterInfo takes the one with 4. When nothing matches, the holder is not
        // written, so any model it already held remains.
        for (HotelZoneMetroInformationModel infoModel : ((HotelZoneMetroSearchResponse) response).hotelZoneMetroInforList) {
            if (infoModel != null && infoModel.dataFor == dataFor) {
                holder.infoModel = infoModel;
                break;
            }
        }
        return true;
    }

    private HotelEventCategoryModel fetchEventCategory(CityModel cityModel, int eventType) {
        HotelEventQueryRequest request = new HotelEventQueryRequest();
        request.cityID = cityModel.cityID;
        request.districtID = cityModel.districtID;
        request.eventType = eventType;
        // The event type is part of the key, so types 2 and 4 are cached apart. The first category
        // in the answer whose eventType equals the requested type is returned.
        Object response = fetchCachedResponse("fetchEventCategory" + buildCityModelKey(cityModel) + eventType, request);
        if (response instanceof HotelEventQueryResponse) {
            for (HotelEventCategoryModel categoryModel : ((HotelEventQueryResponse) response).allEventsList) {
                if (categoryModel != null && categoryModel.eventType == eventType) {
                    return categoryModel;
                }
            }
        }
        return null;
    }

    private String buildCityModelKey(CityModel cityModel) {
        // Uses the same "province|city|district" format as buildCityKey, but reads the fields from
        // a CityModel.
        return String.format("%d|%d|%d", cityModel.provinceId, cityModel.cityID, cityModel.districtID);
    }

    /**
     * Asks the service once per key, the same way as fetcthFilterResponse: a running request for
     * the key is waited for, an answer is kept in the filter cache, and the caller waits up to 15 s
     * for it. Gives the cached answer, or null when there is none.
     */
    private Object fetchCachedResponse(final String cacheKey, CtripBusinessBean requestBean) {
        // Follows the same check, wait and start sequence as fetcthFilterResponse, with three
        // differences. Any non-null response bean is cached without a success test. The token is
        // built from the key plus the time. If sending throws, the latch is counted down so the
        // await below does not sit for 15 s.
        if (!filterDataCache.containsKey(cacheKey)) {
            waitForSameTaskFinish(cacheKey);
            if (!filterDataCache.containsKey(cacheKey)) {
                final CountDownLatch latch = new CountDownLatch(1);
                startTask(cacheKey);
                final String taskToken = logTag + "." + cacheKey + System.currentTimeMillis();
                synchronized (runningTokens) {
                    runningTokens.add(taskToken);
                }
                ThreadStateManager.setThreadState(taskToken, ThreadStateEnum.activite);
                try {
                    HotelClientCommunicationUtils.requestSOTPRequest(requestBean, new HotelServiceUICallBack() {
                        @Override
                        public void bussinessStar(HotelSOTPResult result) {
                        }

                        @Override
                        public void bussinessSuccess(HotelSOTPResult result) {
                            if (result != null && result.responseEntity != null && result.responseEntity.getResponseBean() != null) {
                                filterDataCache.put(cacheKey, result.responseEntity.getResponseBean());
                            }
                            ThreadStateManager.removeThreadState(taskToken);
                            removeRunningToken(taskToken);
                            latch.countDown();
                        }

                        @Override
                        public void bussinessFail(HotelSOTPResult result) {
                            ThreadStateManager.removeThreadState(taskToken);
                            removeRunningToken(taskToken);
                            latch.countDown();
                        }
                    });
                } catch (Exception ex) {
                    latch.countDown();
                }
                finishTask(cacheKey);
                try {
                    latch.await(15000, TimeUnit.MILLISECONDS);
                } catch (Exception ex) {
                    ;
                }
            }
        }
        // Null after a failure or a timeout, which is why every caller tests the type with
        // instanceof.
        return filterDataCache.get(cacheKey);
    }

    /**
     * 位置类筛选（行政区、商圈、地铁、机场车站、海外城市）查询结果的容器
     */
    public static class LocationFilterInfoHolder {
        /**
         * Written by fetchLocationFilterInfo and read back by the caller after the fetch returns
         * true.
         */
        public HotelZoneMetroInformationModel infoModel;
    }
}
