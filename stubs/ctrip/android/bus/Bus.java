// Stand-in for the app's ctrip.android.bus.Bus (not available here): the app's module bus. Bus
// objects register under their host name; a call names its job "host/action" and goes to the bus
// object of that host. A job whose host has no bus object answers null (sync) or nothing (async).
package ctrip.android.bus;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Bus {

    private static final Map<String, BusObject> busObjects = new HashMap<>();
    private static final Set<BusObject> created = new HashSet<>();

    /** registers a bus object under its host name, in place of one registered before */
    public static synchronized void register(BusObject busObject) {
        busObjects.put(busObject.getHost(), busObject);
    }

    public static synchronized void unregister(String host) {
        created.remove(busObjects.remove(host));
    }

    public static Object callData(Context context, String actionName, Object... params) {
        BusObject busObject = findBusObject(actionName);
        return busObject == null ? null : busObject.doDataJob(context, actionName, params);
    }

    public static void asyncCallData(Context context, String actionName, BusObject.AsyncCallResultListener resultListener, Object... params) {
        BusObject busObject = findBusObject(actionName);
        if (busObject != null) {
            busObject.doAsyncDataJob(context, actionName, resultListener, params);
        }
    }

    /** the bus object of the host that the job name starts with, created on its first job */
    private static BusObject findBusObject(String actionName) {
        if (actionName == null) {
            return null;
        }
        int slash = actionName.indexOf('/');
        String host = slash < 0 ? actionName : actionName.substring(0, slash);
        BusObject busObject;
        boolean first;
        synchronized (Bus.class) {
            busObject = busObjects.get(host);
            first = busObject != null && created.add(busObject);
        }
        if (first) {
            busObject.onBundleCreate();
        }
        return busObject;
    }
}
