/*
 * Holds one process-wide bitmap in the companion object, loaded once from the url property.
 * preLoadBitmap starts a CtripImageLoader load on its first call only, guarded by hasInit. The
 * listener's onLoadingComplete stores the result in bitmapCache when isInvalidBitmap rejects it
 * not. getBitmap only returns that cache, so it gives null until a load has finished with a valid
 * image. Every accessor and method first asks ASMUtils for a handler, under one key for the
 * companion and another for the listener. If a handler is present, the call goes to it in place of
 * the local body.
 */
package ctrip.android.hotel.viewmodel.utils

import android.graphics.Bitmap
import android.widget.ImageView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.foundation.util.StringUtil

class HotelListParentSayData {
    companion object {
        /**
         * The setter is private and nothing in this file writes it, so without a getter handler
         * every load uses this initial value.
         */
        var url = "https://pages.app.example/wireless-app/imgs/hotel_list_head_city_backgroundpic/parent_child/feature@2x.png"
            get() {
                if (ASMUtils.getInterface("8ce744016014b6a84df4c7dc4de6705f", 1) != null) {
                    return ASMUtils.getInterface("8ce744016014b6a84df4c7dc4de6705f", 1).accessFunc(1, arrayOf<Any?>(), this) as String
                }
                return field
            }
            private set

        /**
         * preLoadBitmap sets this to true before the load starts, so preLoadBitmap alone never
         * retries a load that failed or threw.
         */
        var hasInit = false
            get() {
                if (ASMUtils.getInterface("8ce744016014b6a84df4c7dc4de6705f", 2) != null) {
                    return ASMUtils.getInterface("8ce744016014b6a84df4c7dc4de6705f", 2).accessFunc(2, arrayOf<Any?>(), this) as Boolean
                }
                return field
            }
            set(value) {
                if (ASMUtils.getInterface("8ce744016014b6a84df4c7dc4de6705f", 3) != null) {
                    // The Boolean reaches the handler as a Byte, 1 or 0, and the field itself is
                    // then left unchanged.
                    ASMUtils.getInterface("8ce744016014b6a84df4c7dc4de6705f", 3).accessFunc(3, arrayOf<Any?>(if (value) 1.toByte() else 0.toByte()), this)
                    return
                }
                field = value
            }

        /**
         * Holds the last bitmap accepted by onLoadingComplete and stays null until one arrives.
         */
        var bitmapCache: Bitmap? = null
            get() {
                if (ASMUtils.getInterface("8ce744016014b6a84df4c7dc4de6705f", 4) != null) {
                    return ASMUtils.getInterface("8ce744016014b6a84df4c7dc4de6705f", 4).accessFunc(4, arrayOf<Any?>(), this) as Bitmap?
                }
                return field
            }
            set(value) {
                if (ASMUtils.getInterface("8ce744016014b6a84df4c7dc4de6705f", 5) != null) {
                    ASMUtils.getInterface("8ce744016014b6a84df4c7dc4de6705f", 5).accessFunc(5, arrayOf<Any?>(value), this)
                    return
                }
                field = value
            }

        /**
         * Reads the cache at call time and never starts a load, so preLoadBitmap must have run and
         * completed earlier for this to return an image.
         */
        fun getBitmap(): Bitmap? {
            if (ASMUtils.getInterface("8ce744016014b6a84df4c7dc4de6705f", 7) != null) {
                return ASMUtils.getInterface("8ce744016014b6a84df4c7dc4de6705f", 7).accessFunc(7, arrayOf<Any?>(), this) as Bitmap?
            }
            return bitmapCache
        }

        fun preLoadBitmap() {
            if (ASMUtils.getInterface("8ce744016014b6a84df4c7dc4de6705f", 6) != null) {
                ASMUtils.getInterface("8ce744016014b6a84df4c7dc4de6705f", 6).accessFunc(6, arrayOf<Any?>(), this)
                return
            }
            if (hasInit) {
                return
            }
            // The flag is set before the loader call, so a second preLoadBitmap made while the
            // first load is still pending returns at the check above.
            hasInit = true
            // Any exception while starting the load is swallowed; hasInit remains true, so no
            // later call tries again.
            try {
                CtripImageLoader.getInstance().loadBitmap(url, HotelUtils.getImageLoaderOptions(), object : ImageLoadListener {
                    // The start and failure callbacks do nothing beyond their handler check, so a
                    // failed load leaves bitmapCache as it was.
                    override fun onLoadingStarted(url: String, image: ImageView?) {
                        if (ASMUtils.getInterface("de649f1564b01fccd91a736a74259050", 1) != null) {
                            ASMUtils.getInterface("de649f1564b01fccd91a736a74259050", 1).accessFunc(1, arrayOf<Any?>(url, image), this)
                            return
                        }
                    }

                    override fun onLoadingFailed(url: String, image: ImageView?, throwable: Throwable) {
                        if (ASMUtils.getInterface("de649f1564b01fccd91a736a74259050", 2) != null) {
                            ASMUtils.getInterface("de649f1564b01fccd91a736a74259050", 2).accessFunc(2, arrayOf<Any?>(url, image, throwable), this)
                            return
                        }
                    }

                    override fun onLoadingComplete(url: String, image: ImageView?, bitmap: Bitmap?) {
                        if (ASMUtils.getInterface("de649f1564b01fccd91a736a74259050", 3) != null) {
                            ASMUtils.getInterface("de649f1564b01fccd91a736a74259050", 3).accessFunc(3, arrayOf<Any?>(url, image, bitmap), this)
                            return
                        }
                        // The bitmap is kept only when isInvalidBitmap rejects it not and the
                        // callback's url is neither null nor empty.
                        if (!isInvalidBitmap(bitmap) && !StringUtil.emptyOrNull(url)) {
                            bitmapCache = bitmap
                        }
                    }
                })
            } catch (ignored: Exception) {

            }
        }

        /**
         * Returns true for a null or recycled bitmap, or one whose width or height is zero or
         * less.
         */
        private fun isInvalidBitmap(bitmap: Bitmap?): Boolean {
            return if (ASMUtils.getInterface("8ce744016014b6a84df4c7dc4de6705f", 8) != null) {
                (ASMUtils.getInterface("8ce744016014b6a84df4c7dc4de6705f", 8).accessFunc(8, arrayOf<Any?>(bitmap), this) as Boolean)
            } else bitmap == null || bitmap.isRecycled || bitmap.width <= 0 || bitmap.height <= 0
        }
    }
}
