// Stand-in for the app's ctrip.android.view.h5.url.H5URL (not available here): where the app keeps
// its hybrid (H5) packages: a folder of the app's files, one sub-folder a module.
package ctrip.android.view.h5.url;

import ctrip.base.component.CtripBaseApplication;

public class H5URL {

    /** the URL of the folder that holds the hybrid modules, ending in '/' */
    public static String getHybridModleFolderPath() {
        CtripBaseApplication application = CtripBaseApplication.getInstance();
        String files = application == null ? "" : application.getFilesDir().getAbsolutePath();
        return "file://" + files + "/webapp/";
    }

    /** the URL of the module's folder, ending in '/' */
    public static String getHybridModuleURL(String moduleName) {
        return getHybridModleFolderPath() + moduleName + "/";
    }
}
