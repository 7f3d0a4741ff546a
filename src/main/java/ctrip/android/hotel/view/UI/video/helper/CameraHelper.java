/*
 * Finds and opens device cameras through the legacy android.hardware.Camera API. getBackCameraId
 * and getFrontCameraId walk every index below getCameraCount and compare each CameraInfo.facing,
 * so their results depend on that count. openCamera logs a failed open and returns null instead of
 * throwing. Each method first asks ASMUtils for a handler under the class key and its own index;
 * when one exists, the call goes to its accessFunc and the local body is skipped.
 */
package ctrip.android.hotel.view.UI.video.helper;

import android.hardware.Camera;
import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;

public class CameraHelper {

    public static int getCameraCount() {
        if (ASMUtils.getInterface("77ad3f4b9731064dfa4000a43ceda782", 1) != null) {
            return (int) ASMUtils.getInterface("77ad3f4b9731064dfa4000a43ceda782", 1).accessFunc(1, new Object[0], null);
        }
        return Camera.getNumberOfCameras();
    }

    public static int getBackCameraId() {
        if (ASMUtils.getInterface("77ad3f4b9731064dfa4000a43ceda782", 2) != null) {
            return (int) ASMUtils.getInterface("77ad3f4b9731064dfa4000a43ceda782", 2).accessFunc(2, new Object[0], null);
        }
        // -1 remains the result when the count is zero or no camera faces back. The loop never
        // breaks, so the last match wins: with back cameras at indices 0 and 2, the result is 2.
        int id = -1;
        int cameraCount = CameraHelper.getCameraCount();
        // One CameraInfo is reused, and each getCameraInfo call overwrites its fields for index i.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < cameraCount; ++i) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == 0) {
                id = i;
            }
        }
        return id;
    }

    public static int getFrontCameraId() {
        if (ASMUtils.getInterface("77ad3f4b9731064dfa4000a43ceda782", 3) != null) {
            return (int) ASMUtils.getInterface("77ad3f4b9731064dfa4000a43ceda782", 3).accessFunc(3, new Object[0], null);
        }
        int id = -1;
        int cameraCount = CameraHelper.getCameraCount();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < cameraCount; ++i) {
            Camera.getCameraInfo(i, cameraInfo);
            // facing 1 is Camera.CameraInfo.CAMERA_FACING_FRONT (0 above is the back-facing
            // value). As in the back-camera search, the last matching index wins, and the result
            // is -1 if none match.
            if (cameraInfo.facing == 1) {
                id = i;
            }
        }
        return id;
    }

    public static Camera openCamera(final int id) {
        if (ASMUtils.getInterface("77ad3f4b9731064dfa4000a43ceda782", 4) != null) {
            return (Camera) ASMUtils.getInterface("77ad3f4b9731064dfa4000a43ceda782", 4).accessFunc(4, new Object[]{id}, null);
        }
        Camera camera = null;
        try {
            camera = Camera.open(id);
        } catch (Exception e) {
            Log.e("CameraHelper", "open camera failed: " + e.getMessage());
        }
        return camera;
    }
}
