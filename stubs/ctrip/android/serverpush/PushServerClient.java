// Stand-in for the app's ctrip.android.serverpush.PushServerClient (not available here): the app's
// push channel. Listeners register per business code; a message the server pushes (receiveMessage,
// called by the server stand-in) goes to the listener of its code. A message the app sends goes to
// the server stand-in as answerHttp("POST", "serverpush/<bizCode>", messageData); with no server it
// is lost, like on a closed channel.
package ctrip.android.serverpush;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import ctrip.business.comm.SOTPClient;
import ctrip.business.comm.ServerStandIn;

public class PushServerClient {
    private static final PushServerClient instance = new PushServerClient();

    private final Map<String, ServerPushMessageListener> listeners = new HashMap<>();

    public static PushServerClient getInstance() {
        return instance;
    }

    /** the listener gets the messages of the business code, in place of an earlier one */
    public synchronized void registerPushServerListener(String bizCode, ServerPushMessageListener listener) {
        listeners.put(bizCode, listener);
    }

    public synchronized void removePushServerListener(String bizCode) {
        listeners.remove(bizCode);
    }

    /** sends the message to the server */
    public void sendMessage(ServerPushMessage message) {
        ServerStandIn server = SOTPClient.getServerStandIn();
        if (server == null || message == null) {
            return;
        }
        try {
            server.answerHttp("POST", "serverpush/" + message.bizCode, message.messageData);
        } catch (Exception e) {
            Log.w("PushServerClient", "push message " + message.bizCode + " not sent", e);
        }
    }

    /** a message pushed by the server: handed to the listener of its business code, if any */
    public void receiveMessage(ServerPushMessage message) {
        ServerPushMessageListener listener;
        synchronized (this) {
            listener = message == null ? null : listeners.get(message.bizCode);
        }
        if (listener != null) {
            listener.onReceiveMessage(message);
        }
    }
}
