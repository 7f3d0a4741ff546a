// Stand-in for the app's CtripLoginModel (not available here): what a sign-in request asks for:
// the login type (1 member, 2 member or guest), where it comes from and a name to fill in. The
// module imports it under ctrip.business.login and ctrip.base.logical.model.exchangeModel; this
// is the one copy.
package ctrip.business.login;

import java.io.Serializable;

public class CtripLoginModel {
    public final LoginModelBuilder builder;

    private CtripLoginModel(LoginModelBuilder builder) {
        this.builder = builder;
    }

    public static class LoginModelBuilder implements Serializable {
        public final int loginType;
        public final String source;
        public String username = "";

        public LoginModelBuilder(int loginType) {
            this(loginType, "");
        }

        public LoginModelBuilder(int loginType, String source) {
            this.loginType = loginType;
            this.source = source == null ? "" : source;
        }

        /** the account name the sign-in screen starts with */
        public LoginModelBuilder setUsername(String username) {
            this.username = username == null ? "" : username;
            return this;
        }

        public CtripLoginModel creat() {
            return new CtripLoginModel(this);
        }
    }
}
