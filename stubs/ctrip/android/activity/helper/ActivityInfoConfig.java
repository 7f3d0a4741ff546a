// Stand-in for the app's ctrip.android.activity.helper.ActivityInfoConfig (not available here): the
// page codes of the app's screens, by which CtripServerManager opens the next screen. A screen's
// code is its class name.
package ctrip.android.activity.helper;

public class ActivityInfoConfig {

    private static final ActivityInfoConfig instance = new ActivityInfoConfig();

    public static ActivityInfoConfig getInstance() {
        return instance;
    }

    public String getActivityCode(Class<?> activityClass) {
        return activityClass == null ? "" : activityClass.getName();
    }

    /** the screen of the code; null when no class has that name */
    public Class<?> getActivityClass(String activityCode) {
        try {
            return Class.forName(activityCode);
        } catch (ClassNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
