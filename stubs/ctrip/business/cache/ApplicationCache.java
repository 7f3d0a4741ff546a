// Stand-in for the app's ctrip.business.cache.ApplicationCache (not available here): the sign-in
// state the app holds, read from the sign-in stand-in.
package ctrip.business.cache;

import ctrip.business.login.CtripLoginManager;

public class ApplicationCache {

    public enum LoginStatusEnum {
        /** a member is signed in */
        MemberLogin,
        /** a guest signed in with an order (not kept by the sign-in stand-in) */
        NonMemberLogin,
        /** nobody is signed in */
        LogOUT
    }

    private static final ApplicationCache instance = new ApplicationCache();

    public static ApplicationCache getInstance() {
        return instance;
    }

    public LoginStatusEnum getLoginStatus() {
        return CtripLoginManager.isMemberLogin() ? LoginStatusEnum.MemberLogin : LoginStatusEnum.LogOUT;
    }

    /** the sign-in ticket; the sign-in stand-in gives none, so this is empty */
    public String getLoginTikcet() {
        return "";
    }
}
