/*
 * Image-load callback that uses a successfully loaded bitmap as the background of the view it was
 * built with. Start and failure events do nothing.
 */
package ctrip.android.hotel.view.UI.inquire.businessmodule.businesspresenter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import ctrip.business.imageloader.listener.ImageLoadListener

internal class BackgroundImageListener(private val view: View) : ImageLoadListener {
    override fun onLoadingStarted(s: String?, imageView: ImageView?) {}
    override fun onLoadingFailed(
        s: String?,
        imageView: ImageView?,
        throwable: Throwable?
    ) {
    }

    override fun onLoadingComplete(
        url: String?,
        imageView: ImageView?,
        bmp: Bitmap?
    ) {
        // A null bitmap is skipped, so the view keeps its current background.
        if (bmp != null) {
            view.background = BitmapDrawable(view.resources, bmp)
        }
    }
}
