/*
 * A dialog that cannot be cancelled, showing an icon, title, message, a close icon and one action
 * button, built through a fluent Builder. Setters only store values. create inflates the layout,
 * fills it from those values and wires both clickable views to dismiss the dialog and then notify
 * the PermissionDialogListener. With back press and outside touches disabled, those two click
 * handlers are the only way user input closes it. Each Builder method first offers the call to an
 * ASMUtils handler and runs its own body only when none is returned.
 */
package ctrip.android.hotel.view.UI.inquire.permission;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;

public class LocationPermissionDialog extends Dialog {

    /**
     * onConfirm follows the action button and onCancel the close icon; each is called after the
     * dialog has been dismissed.
     */
    public interface PermissionDialogListener {
        void onConfirm();

        void onCancel();
    }

    public LocationPermissionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Collects the settings for a dialog; any value not set is still null or 0 when create runs.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String buttonText;
        /**
         * Drawable applied as the icon view's background; if left at 0, setBackgroundResource
         * removes the background.
         */
        private int iconRes;
        private PermissionDialogListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconRes(int iconRes) {
            if (ASMUtils.getInterface("212998379e41d29f0b26cce9d6a388d6", 1) != null) {
                return (LocationPermissionDialog.Builder) ASMUtils.getInterface("212998379e41d29f0b26cce9d6a388d6", 1).accessFunc(1, new Object[]{new Integer(iconRes)}, this);
            }

            this.iconRes = iconRes;
            return this;
        }

        public Builder setTitle(String title) {
            if (ASMUtils.getInterface("212998379e41d29f0b26cce9d6a388d6", 2) != null) {
                return (LocationPermissionDialog.Builder) ASMUtils.getInterface("212998379e41d29f0b26cce9d6a388d6", 2).accessFunc(2, new Object[]{title}, this);
            }

            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            if (ASMUtils.getInterface("212998379e41d29f0b26cce9d6a388d6", 3) != null) {
                return (LocationPermissionDialog.Builder) ASMUtils.getInterface("212998379e41d29f0b26cce9d6a388d6", 3).accessFunc(3, new Object[]{message}, this);
            }

            this.message = message;
            return this;
        }

        public Builder setListener(PermissionDialogListener listener) {
            if (ASMUtils.getInterface("212998379e41d29f0b26cce9d6a388d6", 4) != null) {
                return (LocationPermissionDialog.Builder) ASMUtils.getInterface("212998379e41d29f0b26cce9d6a388d6", 4).accessFunc(4, new Object[]{listener}, this);
            }

            this.listener = listener;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            if (ASMUtils.getInterface("212998379e41d29f0b26cce9d6a388d6", 5) != null) {
                return (LocationPermissionDialog.Builder) ASMUtils.getInterface("212998379e41d29f0b26cce9d6a388d6", 5).accessFunc(5, new Object[]{buttonText}, this);
            }

            this.buttonText = buttonText;
            return this;
        }

        public LocationPermissionDialog create() {
            if (ASMUtils.getInterface("212998379e41d29f0b26cce9d6a388d6", 6) != null) {
                return (LocationPermissionDialog) ASMUtils.getInterface("212998379e41d29f0b26cce9d6a388d6", 6).accessFunc(6, new Object[0], this);
            }

            // The custom style is applied through the theme constructor; the layout is inflated
            // without a parent and attached by setContentView below.
            LocationPermissionDialog dialog = new LocationPermissionDialog(context, R.style.Location_permission_dialog);
            View layout = dialog.getLayoutInflater()
                    .inflate(R.layout.hotel_location_permission_dialog_layout, null);
            layout.findViewById(R.id.alert_icon_iv).setBackgroundResource(iconRes);
            TextView titleTv = layout.findViewById(R.id.alert_title_tv);
            titleTv.setText(title);
            TextView messageTv = layout.findViewById(R.id.alert_message_tv);
            messageTv.setText(message);
            Button goToSettingBtn = layout.findViewById(R.id.go_to_setting_btn);
            goToSettingBtn.setText(buttonText);
            // listener is the builder's field and is read at click time, so a later setListener on
            // the same builder changes what an already created dialog calls.
            layout.findViewById(R.id.alert_cancel_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("b6d731df1236f1e42e0c0b4b05d83c42", 1) != null) {
                        ASMUtils.getInterface("b6d731df1236f1e42e0c0b4b05d83c42", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }

                    // dismiss is skipped when the dialog is already hidden; the listener call
                    // below does not depend on that check.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (null != listener) {
                        listener.onCancel();
                    }
                }
            });
            // Looked up again by id, this is the same Button as goToSettingBtn above.
            layout.findViewById(R.id.go_to_setting_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ASMUtils.getInterface("a3c1821c9f2c1e94f81f7d6f94828355", 1) != null) {
                        ASMUtils.getInterface("a3c1821c9f2c1e94f81f7d6f94828355", 1).accessFunc(1, new Object[]{v}, this);
                        return;
                    }

                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (null != listener) {
                        listener.onConfirm();
                    }
                }
            });
            // The inflated layout is given wrap-content width and height as the dialog's content.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Both are turned off so that no back press or outside touch can close the dialog
            // without reaching onConfirm or onCancel.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            return dialog;
        }
    }

}
