/*
 * Holds permission lists for camera, picture, location and video recording use. It also provides
 * helpers that find which permissions are not yet granted and start a request for those through
 * PermissionsDispatcher. The static initializer fills the lists once, and they are public and
 * mutable. checkAndRequestPermissions and getUngrantedPermissions both test each permission on its
 * own with PermissionUtils.hasSelfPermissions, and the two request methods return false without
 * dispatching when nothing is missing. Each method first defers to an ASMUtils handler for its
 * index when one exists.
 */
package ctrip.android.hotel.view.common.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.permission.PermissionListener;
import ctrip.android.basebusiness.permission.PermissionUtils;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;

import java.util.ArrayList;
import java.util.List;

public class HotelPermissionUtils {
  public static final int REQUEST_CODE_CAMERA = 100;
  public static final int REQUEST_CODE_PIC = 101;
  public static final int REQUEST_CODE_VIDEORECORD = 102;
  public static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

  public   static List<String> sCameraPermissionLIst = new ArrayList<>();
  public static List<String> sPicturePermissionList= new ArrayList<>();
  public static List<String> sLocationPermissionList= new ArrayList<>();

  public static List<String> sVideoRecordPermissionList = new ArrayList<>();
  static {
    // The explicit indexes match append order, so each list keeps the order written here, which is
    // also the order of the arrays built from it.
    sCameraPermissionLIst.add(0, Manifest.permission.CAMERA);
    sCameraPermissionLIst.add(1, Manifest.permission.READ_EXTERNAL_STORAGE);
    sCameraPermissionLIst.add(2, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    sPicturePermissionList.add(0, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    sPicturePermissionList.add(1, Manifest.permission.READ_EXTERNAL_STORAGE);

    sLocationPermissionList.add(0, Manifest.permission.ACCESS_FINE_LOCATION);

    sVideoRecordPermissionList.add(0,Manifest.permission.CAMERA);
    sVideoRecordPermissionList.add(1,Manifest.permission.RECORD_AUDIO);
    sVideoRecordPermissionList.add(2,Manifest.permission.READ_EXTERNAL_STORAGE);
    sVideoRecordPermissionList.add(3,Manifest.permission.WRITE_EXTERNAL_STORAGE);


  }



  /**
   * 返回尚未授予的权限
   */
  public static List<String> checkAndRequestPermissions(Context context, List<String> permissions) {
    // The body below only checks: it returns the permissions not yet granted, in input order, and
    // gives an empty list for null or empty input.
    if (ASMUtils.getInterface("e9207c8a5425c311e015f7fdbe40139c", 1) != null)
      return (List<String>) ASMUtils.getInterface("e9207c8a5425c311e015f7fdbe40139c", 1).accessFunc(1, new Object[]{context, permissions}, null);
    List<String> permissionList = new ArrayList<>();
    if (permissions != null && permissions.size() > 0 ) {
      List<String> successList = new ArrayList<>();
      List<String> failList = new ArrayList<>();
      for (String permission : permissions) {
        classifyPermission(context, permission, failList, successList);
      }
        permissionList = failList;

    }
    return permissionList;
  }

  private static void classifyPermission(Context context, String permission, List<String> failList, List<String> successList) {
    if (ASMUtils.getInterface("e9207c8a5425c311e015f7fdbe40139c", 2) != null) {
      ASMUtils.getInterface("e9207c8a5425c311e015f7fdbe40139c", 2).accessFunc(2, new Object[]{context, permission, failList, successList}, null);
    } else {
      // Each permission is checked alone, so the results separate granted from ungranted entries
      // instead of answering for the whole set.
      boolean hasSelfPermissions = PermissionUtils.hasSelfPermissions(context, new String[]{permission});
      if (hasSelfPermissions) {
        successList.add(permission);
      } else {
        failList.add(permission);
      }
    }
  }

  public static boolean isAllPermissionGranted(int[] grantResults) {
    if (ASMUtils.getInterface("e9207c8a5425c311e015f7fdbe40139c", 3) != null)
      return (boolean) ASMUtils.getInterface("e9207c8a5425c311e015f7fdbe40139c", 3).accessFunc(3, new Object[]{grantResults}, null);
    // Below API 23 (M) permissions are granted at install time, so the results are not inspected
    // and true is returned; an empty array also gives true, and a null one throws on M and above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      boolean isAllGranted = true;
      // The loop does not stop at the first denial; any single entry that is not granted makes the
      // result false.
      for (int i = 0; i < grantResults.length; i++) {
        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
          isAllGranted = false;
        }
      }

      return isAllGranted;
    }else
    return true;
  }



  public static boolean isAllPermissionGrantedByList(Context context, List<String> permission) {
    if (ASMUtils.getInterface("e9207c8a5425c311e015f7fdbe40139c", 4) != null)
      return (boolean) ASMUtils.getInterface("e9207c8a5425c311e015f7fdbe40139c", 4).accessFunc(4, new Object[]{context, permission}, null);
    // Returns false at the first permission not granted; an empty list gives true, and a null list
    // or any check that throws gives false through the catch.
    try {
      for(String p:permission) {
        int value =  PermissionChecker.checkSelfPermission(context,p);
        if(value != PermissionChecker.PERMISSION_GRANTED) {
          return false;
        }

      }
  }catch (Exception e) {
      return false;
    }
  return  true;

  }


  public static boolean requestPermissionsByFragment(final Fragment $context,PermissionListener listener,int requestCode, List<String> permission) {
    if (ASMUtils.getInterface("e9207c8a5425c311e015f7fdbe40139c", 5) != null)
      return (boolean) ASMUtils.getInterface("e9207c8a5425c311e015f7fdbe40139c", 5).accessFunc(5, new Object[]{$context, listener, new Integer(requestCode), permission}, null);
    // The check runs against the fragment's host activity from getActivity().
    List<String> failList = getUngrantedPermissions($context.getActivity(), permission);
    // A false result means no request was dispatched because every permission is already held; a
    // true result means only the missing ones were sent.
    if (failList == null || failList.isEmpty())
      return false;
    String[] pers = failList.toArray(new String[failList.size()]);
    PermissionsDispatcher.checkPermissionsByFragment($context,requestCode,listener,true,pers);
    return true;
  }


  public static boolean requestPermissionsByActivity(final Activity $context,PermissionListener listener,int requestCode, List<String> permission) {
    if (ASMUtils.getInterface("e9207c8a5425c311e015f7fdbe40139c", 6) != null)
      return (boolean) ASMUtils.getInterface("e9207c8a5425c311e015f7fdbe40139c", 6).accessFunc(6, new Object[]{$context, listener, new Integer(requestCode), permission}, null);
    // Follows the same flow as requestPermissionsByFragment, using the activity directly and
    // PermissionsDispatcher.checkPermissions.
    List<String> failList = getUngrantedPermissions($context, permission);
    if (failList == null || failList.isEmpty())
      return false;
    String[] pers = failList.toArray(new String[failList.size()]);
    PermissionsDispatcher.checkPermissions($context,requestCode,listener,true,pers);

    return true;
  }

  private static List<String> getUngrantedPermissions(Activity $context, List<String> permission) {
    if (ASMUtils.getInterface("e9207c8a5425c311e015f7fdbe40139c", 7) != null)
      return (List<String>) ASMUtils.getInterface("e9207c8a5425c311e015f7fdbe40139c", 7).accessFunc(7, new Object[]{$context, permission}, null);
    // Keeps input order and any duplicates; a null permission list throws NullPointerException
    // from the for-each.
    List<String> failList = new ArrayList<>();
    for (String p:permission) {
      boolean hasSelfPermissions = PermissionUtils.hasSelfPermissions($context, new String[]{p});
      if(!hasSelfPermissions)
        failList.add(p);
    }
    return failList;
  }


}
