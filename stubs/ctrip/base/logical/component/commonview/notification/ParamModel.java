// Stand-in for the app's notification ParamModel (not available here): what a notification says
// and opens.
package ctrip.base.logical.component.commonview.notification;

import android.app.PendingIntent;

public class ParamModel {
    public String title = "";
    public String content = "";
    public PendingIntent pendingIntent;
    /** 0 a plain notification */
    public int notifyType;
}
