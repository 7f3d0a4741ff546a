// Stand-in for the app's common bundle (not available here): the bus host "common" of the app's
// shared jobs. Of them the module asks only base_CtripHomeActivityClassName, the class name of
// the app's home screen, which a message notification opens: here it is the screen that this
// build's launcher entry opens. Other jobs get no answer.
package ctrip.android.bus;

import android.content.Context;

public class CommonBundleStandIn extends BusObject {

    public CommonBundleStandIn(String host) {
        super(host);
    }

    @Override
    public Object doDataJob(Context context, String actionName, Object... params) {
        if ("common/base_CtripHomeActivityClassName".equals(actionName)) {
            return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName();
        }
        return null;
    }

    @Override
    public void doAsyncDataJob(Context context, String actionName, AsyncCallResultListener callback, Object... params) {
    }

    @Override
    public Object doURLJob(Context context, String url) {
        return null;
    }

    @Override
    public void doAsyncURLJob(Context context, String url, AsyncCallResultListener callback) {
    }
}
