// Stand-in for the app's ctrip.android.basebusiness.activity.ActivityStack (not available here):
// the app's open screens in the order they were opened, each with an id (its class name unless a
// screen sets another), so that a screen can go back to an earlier one by its id.
package ctrip.android.basebusiness.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ActivityStack {

    private static final List<Activity> activities = new ArrayList<>();
    private static final Map<Activity, String> ids = new WeakHashMap<>();

    public static synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
        ids.remove(activity);
    }

    public static synchronized void setActivityID(Activity activity, String id) {
        addActivity(activity);
        ids.put(activity, id);
    }

    /**
     * Closes the screens opened after the latest screen with the given id; from is closed too
     * when it is one of them. Nothing is closed when no open screen has that id.
     */
    public static void goBack(Activity from, String id) {
        List<Activity> toClose = new ArrayList<>();
        synchronized (ActivityStack.class) {
            int index = -1;
            for (int i = activities.size() - 1; i >= 0; i--) {
                if (id != null && id.equals(idOf(activities.get(i)))) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                return;
            }
            toClose.addAll(activities.subList(index + 1, activities.size()));
        }
        for (Activity activity : toClose) {
            activity.finish();
        }
    }

    private static String idOf(Activity activity) {
        String id = ids.get(activity);
        return id != null ? id : activity.getClass().getName();
    }
}
