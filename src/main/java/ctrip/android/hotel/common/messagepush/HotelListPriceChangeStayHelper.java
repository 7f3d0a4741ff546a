/*
 * Schedules a stay refresh of hotel list prices: once the list has sat still for a set delay, the
 * hotels on screen are sent in one batch price-change request. The constructor runs loadConfig,
 * which reads the enabled city ids, the delay and the staleness limit from a stored JSON remark
 * and turns the switch on only if all three are usable. sendDelayTask posts the first, forced
 * refresh once per page entry, startTimer posts later ones, and cancelTimeTask and removeCallback
 * drop the pending one; all share one handler and one message code. When the message arrives,
 * callBack checks city and switch, buildPriceChangeList collects the visible rows, and
 * HotelListPriceChangeHelper sends them along with the caller's handler. Each method first asks
 * ASMUtils for an interface under its key and index; if one is returned, the call goes to it and
 * the method's own body is skipped.
 */
package ctrip.android.hotel.common.messagepush;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.model.HotelBatchRefreshParams;
import ctrip.android.hotel.contract.model.HotelIdSearchSetting;
import ctrip.android.hotel.framework.db.HotelDBUtils;
import ctrip.android.hotel.view.UI.list.adapter.HotelSectionedListAdapter;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.WeakReferenceHandler;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelListPriceChangeStayHelper {
    private Context context;
    private HotelSectionedListAdapter adapter;
    private ListView listView;
    //是否支持停留刷新
    private boolean open = false;
    private List<Integer> cityIds;
    private long stayTimeMillis;
    private long outDateTimeMillis;

    /**
     * Message code used by both timer paths; since each checks hasMessages on it before posting,
     * at most one refresh is pending at a time.
     */
    private final int timerMessageWhat = 32;
    /**
     * Set as arg1 only by sendDelayTask; callBack reads it to mark the first refresh, which skips
     * the staleness check.
     */
    private final int timerMessageArg = 33;//首次停留刷新标记

    /**
     * Cleared by the first sendDelayTask that passes its checks, so later calls post nothing until
     * setIsFirstLoad(true) is called again.
     */
    private boolean firstLoad = true; //是否第一次进入
    private Handler timerHandler;
    /**
     * The caller's handler, passed unchanged to sendListPriceChangeService with every request.
     */
    private Handler handler;
    private HotelListCacheBean cacheBean;

    private HotelListPriceChangeHelper priceChangeHelper;

    public HotelListPriceChangeStayHelper(Context context, HotelListCacheBean bean, ListView listView, HotelSectionedListAdapter adapter, Handler handler) {
        this.context = context;
        this.cacheBean = bean;
        this.listView = listView;
        this.adapter = adapter;
        this.handler = handler;
        priceChangeHelper = new HotelListPriceChangeHelper();
        loadConfig();

    }

    //初始化开关
    private void loadConfig() {
        if (ASMUtils.getInterface("0a5e2b69c88288df9eebc00900496a43", 1) != null) {
            ASMUtils.getInterface("0a5e2b69c88288df9eebc00900496a43", 1).accessFunc(1, new Object[0], this);
            return;
        }
        try {
            // The remark is a JSON object with "cityids" (integer array), "staytime" in seconds,
            // which may be fractional, and "outdatetime" in whole seconds.
            String jsonString = HotelDBUtils.getRemarkSpecialOfferByID(152076, true);

            JSONObject jsonObject = new JSONObject(jsonString);
            cityIds = new ArrayList<>();
            JSONArray cities = jsonObject.getJSONArray("cityids");
            for (int i = 0; i < cities.length(); i++) {
                cityIds.add(cities.getInt(i));
            }
            // Both times become milliseconds, e.g. staytime 1.5 gives 1500 ms and outdatetime 300
            // gives 300000 ms; the cast drops any fraction of a millisecond.
            stayTimeMillis = (long) (jsonObject.getDouble("staytime") * 1000);
            outDateTimeMillis = jsonObject.getLong("outdatetime") * 1000;
        } catch (Exception e) {
            // Any parse failure, such as a missing key or unreadable JSON, leaves an empty city
            // list, so the check below returns and the switch stays off.
            cityIds = new ArrayList<>();
            setIsOpen(false);
        }
        // The switch is turned on only when delay and staleness limit are positive and the city
        // list is not empty; otherwise it keeps its starting value, false.
        if (stayTimeMillis <= 0 || outDateTimeMillis <= 0 || cityIds == null || cityIds.size() <= 0) {
            return;
        }

        setIsOpen(true);


    }


    public boolean isOpen() {
        if (ASMUtils.getInterface("0a5e2b69c88288df9eebc00900496a43", 2) != null) {
            return (Boolean) ASMUtils.getInterface("0a5e2b69c88288df9eebc00900496a43", 2).accessFunc(2, new Object[0], this);
        }
        return open;
    }

    public void setIsOpen(boolean isOpen) {
        if (ASMUtils.getInterface("0a5e2b69c88288df9eebc00900496a43", 3) != null) {
            ASMUtils.getInterface("0a5e2b69c88288df9eebc00900496a43", 3).accessFunc(3, new Object[]{new Byte(isOpen ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.open = isOpen;
    }

    public void setIsFirstLoad(boolean isFirstLoad) {
        if (ASMUtils.getInterface("0a5e2b69c88288df9eebc00900496a43", 4) != null) {
            ASMUtils.getInterface("0a5e2b69c88288df9eebc00900496a43", 4).accessFunc(4, new Object[]{new Byte(isFirstLoad ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        firstLoad = isFirstLoad;
    }

    //进入页面首次停留刷新的延时
    public void sendDelayTask() {
        if (ASMUtils.getInterface("0a5e2b69c88288df9eebc00900496a43", 5) != null) {
            ASMUtils.getInterface("0a5e2b69c88288df9eebc00900496a43", 5).accessFunc(5, new Object[0], this);
            return;
        }
        if (cacheBean == null)
            return;
        // Goes on only for a city in the configured list, with the switch on, and once per page
        // entry.
        if (!(cityIds.contains(cacheBean.cityModel.cityID)) || !(isOpen()) || !firstLoad) {
            return;
        }
        // firstLoad is cleared before the pending-message check, so a call that finds a message
        // already queued still uses up the first-load chance.
        setIsFirstLoad(false);

        // The handler is created lazily here or in startTimer, whichever runs first, and is
        // recreated after removeCallback sets it to null.
        if (timerHandler == null) {
            timerHandler = new WeakReferenceHandler(context, callBack);
        }
        //只有两个地方初始化handler是sendDelayTask与startTimer两个地方，这个方法设置了delay，保证只有一个message发送不会go死
        if (timerHandler.hasMessages(timerMessageWhat) || stayTimeMillis <= 0) {
            return;
        }
        HotelLogUtil.e("bxy", "进入页面开始发消息");

        // arg1 carries the first-refresh mark; startTimer posts an empty message, whose arg1 is 0.
        Message msg = timerHandler.obtainMessage();
        msg.what = timerMessageWhat;
        msg.arg1 = timerMessageArg;
        timerHandler.sendMessageDelayed(msg, stayTimeMillis);
    }

    //开启停留定时器
    public void startTimer() {
        if (ASMUtils.getInterface("0a5e2b69c88288df9eebc00900496a43", 6) != null) {
            ASMUtils.getInterface("0a5e2b69c88288df9eebc00900496a43", 6).accessFunc(6, new Object[0], this);
            return;
        }
        if (timerHandler == null) {
            timerHandler = new WeakReferenceHandler(context, callBack);
        }
        //未发消息时才发送
        if (!timerHandler.hasMessages(timerMessageWhat) && stayTimeMillis > 0) {

            timerHandler.sendEmptyMessageDelayed(timerMessageWhat, stayTimeMillis);

        }


    }

    //取消停留定时任务
    public void cancelTimeTask() {
        if (ASMUtils.getInterface("0a5e2b69c88288df9eebc00900496a43", 7) != null) {
            ASMUtils.getInterface("0a5e2b69c88288df9eebc00900496a43", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // Only the pending message is dropped; the handler is kept, so startTimer can post again
        // at once.
        if (timerHandler != null && timerHandler.hasMessages(timerMessageWhat)) {
            timerHandler.removeMessages(timerMessageWhat);
        }
    }


    //定时消息回调
    private WeakReferenceHandler.CallBack callBack = new WeakReferenceHandler.CallBack() {

        @Override
        public void handleMessage(Message msg, Context context) {
            if (ASMUtils.getInterface("fb197c76c511e9fe41ea34add6c1114b", 1) != null) {
                ASMUtils.getInterface("fb197c76c511e9fe41ea34add6c1114b", 1).accessFunc(1, new Object[]{msg, context}, this);
                return;
            }
            if (HotelListPriceChangeStayHelper.this.context == null) {
                HotelLogUtil.e("bxy", "收到消息 mContext == null");
                return;
            }
            if (msg.what != timerMessageWhat) {
                HotelLogUtil.e("bxy", "收到消息，非EMPTY_MESSAGE_FOR_TIME_TASK");
                return;
            }
            if (cacheBean == null) {
                HotelLogUtil.e("bxy", "收到消息，mHotelListCacheBean == null");
                return;
            }
            if (cacheBean.cityModel == null) {
                HotelLogUtil.e("bxy", "收到消息，cityModel == null");
                return;
            }
            if (cityIds == null || cityIds.isEmpty()) {
                HotelLogUtil.e("bxy", "收到消息，mCities == null");
                return;
            }
            // City and switch are checked again here because startTimer posts without checking
            // them and setIsOpen can change the switch while the message waits.
            if (!(cityIds.contains(cacheBean.cityModel.cityID)) || !(isOpen())) {
                HotelLogUtil.e("bxy", "收到消息，mCities 11111");
                return;
            }

            // True only for the message posted by sendDelayTask, whose arg1 is 33.
            boolean isFirstRefresh = false;
            if (msg.arg1 == timerMessageArg) {
                isFirstRefresh = true;
            }
            // An empty list means nothing is visible or, on a later refresh, no visible hotel is
            // stale, so no request is sent.
            ArrayList<HotelIdSearchSetting> searchSettings = buildPriceChangeList(isFirstRefresh);
            if (searchSettings == null || searchSettings.isEmpty()) {
                HotelLogUtil.e("bxy", "收到消息，searchSettings is Empty ");
                return;
            }

            //日志
            cacheBean.logMetricName = "screen";
            priceChangeHelper.logMetric(1, 1, "screen");

            // Before sending, the last successful request gets bit 0x100000 set in its control
            // bitmap and a new, empty batch refresh params object.
            cacheBean.lastSuccessRequest.controlBitMap |= 0x100000;
            cacheBean.lastSuccessRequest.batchRefreshRequest = new HotelBatchRefreshParams();
            HotelLogUtil.e("bxy", "停留刷新开始");

            // Each message triggers one request; nothing here posts the timer again, so the next
            // refresh needs another startTimer call.
            priceChangeHelper.sendListPriceChangeService(HotelListPriceChangeStayHelper.this.context, cacheBean, searchSettings, handler);

        }
    };

    /**
     * @param isFirstRefresh 是否首次停留刷新，首次时强制刷新，不判断时间
     */
    private ArrayList<HotelIdSearchSetting> buildPriceChangeList(boolean isFirstRefresh) {
        if (ASMUtils.getInterface("0a5e2b69c88288df9eebc00900496a43", 8) != null) {
            return (ArrayList) ASMUtils.getInterface("0a5e2b69c88288df9eebc00900496a43", 8).accessFunc(8, new Object[]{new Byte(isFirstRefresh ? (byte) 1 : (byte) 0)}, this);
        }
        // Builds one search setting per visible row; the returned list is never null, and it is
        // empty when there is no list view.
        ArrayList<HotelIdSearchSetting> list = new ArrayList<>();
        if (listView == null) {
            HotelLogUtil.e("bxy", "mListView == null");
            return list;
        }
        // Visible positions index cacheBean.hotelList directly, and rows past its end are skipped;
        // e.g. positions 3 to 7 with 6 hotels yield entries for indices 3, 4 and 5.
        int firstPosition = listView.getFirstVisiblePosition();
        int lastPosition = listView.getLastVisiblePosition();
        ArrayList<WiseHotelInfoViewModel> infoViewModels = cacheBean.hotelList;
        WiseHotelInfoViewModel hotel;

        long curTimeMillis = System.currentTimeMillis();
        // Set when any visible hotel's last normal price update is older than outDateTimeMillis,
        // e.g. 400000 ms since update against a 300000 ms limit.
        boolean needRefreshSetting = false;
        int temp = firstPosition;
        for (; temp < lastPosition + 1; temp++) {
            if (temp < infoViewModels.size()) {
                hotel = infoViewModels.get(temp);
                HotelLogUtil.e("bxy", "停留刷新间隔" + (curTimeMillis - hotel.lastNormalPriceUpdateTime) + "");
                HotelLogUtil.e("bxy", "停留刷新间隔增量-" + outDateTimeMillis);
                if (curTimeMillis - hotel.lastNormalPriceUpdateTime > outDateTimeMillis)
                    needRefreshSetting = true;
                HotelIdSearchSetting hotelIdSearchSetting = new HotelIdSearchSetting();
                hotelIdSearchSetting.hotelId = hotel.hotelBasicInfo.hotelID;
                hotelIdSearchSetting.hotelDataType = hotel.hotelBasicInfo.hotelDataType;
                hotelIdSearchSetting.cityID = hotel.hotelBasicInfo.cityID;

                //基准价
                if (hotel.avgPrice != null) {
                     hotelIdSearchSetting.originalPrice = hotel.avgPrice.price;
                }
                if (cacheBean != null && cacheBean.viewTotalPriceType == 2) {
                    //累积价
                    if (hotel.severalPrice != null && hotel.severalPrice.price.priceValue > 0) {
                        hotelIdSearchSetting.originalPrice = hotel.severalPrice.price;
                    }
                }

                //价格标签
	            if(hotel.priceSummary!=null) {
		            hotelIdSearchSetting.originalPriceSummary = hotel.priceSummary;
	            }
                list.add(hotelIdSearchSetting);
            }
        }

        //如果是第一次停留刷新强制刷新
        if (isFirstRefresh) {
            HotelLogUtil.e("bxy", "是否首次需要停留刷新 " + isFirstRefresh);
            return list;
        }

        // Later refreshes are all or nothing: one stale hotel sends every visible row, and none
        // stale returns an empty list.
        if (!needRefreshSetting) {
            list.clear();
            HotelLogUtil.e("bxy", "是否需要停留刷新 " + needRefreshSetting);
        }


        return list;
    }

    public void removeCallback() { //收集资源
        if (ASMUtils.getInterface("0a5e2b69c88288df9eebc00900496a43", 9) != null) {
            ASMUtils.getInterface("0a5e2b69c88288df9eebc00900496a43", 9).accessFunc(9, new Object[0], this);
            return;
        }
        // Drops the pending message and the handler; sendDelayTask or startTimer will create a new
        // handler if called afterwards.
        if (timerHandler != null) {
            timerHandler.removeMessages(timerMessageWhat);

            timerHandler = null;
        }

    }

}
