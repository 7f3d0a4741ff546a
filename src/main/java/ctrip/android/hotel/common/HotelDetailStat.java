/*
 * Collects millisecond timestamps for the hotel detail page, which callers write into the public
 * fields, and turns pairs of them into durations. logAllMetric reports four durations through
 * logMetric to UBTLogUtil, choosing an oversea or domestic key by isOversea: launch (createAt to
 * uiCallbackAt), service (sendAt to serviceCallbackAt), business callback and UI binding. Create
 * and inflate durations go only to the debug log. Every duration is a plain subtraction, so the
 * timestamps must be set before logAllMetric runs; an unset field stays 0 and the result is just
 * the other timestamp or its negation.
 */
package ctrip.android.hotel.common;

import android.text.TextUtils;
import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计酒店详情页性能指标：
 * 1. 端到端从点击到页面加载性能指标
 * 2. 从发出请求到收到业务层数据的性能指标
 * 3. 业务层数据到View数据层性能指标
 */
public class HotelDetailStat {

    /**
     * 点击Item发送点击action到各个模块发送请求的时间，单位ms
     */
    public long sendAt;

    /**
     * 是否是海外酒店
     */
    public boolean isOversea;

    /**
     * 业务层数据处理成功时间，单位ms，里程碑2
     */
    public long serviceCallbackAt;

    /**
     * 业务层数据处理完的时间，单位ms，里程碑3
     */
    public long serviceCallbackEndAt;

    /**
     * View层开始数据绑定的时间，单位ms,里程碑4
     */
    public long uiCallbackAt;

    /**
     * View层数据绑定结束的时间，单位ms, 里程碑5
     */
    public long uiCallbackEndAt;

    /**
     * 页面开始创建时间，单位ms
     */
    public long createAt;

    /**
     * 页面创建结束时间，单位ms
     */
    public long createEnd;

    /**
     * 页面开始merge的时间
     */
    public long inflateAt;

    /**
     * 页面merge的时间
     */
    public long inflateEnd;

    /**
     * 业务数据返回，初始化数据完成
     */
    public boolean serviceReturned;

    /**
     * Set once the launch metric has been reported, so repeated logAllMetric calls on one instance
     * send launch time at most once, while the other metrics are sent again on every call.
     */
    private boolean launchLogged;

    /**
     * 服务代码
     */
    public String serviceCode;

    /**
     * 链路ID，Ocean
     */
    public String traceId;

    /**
     * Gates only the Log.d output in logDebug and logOtherFromCreate; metrics sent through
     * logMetric are reported whatever its value.
     */
    public boolean isShowLog = true;


    /**
     * 打印所有的指标
     */
    public void logAllMetric() {
        // When ASMUtils supplies a handler for index 1, the whole call goes to it and none of the
        // metrics below are logged; every method here starts with the same check under its own
        // index.
        if (ASMUtils.getInterface("000a706397f7ca5852c259e913eeabef", 1) != null) {
            ASMUtils.getInterface("000a706397f7ca5852c259e913eeabef", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // Launch goes first; the order of the rest only changes the order of debug lines and
        // metric events.
        logPageLaunchTime();

        logServiceTime();
        logBusinessCallbackTime();
        logUiCallbackTime();

        logCreateTime();
        logInflateTime();
    }

    private void logCreateTime() {
        if (ASMUtils.getInterface("000a706397f7ca5852c259e913eeabef", 2) != null) {
            ASMUtils.getInterface("000a706397f7ca5852c259e913eeabef", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // Debug-only: create time is never sent as a metric.
        long createTime = createEnd - createAt;
        logDebug("hoteldetailstat", "createTime:" + createTime);
    }

    private void logInflateTime() {
        if (ASMUtils.getInterface("000a706397f7ca5852c259e913eeabef", 3) != null) {
            ASMUtils.getInterface("000a706397f7ca5852c259e913eeabef", 3).accessFunc(3, new Object[0], this);
            return;
        }

        long inflateTime = inflateEnd - inflateAt;
        logDebug("hoteldetailstat", "inflateTime:" + inflateTime);
    }

    private void logPageLaunchTime() {
        if (ASMUtils.getInterface("000a706397f7ca5852c259e913eeabef", 4) != null) {
            ASMUtils.getInterface("000a706397f7ca5852c259e913eeabef", 4).accessFunc(4, new Object[0], this);
            return;
        }
        if (!launchLogged) {
            // End-to-end launch runs from page creation to the start of view binding, not its end;
            // e.g. createAt 1000 and uiCallbackAt 1850 report 850.
            long totalTime = uiCallbackAt - createAt;
            double time = totalTime;

            String key = this.isOversea ? "o_hotel_detail_oversea_page_launch_time" : "o_hotel_detail_page_launch_time";
            logMetric(key, time);
            launchLogged = true;
            logDebug("hoteldetailstat", "totalTime:" + totalTime);
        }
    }

    private void logServiceTime() {
        if (ASMUtils.getInterface("000a706397f7ca5852c259e913eeabef", 5) != null) {
            ASMUtils.getInterface("000a706397f7ca5852c259e913eeabef", 5).accessFunc(5, new Object[0], this);
            return;
        }
        // The long difference is widened to double for UBTLogUtil; e.g. sendAt 2000 and
        // serviceCallbackAt 2320 report 320.0.
        double sendTime = serviceCallbackAt - sendAt;
        String key = this.isOversea ? "o_hotel_detail_roomlist_service_time" : "o_hotel_roomlist_service_time";
        logMetric(key, sendTime);
        logDebug("hoteldetailstat", "service time:" + sendTime);
    }

    private void logBusinessCallbackTime() {
        if (ASMUtils.getInterface("000a706397f7ca5852c259e913eeabef", 6) != null) {
            ASMUtils.getInterface("000a706397f7ca5852c259e913eeabef", 6).accessFunc(6, new Object[0], this);
            return;
        }
        // Time spent processing the response after it arrived, between milestones 2 and 3.
        double businessCallbackTime = serviceCallbackEndAt - serviceCallbackAt;
        String key = this.isOversea ? "o_hotel_detail_roomlist_biztime" : "o_hotel_roomlist_biztime";
        logMetric(key, businessCallbackTime);
        logDebug("hoteldetailstat", "business callback time:" + businessCallbackTime);
    }

    private void logMetric(String key, double time) {
        if (ASMUtils.getInterface("000a706397f7ca5852c259e913eeabef", 7) != null) {
            ASMUtils.getInterface("000a706397f7ca5852c259e913eeabef", 7)
                    .accessFunc(7, new Object[]{key, new Double(time)}, this);
            return;
        }
        // Tags are added only when non-empty, so a null or empty serviceCode or traceId leaves
        // that key out of the map instead of sending a blank value.
        Map<String, String> mtmap = new HashMap();
        if (!TextUtils.isEmpty(serviceCode)) {
            mtmap.put("ServiceCode", serviceCode);
        }
        if (!TextUtils.isEmpty(traceId)) {
            mtmap.put("traceId", traceId);
        }
        UBTLogUtil.logMetric(key, time, mtmap);
    }

    private void logUiCallbackTime() {
        if (ASMUtils.getInterface("000a706397f7ca5852c259e913eeabef", 8) != null) {
            ASMUtils.getInterface("000a706397f7ca5852c259e913eeabef", 8).accessFunc(8, new Object[0], this);
            return;
        }
        double uiCallbackTime = uiCallbackEndAt - uiCallbackAt;
        // Numeric keys, unlike the named keys of the other metrics; isOversea picks the first.
        String key = this.isOversea ? "100954" : "100953";
        logMetric(key, uiCallbackTime);
        logDebug("hoteldetailstat", "ui callback time:" + uiCallbackTime);
    }

    public void logOtherFromCreate(String msg) {
        if (ASMUtils.getInterface("000a706397f7ca5852c259e913eeabef", 9) != null) {
            ASMUtils.getInterface("000a706397f7ca5852c259e913eeabef", 9).accessFunc(9, new Object[]{msg}, this);
            return;
        }
        if (!isShowLog) return;
        // Prints the time since createAt for ad-hoc checkpoints; e.g. msg "bind" 300 ms after
        // creation prints bind:300.
        Log.d("hoteldetailstat", msg + ":" + (System.currentTimeMillis() - createAt));
    }

    private void logDebug(String tag, String msg) {
        if (ASMUtils.getInterface("000a706397f7ca5852c259e913eeabef", 10) != null) {
            ASMUtils.getInterface("000a706397f7ca5852c259e913eeabef", 10).accessFunc(10, new Object[]{tag, msg}, this);
            return;
        }
        if (!isShowLog) return;
        Log.d(tag, msg);
    }
}
