// Stand-in for the app's ctrip.android.pkg.util.PackageUtil (not available here): where the app
// keeps the packages of its hybrid (web and React Native) modules.
package ctrip.android.pkg.util;

import android.content.Context;

import java.io.File;

import ctrip.foundation.FoundationContextHolder;

public class PackageUtil {
    /** the folder the hybrid modules' packages are installed into */
    public static File webappWorkDir = workDir();

    private static File workDir() {
        Context context = FoundationContextHolder.getApplication();
        return context == null ? new File("webapp_work") : new File(context.getFilesDir(), "webapp_work");
    }

    /** the folder of one module's installed package; it exists once the package is installed */
    public static String getHybridModuleDirectoryPath(String productName) {
        return new File(webappWorkDir, productName).getAbsolutePath();
    }
}
