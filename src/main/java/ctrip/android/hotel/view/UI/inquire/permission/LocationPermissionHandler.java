package ctrip.android.hotel.view.UI.inquire.permission;

import android.app.Activity;

/**
 * 定位权限处理
 */
public interface LocationPermissionHandler {
    /**
     * At most one method fires per handle call: onProceed when no dialog is needed, otherwise
     * onResult or onDialogDismiss when a button is clicked.
     */
    interface LocationCallback {
        /**
         * 继续
         *
         * 场景：无需弹框，直接执行后续逻辑
         */
        void onProceed();

        /**
         * @param model 类型
         * @param fromNotWorkAddress 调用方传入的标记，原样回传
         *
         * 场景：弹框点击继续查询查询酒店/去选择城市按钮
         * */
        void onResult(HotelLocationPermissionHandlerImpl.Model model, boolean fromNotWorkAddress);

        /**
         * 弹框点击 "X" 按钮
         * @param fromNotWorkAddress 调用方传入的标记，原样回传
         */
        void onDialogDismiss(boolean fromNotWorkAddress);
    }

    /**
     * With a null activity, the shown implementation returns without calling back.
     */
    void handle(boolean fromNoAddress, HotelLocationPermissionHandlerImpl.ClickType type, Activity activity,
                LocationCallback callback);
}
