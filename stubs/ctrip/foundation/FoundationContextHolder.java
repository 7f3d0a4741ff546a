// Stand-in for the app's ctrip.foundation.FoundationContextHolder (not available here): hands out
// the running application and the activity in front.
package ctrip.foundation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import ctrip.base.component.CtripBaseApplication;

public class FoundationContextHolder {

    /** the running application; taken when this class is first used, renewed by getApplication */
    public static Context context = CtripBaseApplication.getInstance();

    public static Application getApplication() {
        Application application = CtripBaseApplication.getInstance();
        if (application != null) {
            context = application;
        }
        return application;
    }

    public static Activity getCurrentActivity() {
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        return application == null ? null : application.getCurrentActivity();
    }
}
