// Stand-in for the app's ctrip.android.basebusiness.env.Package (not available here): the kind of
// the app's build: a development build (debuggable) or a release build, and its build id (the
// version code).
package ctrip.android.basebusiness.env;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import ctrip.base.component.CtripBaseApplication;

public class Package {

    public static boolean isDEVPackage() {
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        return application != null && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isMCDReleasePackage() {
        return !isDEVPackage();
    }

    public static String getPackageBuildID() {
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        if (application == null) {
            return "";
        }
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
