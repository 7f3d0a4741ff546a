// Stand-in for the app's ctrip.android.basebusiness.eventbus.CtripEventCenter (not available
// here): the app's message center between native screens and hybrid pages. A listener registers
// under an id and a message name; a message sent under that name reaches every listener of it,
// with the message name and its data.
package ctrip.android.basebusiness.eventbus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CtripEventCenter {

    /** a listener of messages */
    public interface OnInvokeResponseCallback {
        void invokeResponseCallback(String messageName, JSONObject data);
    }

    private static final CtripEventCenter instance = new CtripEventCenter();

    /** listeners by message name, then by id */
    private final Map<String, Map<String, OnInvokeResponseCallback>> listeners = new LinkedHashMap<>();

    public static CtripEventCenter getInstance() {
        return instance;
    }

    /** registers the listener of the id for the message name, in place of one it had */
    public synchronized void register(String id, String messageName, OnInvokeResponseCallback callback) {
        Map<String, OnInvokeResponseCallback> byId = listeners.get(messageName);
        if (byId == null) {
            byId = new LinkedHashMap<>();
            listeners.put(messageName, byId);
        }
        byId.put(id, callback);
    }

    public synchronized void unregister(String id, String messageName) {
        Map<String, OnInvokeResponseCallback> byId = listeners.get(messageName);
        if (byId != null) {
            byId.remove(id);
        }
    }

    /** hands the message to each listener of its name, on the sending thread */
    public void sendMessage(String messageName, JSONObject data) {
        List<OnInvokeResponseCallback> targets;
        synchronized (this) {
            Map<String, OnInvokeResponseCallback> byId = listeners.get(messageName);
            targets = byId == null ? new ArrayList<OnInvokeResponseCallback>() : new ArrayList<>(byId.values());
        }
        for (OnInvokeResponseCallback callback : targets) {
            callback.invokeResponseCallback(messageName, data);
        }
    }
}
