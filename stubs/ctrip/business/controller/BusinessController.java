// Stand-in for the app's ctrip.business.controller.BusinessController (not available here): the
// application and the app-wide values (member id, install id) of the business layer.
package ctrip.business.controller;

import android.app.Application;

import ctrip.android.service.clientinfo.ClientID;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.login.CtripLoginManager;

public class BusinessController {

    public static Application getApplication() {
        return CtripBaseApplication.getInstance();
    }

    /** the value of the key; "" when there is none (no member signed in) */
    public static String getAttribute(CacheKeyEnum key) {
        String value = null;
        if (key == CacheKeyEnum.user_id) {
            value = CtripLoginManager.getUserModel().userID;
        } else if (key == CacheKeyEnum.client_id) {
            value = ClientID.getClientID();
        }
        return value == null ? "" : value;
    }
}
