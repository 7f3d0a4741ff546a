package ctrip.android.hotel.monitor.pagesmoothperformancemonitor;

import android.os.Trace;

/**
 * Marks the monitored page in the system trace, so its frames can be found in a trace capture.
 */
public class FpsTracer {
    private static final FpsTracer instance = new FpsTracer();
    private boolean tracing;

    public static FpsTracer getInstance() {
        return instance;
    }

    public synchronized void startTrace(String pageCode) {
        if (tracing) {
            Trace.endSection();
        }
        Trace.beginSection("hotel_fps_" + pageCode);
        tracing = true;
    }

    public synchronized void endTrace() {
        if (tracing) {
            Trace.endSection();
            tracing = false;
        }
    }
}
