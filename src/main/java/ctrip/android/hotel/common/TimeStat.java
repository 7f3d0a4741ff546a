/*
 * Measures one elapsed interval per screen and reports it once as a performance metric. Callers
 * get a per-activity instance from getStat, name it with setCode, mark the start with setStart,
 * allow recording with setReadyToRecord(true), then call setEnd, which stamps the end time and
 * hands over to log. log sends end minus start in milliseconds to the metrics logger and the hotel
 * log, and to the Android debug log outside production, at most once per instance. onDestroy drops
 * the instance kept for an activity.
 */
package ctrip.android.hotel.common;

import android.app.Activity;
import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.hotel.monitor.HotelLogUtil;
import ctrip.base.logical.util.CtripActionLogUtil;

import java.util.HashMap;
import java.util.Map;

// Every method first hands over to a hotfix patch registered through ASMUtils, if there is one.
public class TimeStat {
    private String code;
    private long start;
    private long end;
    /**
     * Gate checked by setEnd; while it is false, setEnd records nothing.
     */
    private boolean readyToRecord;
    /**
     * Set by the first log call; later setEnd calls still overwrite end but produce no further
     * report.
     */
    private boolean logged;

    /**
     * Shared by all instances and keyed by Activity.hashCode(), so an entry stays until onDestroy
     * is called for the same activity.
     */
    private static Map<Integer, TimeStat> statsByActivity = new HashMap<>();

    public String getCode() {
        if (ASMUtils.getInterface("f7816144b1cffaf72c1aa69e692bf01c", 1) != null)
            return (String) ASMUtils.getInterface("f7816144b1cffaf72c1aa69e692bf01c", 1).accessFunc(1, new Object[]{}, this);
        return code;
    }

    public void setCode(String code) {
        if (ASMUtils.getInterface("f7816144b1cffaf72c1aa69e692bf01c", 2) != null) {
            ASMUtils.getInterface("f7816144b1cffaf72c1aa69e692bf01c", 2).accessFunc(2, new Object[]{code}, this);
            return;
        }
        this.code = code;
    }

    public long getStart() {
        if (ASMUtils.getInterface("f7816144b1cffaf72c1aa69e692bf01c", 3) != null)
            return (long) ASMUtils.getInterface("f7816144b1cffaf72c1aa69e692bf01c", 3).accessFunc(3, new Object[]{}, this);
        return start;
    }

    public void setStart() {
        if (ASMUtils.getInterface("f7816144b1cffaf72c1aa69e692bf01c", 4) != null) {
            ASMUtils.getInterface("f7816144b1cffaf72c1aa69e692bf01c", 4).accessFunc(4, new Object[]{}, this);
            return;
        }
        this.start = System.currentTimeMillis();
    }

    public long getEnd() {
        if (ASMUtils.getInterface("f7816144b1cffaf72c1aa69e692bf01c", 5) != null)
            return (long) ASMUtils.getInterface("f7816144b1cffaf72c1aa69e692bf01c", 5).accessFunc(5, new Object[]{}, this);
        return end;
    }

    public void setEnd() {
        if (ASMUtils.getInterface("f7816144b1cffaf72c1aa69e692bf01c", 6) != null) {
            ASMUtils.getInterface("f7816144b1cffaf72c1aa69e692bf01c", 6).accessFunc(6, new Object[]{}, this);
            return;
        }
        // Without the ready flag the call is ignored entirely, so end keeps its previous value and
        // nothing is logged.
        if (!readyToRecord)
            return;
        this.end = System.currentTimeMillis();
        log();
    }

    public boolean isReadyToRecord() {
        if (ASMUtils.getInterface("f7816144b1cffaf72c1aa69e692bf01c", 7) != null)
            return (boolean) ASMUtils.getInterface("f7816144b1cffaf72c1aa69e692bf01c", 7).accessFunc(7, new Object[]{}, this);
        return readyToRecord;
    }

    public void setReadyToRecord(boolean readyToRecord) {
        if (ASMUtils.getInterface("f7816144b1cffaf72c1aa69e692bf01c", 8) != null) {
            // The patch receives the boolean packed as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("f7816144b1cffaf72c1aa69e692bf01c", 8).accessFunc(8, new Object[]{Byte.valueOf(readyToRecord ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        this.readyToRecord = readyToRecord;
    }

    public static TimeStat getStat(Activity activity) {
        if (ASMUtils.getInterface("f7816144b1cffaf72c1aa69e692bf01c", 9) != null)
            return (TimeStat) ASMUtils.getInterface("f7816144b1cffaf72c1aa69e692bf01c", 9).accessFunc(9, new Object[]{activity}, null);
        // A null activity gets a fresh instance that is not stored, so each such call returns a
        // different object.
        if (activity == null)
            return new TimeStat();
        TimeStat stat = statsByActivity.get(activity.hashCode());
        if (stat == null) {
            stat = new TimeStat();
            statsByActivity.put(activity.hashCode(), stat);
        }
        return stat;
    }

    public static void onDestroy(Activity activity) {
        if (ASMUtils.getInterface("f7816144b1cffaf72c1aa69e692bf01c", 10) != null) {
            ASMUtils.getInterface("f7816144b1cffaf72c1aa69e692bf01c", 10).accessFunc(10, new Object[]{activity}, null);
            return;
        }
        // The activity must be non-null here, since its hashCode is read directly.
        statsByActivity.remove(activity.hashCode());
    }

    public void log() {
        if (ASMUtils.getInterface("f7816144b1cffaf72c1aa69e692bf01c", 11) != null) {
            ASMUtils.getInterface("f7816144b1cffaf72c1aa69e692bf01c", 11).accessFunc(11, new Object[]{}, this);
            return;
        }
        if (!logged) {
            // The metric value is the interval in milliseconds; for example start 1000 and end
            // 1450 report 450.0.
            CtripActionLogUtil.logMetrics(code, (double) (end - start), null);
            HotelLogUtil.e("apm-test.drawf", "performance (" + code + "):" + (end - start));
            // The plain Android log line is written only when the environment is not production.
            if (!Env.isProEnv())
                Log.d("TimeStat", "performance (" + code + "):" + (end - start));
            logged = true;
        }
    }
}
