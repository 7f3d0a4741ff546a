/*
 * Gathers device and app properties into public fields when an instance is built, turns screen
 * width, height and status bar height from pixels into density-independent units, and returns them
 * as a JSON object through toJson. Both methods first ask ASMUtils for a handler; when one is
 * found, they forward the call to it and skip their own body.
 */
package ctrip.android.hotel.viewmodel;

import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.alibaba.fastjson.JSON;
import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.hotel.view.common.tools.HotelUtils;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.util.DeviceUtil;

public class CTHotelDeviceInfo {

    public String model;    // 设备型号
    public String brand;    // 设备厂商品牌Android
    public String osName;   // rom 版本号
    public String osVersion;    // OS 版本号
    public String appVersion;   // APP 版本号
    public int width;   // 屏幕宽度
    public int height;  // 屏幕高度
    public int scale;   // 屏幕密度
    public boolean flexDevice;  // 设备是否是柔性屏
    public boolean fringe;  // 设备是否是异形屏
    public int safeAreaTop;    // 状态栏高度（安全区）
    public int safeAreaBottom;    // 底部安全区

    /**
     * These defaults stand when no display metrics are read; osVersion gets no default here and is
     * set only in collectDeviceInfo.
     */
    public CTHotelDeviceInfo () {
        this.model = "";
        this.brand = "";
        this.osName = "";
        this.appVersion = "";
        this.width = 0;
        this.height = 0;
        // Starts at 1, matching raw pixels when resources or display metrics are unavailable.
        this.scale = 1;

        collectDeviceInfo();
    }

    private void collectDeviceInfo () {
        // When ASMUtils returns a non-null handler, it does the whole collection, so this method
        // assigns none of the fields below.
        if (ASMUtils.getInterface("2fbc279ebdc58aa75849ca557a271f30", 1) != null) {
             ASMUtils.getInterface("2fbc279ebdc58aa75849ca557a271f30", 1).accessFunc(1, new Object[0], this);
             return;
        }
        model = DeviceInfoUtil.getDeviceModel();
        brand = DeviceInfoUtil.getDeviceBrand();
        float density = 1f;
        Resources resources = CtripBaseApplication.getInstance().getResources();
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if (displayMetrics != null)  {
                // The getScreenSize result gives the width at index 0 and the height at index 1,
                // both still in pixels at this point.
                width = (int) DeviceInfoUtil.getScreenSize(displayMetrics)[0];
                height = (int) DeviceInfoUtil.getScreenSize(displayMetrics)[1];
                // Sizes are divided by the exact density; e.g. density 3.0 turns a 1080 px width
                // into 360.
                scale = (int) (displayMetrics.density);
                // scale is cut down to an int, but the sizes are divided by the float density, so
                // a density of 2.75 gives a scale of 2 while 1080 px becomes 392.
                density = displayMetrics.density;
                width = (int) (width/density);
                height = (int) (height/density);
            }
        }

        osVersion = "" + Build.VERSION.SDK_INT;
        appVersion = AppInfoConfig.getAppVersionName();
        flexDevice = HotelUtils.isFlexDeviceEnable();
        // fringe and safeAreaBottom below are fixed values here, not read from the device.
        fringe = false;
        osName = DeviceUtil.getRomVersion();
        // Uses the same density as width and height, or 1 if no metrics were read.
        safeAreaTop = (int) (CtripStatusBarUtil.getStatusBarHeight(FoundationContextHolder.getCurrentActivity()) / density);
        safeAreaBottom = 1;
    }

    public Object toJson () {
        if (ASMUtils.getInterface("2fbc279ebdc58aa75849ca557a271f30", 2) != null) {
             return ASMUtils.getInterface("2fbc279ebdc58aa75849ca557a271f30", 2).accessFunc(2, new Object[0], this);
        }
        // With no handler, fastjson turns the public fields into a JSON object.
        return JSON.toJSON(this);
    }
}
