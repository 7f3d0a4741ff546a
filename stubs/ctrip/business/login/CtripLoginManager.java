// Stand-in for the app's ctrip.business.login.CtripLoginManager (not available here): the app's
// sign-in state. A member counts as signed in once the user model carries an account id; nobody
// is signed in at start. There is no sign-in screen here: goLogin only notes the request, and a
// test signs a user in with setUserModel or setNonMemberLogin.
package ctrip.business.login;

import android.app.Activity;
import android.util.Log;

import ctrip.business.viewmodel.UserInfoViewModel;

public class CtripLoginManager {

    private static UserInfoViewModel userModel = new UserInfoViewModel();

    /** whether a member is signed in */
    public static boolean isMemberLogin() {
        return userModel.userID != null && userModel.userID.length() > 0;
    }

    /** the signed-in user's details (empty fields when nobody is signed in) */
    public static UserInfoViewModel getUserModel() {
        return userModel;
    }

    private static boolean nonMemberLogin;

    /** signs the user in as a member (an empty account id signs the member out) */
    public static void setUserModel(UserInfoViewModel user) {
        userModel = user == null ? new UserInfoViewModel() : user;
    }

    /** signs a guest in or out */
    public static void setNonMemberLogin(boolean signedIn) {
        nonMemberLogin = signedIn;
    }

    /** the member's account id; "" when no member is signed in */
    public static String getUserID() {
        return userModel.userID == null ? "" : userModel.userID;
    }

    /** whether a guest (not a member) is signed in */
    public static boolean isNonMemberLogin() {
        return nonMemberLogin && !isMemberLogin();
    }

    /** whether nobody, member or guest, is signed in */
    public static boolean isLoginOut() {
        return !isMemberLogin() && !nonMemberLogin;
    }

    /** asks the user to sign in; the request is noted in the log */
    public static void goLogin(CtripLoginModel model, Activity activity) {
        goLogin(model, activity, -1);
    }

    public static void goLogin(CtripLoginModel model, Activity activity, int requestCode) {
        Log.i("CtripLoginManager", "sign-in asked by " + (activity == null ? "no screen" : activity.getClass().getName())
                + (model == null ? "" : " type " + model.builder.loginType + " from " + model.builder.source)
                + " request " + requestCode);
    }

    /** the answer to a real-name check: statusCode 0 verified, 1 not verified, -1 failed */
    public interface CheckRealNameCallBack {
        void onCheckResult(int statusCode, String message);
    }

    /** the country code the user picked */
    public interface CountryCodeSelCallBack {
        void onItemClick(GetCountryCode.CountryCodeInfoModel model);
    }

    /** the outcome of a sign-in, as the app's event bus carries it */
    public static class CtripLoginEvent {
        public final boolean success;
        public final int type;
        public final String message;

        public CtripLoginEvent(boolean success, int type, String message) {
            this.success = success;
            this.type = type;
            this.message = message;
        }
    }
}
