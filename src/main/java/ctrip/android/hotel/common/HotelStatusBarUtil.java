/*
 * Sets an activity's status bar by API level. From Android M it applies the given colour and turns
 * light mode on. On Lollipop it uses the gray title bar setting instead. Below Lollipop it does
 * nothing.
 */
package ctrip.android.hotel.common;

import android.app.Activity;
import android.os.Build;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.hotel.framework.extension.color.HotelColorCompat;

/**
 * 状态栏绘制，用于统一状态栏样式
 */

public class HotelStatusBarUtil {

    public static void initStatusBar(Activity activity, String argb) {
        if (ASMUtils.getInterface("95681a663f536131f3228783563e998b", 1) != null) {
            ASMUtils.getInterface("95681a663f536131f3228783563e998b", 1).accessFunc(1, new Object[]{activity, argb}, null);
            return;
        }
        // The argb string is parsed only on M and above; older versions ignore it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CtripStatusBarUtil.setStatusBarColor(activity, HotelColorCompat.INSTANCE.parseColor(argb));
            CtripStatusBarUtil.setStatusBarLightMode(activity, true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CtripStatusBarUtil.setStatusBarForGrayTitleBar(activity);
        }
    }

    public static void initStatusBar(Activity activity) {
        if (ASMUtils.getInterface("95681a663f536131f3228783563e998b", 2) != null) {
            ASMUtils.getInterface("95681a663f536131f3228783563e998b", 2).accessFunc(2, new Object[]{activity}, null);
            return;
        }
        // Defaults to opaque white for callers with no colour of their own.
        initStatusBar(activity, "#FFFFFF");
    }

}
