// Stand-in for the app's ctrip.business.permission.PermissionSettingDialog (not available here): a
// dialog that asks the user to grant a permission in the system settings.
package ctrip.business.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class PermissionSettingDialog {

    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Activity activity) {
            builder = new AlertDialog.Builder(activity);
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public AlertDialog create() {
            return builder.create();
        }
    }
}
