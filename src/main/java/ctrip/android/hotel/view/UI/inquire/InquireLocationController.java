/*
 * Runs a location request for a hotel inquiry fragment and hands the results to overridable hooks.
 * locateWithPermission sets a busy flag on the HotelInquireActivity so repeated taps are dropped,
 * then asks the permission handler for access. When HotelUtils.getCoordinate() exceeds 1000, a
 * low-precision prompt runs before locating. doLocate shows a progress dialog and starts
 * CTLocationManager with an InquireLocationListener. That listener logs each result and forwards
 * it to the protected hooks only while isResultValid holds; tapping or cancelling the dialog
 * reaches callBack, which sets locationCancelled and cancels the stored request.
 */
package ctrip.android.hotel.view.UI.inquire;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;
import ctrip.android.basebusiness.permission.PermissionListener;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.hotel.common.SharedUtils;
import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.android.location.CTLocationListener;
import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.component.CtripBaseApplication;
import ctrip.base.component.dialog.CtripDialogCallBackContainer;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogHandleEvent;
import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.base.ui.dialog.location.ILocationPermissionHandler;
import ctrip.base.ui.dialog.location.LocationPermissionHandlerImpl;
import ctrip.foundation.util.StringUtil;

/**
 * Implements PermissionListener so the permission flow can start locating, and
 * CtripDialogHandleEvent so the progress dialog's click and cancel events reach callBack.
 */
public class InquireLocationController implements PermissionListener, CtripDialogHandleEvent {
    /**
     * Compared case-insensitively with the geocoded isoCountryCode in onLocationAddress; the field
     * is public and not final, so other code can reassign it.
     */
    public static String JAPAN_COUNTRY_CODE = "JP";
    /**
     * Language code passed to CTLocationUtil.setLanguage when the address is in the country above.
     */
    public static String JAPANESE_LANGUAGE_CODE = "ja";

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the controller, so
     * construction needs a thread with a Looper, normally the main thread.
     */
    Handler handler = new Handler();
    /**
     * Source of the activity, fragment manager, string resources and isQueryByCurrentLocation;
     * several methods check it for null, but showLocatingDialog and isResultValid assume it is
     * non-null.
     */
    private HotelInquireBaseFragment fragment;
    /**
     * Set by cancelLocating2 and cleared by doLocate. While it is true, isResultValid rejects every
     * result, so the hooks do not fire.
     */
    private boolean locationCancelled = false;
    /**
     * Handle returned by startLocating; each doLocate overwrites it, so cancelLocating2 can cancel
     * only the newest request.
     */
    private Object locatingRequest;


    public InquireLocationController(HotelInquireBaseFragment fragment) {
        this.fragment = fragment;
    }

    protected boolean isFragmentAttached() {
        // When ASMUtils.getInterface returns a handler for this key and index, the call is
        // answered by its accessFunc and the body below is skipped; each method here starts with
        // the same check under its own key and index.
        if (ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 1) != null) {
            return (boolean) ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 1).accessFunc(1, new Object[0], this);

        }
        // This checks that a fragment was given and is still added. doLocate uses it to decide
        // whether the progress dialog is shown.
        return fragment != null && fragment.isAdded();
    }

    /**
     * 显示定位对话框并开始定位
     */
    private void doLocate(final boolean isFromOpenHotelActivity) {
        if (ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 3) != null) {
            // Booleans are forwarded boxed as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 3).accessFunc(3, new Object[]{new Byte(isFromOpenHotelActivity ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Cleared before each new request, so a cancel from an earlier dialog does not cause this
        // request's results to be rejected.
        locationCancelled = false;
        // The dialog needs the fragment's manager and resources, so it is shown only while the
        // fragment is added; starting the request depends only on the activity check below.
        if (isFragmentAttached()) {
            showLocatingDialog();
        }
        if (fragment != null && fragment.getActivity() != null) {
            // The listener carries isFromOpenHotelActivity so results can count even when the
            // fragment is not querying by current location; the last argument comes from the
            // overridable shouldUpdateLocation.
            locatingRequest = CTLocationManager.getInstance(fragment.getActivity()).startLocating(
                    15 * 1000, false,
                    new InquireLocationListener(isFromOpenHotelActivity),
                    shouldUpdateLocation());
        }
    }


    /**
     * Supplies the last startLocating argument; this class returns false, and a subclass can
     * override it.
     */
    protected boolean shouldUpdateLocation() {
        if (ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 2) != null) {
            return (boolean) ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 2).accessFunc(2, new Object[0], this);
        }
        return false;
    }

    /**
     * Always passes false for isFromOpenHotelActivity, so results reach the hooks only while
     * fragment.isQueryByCurrentLocation() is true.
     */
    public void locate(Context context) {
        if (ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 4) != null) {
            ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 4).accessFunc(4, new Object[]{context}, this);
            return;
        }
        locateWithPermission(context, false);
    }

    /**
     * Starts locating only through onPermissionGranted. The context is cast to Activity, so
     * passing a non-Activity context throws ClassCastException.
     */
    public void locateWithPermission(final Context context, final boolean isFromOpenHotelActivity) {
        if (ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 5) != null) {
            ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 5).accessFunc(5, new Object[]{context, new Byte(isFromOpenHotelActivity ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        // 快速点击回调导致重复定位
        if (context instanceof HotelInquireActivity) {
            // isGuestChanged also serves as the in-progress flag: it is set true just below and
            // cleared by each permission or precision outcome, so a second tap before that returns
            // here.
            if (((HotelInquireActivity) context).isGuestChanged) {
                return;
            }
        }
        setLocatingFlag(context, true);
        // Each callback clears the flag before anything else, so the flag stays set only while the
        // permission or precision prompt is open.
        LocationPermissionHandlerImpl.getInstance().handleLocationPermission((Activity) context, true, new ILocationPermissionHandler.OnHandleLocationPermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (ASMUtils.getInterface("e432d01d7593360265f4c10ddae68a0e", 1) != null) {
                    ASMUtils.getInterface("e432d01d7593360265f4c10ddae68a0e", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // For example, a getCoordinate() value of 1500 goes through handleLowPrecision
                // first, while 800 clears the flag and locates at once.
                if (HotelUtils.getCoordinate() > 1000) {
                    LocationPermissionHandlerImpl.getInstance().handleLowPrecision((Activity) context, new ILocationPermissionHandler.OnHandleLowPrecisionListener() {
                        @Override
                        public void noNeedOpenWifi() {
                            if (ASMUtils.getInterface("787abd35a4891a95e3d1c0458b28294f", 1) != null) {
                                ASMUtils.getInterface("787abd35a4891a95e3d1c0458b28294f", 1).accessFunc(1, new Object[0], this);
                                return;
                            }
                            setLocatingFlag(context, false);
                            doLocate(isFromOpenHotelActivity);
                        }

                        @Override
                        public void onHandled() {
                            if (ASMUtils.getInterface("787abd35a4891a95e3d1c0458b28294f", 2) != null) {
                                ASMUtils.getInterface("787abd35a4891a95e3d1c0458b28294f", 2).accessFunc(2, new Object[0], this);
                                return;
                            }
                            setLocatingFlag(context, false);
                        }

                        @Override
                        public void onCanceled() {
                            if (ASMUtils.getInterface("787abd35a4891a95e3d1c0458b28294f", 3) != null) {
                                ASMUtils.getInterface("787abd35a4891a95e3d1c0458b28294f", 3).accessFunc(3, new Object[0], this);
                                return;
                            }
                            setLocatingFlag(context, false);
                        }
                    });
                } else {
                    setLocatingFlag(context, false);
                    doLocate(isFromOpenHotelActivity);
                }
            }

            // Permission not granted: the flag is cleared and no request starts.
            @Override
            public void onHandled() {
                if (ASMUtils.getInterface("e432d01d7593360265f4c10ddae68a0e", 2) != null) {
                    ASMUtils.getInterface("e432d01d7593360265f4c10ddae68a0e", 2).accessFunc(2, new Object[0], this);
                    return;
                }
                setLocatingFlag(context, false);
            }

            @Override
            public void onCanceled() {
                if (ASMUtils.getInterface("e432d01d7593360265f4c10ddae68a0e", 3) != null) {
                    ASMUtils.getInterface("e432d01d7593360265f4c10ddae68a0e", 3).accessFunc(3, new Object[0], this);
                    return;
                }
                setLocatingFlag(context, false);
            }
        });
    }

    /**
     * Stores the flag only on a HotelInquireActivity; for a null or any other context nothing is
     * stored, so the re-entry guard in locateWithPermission has no effect.
     */
    private void setLocatingFlag(Context context, boolean locatingFlag) {
        if (ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 6) != null) {
            ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 6).accessFunc(6, new Object[]{context, new Byte(locatingFlag ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        if (context != null && context instanceof HotelInquireActivity) {
            ((HotelInquireActivity) context).isGuestChanged = locatingFlag;
        }
    }

    /**
     * CTLocationManager is taken from the application instance rather than the fragment, so
     * cancelling still works after the fragment has lost its activity; locatingRequest is not
     * cleared afterwards.
     */
    private void cancelLocating2() {
        if (ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 8) != null) {
            ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 8).accessFunc(8, new Object[0], this);
            return;
        }
        locationCancelled = true;
        //执行真正的移除动作
        if (locatingRequest != null) {
            CTLocationManager.getInstance(CtripBaseApplication.getInstance()).cancelLocating(locatingRequest);
        }
    }

    /**
     * showLocatingDialog registers this object as both the single-click and the cancel callback,
     * so either event cancels the request.
     */
    @Override
    public void callBack() {
        if (ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 9) != null) {
            ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 9).accessFunc(9, new Object[0], this);
            return;
        }
        cancelLocating2();
    }

    /**
     * Shows a non-spaceable PROGRESS dialog tagged "inquire_locating", the tag
     * removeLocatingDialog looks up. The activity is cast to CtripBaseActivity, so the host must
     * be one.
     */
    private void showLocatingDialog() {
        if (ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 10) != null) {
            ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 10).accessFunc(10, new Object[0], this);
            return;
        }

        CtripDialogCallBackContainer callBacks = new CtripDialogCallBackContainer();
        callBacks.singleClickCallBack = this;
        callBacks.onCancelCallBack = this;
        CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, "inquire_locating");
        builder.setSpaceable(false);
        builder.setDialogContext(fragment.getString(R.string.location_loading)).creat();
        CtripDialogExchangeModel model = new CtripDialogExchangeModel(builder);
        CtripDialogManager.showDialogFragment(fragment.getFragmentManager(), model, callBacks, fragment, (CtripBaseActivity) fragment.getActivity());

    }

    /**
     * Called by the listener's onLocationFail before the validity check, so the dialog is removed
     * even when the failure is ignored.
     */
    protected void removeLocatingDialog() {
        if (ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 11) != null) {
            ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 11).accessFunc(11, new Object[0], this);
            return;
        }
        if (fragment != null) {
            CtripFragmentExchangeController.removeFragment(fragment.getFragmentManager(), "inquire_locating");
        }
    }

    /**
     * Each callback logs the raw result, runs the CTLocationListener default, then calls the
     * matching controller hook only when isResultValid holds.
     */
    private class InquireLocationListener extends CTLocationListener {
        /**
         * Captured per request, so concurrent requests from different entry points keep their own
         * origin.
         */
        private boolean isFromOpenHotelActivity;

        InquireLocationListener(boolean isFromOpenHotelActivity) {
            this.isFromOpenHotelActivity = isFromOpenHotelActivity;
        }

        private boolean isResultValid() {
            if (ASMUtils.getInterface("90387f0918d67e02de9d0d765e8f33d8", 1) != null) {
                return (boolean) ASMUtils.getInterface("90387f0918d67e02de9d0d765e8f33d8", 1).accessFunc(1, new Object[0], this);

            }
            // Example: locate() passes false, so if isQueryByCurrentLocation() is false the result
            // is dropped, while locateWithPermission(context, true) keeps it; a missing activity
            // or a cancel drops it either way.
            return fragment.getActivity() != null && (fragment.isQueryByCurrentLocation() || isFromOpenHotelActivity) && !locationCancelled;
        }

        @Override
        public void onCoordinateSuccess(CTCoordinate2D coordinate2D) {
            if (ASMUtils.getInterface("90387f0918d67e02de9d0d765e8f33d8", 2) != null) {
                ASMUtils.getInterface("90387f0918d67e02de9d0d765e8f33d8", 2).accessFunc(2, new Object[]{coordinate2D}, this);
                return;
            }
            // This logs every result, even one later rejected; the hook logs the same object again
            // when the result is valid, and the other three callbacks follow the same pattern.
            SharedUtils.traceHotelLocationCoordinateStatusLog(coordinate2D);
            super.onCoordinateSuccess(coordinate2D);
            if (isResultValid()) {
                onLocationCoordinate(coordinate2D);
            }
        }

        @Override
        public void onGeoAddressSuccess(CTGeoAddress geoAddress) {
            if (ASMUtils.getInterface("90387f0918d67e02de9d0d765e8f33d8", 3) != null) {
                ASMUtils.getInterface("90387f0918d67e02de9d0d765e8f33d8", 3).accessFunc(3, new Object[]{geoAddress}, this);
                return;
            }
            SharedUtils.traceHotelLocationAddressStatusLog(geoAddress);
            super.onGeoAddressSuccess(geoAddress);
            if (isResultValid()) {
                onLocationAddress(geoAddress);
            }
        }

        @Override
        public void onLocationCtripCity(CTCtripCity location) {
            if (ASMUtils.getInterface("90387f0918d67e02de9d0d765e8f33d8", 4) != null) {
                ASMUtils.getInterface("90387f0918d67e02de9d0d765e8f33d8", 4).accessFunc(4, new Object[]{location}, this);
                return;
            }
            SharedUtils.traceHotelLocationCityStatusLog(location);
            super.onLocationCtripCity(location);
            if (isResultValid()) {
                onLocationCity(location);
            }
        }

        @Override
        public void onLocationFail(CTLocation.CTLocationFailType failType) {
            if (ASMUtils.getInterface("90387f0918d67e02de9d0d765e8f33d8", 5) != null) {
                ASMUtils.getInterface("90387f0918d67e02de9d0d765e8f33d8", 5).accessFunc(5, new Object[]{failType}, this);
                return;
            }
            SharedUtils.traceHotelLocationFailedLog(failType);
            super.onLocationFail(failType);
            removeLocatingDialog();
            if (isResultValid()) {
                InquireLocationController.this.onLocationFailed(failType);
            }
        }
    }

    /**
     * Default hook: logs the coordinate, records it through traceCacheLocationData with false, and
     * writes it to the user position cookie; an override skips these unless it calls super.
     */
    protected void onLocationCoordinate(CTCoordinate2D coordinate) {
        if (ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 12) != null) {
            ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 12).accessFunc(12, new Object[]{coordinate}, this);
            return;
        }
        SharedUtils.traceHotelLocationCoordinateStatusLog(coordinate);
        HotelLogUtil.traceCacheLocationData(coordinate, false);
        HotelUtils.updateHotelUserPositionCookie(coordinate);
    }

    /**
     * Sets the language for later address lookups from this result: a code of "JP" in any case,
     * such as "jp", selects "ja"; a null location, an empty code or any other country sets an
     * empty string.
     */
    protected void onLocationAddress(CTGeoAddress location) {
        if (ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 13) != null) {
            ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 13).accessFunc(13, new Object[]{location}, this);
            return;
        }
        SharedUtils.traceHotelLocationAddressStatusLog(location);
        //地址返回后，通过ISOCountryCode的不同，记录下当前的地址所使用的语言格式。
        if (location != null && !StringUtil.emptyOrNull(location.isoCountryCode) && JAPAN_COUNTRY_CODE.equalsIgnoreCase(location.isoCountryCode)) {
            // 定位城市在日本，修改返回地址语言为日语
            CTLocationUtil.setLanguage(JAPANESE_LANGUAGE_CODE);
        } else {
            //其他地区不指定语言
            CTLocationUtil.setLanguage("");
        }
    }

    /**
     * Default hook: logs the city and updates the hotel time-zone cookie from it.
     */
    protected void onLocationCity(CTCtripCity location) {
        if (ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 14) != null) {
            ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 14).accessFunc(14, new Object[]{location}, this);
            return;
        }
        SharedUtils.traceHotelLocationCityStatusLog(location);

        HotelUtils.updateHotelLoationTimeZoneCookie(location);
    }

    /**
     * Default hook only logs; the listener has already removed the progress dialog before calling
     * it.
     */
    protected void onLocationFailed(CTLocation.CTLocationFailType failType) {
        if (ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 15) != null) {
            ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 15).accessFunc(15, new Object[]{failType}, this);
            return;
        }
        //定位失败
        SharedUtils.traceHotelLocationFailedLog(failType);
    }

    /**
     * Starts locating with isFromOpenHotelActivity false, without the busy flag or low-precision
     * check that locateWithPermission applies.
     */
    @Override
    public void onPermissionsGranted(int requestCode, int[] grantResults, String... permissions) {
        if (ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 16) != null) {
            ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 16).accessFunc(16, new Object[]{requestCode, grantResults, permissions}, this);
            return;
        }
        doLocate(false);
    }

    /**
     * Apart from forwarding, a denial does nothing here, so no request starts.
     */
    @Override
    public void onPermissionsDenied(int requestCode, int[] grantResults, String... permissions) {
        if (ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 17) != null) {
            ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 17).accessFunc(17, new Object[]{requestCode, grantResults, permissions}, this);
        }
    }

    /**
     * Requests the same permissions again through the fragment with the same request code,
     * regardless of ignored; a null or empty permission list does nothing.
     */
    @Override
    public void onShowRequestPermissionRationale(int requestCode, boolean ignored, String... permissions) {
        if (ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 18) != null) {
            ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 18).accessFunc(18, new Object[]{requestCode, new Byte(ignored ? (byte) 1 : (byte) 0), permissions}, this);
            return;
        }
        if (permissions != null && permissions.length > 0) {
            PermissionsDispatcher.requestPermissionsByFragment(fragment, requestCode, permissions);
        }
    }


    /**
     * Apart from forwarding, an error does nothing here, so no request starts.
     */
    @Override
    public void onPermissionsError(int requestCode, int[] grantResults, String permissionType, String... permissions) {
        if (ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 19) != null) {
            ASMUtils.getInterface("8cb7e9c469310ea2198331edd41bdd81", 19).accessFunc(19, new Object[]{requestCode, grantResults, permissionType, permissions}, this);
        }
    }
}
