package ctrip.android.hotel.view.common.tools;

import android.os.SystemClock;

import ctrip.foundation.util.LogUtil;

/**
 * Times a page's loading in stages: the first stage of a page starts the clock, each stage logs
 * the time since then, and leaving the page or cancelling ends the trace.
 */
public class HotelLoadingManager {

    private static final String TAG = "HotelLoadingManager";
    private static final HotelLoadingManager instance = new HotelLoadingManager();

    private int tracedPage = -1;
    private long startTime;

    public static HotelLoadingManager getInstance() {
        return instance;
    }

    /** Stage stage of stageCount of page page is reached. */
    public synchronized void markStage(int page, int stage, int stageCount) {
        if (stage <= 1 || tracedPage != page) {
            tracedPage = page;
            startTime = SystemClock.elapsedRealtime();
        }
        LogUtil.d(TAG, "page " + page + " stage " + stage + "/" + stageCount + ": "
                + (SystemClock.elapsedRealtime() - startTime) + " ms");
    }

    /** The user leaves page page (toNext: to go on with the booking). */
    public synchronized void markLeave(int page, boolean toNext) {
        if (tracedPage == page) {
            LogUtil.d(TAG, "page " + page + " left" + (toNext ? " to next" : "") + " after "
                    + (SystemClock.elapsedRealtime() - startTime) + " ms");
        }
        tracedPage = -1;
    }

    public synchronized void cancelTrace() {
        tracedPage = -1;
    }
}
