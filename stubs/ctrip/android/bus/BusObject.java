// Stand-in for the app's ctrip.android.bus.BusObject (not available here): one module's entry
// point on the app's bus. A module registers one under its host name ("hotel", ...) and answers
// the jobs that Bus hands it by "host/action" name.
package ctrip.android.bus;

import android.content.Context;

public abstract class BusObject {

    /** the answer of an asynchronous job */
    public interface AsyncCallResultListener {
        void asyncCallResult(String resultCode, Object... results);
    }

    private final String host;

    public BusObject(String host) {
        this.host = host;
    }

    public String getHost() {
        return host;
    }

    /** called once, before the first job reaches this object */
    public void onBundleCreate() {
    }

    public abstract Object doDataJob(Context context, String actionName, Object... params);

    public abstract void doAsyncDataJob(Context context, String actionName, AsyncCallResultListener resultListener, Object... params);

    public abstract Object doURLJob(Context context, String url);

    public abstract void doAsyncURLJob(Context context, String url, AsyncCallResultListener resultListener);
}
