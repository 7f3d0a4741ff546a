/*
 * Measures how smoothly certain hotel screens render by counting Choreographer frames while a
 * matching activity is in the foreground. The singleton registers activity lifecycle callbacks. A
 * resumed monitored activity sets pageCode and resets the statistics, and its first resume starts
 * a frame callback on the main thread that re-posts itself on every frame. Each frame feeds a
 * whole-page frame total and per-second buckets, and both count only while a non-empty page name
 * is set. On pause the results are logged and reported through FpsLogger and FpsReporter if
 * logging is on, then cleared for the next page.
 */
package ctrip.android.hotel.monitor.pagesmoothperformancemonitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Choreographer;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * 页面流畅度性能监控工具
 *
 */
public class PageSmoothPerformanceMonitor {

    /**
     * Gates only the FpsTracer start and end calls in setTracing; frame counting and the printed
     * report do not read it.
     */
    private static boolean enabled = false;

    private static PageSmoothPerformanceMonitor instance;

    private boolean pageTracked = false;

    /**
     * Page code of the monitored activity now in the foreground, or "" otherwise; printing
     * requires it to be non-empty, and every pause clears it.
     */
    private String pageCode = "";

    /**
     * Set from System.nanoTime on every resume and pause of any activity; endTime minus startTime
     * is the duration shown in the report.
     */
    private long startTime;

    private long endTime;

    /**
     * The one frame callback, holding both statistics objects; once posted it stays registered by
     * re-posting itself from doFrame.
     */
    private final PageFrameMonitor frameMonitor = new PageFrameMonitor();

    /**
     * Set to true only after the callback is first posted and not cleared in this class, so later
     * resumes do not post a second chain of callbacks.
     */
    private volatile boolean frameCallbackPosted;

    /**
     * Bound to the main looper, so message 4097 runs startFrameCallback on the main thread, where
     * its thread check passes.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            // When ASMUtils returns a handler for this key and index, the call is passed to it and
            // the body below is skipped; the other methods here open with the same check under
            // their own key and index.
            if (ASMUtils.getInterface("31d9b3042af43198abcfe35996704255", 1) != null) {
                ASMUtils.getInterface("31d9b3042af43198abcfe35996704255", 1).accessFunc(1, new Object[]{msg}, this);
                return;
            }
            if (msg == null) {
                return;
            }
            // 4097 is the only message this handler acts on; any other value is ignored.
            if (msg.what == 4097) {
                startFrameCallback();
            }
        }
    };

    /**
     * Returns the existing instance without locking; only the first creation takes the class lock,
     * and it checks again inside so two racing callers build one object.
     */
    public static PageSmoothPerformanceMonitor getSingleInstance() {
        if (ASMUtils.getInterface("5a2ec5cb0924b97613ab17299ade0e48", 1) != null) {
            return (PageSmoothPerformanceMonitor) ASMUtils.getInterface("5a2ec5cb0924b97613ab17299ade0e48", 1).accessFunc(1, new Object[]{}, null);
        }
        if (instance != null) {
            return instance;
        }
        synchronized (PageSmoothPerformanceMonitor.class) {
            if (instance == null) {
                instance = new PageSmoothPerformanceMonitor();
            }
        }
        return instance;
    }

    /**
     * Instance field initializers run before this body, so lifecycleCallbacks is already built
     * when it is registered; because the constructor is private and used only by
     * getSingleInstance, the callbacks are registered once.
     */
    private PageSmoothPerformanceMonitor() {
        CtripBaseApplication.getInstance().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }


    private static final long ONE_SECOND_NANOS = TimeUnit.SECONDS.toNanos(1);

    /**
     * Entries are matched as substrings of the activity's full class name, which is why simple
     * names and a fully qualified name can sit together in the set.
     */
    private static final Set<String> monitoredActivities = new HashSet<>();

    static {
        monitoredActivities.add("HotelInquireActivity");
        monitoredActivities.add("HotelListActivity");
        monitoredActivities.add("HotelDetailActivity");
        monitoredActivities.add("ctrip.android.hotel.order.orderbooking.view.OrderBookingActivity");
    }

    /**
     * Goes through the main-looper handler instead of calling startFrameCallback directly, so the
     * Choreographer is reached from the main thread.
     */
    private void scheduleFrameCheck() {
        if (ASMUtils.getInterface("5a2ec5cb0924b97613ab17299ade0e48", 2) != null) {
            ASMUtils.getInterface("5a2ec5cb0924b97613ab17299ade0e48", 2).accessFunc(2, new Object[]{}, this);
            return;
        }

        handler.sendEmptyMessage(4097);
    }

    /**
     * Returns true when any entry occurs inside className, so both "a.b.HotelListActivity" and a
     * longer name such as "HotelListActivityX" match; a null or empty name gives false.
     */
    private boolean isMonitoredActivity(String className) {
        if (ASMUtils.getInterface("5a2ec5cb0924b97613ab17299ade0e48", 3) != null) {
            return (boolean) ASMUtils.getInterface("5a2ec5cb0924b97613ab17299ade0e48", 3).accessFunc(3, new Object[]{className}, this);
        }
        if (StringUtil.emptyOrNull(className) || monitoredActivities.isEmpty()) {
            return false;
        }
        for (Object activityName : monitoredActivities) {
            if (activityName instanceof String) {
                if (className.contains((String) activityName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Starts or ends FpsTracer for the current page only while enabled is true; a start passes
     * pageCode, or "" when it is empty.
     */
    private void setTracing(boolean start) {
        if (ASMUtils.getInterface("5a2ec5cb0924b97613ab17299ade0e48", 4) != null) {
            ASMUtils.getInterface("5a2ec5cb0924b97613ab17299ade0e48", 4).accessFunc(4, new Object[]{new Byte(start ? (byte) 1 : 0)}, this);
            return;
        }
        if (!enabled) {
            return;
        }
        if (start) {
            String p = "";
            if (!TextUtils.isEmpty(pageCode)) {
                p = pageCode;
            }
            FpsTracer.getInstance().startTrace(p);
        } else {
            FpsTracer.getInstance().endTrace();
        }
    }

    /**
     * Only the resumed and paused callbacks do work; the other five return after the ASMUtils
     * check.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            if (ASMUtils.getInterface("e85abeb4da3b7858b97585f131d9e6d6", 1) != null) {
                ASMUtils.getInterface("e85abeb4da3b7858b97585f131d9e6d6", 1).accessFunc(1, new Object[]{activity, bundle}, this);
                return;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (ASMUtils.getInterface("e85abeb4da3b7858b97585f131d9e6d6", 2) != null) {
                ASMUtils.getInterface("e85abeb4da3b7858b97585f131d9e6d6", 2).accessFunc(2, new Object[]{activity}, this);
                return;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (ASMUtils.getInterface("e85abeb4da3b7858b97585f131d9e6d6", 3) != null) {
                ASMUtils.getInterface("e85abeb4da3b7858b97585f131d9e6d6", 3).accessFunc(3, new Object[]{activity}, this);
                return;
            }
            onPageResumed(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (ASMUtils.getInterface("e85abeb4da3b7858b97585f131d9e6d6", 4) != null) {
                ASMUtils.getInterface("e85abeb4da3b7858b97585f131d9e6d6", 4).accessFunc(4, new Object[]{activity}, this);
                return;
            }
            onPagePaused(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (ASMUtils.getInterface("e85abeb4da3b7858b97585f131d9e6d6", 5) != null) {
                ASMUtils.getInterface("e85abeb4da3b7858b97585f131d9e6d6", 5).accessFunc(5, new Object[]{activity}, this);
                return;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            if (ASMUtils.getInterface("e85abeb4da3b7858b97585f131d9e6d6", 6) != null) {
                ASMUtils.getInterface("e85abeb4da3b7858b97585f131d9e6d6", 6).accessFunc(6, new Object[]{activity, bundle}, this);
                return;
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (ASMUtils.getInterface("e85abeb4da3b7858b97585f131d9e6d6", 7) != null) {
                ASMUtils.getInterface("e85abeb4da3b7858b97585f131d9e6d6", 7).accessFunc(7, new Object[]{activity}, this);
                return;
            }
        }
    };

    /**
     * Every resume restarts the timing window; only a CtripBaseActivity whose class name matches
     * gets a real page code, so only those pages accumulate frames.
     */
    private void onPageResumed(Activity activity) {
        if (ASMUtils.getInterface("5a2ec5cb0924b97613ab17299ade0e48", 5) != null) {
            ASMUtils.getInterface("5a2ec5cb0924b97613ab17299ade0e48", 5).accessFunc(5, new Object[]{activity}, this);
            return;
        }
        // 记录页面开始统计的时间
        startTime = System.nanoTime();
        if (activity instanceof CtripBaseActivity && isMonitoredActivity(activity.getClass().getName())) {
            pageCode = ((CtripBaseActivity) activity).getPageCode();

            // A null or empty page code becomes "", which also keeps both statistics from counting
            // for this page.
            if (StringUtil.emptyOrNull(pageCode)) {
                pageCode = "";
            }
            // Statistics are reset with the new page name before the first callback is scheduled,
            // so the first frames land in fresh counts.
            frameMonitor.onPageChanged(true, pageCode);
            if (!frameCallbackPosted) {
                scheduleFrameCheck();
            }
            setTracing(true);
        } else {
            // Frames keep arriving for other activities, but the empty page name makes canCount
            // and canRecord false, so nothing is counted until a monitored page resumes.
            pageCode = "";
            frameMonitor.onPageChanged(true, pageCode);
        }
    }

    /**
     * Closes the timing window and, for monitored pages, emits the report before the page code is
     * cleared.
     */
    private void onPagePaused(Activity activity) {
        if (ASMUtils.getInterface("5a2ec5cb0924b97613ab17299ade0e48", 6) != null) {
            ASMUtils.getInterface("5a2ec5cb0924b97613ab17299ade0e48", 6).accessFunc(6, new Object[]{activity}, this);
            return;
        }
        endTime = System.nanoTime();

        if (activity instanceof CtripBaseActivity && isMonitoredActivity(activity.getClass().getName())) {
            // onPageChanged runs while pageCode still holds the page's code, so printIfReady can
            // print; clearing it first would suppress the report.
            frameMonitor.onPageChanged(false, pageCode);
            setTracing(false);
            pageCode = "";
        } else {
            // Here pageCode is cleared before onPageChanged, so printIfReady sees an empty code
            // and prints nothing.
            pageCode = "";
            frameMonitor.onPageChanged(false, pageCode);
        }
    }

    private void startFrameCallback() {
        if (ASMUtils.getInterface("5a2ec5cb0924b97613ab17299ade0e48", 7) != null) {
            ASMUtils.getInterface("5a2ec5cb0924b97613ab17299ade0e48", 7).accessFunc(7, new Object[]{}, this);
            return;
        }
        // Choreographer.getInstance belongs to the calling thread's looper, so posting is allowed
        // only on the main looper and only once.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper() && !frameCallbackPosted) {
            FpsLogger.debug("innerStart");
            Choreographer.getInstance().postFrameCallback(frameMonitor);
            frameCallbackPosted = true;
        }
    }

    /**
     * Prints only when frames are being observed and a monitored page code is still set.
     */
    private void printIfReady() {
        if (ASMUtils.getInterface("5a2ec5cb0924b97613ab17299ade0e48", 8) != null) {
            ASMUtils.getInterface("5a2ec5cb0924b97613ab17299ade0e48", 8).accessFunc(8, new Object[]{}, this);
            return;
        }
        if (frameCallbackPosted && !StringUtil.emptyOrNull(pageCode)) {

            printPageInfo();

        }
    }

    /**
     * Builds the whole report only when FpsLogger is enabled, then logs it and passes the same
     * text with the page code to FpsReporter.
     */
    private void printPageInfo() {
        if (ASMUtils.getInterface("5a2ec5cb0924b97613ab17299ade0e48", 9) != null) {
            ASMUtils.getInterface("5a2ec5cb0924b97613ab17299ade0e48", 9).accessFunc(9, new Object[]{}, this);
            return;
        }
        if (FpsLogger.isEnabled()) {
            StringBuilder builder = new StringBuilder("");

            builder.append("printPageInfo begin\n");

            builder.append(TextUtils.isEmpty(pageCode) ? "" : pageCode).append("\n");

            builder.append("start time: ").append(startTime).append("\n");

            builder.append("end time: ").append(endTime).append(" \n");

            // Integer division by one billion truncates: 4,200,000,000 ns prints as "4s".
            builder.append("duration: ").append((endTime - startTime)/1000000000).append("s").append("\n");

            // The per-second ranges come before the page average; each helper returns without
            // appending when its page name is empty.
            frameMonitor.secondStats.appendSecondStats(builder);

            frameMonitor.pageStats.appendPageStats(builder);

            builder.append("\n").append("printPageInfo end");

            String content = builder.toString();

            FpsLogger.print(content);

            FpsReporter.getInstance().report(content, pageCode);

        }
    }

    /**
     * Receives every frame on the main thread and forwards it to two statistics: a total count for
     * the page and counts of one-second windows grouped by frame rate.
     */
    private class PageFrameMonitor implements Choreographer.FrameCallback{

        /**
         * Holds the latest frame timestamp; recordFrame reads it, and doFrame sets it before
         * calling recordFrame.
         */
        private long lastFrameTime = -1L;
        private final PageFpsStats pageStats = new PageFpsStats();
        private final SecondStatistic secondStats = new SecondStatistic();

        /**
         * A resume clears both statistics and names them for the new page; a pause stops counting,
         * prints, then clears, and that order keeps the printed numbers from being wiped before
         * use.
         */
        public void onPageChanged(boolean resumed, String pageName) {
            if (ASMUtils.getInterface("0d4df1dcd4603ae61f1c19af7cd7db92", 1) != null) {
                ASMUtils.getInterface("0d4df1dcd4603ae61f1c19af7cd7db92", 1).accessFunc(1, new Object[]{new Byte(resumed ? (byte) 1 : 0), pageName}, this);
                return;
            }
            if (resumed) {
                pageStats.resetStats();
                pageStats.pageName = pageName;
                secondStats.reset();
                secondStats.pageName = pageName;
            } else {
                // Stopping first means frames of a second that has not yet closed are never added
                // to any range; the following reset discards them.
                secondStats.markStopped();
                pageStats.markStopped();
                printIfReady();
                secondStats.reset();
                pageStats.resetStats();
            }
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            if (ASMUtils.getInterface("0d4df1dcd4603ae61f1c19af7cd7db92", 2) != null) {
                ASMUtils.getInterface("0d4df1dcd4603ae61f1c19af7cd7db92", 2).accessFunc(2, new Object[]{new Long(frameTimeNanos)}, this);
                return;
            }
            lastFrameTime = frameTimeNanos;

            secondStats.recordFrame();

            pageStats.countFrame();
            // 重复注册计时器
            Choreographer.getInstance().postFrameCallback(frameMonitor);
        }

        /**
         * Counts frames across the whole stay on one page and turns the count into an average fps
         * when the report is built.
         */
        private class PageFpsStats {

            public String pageName;
            /**
             * A float, so the fps division below needs no cast.
             */
            public float totalFrames;
            public float fps;
            private boolean stopped;

            public void markStopped() {
                if (ASMUtils.getInterface("bcde84bae272f70bd1ba190f5b0c60fd", 1) != null) {
                    ASMUtils.getInterface("bcde84bae272f70bd1ba190f5b0c60fd", 1).accessFunc(1, new Object[]{}, this);
                    return;
                }
                stopped = true;
            }

            public void countFrame() {
                if (ASMUtils.getInterface("bcde84bae272f70bd1ba190f5b0c60fd", 2) != null) {
                    ASMUtils.getInterface("bcde84bae272f70bd1ba190f5b0c60fd", 2).accessFunc(2, new Object[]{}, this);
                    return;
                }
                if (canCount()) {
                    totalFrames += 1;
                }
            }

            /**
             * Counting needs a page name and no stop mark; both are restored by resetStats on the
             * next resume.
             */
            private boolean canCount() {
                if (ASMUtils.getInterface("bcde84bae272f70bd1ba190f5b0c60fd", 3) != null) {
                    return (boolean) ASMUtils.getInterface("bcde84bae272f70bd1ba190f5b0c60fd", 3).accessFunc(3, new Object[]{}, this);
                }
                return !StringUtil.emptyOrNull(pageName) && !stopped;
            }

            public void resetStats() {
                if (ASMUtils.getInterface("bcde84bae272f70bd1ba190f5b0c60fd", 4) != null) {
                    ASMUtils.getInterface("bcde84bae272f70bd1ba190f5b0c60fd", 4).accessFunc(4, new Object[]{}, this);
                    return;
                }
                pageName = "";
                totalFrames = 0;
                fps = 0;
                stopped = false;
            }

            /**
             * Adds nothing when there is no page name, no counted frame, or no builder.
             */
            private void appendPageStats(StringBuilder builder) {
                if (ASMUtils.getInterface("bcde84bae272f70bd1ba190f5b0c60fd", 5) != null) {
                    ASMUtils.getInterface("bcde84bae272f70bd1ba190f5b0c60fd", 5).accessFunc(5, new Object[]{builder}, this);
                    return;
                }
                if (StringUtil.emptyOrNull(pageName) || pageStats.totalFrames <= 0 || builder == null) {
                    return;
                }

                // Whole seconds only decide whether fps is reported. Under one second this gives 0
                // and the fps lines are skipped, which also avoids dividing by zero. The fps
                // itself uses the exact elapsed time, so 150 frames in 2.9 s report about 51.7.
                long seconds = (endTime - startTime) / 1000000000;

                if (seconds > 0) {

                    // The elapsed nanoseconds are divided by a float, so fractions of a second are
                    // kept in the average.
                    pageStats.fps = pageStats.totalFrames / ((endTime - startTime) / 1000000000f);

                    builder.append("\n").append("FPSPerPage page name is: " + pageName);

                    builder.append("\n").append("fps is:  " + pageStats.fps);

                    builder.append("\n");
                }

            }
        }


        /**
         * Splits the page's frames into windows of at least one second and counts how many windows
         * fall into each frame-count range.
         */
        private class SecondStatistic {

            // 关闭内部统计的开关
            private boolean stopped;

            /**
             * A LinkedHashMap keeps the ranges in the order initRangeCounts first put them, from
             * highest to lowest, which is the printed order.
             */
            private final Map<String, Long> rangeCounts = new LinkedHashMap<String, Long>();

            private String pageName;

            /**
             * Frames counted in the window that is currently open.
             */
            private int frameCount = 0;

            /**
             * Zero means no window is open; the next recorded frame opens one.
             */
            private long secondStartTime;

            public void markStopped() {
                if (ASMUtils.getInterface("e84f3bbc0ebc78e2b2d568c69647893f", 1) != null) {
                    ASMUtils.getInterface("e84f3bbc0ebc78e2b2d568c69647893f", 1).accessFunc(1, new Object[]{}, this);
                    return;
                }
                stopped = true;
            }

            /**
             * Window timing uses System.nanoTime read here rather than the Choreographer frame
             * time.
             */
            private void recordFrame() {
                if (ASMUtils.getInterface("e84f3bbc0ebc78e2b2d568c69647893f", 2) != null) {
                    ASMUtils.getInterface("e84f3bbc0ebc78e2b2d568c69647893f", 2).accessFunc(2, new Object[]{}, this);
                    return;
                }
                if (!canRecord()) {
                    return;
                }

                long now = System.nanoTime();

                // The frame that opens a window sets frameCount to 0 and is not itself counted.
                if (lastFrameTime == -1 || secondStartTime <= 0) {
                    startNewSecond(now);
                } else {
                    frameCount++;
                    // The frame that reaches one second is counted into the closing window before
                    // it is bucketed; a window of 52 frames goes to ">=50 & < 55".
                    if (now - secondStartTime >= ONE_SECOND_NANOS) {
                        countFrameRange();
                        startNewSecond(now);
                    }
                }

            }

            private boolean canRecord() {
                if (ASMUtils.getInterface("e84f3bbc0ebc78e2b2d568c69647893f", 3) != null) {
                    return (boolean) ASMUtils.getInterface("e84f3bbc0ebc78e2b2d568c69647893f", 3).accessFunc(3, new Object[]{}, this);
                }
                return !StringUtil.emptyOrNull(pageName) && !stopped;
            }

            private void reset() {
                if (ASMUtils.getInterface("e84f3bbc0ebc78e2b2d568c69647893f", 4) != null) {
                    ASMUtils.getInterface("e84f3bbc0ebc78e2b2d568c69647893f", 4).accessFunc(4, new Object[]{}, this);
                    return;
                }
                // Clears the window, page name and stop mark, and sets every range count back to
                // zero.
                secondStartTime = 0;
                pageName = "";
                frameCount = 0;
                stopped = false;
                initRangeCounts(rangeCounts);
            }

            /**
             * Putting the same keys again overwrites their values without changing their order in
             * the LinkedHashMap.
             */
            private void initRangeCounts(Map<String, Long> rangeCounts) {
                if (ASMUtils.getInterface("e84f3bbc0ebc78e2b2d568c69647893f", 5) != null) {
                    ASMUtils.getInterface("e84f3bbc0ebc78e2b2d568c69647893f", 5).accessFunc(5, new Object[]{rangeCounts}, this);
                    return;
                }
                rangeCounts.put(">=55", new Long(0));
                rangeCounts.put(">=50 & < 55", new Long(0));
                rangeCounts.put(">=45 & <50", new Long(0));
                rangeCounts.put(">=40 & <45", new Long(0));
                rangeCounts.put(">=35 & <40", new Long(0));
                rangeCounts.put(">=30 & <35", new Long(0));
                rangeCounts.put("<30", new Long(0));
            }

            private void startNewSecond(long now) {
                if (ASMUtils.getInterface("e84f3bbc0ebc78e2b2d568c69647893f", 6) != null) {
                    ASMUtils.getInterface("e84f3bbc0ebc78e2b2d568c69647893f", 6).accessFunc(6, new Object[]{new Long(now)}, this);
                    return;
                }
                FpsLogger.debug("startNewOneSecondStatistic");
                secondStartTime = now;
                frameCount = 0;
            }

            /**
             * Chooses the first range whose lower bound frameCount meets, checking from highest to
             * lowest: 47 gives ">=45 & <50", and 29 falls through to "<30".
             */
            private void countFrameRange() {
                if (ASMUtils.getInterface("e84f3bbc0ebc78e2b2d568c69647893f", 7) != null) {
                    ASMUtils.getInterface("e84f3bbc0ebc78e2b2d568c69647893f", 7).accessFunc(7, new Object[]{}, this);
                    return;
                }
                FpsLogger.debug("doFPSPerSecondStatistic begin");
                String key;

                if (frameCount >= 55) {
                    key = ">=55";
                } else if (frameCount >= 50) {
                    key = ">=50 & < 55";
                } else if (frameCount >= 45) {
                    key = ">=45 & <50";
                } else if (frameCount >= 40) {
                    key = ">=40 & <45";
                } else if (frameCount >= 35) {
                    key = ">=35 & <40";
                } else if (frameCount >= 30) {
                    key = ">=30 & <35";
                } else {
                    key = "<30";
                }

                Long count = rangeCounts.get(key);

                // Starts from zero if the key was never put, such as before the first reset.
                if (count == null) {
                    count = new Long(0);
                }

                count++;

                rangeCounts.put(key, count);
            }

            /**
             * Writes one "range ; count" line for each bucket, framed by begin and end markers;
             * nothing is written without a builder or a page name.
             */
            private void appendSecondStats(StringBuilder builder) {
                if (ASMUtils.getInterface("e84f3bbc0ebc78e2b2d568c69647893f", 8) != null) {
                    ASMUtils.getInterface("e84f3bbc0ebc78e2b2d568c69647893f", 8).accessFunc(8, new Object[]{builder}, this);
                    return;
                }
                if (builder == null || StringUtil.emptyOrNull(pageName)) {
                    return;
                }

                builder.append("\n");

                builder.append("fps per second statistic begin");

                builder.append("\n");

                builder.append("page name: " + pageName + "\n");

                for (Map.Entry<String, Long> item : rangeCounts.entrySet()) {
                    String range = item.getKey();
                    long count = item.getValue().longValue();

                    builder.append("range: " + range + " ; ");

                    builder.append("count: " + count);

                    builder.append("\n");

                }

                builder.append("fps per second statistic end");

                builder.append("\n");

                builder.append("\n");

            }

        }

    }

}
