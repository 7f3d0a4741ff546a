/*
 * Decides whether to proceed at once or show a location-accuracy dialog, based on where the user
 * tapped and the current location error in meters, and reports the outcome through a
 * LocationCallback. handle calls updateModel, which writes the shared model field. showDialog then
 * reads that field to choose the title, message, button and trace log, and builds a
 * LocationPermissionDialog on the UI thread. One lazily created instance is shared, so model holds
 * the last classification from any caller. Each method first offers the call to an ASMUtils
 * handler and runs its own body only when none is returned.
 */
package ctrip.android.hotel.view.UI.inquire.permission;

import android.app.Activity;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.hotel.contract.R;
import ctrip.android.hotel.framework.utils.HotelActionLogUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.foundation.util.NetworkStateUtil;
import ctrip.foundation.util.StringUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 定位权限弹窗
 * 业务策略
 * 1、根据点击来源和定位误差确定展示的model
 * 2、不同model和精度，弹窗文案变更
 */
public class HotelLocationPermissionHandlerImpl implements LocationPermissionHandler {

    /**
     * 定位不准确弹窗弹窗方案，使用范围为当前业务逻辑
     */
    public enum Model {
        /**
         * 不弹弹窗，直接执行接下来的逻辑
         */
        TYPE_DO_NOTHING,
        /**
         * 查询酒店列表页
         */
        TYPE_GO_TO_LIST,
        /**
         * 进入城市列表页
         */
        TYPE_GO_TO_CITY_LIST,
        /**
         * 无wifi去列表页
         */
        TYPE_GO_TO_LIST_NO_WIFI,
        /**
         * 当前位置定位失败
         */
        TYPE_LOCATE_FAILED_IN_CITY_LIST,
    }

    /**
     * 触发定位检查的点击来源
     */
    public enum ClickType {
        /**
         * Each source has its own rules in updateModel; only INQUIRE splits the middle error band
         * by network type.
         */
        MY_LOCATION, INQUIRE, CITY_LIST
    }

    /**
     * Result of the latest updateModel call; it starts as TYPE_DO_NOTHING and keeps its previous
     * value when no branch there matches, such as for a null type or a NaN error.
     */
    private Model model = Model.TYPE_DO_NOTHING;

    /**
     * Error bounds in meters: below minDistance an inquiry proceeds silently, between both bounds
     * (inclusive) it warns with the distance, and above maxDistance it sends the user to pick a
     * city.
     */
    public static final Double maxDistance = 10000.00;
    public static final Double minDistance = 1500.00;
    /**
     * A cached position whose accuracy radius (meters) is at least this came from the approximate
     * location permission only.
     */
    public static final Double coordinateThreshold = 1000.00;
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile LocationPermissionHandler instance = null;


    public static LocationPermissionHandler getInstance() {
        if (ASMUtils.getInterface("3e2fd3a59fa25d799cffdd86af0ac300", 1) != null) {
            return (LocationPermissionHandler) ASMUtils.getInterface("3e2fd3a59fa25d799cffdd86af0ac300", 1).accessFunc(1, new Object[0], (Object) null);
        }

        if (instance == null) {
            synchronized (HotelLocationPermissionHandlerImpl.class) {
                // Checked again inside the lock so two threads racing past the first check still
                // create only one instance.
                if (instance == null) {
                    instance = new HotelLocationPermissionHandlerImpl();
                }
            }
        }
        return instance;
    }
    
    private boolean isWifi() {
        if (ASMUtils.getInterface("3e2fd3a59fa25d799cffdd86af0ac300", 3) != null) {
            return (boolean) ASMUtils.getInterface("3e2fd3a59fa25d799cffdd86af0ac300", 3).accessFunc(3, new Object[0], this);
        }

        // Only the exact value WIFI counts as Wi-Fi; any other network type makes an inquiry in
        // the middle band use the no-Wi-Fi model.
        String network = NetworkStateUtil.getNetworkTypeInfo();
        boolean isWifi = StringUtil.equals(network, "WIFI");
        return isWifi;
    }

    @Override
    public void handle(boolean fromNoAddress, ClickType type, Activity activity,
                       LocationCallback callback) {
        if (ASMUtils.getInterface("3e2fd3a59fa25d799cffdd86af0ac300", 4) != null) {
            ASMUtils.getInterface("3e2fd3a59fa25d799cffdd86af0ac300", 4).accessFunc(4, new Object[]{new Byte( fromNoAddress ? ( byte ) 1 : 0 ), type, activity, callback}, this);
            return;
        }

        // Without an activity nothing is shown and the callback is never invoked.
        if (activity == null) {
            return;
        }

        updateModel(type);

        boolean needDialog = model != Model.TYPE_DO_NOTHING;
        // Copied to a final local because the singleton's model can be overwritten by another
        // handle call before the user taps the dialog.
        final Model shownModel = model;
        if (!needDialog) {
            if (callback != null) {
                // No dialog is needed, so the callback proceeds synchronously on the calling
                // thread.
                callback.onProceed();
            }
        } else {
            // showDialog skips the dialog only for TYPE_DO_NOTHING, which this branch excludes, so
            // a dialog is built and one of the listener methods below can be reached.
            showDialog(activity, new LocationPermissionDialog.PermissionDialogListener() {
                @Override
                public void onConfirm() {

                    if (ASMUtils.getInterface("941ee9f269797d4d790e6a713b7ce98c", 1) != null) {
                        ASMUtils.getInterface("941ee9f269797d4d790e6a713b7ce98c", 1).accessFunc(1, new Object[0], this);
                        return;
                    }

                    // Passes the model as it stood when this dialog was requested.
                    if (callback != null) {
                        callback.onResult(shownModel, fromNoAddress);
                    }
                }

                @Override
                public void onCancel() {

                    if (ASMUtils.getInterface("941ee9f269797d4d790e6a713b7ce98c", 2) != null) {
                        ASMUtils.getInterface("941ee9f269797d4d790e6a713b7ce98c", 2).accessFunc(2, new Object[0], this);
                        return;
                    }

                    // The close icon reports only the caller's flag, unchanged; no model is
                    // passed.
                    if (callback != null) {
                        callback.onDialogDismiss(fromNoAddress);
                    }
                }
            });
        }
    }

    /**
     * 根据点击来源和定位误差确定弹窗方案
     */
    public void updateModel(ClickType type) {
        if (ASMUtils.getInterface("3e2fd3a59fa25d799cffdd86af0ac300", 5) != null) {
            ASMUtils.getInterface("3e2fd3a59fa25d799cffdd86af0ac300", 5).accessFunc(5, new Object[]{type}, this);
            return;
        }

        // A positive cached HotelUtils.sCoordinate takes precedence over a fresh getCoordinate()
        // read; the result is the location error in meters.
        double coordinate = HotelUtils.sCoordinate > 0 ? HotelUtils.sCoordinate :
                HotelUtils.getCoordinate();

        // Example: an INQUIRE tap with a 3200 m error on mobile data falls in the 1500 to 10000
        // band and yields TYPE_GO_TO_LIST_NO_WIFI; exactly 1500 or 10000 also fall in that band.
        if (type == ClickType.INQUIRE) {
            if (coordinate < minDistance) {
                model = Model.TYPE_DO_NOTHING;
            } else if (minDistance <= coordinate && coordinate <= maxDistance) {
                if (isWifi()) {
                    model = Model.TYPE_GO_TO_LIST;
                } else {
                    model = Model.TYPE_GO_TO_LIST_NO_WIFI;
                }
            } else if (coordinate > maxDistance) {
                model = Model.TYPE_GO_TO_CITY_LIST;
            }
        } else if (type == ClickType.MY_LOCATION) {
            // A MY_LOCATION tap warns only beyond 10000 m; any smaller error, including the middle
            // band, proceeds silently.
            if (coordinate > maxDistance) {
                model = Model.TYPE_GO_TO_CITY_LIST;
            } else {
                model = Model.TYPE_DO_NOTHING;
            }
        } else if (type == ClickType.CITY_LIST) {
            // CITY_LIST always selects the locate-failed dialog, whatever the error value.
            model = Model.TYPE_LOCATE_FAILED_IN_CITY_LIST;
        }
    }

    /**
     * Converts meters to a kilometre string with at most two decimals, for example 1500 becomes
     * "1.50", then 1.5, then "1.5", and -2345.678 becomes "-2.35", then "2.35".
     */
    private String formatDistance(Double distance) {
        if (ASMUtils.getInterface("3e2fd3a59fa25d799cffdd86af0ac300", 6) != null) {
            return (String) ASMUtils.getInterface("3e2fd3a59fa25d799cffdd86af0ac300", 6).accessFunc(6, new Object[]{distance}, this);
        }

        try {
            Double d = distance;
            // A positive cached sCoordinate replaces the argument, so the number shown matches the
            // one updateModel classified; the -1.0 check below still tests the argument, not d.
            if (HotelUtils.sCoordinate > 0) {
                d = HotelUtils.sCoordinate;
            }

            // A -1.0 argument yields an empty string; a null argument throws while unboxing here
            // and also ends as an empty string through the catch.
            if (distance == -1.0) {
                return "";
            }

            DecimalFormat df = new DecimalFormat("0.00");
            String kilometres = df.format(d / 1000);
            // Parsing back and printing drops trailing zeros and the sign; if the default locale
            // makes DecimalFormat use a comma separator, parseDouble throws and the result is an
            // empty string.
            return String.valueOf(Math.abs(Double.parseDouble(kilometres)));

        } catch (Exception e) {
            return "";
        }
    }

    private void logAccuracyWarning() {
        if (ASMUtils.getInterface("3e2fd3a59fa25d799cffdd86af0ac300", 7) != null) {
            ASMUtils.getInterface("3e2fd3a59fa25d799cffdd86af0ac300", 7).accessFunc(7, new Object[0], this);
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // Logs a fixed accuracy label instead of a measured distance; both the city-list and the
        // locate-failed dialogs use it.
        map.put("accuracy", "10以上");
        HotelActionLogUtil.logTrace("hotel_location_showAccuracyView", map);
    }

    private void logAccuracy(String accuracy) {
        if (ASMUtils.getInterface("3e2fd3a59fa25d799cffdd86af0ac300", 8) != null) {
            ASMUtils.getInterface("3e2fd3a59fa25d799cffdd86af0ac300", 8).accessFunc(8, new Object[]{accuracy}, this);
            return;
        }

        Map<String, Object> map = new HashMap<>();
        // An empty distance, for example after formatDistance failed, still logs the event, just
        // without the accuracy key.
        if (!StringUtil.emptyOrNull(accuracy)) {
            map.put("accuracy", accuracy);
        }
        HotelActionLogUtil.logTrace("hotel_location_showAccuracyView", map);
    }

    private void showDialog(Activity activity, LocationPermissionDialog.PermissionDialogListener listener) {
        if (ASMUtils.getInterface("3e2fd3a59fa25d799cffdd86af0ac300", 9) != null) {
            ASMUtils.getInterface("3e2fd3a59fa25d799cffdd86af0ac300", 9).accessFunc(9, new Object[]{activity, listener}, this);
            return;
        }

        String dialogTitle = "定位不准确";
        String dialogMessage = "";
        String dialogButton = "";
        // Texts and trace logging are chosen on the calling thread from the current model; only
        // building and showing the dialog is handed to the UI thread.
        switch (model) {
            case TYPE_GO_TO_LIST:
                // getCoordinate() is passed here, but formatDistance substitutes a positive
                // sCoordinate, so the text agrees with the value updateModel used.
                Double coordinate = HotelUtils.getCoordinate();
                String distance = formatDistance(coordinate);
                dialogMessage = String.format("定位不准确，当前定位有%s公里误差，是否继续查找酒店？",
                        distance);
                logAccuracy(distance);
                dialogButton = "继续查询";
                break;
            case TYPE_GO_TO_CITY_LIST:
                dialogTitle = "定位不准确";
                dialogMessage = "定位不准确，当前定位有10公里以上误差，请选择目的地"
                        + "获得更准确的结果";
                dialogButton = "选择城市";
                logAccuracyWarning();
                break;

            case TYPE_LOCATE_FAILED_IN_CITY_LIST:
                dialogTitle = "定位失败";
                dialogMessage = "无法获取您的当前位置，请选择目的地以获取更准确的搜索结果";
                dialogButton = "知道了";
                logAccuracyWarning();
                break;

            case TYPE_GO_TO_LIST_NO_WIFI:
                String d = formatDistance(HotelUtils.getCoordinate());
                dialogTitle = "定位不准确";
                dialogMessage = String.format("定位不准确，当前定位有%s公里误差，你可以开启无线局域网（Wi-Fi/WLAN...）提升定位精确度，也可以继续查询酒店。", d);
                dialogButton = "继续查询";
                logAccuracy(d);
                break;

            // TYPE_DO_NOTHING shows no dialog and logs nothing, so the listener is never called.
            default:
                return;
        }
        final String finalDialogMessage = dialogMessage;
        final String finalDialogTitle = dialogTitle;
        final String finalDialogButton = dialogButton;
        // Activity.runOnUiThread runs the block immediately when already on the UI thread and
        // posts it otherwise, since the dialog must be built and shown there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (ASMUtils.getInterface("3e7692f45799032d34d3ffae6d488eb5", 1) != null) {
                    ASMUtils.getInterface("3e7692f45799032d34d3ffae6d488eb5", 1).accessFunc(1, new Object[0], this);
                    return;
                }

                new LocationPermissionDialog.Builder(activity)
                        .setIconRes(R.drawable.location_services)
                        .setTitle(finalDialogTitle)
                        .setMessage(finalDialogMessage)
                        .setListener(listener)
                        .setButtonText(finalDialogButton)
                        .create().show();
            }
        });
    }
}
