// Stand-in for the app's ctrip.business.login.User (not available here): the signed-in user, as
// CtripLoginManager keeps it.
package ctrip.business.login;

import ctrip.business.viewmodel.UserInfoViewModel;

public class User {
    /** the member's account id; "" when no member is signed in */
    public static String getUserID() {
        return CtripLoginManager.getUserID();
    }

    public static UserInfoViewModel getUserModel() {
        return CtripLoginManager.getUserModel();
    }
}
