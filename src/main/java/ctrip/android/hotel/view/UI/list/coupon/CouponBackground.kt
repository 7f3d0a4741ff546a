/*
 * Supplies the two coupon background image URLs, warms the image loader's memory and disk caches
 * with them, and loads a bitmap from a given URL into a view's background. Each accessor, method
 * and listener callback first asks ASMUtils.getInterface for a dispatcher under its key and index.
 * When one is returned, the call goes to its accessFunc and the local body is skipped. Bitmaps
 * reach views only through BackgroundSetListener, which drops the result once the activity is
 * gone.
 */
package ctrip.android.hotel.view.UI.list.coupon

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView

import com.miderel.patchdispatcher.ASMUtils
import com.miderel.patchdispatcher.IChangeDispatcher

import ctrip.business.imageloader.CtripImageLoader
import ctrip.business.imageloader.DisplayImageOptions
import ctrip.business.imageloader.listener.ImageLoadListener

object CouponBackground {
    private const val BACKGROUND_IMAGE_LEFT: String = "https://images.example/wireless-app/imgs/ic_coupon_receive_background_left_normal.png"
    private const val BACKGROUND_IMAGE_RIGHT: String = "https://images.example/wireless-app/imgs/ic_coupon_receive_background_right_normal.png"

    /**
     * Shared by preloadImages and loadBackground. With both memory and disk caching on, a URL that
     * was preloaded and is later fetched through loadBackground can come from cache instead of the
     * network.
     */
    private val displayOptions: DisplayImageOptions =
        DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build()

    /**
     * Returns the left background URL constant unless a dispatcher for index 2 exists; in that
     * case its accessFunc result is cast to String and returned.
     */
    val leftImageUrl: String
        get() {
            if (ASMUtils.getInterface("7bdd6ebb4eb65701b5faffb22523e904", 2) != null) {
                return ASMUtils.getInterface("7bdd6ebb4eb65701b5faffb22523e904", 2)
                    .accessFunc(2, arrayOf<Any?>(), this) as String
            }
            return BACKGROUND_IMAGE_LEFT
        }

    val rightImageUrl: String
        get() {
            if (ASMUtils.getInterface("7bdd6ebb4eb65701b5faffb22523e904", 3) != null) {
                return ASMUtils.getInterface("7bdd6ebb4eb65701b5faffb22523e904", 3)
                    .accessFunc(3, arrayOf<Any?>(), this) as String
            }
            return BACKGROUND_IMAGE_RIGHT
        }

    /**
     * Starts one asynchronous load per background URL, two in total, each with its own
     * PreloadListener. Nothing is returned or set on a view; the loads only fill the caches.
     */
    fun preloadImages() {
        val dispatcher: IChangeDispatcher? = ASMUtils.getInterface("7bdd6ebb4eb65701b5faffb22523e904", 4)
        if (dispatcher != null) {
            ASMUtils.getInterface("7bdd6ebb4eb65701b5faffb22523e904", 4)
                .accessFunc(4, arrayOf<Any?>(), this)
            return
        }
        val preLoadImageList: MutableList<String> = ArrayList<String>()
        preLoadImageList.add(BACKGROUND_IMAGE_LEFT)
        preLoadImageList.add(BACKGROUND_IMAGE_RIGHT)

        for (url in preLoadImageList) {
            CtripImageLoader.getInstance().loadBitmap(url, displayOptions, PreloadListener())
        }
    }

    /**
     * Loads bgUrl asynchronously and hands the bitmap to a BackgroundSetListener that holds
     * activity and view. The background is applied later, in onLoadingComplete, not before this
     * method returns. A null activity means the background is never set.
     */
    fun loadBackground(activity: Activity?, view: View?, bgUrl: String) {
        if (ASMUtils.getInterface("7bdd6ebb4eb65701b5faffb22523e904", 5) != null) {
            ASMUtils.getInterface("7bdd6ebb4eb65701b5faffb22523e904", 5)
                .accessFunc(5, arrayOf<Any?>(activity, view, bgUrl), this)
            return
        }
        CtripImageLoader.getInstance().loadBitmap(bgUrl, displayOptions,
            BackgroundSetListener(activity, view))
    }

    /**
     * Applies a loaded bitmap as the background of the view passed to loadBackground. The
     * ImageView parameter of each callback is a different value and is ignored by the local logic.
     */
    class BackgroundSetListener(private val activity: Activity?, private val view: View?) :
        ImageLoadListener {
        override fun onLoadingStarted(imageUri: String?, view: ImageView?) {
            if (ASMUtils.getInterface("605f7118c9916957ff12670b7e998fa3", 1) != null) {
                ASMUtils.getInterface("605f7118c9916957ff12670b7e998fa3", 1)
                    .accessFunc(1, arrayOf<Any?>(imageUri, view), this)
            }
        }

        override fun onLoadingComplete(imageUri: String?, view: ImageView?, loadedImage: Bitmap?) {
            if (ASMUtils.getInterface("605f7118c9916957ff12670b7e998fa3", 3) != null) {
                ASMUtils.getInterface("605f7118c9916957ff12670b7e998fa3", 3)
                    .accessFunc(3, arrayOf<Any?>(imageUri, view, loadedImage), this)
                return
            }
            // Drops the result when no activity was given or it is finishing, so a load that
            // completes after the screen closes does not touch its views.
            if (activity == null || activity.isFinishing()) {
                return
            }

            // this.view is the constructor's view, not the callback parameter of the same name. A
            // null bitmap leaves the current background as it is.
            if (this.view != null && loadedImage != null) {
                this.view.background = BitmapDrawable(loadedImage)
            }
        }

        /**
         * Without a dispatcher a failed load does nothing, so the view keeps whatever background
         * it had.
         */
        override fun onLoadingFailed(imageUri: String?, view: ImageView?, exception: Throwable?) {
            if (ASMUtils.getInterface("605f7118c9916957ff12670b7e998fa3", 2) != null) {
                ASMUtils.getInterface("605f7118c9916957ff12670b7e998fa3", 2)
                    .accessFunc(2, arrayOf<Any?>(imageUri, view, exception), this)
            }
        }
    }

    /**
     * Listener for preloadImages; its callbacks do no local work.
     */
    class PreloadListener : ImageLoadListener {
        override fun onLoadingStarted(imageUri: String?, view: ImageView?) {
            if (ASMUtils.getInterface("c2b48426b2e13ea7363a7e460e84ff89", 1) != null) {
                ASMUtils.getInterface("c2b48426b2e13ea7363a7e460e84ff89", 1)
                    .accessFunc(1, arrayOf<Any?>(imageUri, view), this)
            }
        }

        override fun onLoadingComplete(imageUri: String?, view: ImageView?, loadedImage: Bitmap?) {
            if (ASMUtils.getInterface("c2b48426b2e13ea7363a7e460e84ff89", 3) != null) {
                ASMUtils.getInterface("c2b48426b2e13ea7363a7e460e84ff89", 3)
                    .accessFunc(3, arrayOf<Any?>(imageUri, view, loadedImage), this)
            }
        }

        override fun onLoadingFailed(imageUri: String?, view: ImageView?, exception: Throwable?) {
            if (ASMUtils.getInterface("c2b48426b2e13ea7363a7e460e84ff89", 2) != null) {
                ASMUtils.getInterface("c2b48426b2e13ea7363a7e460e84ff89", 2)
                    .accessFunc(2, arrayOf<Any?>(imageUri, view, exception), this)
            }
        }
    }
}
