package ctrip.android.hotel.view.UI.inquire;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import androidx.core.content.PermissionChecker;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.bus.Bus;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.view.common.view.HotelCustomDialog;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.login.CtripLoginModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PermissionHelper extends CtripBaseActivity {

    /**
     * Shared by every request: PermissionWaiter threads wait on it, and the helper activity or its
     * dialog notifies it once the user has answered. Each request carries an id, and a waiter resumes
     * only once its own id has been answered.
     */
    private static Object lock = new Object();
    // ids of requests whose helper has finished, guarded by lock
    private static Set<Integer> answeredRequests = new HashSet<>();
    private static int nextRequestId;
    // for all denied permissions
    private ArrayList<String> deniedPermissions = new ArrayList<>();
    // for "never ask again"
    private ArrayList<String> permanentlyDenied = new ArrayList<>();

    // ===============================================================================================================//
    // --------------------------------------Interface to the outside world------------------------------------------//
    // ===============================================================================================================//

    /**
     * run a job with specific permission; if do not have permission, will ask user to give permission and then decide
     * whether to execute
     * the job
     *
     * @param job         the job to execute
     * @param permissions the permission needed
     */
    public static void startJobWithPermission(Runnable job, String... permissions) {
        // When a replacement is registered for this method index, it handles the call and the body
        // below is skipped. Every method in this file follows the same pattern.
        if (ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 1) != null) {
            ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 1).accessFunc(1, new Object[]{job, permissions}, null);
            return;
        }
        Context context = CtripBaseApplication.getInstance();

        // no permission requirement, just do it.
        if (permissions == null) {
            job.run();
            return;
        }

        // An empty permission list is not null: it passes the checks below, finds nothing
        // ungranted and runs the job.
        ArrayList<String> ungrantedPermissions = new ArrayList<>();

        // for login permission, we use special logic to check
        if (isLoginOnly(permissions)) {
            // The login pseudo-permission is checked before the SDK test, so it is enforced on
            // every Android version.
            if (CtripLoginManager.isMemberLogin()) {// 已经登录了，就不用做什么
                job.run();
                return;
            } else {
                ungrantedPermissions.add(permissions[0]);
            }
        } else {
            // for pre M devices, just do it
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                job.run();
                return;
            }

            // check if has permission already
            ungrantedPermissions.addAll(getUngrantedPermissions(context, permissions));
        }

        // if all permission is already granted, just do it.
        if (ungrantedPermissions.isEmpty()) {
            job.run();
            return;
        }

        // Only the missing permissions go to the helper activity, so the user is asked just for
        // those.
        Intent intent = new Intent(context, PermissionHelper.class);
        intent.putStringArrayListExtra("permissions", ungrantedPermissions);
        int requestId;
        synchronized (lock) {
            requestId = ++nextRequestId;
        }
        intent.putExtra("requestId", requestId);

        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);

        // The waiter blocks on lock off the calling thread and, once woken, rechecks all the
        // original permissions. new Handler() binds to the calling thread's Looper, so the job is
        // posted back to this thread and the caller must have a Looper. If anything is still
        // missing, the job is dropped without notice.
        PermissionWaiter waiter = PermissionWaiter.create2(job, new Handler(), permissions);
        waiter.requestId = requestId;
        waiter.start();
    }

    // ===============================================================================================================//
    // --------------------------------------Utils for this class------------------------------------------//
    // ===============================================================================================================//

    private static ArrayList<String> getUngrantedPermissions(Context context, String... permissions) {
        if (ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 2) != null) {
            return (ArrayList<String>) ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 2).accessFunc(2, new Object[]{context, permissions}, null);
        }
        ArrayList<String> ungrantedPermissions = new ArrayList<>();
        for (String p : permissions) {
            int res = PermissionChecker.PERMISSION_GRANTED;
            // Below API 23 permissions are granted at install, so every entry counts as granted.
            // At 23 and above, any result other than PERMISSION_GRANTED, including an app-op
            // denial, counts as missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                res = PermissionChecker.checkSelfPermission(context, p);
            }
            if (res != PermissionChecker.PERMISSION_GRANTED) {
                ungrantedPermissions.add(p);
            }
        }
        return ungrantedPermissions;
    }

    private static boolean isLoginOnly(String... permissions) {
        if (ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 4) != null) {
            return (boolean) ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 4).accessFunc(4, new Object[]{permissions}, null);
        }
        // True only for exactly one entry equal to "LOGIN", case ignored. "LOGIN" mixed with other
        // permissions goes down the runtime-permission path.
        return permissions.length == 1 && "LOGIN".equalsIgnoreCase(permissions[0]);
    }

    private static void notifyAnswered(Intent intent) {
        synchronized (lock) {
            answeredRequests.add(intent.getIntExtra("requestId", 0));
            lock.notifyAll();
        }
    }

    // ===============================================================================================================//
    // --------------------------------------Helper activity for getting permission------------------------------------------//
    // ===============================================================================================================//

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 3) != null) {
            ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 3).accessFunc(3, new Object[]{savedInstanceState}, this);
            return;
        }
        super.onCreate(savedInstanceState);
        // Filled by startJobWithPermission and holds only the ungranted entries.
        ArrayList<String> permissionToAsk = getIntent().getStringArrayListExtra("permissions");

        String[] permissions = new String[permissionToAsk.size()];
        permissionToAsk.toArray(permissions);
        // Login goes through the login screen with request code 100, and its result arrives in
        // onActivityResult. Runtime permissions use request code 1 and answer in
        // onRequestPermissionsResult.
        if (isLoginOnly(permissions)) {
            startLoginActivity(100);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, 1);
        }
    }

    private void startLoginActivity(int code) {
        if (ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 5) != null) {
            ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 5).accessFunc(5, new Object[]{code}, this);
            return;
        }
        CtripLoginModel blectripLoginModel = (new CtripLoginModel.LoginModelBuilder(HotelUtils.getMemberLoginType(), "hotel_order_detail_to_login_from_push_action")).creat();
        // The login screen class is looked up through Bus; if none is returned, nothing is
        // started.
        Class<?> loginActivity = (Class<?>) Bus.callData(this, "login/getLoginActivity", new Object[0]);
        if (loginActivity == null)
            return;
        Intent intent = new Intent(CtripBaseApplication.getInstance(), loginActivity);
        Bundle bundle = new Bundle();
        bundle.putSerializable("LoginModelBuilder", blectripLoginModel.builder);
        intent.putExtras(bundle);
        startActivityForResult(intent, code);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 6) != null) {
            ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 6).accessFunc(6, new Object[]{requestCode, permissions, grantResults}, this);
            return;
        }
        // if all granted, finish;else,ask user to grant in  the settings
        recordPermissionResults(permissions, grantResults);

        // Permissions that were denied but can still be asked again get no settings dialog: the
        // activity finishes and the waiter's recheck drops the job. Only "never ask again" denials
        // lead to the settings prompt.
        if (permanentlyDenied.size() > 0) {
            // The dialog is shown on the UI thread. The waiter stays blocked until a dialog
            // button, the dialog's cancel, or the return from the settings screen notifies lock.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("b0e8050c064b99cbfa16218b9d96a7b7", 1) != null) {
                        ASMUtils.getInterface("b0e8050c064b99cbfa16218b9d96a7b7", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    showPermissionDialog(permanentlyDenied);
                }
            });
        } else {
            finish();
            notifyAnswered(getIntent());
        }
    }

    private void showPermissionDialog(List<String> permissions) {
        if (ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 7) != null) {
            ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 7).accessFunc(7, new Object[]{permissions}, this);
            return;
        }
        String message = buildPermissionMessage(permissions).toString();
        DialogFragment dialogFragment = new MyDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        dialogFragment.setArguments(args);
        try {
            dialogFragment.show(getFragmentManager(), "");
        } catch (Exception e) {
        }
    }

    /**
     * Builds the settings prompt from the denied permission names. A single permission gets its
     * group label followed by a space, e.g. [android.permission.CAMERA] gives "您已关闭了相机 访问权限，…". An
     * unrecognised permission leaves only the prefix and suffix.
     */
    private static StringBuilder buildPermissionMessage(List<String> permissions) {
        if (ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 8) != null) {
            return (StringBuilder) ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 8).accessFunc(8, new Object[]{permissions}, null);
        }
        StringBuilder message = new StringBuilder("您已关闭了");

        if (permissions.size() == 1) {
            String permission = permissions.get(0);
            // Conditions are tried in order, and the first substring match picks the label.
            if (permission.contains("CALENDAR")) {
                message.append("日历 ");
            } else if (permission.contains("CAMERA")) {
                message.append("相机 ");
            } else if (permission.contains("CONTACTS") || permission.equals("android.permission.GET_ACCOUNTS")) {
                message.append("通讯录 ");
            } else if (permission.contains("LOCATION")) {
                message.append("定位 ");
            } else if (permission.equals("android.permission.RECORD_AUDIO")) {
                message.append("耳麦 ");
            } else if (permission.contains("PHONE") || permission.contains("CALL_LOG") || permission.contains("ADD_VOICEMAIL") || permission.contains("USE_SIP") || permission.contains("PROCESS_OUTGOING_CALLS")) {
                message.append("电话 ");
            } else if (permission.contains("BODY_SENSORS")) {
                message.append("身体传感 ");
            } else if (permission.contains("SMS") || permission.contains("RECEIVE_WAP_PUSH") || permission.contains("RECEIVE_MMS") || permission.contains("READ_CELL_BROADCASTS")) {
                message.append("短信 ");
            } else if (permission.contains("STORAGE")) {
                message.append("手机存储 ");
            }

        } else {
            boolean contact = false, calendar = false, sms = false, phone = false,
                    storage = false, camera = false, location = false, sensor = false, audio = false;
            // With several permissions the labels are joined by ",", e.g. [CAMERA,
            // ACCESS_FINE_LOCATION] gives "您已关闭了相机,定位访问权限，…".
            int base = message.length();
            for (int i = 0; i < permissions.size(); i++) {
                String permission = permissions.get(i);
                int start = message.length();
                if (permission.contains("CALENDAR") && !calendar) {
                    message.append("日历");
                    calendar = true;
                } else if (permission.contains("CAMERA") && !camera) {
                    message.append("相机");
                    camera = true;
                } else if ((permission.contains("CONTACTS") || permission.equals("android.permission.GET_ACCOUNTS")) && !contact) {
                    message.append("通讯录");
                    contact = true;
                } else if (permission.contains("LOCATION") && !location) {
                    message.append("定位");
                    location = true;
                } else if (permission.equals("android.permission.RECORD_AUDIO") && !audio) {
                    message.append("耳麦");
                    audio = true;
                } else if ((permission.contains("PHONE") || permission.contains("CALL_LOG") || permission.contains("ADD_VOICEMAIL") || permission.contains("USE_SIP") || permission.contains("PROCESS_OUTGOING_CALLS")) && !phone) {
                    message.append("电话");
                    phone = true;
                } else if (permission.contains("BODY_SENSORS") && !sensor) {
                    message.append("身体传感");
                    sensor = true;
                } else if ((permission.contains("SMS") || permission.contains("RECEIVE_WAP_PUSH") || permission.contains("RECEIVE_MMS") || permission.contains("READ_CELL_BROADCASTS")) && !sms) {
                    message.append("短信");
                    sms = true;
                } else if (permission.contains("STORAGE") && !storage) {
                    message.append("手机存储");
                    storage = true;
                }

                if (start > base && message.length() > start) {
                    message.insert(start, ",");
                }
            }
        }

        message.append("访问权限，为了保证功能的正常使用，请前往系统设置页面开启");
        return message;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void recordPermissionResults(String[] permissions, int[] grantResults) {
        if (ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 9) != null) {
            ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 9).accessFunc(9, new Object[]{permissions, grantResults}, this);
            return;
        }
        // grantResults is parallel to permissions, and both are walked by the same index.
        int size = permissions.length;
        for (int i = 0; i < size; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }

        if (deniedPermissions.size() > 0) {
            for (String permission : deniedPermissions) {
                // After a denial, shouldShowRequestPermissionRationale returns false when the user
                // chose "never ask again" or asking is otherwise blocked. Only those permissions
                // go to the settings dialog.
                if (!shouldShowRequestPermissionRationale(permission)) {
                    permanentlyDenied.add(permission);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 10) != null) {
            ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 10).accessFunc(10, new Object[]{requestCode, resultCode, data}, this);
            return;
        }
        // Reached after the login screen (100) or the app settings screen (201) returns. The
        // result code is not read, because the waiter rechecks the real state.
        super.onActivityResult(requestCode, resultCode, data);
        finish();
        notifyAnswered(getIntent());
    }

    /**
     * Settings prompt shown by showPermissionDialog. It is a public static class so the framework
     * can recreate it through its no-argument constructor.
     */
    public static class MyDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (ASMUtils.getInterface("37ce0690763af9c323e6f08abc07a74e", 1) != null) {
                return (Dialog) ASMUtils.getInterface("37ce0690763af9c323e6f08abc07a74e", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
            }
            Bundle args = getArguments();
            // The message stays empty when no arguments were set.
            String message = "";
            if (args != null) {
                message = args.getString("message");
            }

            return new AlertDialog.Builder(getActivity())
                    .setMessage(message)
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (ASMUtils.getInterface("91d7307592d04f999080b4547b952707", 1) != null) {
                                ASMUtils.getInterface("91d7307592d04f999080b4547b952707", 1).accessFunc(1, new Object[]{dialog, which}, this);
                                return;
                            }
                            openAppSettings();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (ASMUtils.getInterface("c4b41b8ece8626522586e5552e017bf0", 1) != null) {
                                ASMUtils.getInterface("c4b41b8ece8626522586e5552e017bf0", 1).accessFunc(1, new Object[]{dialog, which}, this);
                                return;
                            }
                            // Cancel ends the helper and wakes the waiter. Its recheck still finds
                            // the permission missing, so the job is not run.
                            getActivity().finish();
                            notifyAnswered(getActivity().getIntent());
                        }
                    })
                    .create();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            // Back key or outside tap acts like Cancel.
            getActivity().finish();
            notifyAnswered(getActivity().getIntent());
        }

        private void openAppSettings() {
            if (ASMUtils.getInterface("37ce0690763af9c323e6f08abc07a74e", 2) != null) {
                ASMUtils.getInterface("37ce0690763af9c323e6f08abc07a74e", 2).accessFunc(2, new Object[0], this);
                return;
            }
            // The "package:" URI selects this app's own details page in system settings.
            Uri packageUri = Uri.parse("package:" + getActivity().getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
            // Launched from the host activity with code 201, so the return lands in
            // PermissionHelper.onActivityResult, which finishes and wakes the waiter. A permission
            // granted in settings therefore lets the job run.
            getActivity().startActivityForResult(intent, 201);
        }
    }

    /**
     * Background thread that blocks until the helper activity notifies lock, then decides whether
     * to post the job.
     */
    private static class PermissionWaiter extends Thread {
        // callback to run
        Runnable callback;
        // permissions needed
        String[] permissions;
        // handler to post callback to run on ui thread
        Handler handler;
        // id of the request this waiter belongs to
        int requestId;

        public static PermissionWaiter create2(Runnable callback, Handler handler, String... permissions) {
            if (ASMUtils.getInterface("1efa86fc52717dd6e1561d13936bc585", 1) != null) {
                return (PermissionWaiter) ASMUtils.getInterface("1efa86fc52717dd6e1561d13936bc585", 1).accessFunc(1, new Object[]{callback, handler, permissions}, null);
            }
            PermissionWaiter self = new PermissionWaiter();
            self.callback = callback;
            self.permissions = permissions;
            self.handler = handler;
            return self;
        }

        @Override
        public void run() {
            if (ASMUtils.getInterface("1efa86fc52717dd6e1561d13936bc585", 2) != null) {
                ASMUtils.getInterface("1efa86fc52717dd6e1561d13936bc585", 2).accessFunc(2, new Object[0], this);
                return;
            }
            synchronized (lock) {
                try {
                    while (!answeredRequests.remove(requestId)) {
                        lock.wait();
                    }
                    // Whatever the user did, the real state is read again here. The callback is
                    // posted only if the user is now logged in, or every permission is now
                    // present.
                    if (isLoginOnly(permissions)) {
                        if (CtripLoginManager.isMemberLogin()) {
                            handler.post(callback);
                        }
                    } else {
                        // check permission, cannot only rely on result
                        ArrayList<String> ungrantedPermissions = getUngrantedPermissions(CtripBaseApplication.getInstance(), permissions);
                        if (ungrantedPermissions.isEmpty()) {
                            handler.post(callback);
                        }
                    }
                } catch (InterruptedException ignored) {

                }
            }
        }
    }

    /**
     * Shows a two-button dialog on the current activity. The left button runs nothing; the right
     * one runs onClickRightListener when it is not null.
     */
    public static void askUser(String title, String message, String button1, String button2, final Runnable onClickRightListener) {
        if (ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 11) != null) {
            ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 11).accessFunc(11, new Object[]{title, message, button1, button2, onClickRightListener}, null);
            return;
        }
        HotelCustomDialog hotelCustomDialog = new HotelCustomDialog();
        hotelCustomDialog.setTitle(title);
        hotelCustomDialog.setContent(message, button1, button2);
        hotelCustomDialog.setDialogBtnClick(new HotelCustomDialog.HotelDialogBtnClickListener() {
            @Override
            public void leftBtnClick(HotelCustomDialog hotelCustomDialog) {
                if (ASMUtils.getInterface("113f0f3fe205d66ba7ba170e440c3476", 1) != null) {
                    ASMUtils.getInterface("113f0f3fe205d66ba7ba170e440c3476", 1).accessFunc(1, new Object[]{hotelCustomDialog}, this);
                    return;
                }
            }

            @Override
            public void rightBtnClick(HotelCustomDialog hotelCustomDialog) {
                if (ASMUtils.getInterface("113f0f3fe205d66ba7ba170e440c3476", 2) != null) {
                    ASMUtils.getInterface("113f0f3fe205d66ba7ba170e440c3476", 2).accessFunc(2, new Object[]{hotelCustomDialog}, this);
                    return;
                }
                if (onClickRightListener != null) {
                    onClickRightListener.run();
                }

            }
        });
        hotelCustomDialog.show(CtripBaseApplication.getInstance().getCurrentActivity().getSupportFragmentManager(), "");
    }


    /**
     * Runs the action right away when the condition holds; otherwise shows the dialog.
     */
    public static void askUser(PermissionCondition condition, String title, String message, String button1, String button2, final Runnable onClickRightListener) {
        if (ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 12) != null) {
            ASMUtils.getInterface("711c168a42ffd6568c9cca34e725b922", 12).accessFunc(12, new Object[]{condition, title, message, button1, button2, onClickRightListener}, null);
            return;
        }
        // condition must be non-null. When check() is true, onClickRightListener must be non-null
        // too; it runs now and no dialog is shown.
        if (condition.check()) {
            onClickRightListener.run();
            return;
        }
        askUser(title, message, button1, button2, onClickRightListener);

    }

    public interface PermissionCondition {
        boolean check();
    }
}
