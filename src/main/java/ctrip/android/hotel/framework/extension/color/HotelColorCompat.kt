/*
 * Parses color strings to ints, checking ColorCache first and storing each newly parsed value
 * there; null or unparseable input yields Color.TRANSPARENT.
 */
package ctrip.android.hotel.framework.extension.color

import android.graphics.Color

/**
 * describe: 色值 缓存
 **/
object HotelColorCompat {

    /**
     * 解析色值
     * 先读取缓存获取
     */
    fun parseColor(colorStr: String?): Int {
        return colorStr?.let {
            var color = try {
                //内存缓存
                var t = ColorCache.getColor(it);
                // Int.MAX_VALUE is ColorCache's miss marker, so a string is parsed only until its
                // first successful parse is cached.
                if (t == Int.MAX_VALUE) {
                    t = Color.parseColor(it)
                    //待写入 内存缓存
                    ColorCache.cacheColor(it, t)
                }
                t
            } catch (e: Exception) {
                //可能会出现 色值 解析异常
                Color.TRANSPARENT
            }
            return color
        } ?: Color.TRANSPARENT
    }

}
