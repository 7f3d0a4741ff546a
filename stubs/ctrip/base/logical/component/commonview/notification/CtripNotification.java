// Stand-in for the app's CtripNotification (not available here): posts a notification of the app.
package ctrip.base.logical.component.commonview.notification;

import android.content.Context;

import ctrip.business.notification.NotificationUtil;

public class CtripNotification {
    private final Context context;

    public CtripNotification(Context context) {
        this.context = context;
    }

    public void execute(ParamModel model) {
        if (model == null) {
            return;
        }
        NotificationUtil.executeNotification(context, null, model.title, null, model.content, null, null,
                model.pendingIntent, 0, null);
    }
}
