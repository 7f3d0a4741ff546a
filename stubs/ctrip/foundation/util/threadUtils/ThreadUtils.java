// Stand-in for the app's ctrip.foundation.util.threadUtils.ThreadUtils (not available here): runs
// work on the main thread or on a background thread.
package ctrip.foundation.util.threadUtils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    private static final ExecutorService background = Executors.newCachedThreadPool();

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /** runs at once when called on the main thread, else posts to it */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler().post(runnable);
        }
    }

    /** runs on the main thread after the delay in milliseconds */
    public static void runOnUiThread(Runnable runnable, long delayMillis) {
        mainHandler().postDelayed(runnable, delayMillis);
    }

    /** posts to the main thread */
    public static void post(Runnable runnable) {
        mainHandler().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler().postDelayed(runnable, delayMillis);
    }

    public static void runOnBackgroundThread(Runnable runnable) {
        background.execute(runnable);
    }
}
