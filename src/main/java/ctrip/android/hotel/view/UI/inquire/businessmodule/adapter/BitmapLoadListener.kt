/*
 * Receives image-loader callbacks for one ImageView and applies a result only when its URL still
 * equals the view's tag. A loaded bitmap is shown and the view made visible. A failure, or a null
 * or recycled bitmap, makes the view invisible while it keeps its layout space.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import ctrip.business.imageloader.listener.ImageLoadListener

class BitmapLoadListener(private val view: ImageView) : ImageLoadListener {

    override fun onLoadingStarted(s: String?, imageView: ImageView?) {}

    override fun onLoadingFailed(s: String?, imageView: ImageView?, throwable: Throwable) {
        // A load for an icon the row no longer shows is dropped.
        if (s != view.tag) return
        view.visibility = View.INVISIBLE
    }

    override fun onLoadingComplete(s: String?, imageView: ImageView?, bitmap: Bitmap?) {
        if (s != view.tag) return
        if (bitmap == null || bitmap.isRecycled) {
            view.visibility = View.INVISIBLE
        } else {
            view.setImageBitmap(bitmap)
            view.visibility = View.VISIBLE
        }
    }
}
