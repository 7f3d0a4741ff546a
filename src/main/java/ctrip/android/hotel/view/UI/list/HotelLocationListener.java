/*
 * Runs the location lookup for the hotel list. On API 23 and up, startLocation first asks for the
 * location permission; once it is granted, or on older devices, requestLocation registers this
 * object with CTLocationManager and keeps the returned token. The manager reports back through
 * onCoordinateSuccess, onLocationCtripCity or onLocationFail. Success writes the coordinate, an
 * address and the entry type into the shared HotelListCacheBean and the nearby filter node, then
 * calls LocationCallback.onLocated; failure shows a dialog. callBack cancels the pending request
 * through the kept token.
 */
package ctrip.android.hotel.view.UI.list;

import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.permission.PermissionListener;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.hotel.common.FilterUtils;
import ctrip.android.hotel.framework.filter.FilterNode;
import ctrip.android.hotel.framework.filter.FilterViewModelData;
import ctrip.android.hotel.framework.utils.HotelLocationUtils;
import ctrip.android.hotel.view.common.tools.HotelPermissionUtils;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean;
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogHandleEvent;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;

/**
 * 描述：列表页定位
 */
public class HotelLocationListener extends CTLocationListener implements PermissionListener,
        CtripDialogHandleEvent {
    /**
     * Host fragment. Its activity gives the context for locating and its manager shows dialogs; a
     * missing or finishing activity makes success and dialog handling do nothing.
     */
    private HotelListFragment fragment;
    /**
     * Called only after a coordinate has been written into cacheBean; when it is null,
     * onCoordinateSuccess skips every update.
     */
    private LocationCallback callback;
    /**
     * Handle returned by startLocating. It stays null until requestLocation runs, and until then
     * stopLocation has nothing to cancel.
     */
    private Object locatingToken;
    /**
     * List state shared with the fragment; on success it receives latitude, longitude, address and
     * entry type.
     */
    private HotelListCacheBean cacheBean;

    public HotelLocationListener(HotelListFragment fragment, HotelListCacheBean cacheBean, LocationCallback callback) {
        this.fragment = fragment;
        this.cacheBean = cacheBean;
        this.callback = callback;
    }

    public interface LocationCallback {
        void onLocated();
    }

    public void startLocation() {
        // When ASMUtils returns a handler for index 1, the call goes to it and the steps below are
        // skipped; the other methods follow the same pattern, each with its own index.
        if (ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 1) != null) {
            ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // Runtime permissions exist only from API 23, so older devices go straight to locating.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A true result leaves locating to the permission callbacks, and onPermissionsGranted
            // later calls requestLocation.
            if (checkLocationPermission()) {
                return;
            }
        }

        requestLocation();
    }

    /**
     * Passed as the third argument of startLocating. It is false unless a handler or a subclass
     * override returns something else.
     */
    protected boolean useLocationFallback() {
        if (ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 3) != null) {
            return (Boolean) ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 3)
                    .accessFunc(3, new Object[0], this);
        }
        return false;
    }

    private void requestLocation() {
        if (ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 2) != null) {
            ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 2).accessFunc(2, new Object[0], this);
            return;
        }
        // The token is kept because stopLocation cancels by token; a second call overwrites it, so
        // only the latest request can be cancelled.
        locatingToken = CTLocationManager.getInstance(fragment.getActivity()).startLocating(15000, this, useLocationFallback());
    }

    /**
     * Public entry point that stops locating; it leaves the cache and callback untouched.
     */
    public void callBack() {
        if (ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 4) != null) {
            ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 4).accessFunc(4, new Object[0], this);
            return;
        }
        stopLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, int[] grantResults, String... deniedPermission) {
        if (ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 6) != null) {
            ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 6)
                    .accessFunc(6, new Object[]{new Integer(requestCode), grantResults, deniedPermission}, this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, int[] grantResults, String... permission) {
        if (ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 5) != null) {
            ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 5)
                    .accessFunc(5, new Object[]{new Integer(requestCode), grantResults, permission}, this);
            return;
        }
        // With the permission granted, this issues the request that startLocation deferred.
        requestLocation();
    }

    @Override
    public void onShowRequestPermissionRationale(int requestCode, boolean activityResult, String... permission) {
        if (ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 7) != null) {
            // The boolean is boxed as a Byte of 1 or 0 before it goes to the handler.
            ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 7)
                    .accessFunc(7, new Object[]{new Integer(requestCode),
                            new Byte(activityResult ? (byte) 1 : (byte) 0), permission}, this);
            return;
        }
        // Asks the fragment again for the same permissions under the same request code; a null or
        // empty list skips the request.
        if (permission != null && permission.length > 0) {
            PermissionsDispatcher.requestPermissionsByFragment(fragment, requestCode, permission);
        }
    }

    @Override
    public void onPermissionsError(int requestCode, int[] grantResults, String errorMsg, String... permission) {
        if (ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 8) != null) {
            ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 8)
                    .accessFunc(8, new Object[]{new Integer(requestCode), grantResults, errorMsg, permission}, this);
        }
    }

    protected boolean checkLocationPermission() {
        if (ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 9) != null) {
            return (Boolean) ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 9)
                    .accessFunc(9, new Object[0], this);
        }
        // Uses request code 100 and the shared location permission list, and passes this listener
        // to receive the outcome.
        return HotelPermissionUtils.requestPermissionsByFragment(fragment, this,
                100, HotelPermissionUtils.sLocationPermissionList);
    }

    @Override
    public void onCoordinateSuccess(CTCoordinate2D result) {
        if (ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 10) != null) {
            ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 10).accessFunc(10, new Object[]{result}, this);
            return;
        }
        try {
            // Every guard must hold: any null, a finishing activity or a missing filter root skips
            // all updates, and onLocated is not called. An exception inside the block stops the
            // remaining steps, onLocated included.
            if ((callback != null) && (result != null) && (fragment != null)
                    && (fragment.getActivity() != null)
                    && !fragment.getActivity().isFinishing()
                    && cacheBean != null && cacheBean.hotelCommonFilterRoot != null) {

                // The POI selection node is rewritten only when it is the my-nearby node. Its
                // value then carries the new position; for example, latitude 31.23 and longitude
                // 121.47 give "31.23|121.47|您".
                FilterNode myNearByNode = FilterUtils.fetchPoiSelectNode(cacheBean.hotelCommonFilterRoot);
                if (FilterUtils.isMyNearByFilterNode(myNearByNode)) {
                    FilterViewModelData myNearByData = (FilterViewModelData) myNearByNode.getData();
                    if (myNearByData != null) {
                        myNearByData.realData.data.value = String.valueOf(result.latitude) + "|" + String.valueOf(result.longitude) + "|" + "您";
                    }
                }


                String locationAddress = HotelLocationUtils.getMyLocationAddress();
                String locationPoiInfo = HotelLocationUtils.getMyLocationPoiInfo(true);
                cacheBean.isFromLocation = true;

                // POI info wins only when it is non-empty and the cached coordinate is in the
                // mainland. Otherwise the plain address is used, and when both are empty the
                // previous address stays.
                if (!TextUtils.isEmpty(locationPoiInfo) && CTLocationUtil.isMainlandLocation(CTLocationUtil.getCachedCoordinate())) {
                    cacheBean.mCurrentLocationAddress = locationPoiInfo;
                } else if (!TextUtils.isEmpty(locationAddress)) {
                    cacheBean.mCurrentLocationAddress = locationAddress;
                }

                // Stored as strings built the same way as the filter value above.
                cacheBean.latitude = String.valueOf(result.latitude);
                cacheBean.longitude = String.valueOf(result.longitude);
                cacheBean.enterType = HotelInquireMainCacheBean.HotelListEnterType.LOCATION;

                // This runs after every cacheBean field is set, so the callback sees the new
                // position; the cookie is updated only afterwards.
                callback.onLocated();

                HotelUtils.updateHotelUserPositionCookie(result);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onLocationCtripCity(CTCtripCity result) {
        if (ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 11) != null) {
            ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 11).accessFunc(11, new Object[]{result}, this);
            return;
        }
        // 将定位时区保存本地Cookie
        HotelUtils.updateHotelLoationTimeZoneCookie(result);
        HotelUtils.updateHotelLoationTimeZoneCookie(result);
    }

    @Override
    public void onLocationFail(CTLocation.CTLocationFailType type) {
        if (ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 12) != null) {
            ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 12).accessFunc(12, new Object[]{type}, this);
            return;
        }
        // Every failure type gives the same dialog, and locating is not retried here.
        showLocationFailDialog();
    }

    private void stopLocation() {
        if (ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 14) != null) {
            ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 14).accessFunc(14, new Object[0], this);
            return;
        }
        if (locatingToken != null) {
            // Gets the manager with the application context, so stopping needs no activity
            // reference.
            CTLocationManager.getInstance(CtripBaseApplication.getInstance()).cancelLocating(locatingToken);
        }
    }

    /**
     * 显示定位失败的弹层
     */
    private void showLocationFailDialog(){
        if (ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 13) != null) {
            ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 13).accessFunc(13, new Object[0], this);
            return;
        }
        // The title and positive text are empty, so showDialog sets only the negative button text
        // on the SINGLE dialog.
        showDialog("", "定位失败，您可以通过在设置中开启定位服务，开启WIFI，以提高定位成功率和准确率；或重新尝试定位"
                , "Location_Fail_Dialog_Tag", true, true, "", "我知道了");
    }

    private void showDialog(String title, String content, String tag, boolean isMainColor, boolean cancelable, String postiveText, String negativeText) {
        if (ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 15) != null) {
            ASMUtils.getInterface("c547711ad58503fe3296297c4bb41658", 15)
                    .accessFunc(15, new Object[]{title, content, tag, new Byte(isMainColor ? (byte) 1 : (byte) 0),
                            new Byte(cancelable ? (byte) 1 : (byte) 0), postiveText, negativeText}, this);
            return;
        }
        // Returns silently when the activity is missing or finishing, or when the fragment has no
        // manager.
        if ((fragment == null) || (fragment.getActivity() == null)
                || fragment.getActivity().isFinishing()) {
            return;
        }
        FragmentManager manager = fragment.getFragmentManager();
        if (manager == null) {
            return;
        }
        // The tag goes both to the constructor and to setTag. Empty button texts are not passed to
        // the builder.
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
        builder.setTag(tag);
        builder.setDialogContext(content);
        builder.setBackable(cancelable);
        if (!TextUtils.isEmpty(postiveText)) {
            builder.setPostiveText(postiveText);
        }

        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeText(negativeText);
        }

        CtripDialogExchangeModel model = builder.creat();
        CtripDialogManager.showDialogFragment(fragment.getFragmentManager(), model, (Fragment) null, fragment.getActivity());
    }
}
