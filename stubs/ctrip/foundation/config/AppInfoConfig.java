// Stand-in for the app's ctrip.foundation.config.AppInfoConfig (not available here): the app's
// id, version and install id, read from the running package.
package ctrip.foundation.config;

import android.content.Context;
import android.content.pm.PackageInfo;

import ctrip.android.service.clientinfo.ClientID;
import ctrip.foundation.FoundationContextHolder;

public class AppInfoConfig {

    /** the app's id: its package name */
    public static String getAppId() {
        Context context = FoundationContextHolder.getApplication();
        return context == null ? "" : context.getPackageName();
    }

    /** the package's version name, "" when it has none */
    public static String getAppVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** the package's version code as text */
    public static String getAppInnerVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    public static String getClientId() {
        return ClientID.getClientID();
    }

    private static PackageInfo packageInfo() {
        Context context = FoundationContextHolder.getApplication();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
