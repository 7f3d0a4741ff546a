// Stand-in for the sign-in service of a hotel group's flagship store (not available here), which
// the flagship React Native page asks through the hotel_order bus job go_flagship_login. It
// answers whether the user is signed in to the group ({"groupid": ..., "isLogin": ...}): nobody
// is, unless a test signs in to the group with signIn.
package ctrip.business.login;

import com.alibaba.fastjson.JSONObject;

import java.util.HashSet;
import java.util.Set;

import ctrip.android.bus.BusObject;

public class FlagshipLoginStandIn {

    private static final Set<String> signedInGroups = new HashSet<>();

    /** signs the user in to the group, or out of it */
    public static void signIn(String groupId, boolean signedIn) {
        if (signedIn) {
            signedInGroups.add(groupId);
        } else {
            signedInGroups.remove(groupId);
        }
    }

    /** answers the listener with the group's sign-in state */
    public static void login(String groupId, BusObject.AsyncCallResultListener listener) {
        JSONObject state = new JSONObject();
        state.put("groupid", groupId);
        state.put("isLogin", signedInGroups.contains(groupId));
        listener.asyncCallResult("", state);
    }
}
