/*
 * Helpers for the hotel pop layer that snapshot a view, or a small patch around a touch point,
 * into an alpha-only bitmap, and that decide whether the pop layer is enabled. Both capture
 * methods draw into a new ALPHA_8 bitmap. If drawing throws, they recycle that bitmap and return
 * null. The switch check combines an optional override, reached through Bus, with the
 * HotelPopLayer mobile config.
 */
package ctrip.android.hotel.framework.poplayer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import ctrip.android.basebusiness.env.Package
import ctrip.android.bus.Bus
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import ctrip.business.util.DeviceInfoUtil
import ctrip.foundation.FoundationContextHolder

object CTHPopLayerUtils {

    /**
     * Snapshots the whole view at its current size. The background is drawn first, or white when
     * there is none, and then the view is drawn on top.
     */
    fun captureBitmapFromViewV1(v: View): Bitmap? {
        var bitmap: Bitmap? = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ALPHA_8);

        try {
            val canvas = Canvas(bitmap);
            v.layout(v.left, v.top, v.right, v.bottom);
            if (v.background != null) v.background.draw(canvas) else canvas.drawColor(Color.WHITE);
            v.draw(canvas)
        } catch (ex: Throwable) {
            bitmap?.recycle();
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * Worked example: if 50 dip is 150 px, half is 75. For a touch at (300, 400), the canvas
     * shifts by (-225, -325) and the clip covers view area (225, 325) to (375, 475), which lands
     * on bitmap pixels 0 to 150.
     */
    fun captureBitmapFromView(v: View, eventX: Int, eventY: Int): Bitmap? {

        var bitmapWidth = DeviceInfoUtil.getPixelFromDip(CTHPopLayerConfig.POP_BITMAP_WIDTH.toFloat());

        var bitmapHeight = DeviceInfoUtil.getPixelFromDip(CTHPopLayerConfig.POP_BITMAP_HEIGHT.toFloat());
        var bitmap: Bitmap? = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ALPHA_8);

        try {
            var canvas = Canvas(bitmap);

            var halfWidth = bitmapWidth / 2f;

            var halfHeight = bitmapHeight / 2f;

            // 将手指触点移动到画布中间
            canvas.translate(-eventX + halfWidth, -eventY + halfHeight);
            // 在画布上创建一个和目标截屏区域一样大的区域
            canvas.clipRect(
                    (eventX - halfWidth),
                    (eventY - halfHeight),
                    (eventX + halfWidth),
                    (eventY + halfHeight)
            );

            v.draw(canvas);
        } catch (ex: Throwable) {
            bitmap?.recycle();
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * Outside MCD release packages, a Bus lookup of HotelPopLayerSwitch turns the layer off when
     * it returns true. A null or false result falls back to the mobile config.
     */
    fun isSwitchOn(): Boolean {

        if (!Package.isMCDReleasePackage()) {
            var result = Bus.callData(FoundationContextHolder.context,
                    "hotel_tool/get_switch",
                    "HotelPopLayerSwitch");
            if (null == result) return isPopLayerSwitchOn();

            if (result as Boolean) return false;

            return isPopLayerSwitchOn();
        }

        return isPopLayerSwitchOn();
    }

    /**
     * True only when the HotelPopLayer config JSON has pop_layer_switch equal to the string "1". A
     * missing config, a missing key (default "0") or any other value gives false.
     */
    private fun isPopLayerSwitchOn(): Boolean {
        var mobileConfigManager = CtripMobileConfigManager.getMobileConfigModelByCategory("HotelPopLayer");
        var switchValue = mobileConfigManager?.`configJSON`()?.optString("pop_layer_switch", "0")
        if ("1" == switchValue) return true;

        return false;
    }
}
