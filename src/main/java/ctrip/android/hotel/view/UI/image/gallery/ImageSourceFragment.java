/*
 * Shows a sheet where the user picks upload images from the camera or the album. On creation it
 * starts a real-name check, whose result may leave the page. Before either picker opens, a
 * runtime-permission request may run on Android M and above. Each pick becomes a JSON array of
 * objects with a "bigPath" key, delivered once to an async listener taken from the Session under
 * "uploadPicListener", after which the activity finishes. Cancel, outside taps or a cancelled pick
 * pop this fragment or finish the activity. In each method, a non-null ASMUtils handler for the
 * method's index runs instead of the body.
 */
package ctrip.android.hotel.view.UI.image.gallery;

import ctrip.android.hotel.contract.R;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.miderel.patchdispatcher.ASMUtils;
import com.nineoldandroids.animation.ObjectAnimator;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.permission.PermissionListener;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.bus.Bus;
import ctrip.android.bus.BusObject;
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil;
import ctrip.android.hotel.framework.session.Session;
import ctrip.android.hotel.view.common.tools.HotelPermissionUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.utils.HotelUtil;
import ctrip.business.login.CtripLoginManager;
import ctrip.business.pic.picupload.ImagePicker;
import ctrip.business.pic.picupload.ImagePickerCallback;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ImageSourceFragment extends Fragment implements View.OnClickListener, PermissionListener {

    /**
     * Default pick limit, used when the intent's "picCount" extra is not positive.
     */
    public static final int MAX_IMAGE_UPLOAD_COUNT = 9;
    /**
     * Created in onCreateView and released in onDestroy; openCamera and openAlbum rely on it
     * existing, so they only run after the view is created.
     */
    private ImagePicker imagePicker = null;
    private boolean directlyFinishActivity;
    private boolean ignoreRnCallback;
    /**
     * Filled in onAttach with the camera, read-storage and write-storage permissions at indices 0
     * to 2.
     */
    private List<String> permissionList = new ArrayList<>();
    /**
     * Holds the last "picCount" extra read by getMaxPickCount.
     */
    private int picCount;
    /**
     * Passed to the real-name check. checkRealName reloads it from the intent's "isSkipAuto" extra
     * each time it runs.
     */
    private boolean skipAuth = false;

    /**
     * Puts both flags in the arguments bundle, so they are restored with the fragment.
     * onCreateView reads them back, with false as the default.
     */
    public static ImageSourceFragment newIntance(boolean isDirectlyFinish, boolean ignoreRnCallback) {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 1) != null) {
            return (ImageSourceFragment) ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 1).accessFunc(1, new Object[]{new Byte(isDirectlyFinish ? (byte) 1 : (byte) 0), new Byte(ignoreRnCallback ? (byte) 1 : (byte) 0)}, null);
        }
        ImageSourceFragment fragment = new ImageSourceFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_directly_finish_activity", isDirectlyFinish);
        bundle.putBoolean("is_ignore_rn_callback", ignoreRnCallback);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 2) != null) {
            ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 2).accessFunc(2, new Object[]{context}, this);
            return;
        }
        super.onAttach(context);
        // Explicit indices fix the order camera, read storage, write storage.
        permissionList.add(0, Manifest.permission.CAMERA);
        permissionList.add(1, Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(2, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void logEntrance() {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 3) != null) {
            ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 3).accessFunc(3, new Object[0], this);
            return;
        }
        // Reads the entrance data from the hosting activity's intent. When the intent is null,
        // nothing is logged.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            // A missing or empty source page name is logged as an empty string.
            String preName = StringUtil.emptyOrNull(intent
                    .getStringExtra("Source_Page_Name")) ? "" : intent
                    .getStringExtra("Source_Page_Name");
            boolean isOverSea = intent.getBooleanExtra("Is_Overseas_Key", false);
            // The overseas flag only chooses which trace name is logged. The hotel id defaults to
            // 0 when the extra is absent.
            String logUbtName = isOverSea ? "o_hotel_oversea_uploadpicture" : "o_hotel_inland_uploadpicture";
            int hotelId = intent.getIntExtra("Hotel_Id_Key", 0);

            HashMap<String, Object> map = new HashMap<>();
            map.put("entrancepage", preName);
            map.put("hotelid", hotelId);
            HotelActionLogUtil.logTrace(logUbtName, map);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 4) != null) {
            return (View) ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 4).accessFunc(4, new Object[]{inflater, container, savedInstanceState}, this);
        }
        // Arguments come first, then the real-name check, the picker, the inflated layout with
        // four click targets, and finally the entrance log.
        Bundle bundle = getArguments();
        if (bundle != null) {
            directlyFinishActivity = bundle.getBoolean("is_directly_finish_activity", false);
            ignoreRnCallback = bundle.getBoolean("is_ignore_rn_callback", false);
        }
        // Starts before the layout is built; a positive result may leave the page while the sheet
        // is still appearing.
        checkRealName();
        imagePicker = new ImagePicker(getActivity());
        View layout = inflater.inflate(R.layout.hotel_image_source_fragment, container, false);
        //取消
        layout.findViewById(R.id.tv_image_source_cancel).setOnClickListener(this);
        //最外层
        layout.findViewById(R.id.rl_ignore).setOnClickListener(this);
        //相册
        layout.findViewById(R.id.tv_image_source_from_gallery).setOnClickListener(this);
        //拍照
        layout.findViewById(R.id.tv_image_source_from_carema).setOnClickListener(this);
        logEntrance();
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 5) != null) {
            ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 5).accessFunc(5, new Object[]{view, savedInstanceState}, this);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // On M and above the status bar gets a light color with light mode on. On Lollipop to
        // pre-M a gray-title-bar style is used, and earlier versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CtripStatusBarUtil.setStatusBarColor(getActivity(), Color.parseColor("#F7F7F7"));
            CtripStatusBarUtil.setStatusBarLightMode(getActivity(), true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CtripStatusBarUtil.setStatusBarForGrayTitleBar(getActivity());
        }
        View whiteContainer = view.findViewById(R.id.ll_image_source_container);
        // The content container fades from 0 to 1 and at the same time slides up from a 600 px
        // offset to 0. Both run for 300 ms, and the slide decelerates.
        final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(whiteContainer, "alpha", 0f, 1f);
        alphaAnimator.setDuration(300);
        alphaAnimator.start();
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(whiteContainer, "translationY", 600f, 0f);
        translationAnimator.setInterpolator(new DecelerateInterpolator());
        translationAnimator.setDuration(300);
        translationAnimator.start();
    }

    @Override
    public void onResume() {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 6) != null) {
            ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 6).accessFunc(6, new Object[0], this);
            return;
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 7) != null) {
            ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 7).accessFunc(7, new Object[]{v}, this);
            return;
        }
        // Clicks on any other view are ignored.
        if (v != null) {
            int id = v.getId();
            if (id == R.id.tv_image_source_from_gallery) {
                // The album goes through the permission check first; the camera path does its own
                // check inside startUpCamera.
                checkPicturePermission();
            } else if (id == R.id.tv_image_source_from_carema) {
                startUpCamera();
            } else if (id == R.id.tv_image_source_cancel || id == R.id.rl_ignore) {
                finishOrPop();
            }
        }
    }

    public void startUpCamera() {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 8) != null) {
            ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 8).accessFunc(8, new Object[0], this);
            return;
        }
        // Below M, permissions are granted at install time, so the camera opens straight away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openCamera();
            return;
        }
        // A false return opens the camera at once. Otherwise opening waits for
        // onPermissionsGranted with request code 100.
        if (!HotelPermissionUtils.requestPermissionsByFragment(this, this, 100, HotelPermissionUtils.sCameraPermissionLIst)) {
            openCamera();
        }
    }

    public boolean setSkipAuth(boolean skip) {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 9) != null) {
            return (boolean) ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 9).accessFunc(9, new Object[]{new Byte(skip ? (byte) 1 : (byte) 0)}, this);
        }
        // Returns the value just stored, so callers get their own argument back.
        skipAuth = skip;
        return skipAuth;
    }

    private void checkRealName() {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 10) != null) {
            ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 10).accessFunc(10, new Object[0], this);
            return;
        }
        skipAuth = getActivity().getIntent().getBooleanExtra("isSkipAuto", false);

        // The callback, skipAuth and three fixed flags are passed to the "login/checkRealName" bus
        // call. Only result 1 (leave the page) and result -1 (network-error toast) are handled.
        // Any other result keeps the sheet open.
        Bus.callData(getContext(), "login/checkRealName", new Object[]{new CtripLoginManager.CheckRealNameCallBack() {
            @Override
            public void onCheckResult(int result, String userId) {
                if (ASMUtils.getInterface("c7fb9ebf526fe620cd1e42f1e1a986d0", 1) != null) {
                    ASMUtils.getInterface("c7fb9ebf526fe620cd1e42f1e1a986d0", 1).accessFunc(1, new Object[]{result, userId}, this);
                    return;
                }
                if (result == 1) {
                    // The callback may arrive after the fragment has been detached, so the
                    // activity and intent are checked before use.
                    if (getActivity() != null && getActivity().getIntent() != null) {
                        // Only the exact "fromPage" value "MyCtripPage" goes home; every other
                        // source, including a missing one, backs out.
                        if (!StringUtil.emptyOrNull(getActivity().getIntent().getStringExtra("fromPage")) && getActivity().getIntent().getStringExtra("fromPage").equals("MyCtripPage")) {
                            goHome2();
                        } else {
                            // A failure in onBackPressed is caught and printed so the callback
                            // does not throw.
                            try {
                                getActivity().onBackPressed();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else if (result == -1) {
                    HotelUtils.showToast("网络异常");
                }
            }
        }, skipAuth, true, false});

    }

    private void goHome2() {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 11) != null) {
            ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 11).accessFunc(11, new Object[0], this);
            return;
        }
        // goHome runs only while HotelUtil.activityStack is non-null. The host activity must be a
        // CtripBaseActivity for the cast to succeed.
        if (HotelUtil.activityStack != null)
            ((CtripBaseActivity) getActivity()).goHome(-1);
    }

    private void checkPicturePermission() {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 12) != null) {
            ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 12).accessFunc(12, new Object[0], this);
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openAlbum();
            return;
        }
        // Same flow as startUpCamera, but with the picture permission list and request code 101,
        // which onPermissionsGranted uses to reopen the album.
        if (!HotelPermissionUtils.requestPermissionsByFragment(this, this, 101, HotelPermissionUtils.sPicturePermissionList)) {
            openAlbum();
        }
    }

    private void uploadImages(ArrayList<String> imageList) {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 13) != null) {
            ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 13).accessFunc(13, new Object[]{imageList}, this);
            return;
        }
        try {
            // The array is built before the listener is taken, so a JSONException skips both the
            // delivery and finishing the activity.
            JSONArray resultArray = buildUploadArray(imageList);
            // removeAttribute takes the listener out of the Session, so each stored listener is
            // called at most once. When none is stored, the paths are dropped but the activity
            // still finishes.
            BusObject.AsyncCallResultListener callResultListener = (BusObject.AsyncCallResultListener) Session
                    .getSessionInstance().removeAttribute("uploadPicListener");
            if (callResultListener != null && resultArray != null) {
                // The result goes out with an empty tag and the array as the only element.
                callResultListener.asyncCallResult("", new Object[]{resultArray});
            }
            getActivity().finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps pick order and skips entries whose originImagePath is null or empty. Example: three
     * picks, one without a path, give two paths.
     */
    private static ArrayList<String> extractImagePaths(ArrayList<ImagePicker.ImageInfo> imageList) {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 14) != null) {
            return (ArrayList<String>) ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 14).accessFunc(14, new Object[]{imageList}, null);
        }
        ArrayList<String> mImageList = new ArrayList<>();
        for (ImagePicker.ImageInfo info : imageList) {
            if (!StringUtil.emptyOrNull(info.originImagePath)) {
                mImageList.add(info.originImagePath);
            }
        }
        return mImageList;
    }

    private int getMaxPickCount() {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 15) != null) {
            return (int) ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 15).accessFunc(15, new Object[0], this);
        }
        // Example: a "picCount" extra of 3 returns 3. A missing extra reads as 0 and gives 9 - 0 =
        // 9.
        picCount = getActivity().getIntent().getIntExtra("picCount", 0);
        if (picCount > 0)
            return picCount;
        else {
            int count = MAX_IMAGE_UPLOAD_COUNT - picCount;
            // Clamps the result so it is never negative.
            if (count < 0) count = 0;
            return count;
        }
    }

    private void openCamera() {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 16) != null) {
            ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 16).accessFunc(16, new Object[0], this);
            return;
        }
        // The click is logged before the limit check, so it is recorded even when the toast is
        // shown instead.
        HotelActionLogUtil.logCode("c_take_photo");
        int maxPickCount = getMaxPickCount();
        // A limit of 0 shows a toast and opens no camera, leaving the sheet in place.
        if (maxPickCount == 0) {
            Toast.makeText(getActivity(),
                    "最多可上传0张照片", Toast.LENGTH_SHORT).show();
        } else {
            imagePicker.openCamera(false, new ImagePickerCallback() {
                @Override
                public void onPickSuccess(ArrayList<ImagePicker.ImageInfo> imageList) {
                    if (ASMUtils.getInterface("8341c7e4bf656305e8cb09bfce76f227", 1) != null) {
                        ASMUtils.getInterface("8341c7e4bf656305e8cb09bfce76f227", 1).accessFunc(1, new Object[]{imageList}, this);
                        return;
                    }
                    // A successful capture takes the same path as an album pick: extract the
                    // paths, then upload them.
                    ArrayList<String> mImageList = extractImagePaths(imageList);
                    uploadImages(mImageList);
                }

                @Override
                public void onPickCancel() {
                    if (ASMUtils.getInterface("8341c7e4bf656305e8cb09bfce76f227", 2) != null) {
                        ASMUtils.getInterface("8341c7e4bf656305e8cb09bfce76f227", 2).accessFunc(2, new Object[0], this);
                        return;
                    }
                    // Cancelling the capture dismisses the sheet rather than returning to it.
                    finishOrPop();
                }
            });
        }
    }

    private void openAlbum() {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 17) != null) {
            ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 17).accessFunc(17, new Object[0], this);
            return;
        }
        HotelActionLogUtil.logCode("c_album_select");
        // The limit goes to the picker as its maximum selection. Unlike openCamera, a limit of 0
        // is not checked here.
        imagePicker.openImagePicker(getMaxPickCount(), new ImagePickerCallback() {
            @Override
            public void onPickSuccess(ArrayList<ImagePicker.ImageInfo> imageList) {
                if (ASMUtils.getInterface("769822b3e255fc651f683548785b983e", 1) != null) {
                    ASMUtils.getInterface("769822b3e255fc651f683548785b983e", 1).accessFunc(1, new Object[]{imageList}, this);
                    return;
                }
                ArrayList<String> mImageList = extractImagePaths(imageList);
                uploadImages(mImageList);
            }

            @Override
            public void onPickCancel() {
                if (ASMUtils.getInterface("769822b3e255fc651f683548785b983e", 2) != null) {
                    ASMUtils.getInterface("769822b3e255fc651f683548785b983e", 2).accessFunc(2, new Object[0], this);
                    return;
                }
                // Cancelling the album closes the sheet the same way as the cancel button.
                finishOrPop();
            }
        });
    }

    private void finishOrPop() {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 18) != null) {
            ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 18).accessFunc(18, new Object[0], this);
            return;
        }
        FragmentManager fm = getFragmentManager();
        // A null fragment manager leaves everything as it is.
        if (fm != null) {
            // An empty back stack means this fragment cannot be popped, so the whole activity
            // finishes instead.
            if (fm.getBackStackEntryCount() == 0) {
                getActivity().finish();
            } else {
                try {
                    getFragmentManager().popBackStack();
                } catch (Exception ex) {
                    getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 19) != null) {
            ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 19).accessFunc(19, new Object[]{requestCode, permissions, grantResults}, this);
            return;
        }
        // Hands the result to PermissionsDispatcher with this fragment as the listener.
        PermissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull int[] grantedPermissions, @NonNull String... permissions) {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 20) != null) {
            ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 20).accessFunc(20, new Object[]{requestCode, grantedPermissions, permissions}, this);
            return;
        }
        // The codes match the requests made in startUpCamera (100) and checkPicturePermission
        // (101). Any other code is ignored.
        switch (requestCode) {
            case 100: {
                // The whole list is checked again, so a partial grant opens nothing.
                if (HotelPermissionUtils.isAllPermissionGrantedByList(getActivity(), HotelPermissionUtils.sCameraPermissionLIst)) {
                    openCamera();
                }
                break;
            }
            case 101: {
                if (HotelPermissionUtils.isAllPermissionGrantedByList(getActivity(), HotelPermissionUtils.sPicturePermissionList)) {
                    openAlbum();
                }
                break;
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull int[] deniedPermissions, @NonNull String... permissions) {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 21) != null) {
            ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 21).accessFunc(21, new Object[]{requestCode, deniedPermissions, permissions}, this);
            return;
        }
    }

    /**
     * Re-requests the same permissions under the same code without showing any rationale; a null
     * or empty list is skipped.
     */
    @Override
    public void onShowRequestPermissionRationale(int requestCode, boolean shouldShow, String... permissions) {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 22) != null) {
            ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 22).accessFunc(22, new Object[]{requestCode, new Byte(shouldShow ? (byte) 1 : (byte) 0), permissions}, this);
            return;
        }
        if (permissions != null && permissions.length > 0) {
            PermissionsDispatcher.requestPermissionsByFragment(this, requestCode, permissions);
        }
    }

    @Override
    public void onPermissionsError(int requestCode, @NonNull int[] errorCodes, String errorMessage, String... permissions) {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 23) != null) {
            ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 23).accessFunc(23, new Object[]{requestCode, errorCodes, errorMessage, permissions}, this);
            return;
        }
    }

    @Override
    public void onDestroy() {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 24) != null) {
            ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 24).accessFunc(24, new Object[0], this);
            return;
        }
        // The picker is released before the base class tears down; the null check covers a
        // fragment destroyed before onCreateView ran.
        if (imagePicker != null) imagePicker.cleanUp();
        super.onDestroy();
    }

    private JSONArray buildUploadArray(ArrayList<String> imageList) throws JSONException {
        if (ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 25) != null) {
            return (JSONArray) ASMUtils.getInterface("212e51b3a3649370df8013c77846100e", 25).accessFunc(25, new Object[]{imageList}, this);
        }
        // Example: ["/a.jpg", "/b.jpg"] becomes [{"bigPath":"/a.jpg"},{"bigPath":"/b.jpg"}]. An
        // empty list gives an empty, non-null array, which uploadImages still delivers.
        JSONArray resultArray = new JSONArray();
        JSONObject resultObj = null;
        for (String path : imageList) {
            resultObj = new JSONObject();
            resultObj.put("bigPath", path);
            resultArray.add(resultObj);
        }
        return resultArray;
    }
}
