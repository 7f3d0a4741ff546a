// Stand-in for the app's ctrip.android.basebusiness.permission.PermissionListener (not available
// here): a screen's answer to a permission check or request of PermissionsDispatcher.
package ctrip.android.basebusiness.permission;

public interface PermissionListener {
    void onPermissionsGranted(int requestCode, int[] grantResults, String... permissions);

    void onPermissionsDenied(int requestCode, int[] grantResults, String... permissions);

    /**
     * some permissions are missing; the screen may ask for them (requestPermissions) when
     * openRationale is true
     */
    void onShowRequestPermissionRationale(int requestCode, boolean openRationale, String... permissions);

    void onPermissionsError(int requestCode, int[] grantResults, String errorMessage, String... permissions);
}
