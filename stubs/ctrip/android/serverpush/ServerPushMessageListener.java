// Stand-in for the app's ctrip.android.serverpush.ServerPushMessageListener (not available here):
// receives the push messages of one business code.
package ctrip.android.serverpush;

public interface ServerPushMessageListener {
    void onReceiveMessage(ServerPushMessage message);
}
