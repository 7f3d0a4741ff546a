/*
 * Handles the choice made in the photo-source dialog: item 0 leads to the camera and item 1 to the
 * image picker. On API 23 and later, each path first checks runtime permissions. If any are
 * missing, it requests them and returns without opening anything.
 */
package ctrip.android.hotel.view.inland.fragment;

import android.os.Build;

import ctrip.android.hotel.view.util.PermissionUtil;
import ctrip.android.view.view.CtripAlertDialog;
import ctrip.foundation.util.LogUtil;

import java.util.List;

class HotelOrderCommentFragement$14 implements CtripAlertDialog.OnItemSelectedListener {
    final /* synthetic */ HotelOrderCommentFragement fragment;

    HotelOrderCommentFragement$14(HotelOrderCommentFragement hotelOrderCommentFragement) {
        this.fragment = hotelOrderCommentFragement;
    }

    public void onItemSelected(int i) {
        LogUtil.d("tag", "onItemSelected message");
        if (i == 0) {
            if (Build.VERSION.SDK_INT >= 23) {
                List deniedPermissions = PermissionUtil.getDeniedPermissions(this.fragment.getActivity(), PermissionUtil.CAMERA_PERMISSIONS);
                if (deniedPermissions.size() > 0) {
                    // Only the denied camera permissions are requested, with request code 100.
                    this.fragment.requestPermissions((String[]) deniedPermissions.toArray(new String[deniedPermissions.size()]), 100);
                    return;
                }
            }
            this.fragment.openCamera();
        } else if (i == 1) {
            // Indices other than 0 and 1 match neither branch and do nothing.
            if (Build.VERSION.SDK_INT >= 23) {
                int checkSelfPermission = this.fragment.getActivity().checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
                int checkSelfPermission2 = this.fragment.getActivity().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
                // 0 is PackageManager.PERMISSION_GRANTED; if either storage permission is not
                // granted, both are requested together with code 101.
                if (checkSelfPermission != 0 || checkSelfPermission2 != 0) {
                    this.fragment.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 101);
                    return;
                }
            }
            this.fragment.openImagePicker();
        }
    }
}
