// Stand-in for the app's ctrip.base.component.CtripBaseApplication (not available here): the
// app's Application class. It hands out the running application and keeps the activity in front
// (set by the activity lifecycle, or by a screen that sets it).
package ctrip.base.component;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import ctrip.android.basebusiness.activity.CtripBaseActivity;

public class CtripBaseApplication extends Application {

    private static CtripBaseApplication instance;

    /** whether the app's home screen has been started */
    public boolean isHomeAlive;

    private Activity currentActivity;

    public CtripBaseApplication() {
        instance = this;
    }

    public static CtripBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
        ForegroundCallbacks.init(this);
    }

    /** the app's screen in front; null when none is, or the one in front is not one of the app's screens */
    public CtripBaseActivity getCurrentActivity() {
        return currentActivity instanceof CtripBaseActivity ? (CtripBaseActivity) currentActivity : null;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}
