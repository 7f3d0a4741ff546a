/*
 * Builds one HotelIdSearchSetting per first-page hotel and sends them through
 * HotelListPriceChangeHelper as a single batch price request, storing the returned string in the
 * cache bean's batchTaskResult. sendTaskWaitTimer posts that send on the shared Handler so it
 * fires nextBatchTime after sendServiceStartTime, measured with the bean's service clock; sendTask
 * can also be called directly. All three fields come from the constructor and are not reassigned.
 * Each method first checks ASMUtils for a replacement and, when one exists, forwards the call and
 * skips its own body.
 */
package ctrip.android.hotel.view.UI.list.batchpricechange;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.common.messagepush.HotelListPriceChangeHelper;
import ctrip.android.hotel.contract.model.HotelIdSearchSetting;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel;

import java.util.ArrayList;

/**
 * 请求底价服务的task
 */
public class BatchUpdatePriceTask {
    private Context context;
    private Handler handler;
    private HotelListCacheBean listCacheBean;

    public BatchUpdatePriceTask(Context context, Handler handler, HotelListCacheBean listCacheBean) {
        this.context = context;
        this.handler = handler;
        this.listCacheBean = listCacheBean;
    }

    public void sendTask() {
        if (ASMUtils.getInterface("75319edd567c993924fd1344d7e583ba", 1) != null) {
            ASMUtils.getInterface("75319edd567c993924fd1344d7e583ba", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // Each guard logs under "batchlog" and returns without sending, so a missing context,
        // missing bean or empty hotel list leaves batchTaskResult untouched.
        if (context == null) {
            HotelLogUtil.e("batchlog", "send price service mContext");
            return;
        }
        if (listCacheBean == null) {
            HotelLogUtil.e("batchlog", "send price service mListCacheBean");
            return;
        }
        ArrayList<HotelIdSearchSetting> searchSettingHotelIds = buildSearchSettings();
        // The local builder never returns null, but a replacement supplied through ASMUtils could.
        if (searchSettingHotelIds == null) {
            HotelLogUtil.e("batchlog", "send price service searchSettingHotelIds");
            return;
        }
        if (searchSettingHotelIds.isEmpty()) {
            HotelLogUtil.e("batchlog", "send price service searchSettingHotelIds");
            return;
        }
        // In the test environment only, every hotel id being sent is logged, one per line.
        if (Env.isTestEnv()) {
            StringBuilder sb = new StringBuilder();
            for (HotelIdSearchSetting id : searchSettingHotelIds) {
                sb.append(id.hotelId);
                sb.append("\n");
            }
            HotelLogUtil.e("batchlog", "searchSettingHotelIds = \n" + sb.toString());
        }
        HotelListPriceChangeHelper helper = new HotelListPriceChangeHelper();
        // The handler is passed to the helper along with the settings, and the helper's return
        // value is stored on the shared cache bean.
        String result=helper.sendBatchPriceService(context, listCacheBean, searchSettingHotelIds, handler);
        listCacheBean.batchTaskResult=result;
    }

    //构建请求底价的hotelid 和 价格等信息
    private ArrayList<HotelIdSearchSetting> buildSearchSettings() {
        if (ASMUtils.getInterface("75319edd567c993924fd1344d7e583ba", 2) != null) {
            return (ArrayList<HotelIdSearchSetting>) ASMUtils.getInterface("75319edd567c993924fd1344d7e583ba", 2).accessFunc(2, new Object[0], this);
        }
        ArrayList<HotelIdSearchSetting> mSearchSettingHotelIds = new ArrayList<>();
        // An empty list here is treated by sendTask as nothing to send.
        if (listCacheBean == null) return mSearchSettingHotelIds;
        for (WiseHotelInfoViewModel hotelInfoViewModel : listCacheBean.firstPageData) {
            HotelIdSearchSetting searchSetting = new HotelIdSearchSetting();
            searchSetting.hotelId = hotelInfoViewModel.hotelBasicInfo.hotelID;
            // Price choice example: avgPrice 300 and severalPrice 900 with viewTotalPriceType 2
            // sends 900; with any other type, or a severalPrice value of 0, it sends 300.
            if (hotelInfoViewModel.avgPrice != null) {
                searchSetting.originalPrice = hotelInfoViewModel.avgPrice.price;
            }
            if (listCacheBean != null && listCacheBean.viewTotalPriceType == 2 && hotelInfoViewModel.severalPrice != null && hotelInfoViewModel.severalPrice.price.priceValue > 0) {
                searchSetting.originalPrice = hotelInfoViewModel.severalPrice.price;
            }
            searchSetting.hotelDataType = hotelInfoViewModel.hotelBasicInfo.hotelDataType;
            // The price summary is copied only when present; otherwise the setting keeps its
            // default.
            if (hotelInfoViewModel.priceSummary != null) {
                searchSetting.originalPriceSummary = hotelInfoViewModel.priceSummary;
            }
            mSearchSettingHotelIds.add(searchSetting);
        }
        return mSearchSettingHotelIds;
    }

    /**
     * 延时发起底价请求任务
     */
    public void sendTaskWaitTimer() {
        if (ASMUtils.getInterface("75319edd567c993924fd1344d7e583ba", 3) != null) {
            ASMUtils.getInterface("75319edd567c993924fd1344d7e583ba", 3).accessFunc(3, new Object[0], this);
            return;
        }
        if (listCacheBean != null) {
            if (Env.isTestEnv())
                HotelLogUtil.e("batchlog", "send price service beign 0 ");
            // Time already elapsed since the first request, using the bean's service clock rather
            // than the device clock.
            long sendTime = listCacheBean.getServiceCurrentTime() - listCacheBean.sendServiceStartTime;
            if (listCacheBean.nextHotelBatchRefreshPolicy == null) return;
            long waitTime = listCacheBean.nextHotelBatchRefreshPolicy.nextBatchTime;
            // A nextBatchTime of 0 schedules nothing, so no further request is posted.
            if (waitTime == 0) {
                HotelLogUtil.e("batchlog", "send price service beign waitTime " + waitTime);
                return;
            }
            // Remaining wait, for example nextBatchTime 3000 with 1200 elapsed gives 1800; with
            // 5000 elapsed it is clamped to 0 and the send is posted at once.
            long timer = (listCacheBean.nextHotelBatchRefreshPolicy.nextBatchTime - sendTime);
            if (timer <= 0) timer = 0;
            // postDelayed treats the timer as milliseconds, so nextBatchTime and the service clock
            // must use that unit.
            handler.postDelayed(sendTaskRunnable, timer);
        }
    }

    //发起请求
    private Runnable sendTaskRunnable = new Runnable() {
        // One runnable is created with each task object and reused for every post; it calls
        // sendTask on the handler's thread.
        @Override
        public void run() {
            if (ASMUtils.getInterface("3559f00226b142e6d537fd26977d61f8", 1) != null) {
                ASMUtils.getInterface("3559f00226b142e6d537fd26977d61f8", 1).accessFunc(1, new Object[0], this);
                return;
            }
            Log.e("batchlog", "send price service beign serviceRunnable");
            sendTask();
        }
    };
}
