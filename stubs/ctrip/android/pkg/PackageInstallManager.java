// Stand-in for the app's ctrip.android.pkg.PackageInstallManager (not available here): installs the
// packages of the hybrid modules that the app has downloaded. Nothing is downloaded here, so no
// package is ever waiting, and a module's folder exists only if something put it there.
package ctrip.android.pkg;

import android.util.Log;

import ctrip.android.pkg.util.PackageUtil;

public class PackageInstallManager {
    public static void installPackageForProduct(String productName) {
        Log.d("PackageInstallManager", "no downloaded package of " + productName + " to install into "
                + PackageUtil.getHybridModuleDirectoryPath(productName));
    }
}
