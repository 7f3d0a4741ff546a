// Stand-in for the app's ctrip.android.service.clientinfo.LocalGeneratedClientID (not available
// here): the install's id made on the device; here the same id ClientID keeps.
package ctrip.android.service.clientinfo;

public class LocalGeneratedClientID {
    public static String getLocalGeneratedClientID() {
        return ClientID.getClientID();
    }
}
