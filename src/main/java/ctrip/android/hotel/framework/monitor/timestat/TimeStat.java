/*
 * Times one span per activity and reports it once as a metric through UBTLogUtil under the current
 * code. getStat keeps one shared instance per activity hash in a static map until onDestroy
 * removes it, and a null activity gets a fresh instance that is not stored. The expected order is
 * setCode, setStart and setReadyToRecord(true), then setEnd, which stamps the end time and calls
 * log.
 */
package ctrip.android.hotel.framework.monitor.timestat;

import android.app.Activity;
import android.util.Log;

import ctrip.android.basebusiness.env.Env;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于统计时间差的工具类，并上报统计结果
 */
public class TimeStat {
    /**
     * Keyed by activity.hashCode(), so repeated getStat calls for the same activity object return
     * the same timer until onDestroy.
     */
    private static Map<Integer, TimeStat> instances = new HashMap<>();
    private String code;
    private long startTime;
    private long endTime;
    /**
     * Must be true before setEnd, or setEnd returns without stamping the end time or reporting.
     */
    private boolean readyToRecord;
    /**
     * Set by the first successful log, so later setEnd calls update endTime but report nothing.
     */
    private boolean invalidated;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getStart() {
        return this.startTime;
    }

    public void setStart() {
        this.startTime = System.currentTimeMillis();
    }

    public long getEnd() {
        return this.endTime;
    }

    public void setEnd() {
        if (!readyToRecord) {
            return;
        }
        this.endTime = System.currentTimeMillis();
        log();
    }

    public boolean isReadyToRecord() {
        return readyToRecord;
    }

    public void setReadyToRecord(boolean readyToRecord) {
        this.readyToRecord = readyToRecord;
    }

    public static TimeStat getStat(Activity activity) {
        if (activity == null) {
            return new TimeStat();
        }
        TimeStat stat = instances.get(activity.hashCode());
        if (stat == null) {
            stat = new TimeStat();
            instances.put(activity.hashCode(), stat);
        }
        return stat;
    }

    public static void onDestroy(Activity activity) {
        if (activity == null) {
            return;
        }
        instances.remove(activity.hashCode());
    }

    /**
     * 上报耗时指标，只上报一次
     * 非生产环境另在log中展示
     */
    public void log() {
        if (invalidated) {
            return;
        }
        // The value is end minus start in milliseconds: a start of 1000 and an end of 1350 report
        // 350.0.
        UBTLogUtil.logMetric(code, (double) (endTime - startTime), null);

        if(!Env.isProEnv()){
            Log.d("TimeStat","performance ("+code+"):"+(endTime - startTime));
        }

        invalidated=true;
    }

    /**
     * 标记是否不再上报此code
     */
    public void setInvalidate(boolean invalidate) {
        // Passing false lets the next setEnd report again, and passing true suppresses reporting.
        invalidated = invalidate;
    }
}
