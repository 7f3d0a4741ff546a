/*
 * Turns a hotel price-change push into a batch price refresh of the hotel list. The owner supplies
 * context, handler and list cache through setters; setPushMessage keeps only messages whose
 * business code is "10000004". onHandlePushMessage hands the stored message to
 * HotelListPriceChangeHelper, which picks the matching hotels in cacheBean.hotelList and sends the
 * refresh request, and then clears the message. The registered flag is read and set by
 * HotelMessagePushManager, which adds the observer to the subject only while the flag is false.
 * Each method defers to ASMUtils when it returns an interface.
 */
package ctrip.android.hotel.common.messagepush;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.contract.model.HotelBatchRefreshParams;
import ctrip.android.hotel.contract.model.HotelIdSearchSetting;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;

import java.util.ArrayList;

/**
 * @Description 负载处理酒店变价服务推送
 */
public class HotelPriceChangeObserver implements IHotelPushMessageObserver {
    /**
     * Tag for logs written only in the test environment.
     */
    private final String logTag = "HotelMessageObserver";
    private Context context;
    private boolean registered;
    private HotelServerPushMessage pushMessage;
    //回调handler，不在这里销毁
    private Handler handler;
    private HotelListCacheBean cacheBean;

    public HotelPriceChangeObserver() {
        // The identity hash in the log tells separate instances apart in test builds.
        if (Env.isTestEnv()) {
            Log.e(logTag, logTag + " " + hashCode());
        }
    }


    public void setCacheBean(HotelListCacheBean cacheBean) {
        if (ASMUtils.getInterface("fc9baadb4a97b3b9e18a138bee3b473b", 1) != null) {
            ASMUtils.getInterface("fc9baadb4a97b3b9e18a138bee3b473b", 1).accessFunc(1, new Object[]{cacheBean}, this);
            return;
        }
        this.cacheBean = cacheBean;
    }

    public void setHandler(Handler handler) {
        if (ASMUtils.getInterface("fc9baadb4a97b3b9e18a138bee3b473b", 2) != null) {
            ASMUtils.getInterface("fc9baadb4a97b3b9e18a138bee3b473b", 2).accessFunc(2, new Object[]{handler}, this);
            return;
        }
        this.handler = handler;
    }

    public void setContext(Context context) {
        if (ASMUtils.getInterface("fc9baadb4a97b3b9e18a138bee3b473b", 3) != null) {
            ASMUtils.getInterface("fc9baadb4a97b3b9e18a138bee3b473b", 3).accessFunc(3, new Object[]{context}, this);
            return;
        }
        this.context = context;
    }

    @Override
    public void setRegistered(boolean isRegistered) {
        if (ASMUtils.getInterface("fc9baadb4a97b3b9e18a138bee3b473b", 4) != null) {
            ASMUtils.getInterface("fc9baadb4a97b3b9e18a138bee3b473b", 4).accessFunc(4, new Object[]{new Byte(isRegistered ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.registered = isRegistered;
    }

    @Override
    public boolean isRegistered() {
        if (ASMUtils.getInterface("fc9baadb4a97b3b9e18a138bee3b473b", 5) != null) {
            return (Boolean) ASMUtils.getInterface("fc9baadb4a97b3b9e18a138bee3b473b", 5).accessFunc(5, new Object[0], this);
        }
        return registered;
    }

    @Override
    public boolean onHandlePushMessage() {
        if (ASMUtils.getInterface("fc9baadb4a97b3b9e18a138bee3b473b", 6) != null) {
            return (Boolean) ASMUtils.getInterface("fc9baadb4a97b3b9e18a138bee3b473b", 6).accessFunc(6, new Object[0], this);
        }
        boolean handle = false;
        // With no stored message (none yet, only other codes, or already handled) it returns true
        // and sends nothing.
        if (pushMessage == null) {
            return true;
        }

        if (Env.isTestEnv()) {
            HotelLogUtil.e(logTag, pushMessage.toString());
        }
        // The helper is built around the stored message; a non-empty result sets bit 0x80000 on
        // the last request and makes the return value true.
        HotelListPriceChangeHelper thread = new HotelListPriceChangeHelper(pushMessage);
        ArrayList<HotelIdSearchSetting> searchSettings = thread.findPriceChangeHotels(cacheBean.hotelList);
        if (searchSettings != null && searchSettings.size() > 0) {
            cacheBean.lastSuccessRequest.controlBitMap |= 0x80000;
            handle = true;
        }
        // The batch params are reset and the request is sent even when no hotel matched; only the
        // bit and the return value depend on the match.
        cacheBean.lastSuccessRequest.batchRefreshRequest = new HotelBatchRefreshParams();

        //日志
        cacheBean.logMetricName = "push";
        thread.sendListPriceChangeService(context, cacheBean, searchSettings, handler);
        // Clearing the message means each push is handled once; a second call returns true with no
        // request.
        this.pushMessage = null;
        return handle;
    }

    @Override
    public void setPushMessage(HotelServerPushMessage pushMessage) {
        if (ASMUtils.getInterface("fc9baadb4a97b3b9e18a138bee3b473b", 7) != null) {
            ASMUtils.getInterface("fc9baadb4a97b3b9e18a138bee3b473b", 7).accessFunc(7, new Object[]{pushMessage}, this);
            return;
        }
        //只处理10000004酒店变价推送
        if ("10000004".equals(pushMessage.bizCode)) {
            this.pushMessage = pushMessage;
        }
    }

    @Override
    public HotelServerPushMessage getPushMessage() {
        if (ASMUtils.getInterface("fc9baadb4a97b3b9e18a138bee3b473b", 8) != null) {
            return (HotelServerPushMessage) ASMUtils.getInterface("fc9baadb4a97b3b9e18a138bee3b473b", 8).accessFunc(8, new Object[0], this);
        }
        return pushMessage;
    }
}
