// Stand-in for the app's ctrip.android.serverpush.ServerPushMessage (not available here): one message
// of the app's push channel: the business code it is for and its data.
package ctrip.android.serverpush;

public class ServerPushMessage {
    public String bizCode = "";
    public String messageData = "";
}
