/*
 * Works out how many pixels a screen notch takes on devices older than Android P, using a
 * different probe for each phone brand. getNotchSize is the entry point. It first matches
 * Build.BRAND through the is* methods, then asks that brand's hasNotch* method, and calls the
 * matching size method only when both checks pass. The probes reach vendor classes and system
 * properties by reflection and turn any failure into "no notch" or a zero size, so the result
 * falls back to 0 instead of throwing. Each public method first asks ASMUtils.getInterface for a
 * handler with its own index; when one is returned, it returns that handler's accessFunc result
 * and skips its own body.
 */
package ctrip.android.hotel.view.common.tools;

import android.content.Context;
import android.os.Build;

import com.miderel.patchdispatcher.ASMUtils;

import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.hotel.view.UI.utils.HotelLogUtil;
import ctrip.business.util.DeviceInfoUtil;

import java.lang.reflect.Method;

public class HotelNotchUtils {

    /**
     * The vendor class is loaded through the context's class loader, so on other devices the
     * lookup throws ClassNotFoundException, which is logged and leaves the result false.
     */
    public static boolean hasNotchInAtHW(Context context) {
        if (ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 1) != null)
            return (boolean) ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 1).accessFunc(1, new Object[]{context}, null);
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // invoke gets the Class object as its receiver, which reflection ignores for a static
            // method, and the returned Boolean is unboxed into ret.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            HotelLogUtil.e("test", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            HotelLogUtil.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            HotelLogUtil.e("test", "hasNotchInScreen Exception");
        } catch (Throwable e){}
        return ret;
    }

    /**
     * Uses the same reflective lookup as hasNotchInAtHW but returns the vendor's int array as it
     * is; on any failure the two-element default {0, 0} is returned.
     */
    public static int[] getHWNotchSize(Context context) {
        if (ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 2) != null)
            return (int[]) ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 2).accessFunc(2, new Object[]{context}, null);
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            return (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            HotelLogUtil.e("test", "getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            HotelLogUtil.e("test", "getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            HotelLogUtil.e("test", "getNotchSize Exception");
        } catch (Throwable e){}
        return ret;
    }

    /**
     * Feature id that hasNotchAtVivo passes to FtFeature.isFeatureSupport.
     */
    public static final int VIVO_NOTCH = 0x00000020;//是否有刘海
    public static boolean hasNotchAtVivo(Context context) {
        if (ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 3) != null)
            return (boolean) ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 3).accessFunc(3, new Object[]{context}, null);
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class FtFeature = cl.loadClass("android.util.FtFeature");
            // isFeatureSupport is looked up with a primitive int parameter, so invoke boxes
            // VIVO_NOTCH and reflection unboxes it for the call.
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) get.invoke(FtFeature, VIVO_NOTCH);
        } catch (ClassNotFoundException e) {
            HotelLogUtil.e("Notch", "hasNotchAtVivo ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            HotelLogUtil.e("Notch", "hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {
            HotelLogUtil.e("Notch", "hasNotchAtVivo Exception");
        } catch (Throwable e){}
        return ret;
    }

    public static int getVivoNotchSize(Context context) {
        if (ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 4) != null)
            return (int) ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 4).accessFunc(4, new Object[]{context}, null);
        // There is no device query here: the size is a fixed 27f passed to
        // DeviceInfoUtil.getPixelFromDip, the same for every device of this brand.
        return DeviceInfoUtil.getPixelFromDip(27f);
    }

    public static boolean hasNotchAtOPPO(Context context) {
        if (ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 5) != null)
            return (boolean) ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 5).accessFunc(5, new Object[]{context}, null);
        // Detection is a plain PackageManager.hasSystemFeature check on a vendor feature name, so
        // no reflection or exception handling is needed.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static int getOPPONotchSize(Context context) {
        if (ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 6) != null)
            return (int) ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 6).accessFunc(6, new Object[]{context}, null);
        // The notch height is taken to be the status bar height from CtripStatusBarUtil, not a
        // measured cutout.
        return CtripStatusBarUtil.getStatusBarHeight(context);
    }

    public static boolean hasNotchInAtXiaoMi(Context context) {
        if (ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 7) != null)
            return (boolean) ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 7).accessFunc(7, new Object[]{context}, null);
        int result = 0;
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection, and
            // getInt returns the supplied default 0 when the property is unset.
            Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("getInt", String.class, int.class);
            result = (int) get.invoke(c, "ro.miui.notch", 0);
        } catch (Exception e) {
        }
        // Only the exact value 1 counts as a notch; 0, any other value, or a reflection failure
        // (which leaves result at 0) gives false.
        return result == 1;
    }

    public static int getXiaoMiNotchSize(Context context) {
        if (ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 8) != null)
            return (int) ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 8).accessFunc(8, new Object[]{context}, null);
        // Uses the same status bar height fallback as getOPPONotchSize.
        return CtripStatusBarUtil.getStatusBarHeight(context);
    }

    public static boolean isHuaWei() {
        if (ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 9) != null)
            return (boolean) ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 9).accessFunc(9, new Object[0], null);
        // Lowercasing before equalsIgnoreCase still gives a case-insensitive exact match, so any
        // capitalization of the brand passes but a brand string with extra characters does not;
        // isOppo, isVivo and isXiaoMi compare the same way.
        if (Build.BRAND.toLowerCase().equalsIgnoreCase("huawei")) {
            return true;
        }
        return false;
    }

    public static boolean isOppo() {
        if (ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 10) != null)
            return (boolean) ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 10).accessFunc(10, new Object[0], null);
        if (Build.BRAND.toLowerCase().equalsIgnoreCase("oppo")) {
            return true;
        }
        return false;
    }

    public static boolean isVivo() {
        if (ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 11) != null)
            return (boolean) ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 11).accessFunc(11, new Object[0], null);
        if (Build.BRAND.toLowerCase().equalsIgnoreCase("vivo")) {
            return true;
        }
        return false;
    }

    public static boolean isXiaoMi() {
        if (ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 12) != null)
            return (boolean) ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 12).accessFunc(12, new Object[0], null);
        if (Build.BRAND.toLowerCase().equalsIgnoreCase("xiaomi")) {
            return true;
        }
        return false;
    }

    public static int getNotchSize(Context context){
        if (ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 13) != null)
            return (int) ASMUtils.getInterface("b3df776c10a22e277847558851ceb030", 13).accessFunc(13, new Object[]{context}, null);
        // A null context would make every probe fail, so 0 is returned up front.
        if(context==null){
            return 0;
        }
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){//Android P 及以上不走厂商适配，直接返回0
            return 0;
        }
        try {
            //中间有任何一步报异常都统一捕获
            if(isHuaWei() && hasNotchInAtHW(context)){//华为
                int[] size = getHWNotchSize(context);
                // Index 1 of the vendor array is used as the size; an array shorter than two
                // elements throws here, which is caught and gives 0.
                return size[1];
            }else if(isVivo()&& hasNotchAtVivo(context)){//VIVO
                return getVivoNotchSize(context);
            }else if(isOppo()&& hasNotchAtOPPO(context)){//OPPO
                return getOPPONotchSize(context);
            }else if(isXiaoMi()&& hasNotchInAtXiaoMi(context)){//小米
                return getXiaoMiNotchSize(context);
            }
        }catch (Exception e){
        }

        // Reached when no brand matched, the matched brand reported no notch, or a step threw.
        return 0;
    }

}
