/*
 * Provides the same one-shot timer as TimeStat, but instances are shared by string tag instead of
 * by activity. getStat(tag) looks up tag.hashCode() in a static map and creates an entry on first
 * use, onDestroy(tag) drops it, and a null tag yields an instance that is not stored. A caller
 * sets the code, calls setStart, enables recording, then calls setEnd, which stamps the end time
 * and reports once through log.
 */
package ctrip.android.hotel.framework.monitor.timestat;

import android.util.Log;

import ctrip.android.basebusiness.env.Env;
import ctrip.foundation.util.UBTLogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于统计时间差的工具类，并上报统计结果
 */
public class TimeStatManager {
    private static Map<Integer, TimeStatManager> instances = new HashMap<>();
    private String code;
    private long startTime;
    private long endTime;
    private boolean readyToRecord;
    private boolean invalidated;

    /**
     * A tag that callers can pass to getStat and onDestroy; nothing in this class reads it.
     */
    public static String KEY_LIST_MAP_AUTO_SEARCH = "key_list_map_auto_search";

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
        // Without readyToRecord set true, the end time stays unchanged and nothing is reported.
        if (!isReadyToRecord()) {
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

    public static TimeStatManager getStat(String tag) {
        if (tag == null) {
            return new TimeStatManager();
        }
        // Two tags with equal strings share one timer, because the key is the string's hash code.
        TimeStatManager stat = instances.get(tag.hashCode());
        if (stat == null) {
            stat = new TimeStatManager();
            instances.put(tag.hashCode(), stat);
        }
        return stat;
    }

    public static void onDestroy(String tag) {
        if (tag == null) {
            return;
        }
        instances.remove(tag.hashCode());
    }

    /**
     * 上报耗时指标，只上报一次
     * 非生产环境另在log中展示
     */
    public void log() {
        if (invalidated) {
            return;
        }
        UBTLogUtil.logMetric(code, (double) (endTime - startTime), null);

        if(!Env.isProEnv()){
            // The debug line appears only outside production and uses the same log tag as
            // TimeStat.
            Log.d("TimeStat","performance ("+code+"):"+(endTime - startTime));
        }

        invalidated=true;
    }

    /**
     * 标记是否不再上报此code
     */
    public void setInvalidate(boolean invalidate) {
        // Resetting to false reopens reporting for this instance.
        invalidated = invalidate;
    }
}
