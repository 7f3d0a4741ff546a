/*
 * Resizes an ImageView when its image finishes loading, so the image spans the adapted screen
 * width at its own aspect ratio. Start and failure callbacks do nothing, and a null bitmap leaves
 * the view untouched.
 */
package ctrip.android.hotel.view.common.view

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.LinearLayout

import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.business.imageloader.listener.ImageLoadListener

class SellingPointImageLoadListener(private val imageView:ImageView) : ImageLoadListener {

    override fun onLoadingStarted(uri: String?, view: ImageView?) {

    }

    override fun onLoadingFailed(uri: String?, view: ImageView?, reason: Throwable?) {

    }

    override fun onLoadingComplete(uri: String?, view: ImageView?, bitmap: Bitmap?) {

        if (bitmap != null) {
            // For example, a 600×300 bitmap on an adapted width of 1080 gives 0.5 × 1080 = 540;
            // toInt truncates any fraction.
            val imageHeight = ((bitmap.height.toFloat() / bitmap.width.toFloat()) * HotelUtils.getAdaptScreenWidth()).toInt()
            val params = LinearLayout.LayoutParams(
                HotelUtils.getAdaptScreenWidth(),
                imageHeight
            )
            imageView.layoutParams = params
            imageView.setImageBitmap(bitmap)
        }
    }
}
