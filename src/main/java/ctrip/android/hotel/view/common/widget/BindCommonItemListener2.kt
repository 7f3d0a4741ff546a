/*
 * Image load listener that reveals the ImageView when loading completes and sets it INVISIBLE when
 * loading fails, leaving its space in the layout. Every callback first offers its arguments to the
 * object ASMUtils.getInterface returns for this key and index, and the local body runs only when
 * that lookup is null.
 */
package ctrip.android.hotel.view.common.widget

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.business.imageloader.listener.DrawableLoadListener

class BindCommonItemListener2 : DrawableLoadListener{
    override fun onLoadingStarted(s: String?, imageView: ImageView?) {
        ASMUtils.getInterface("d7508496a9ab333c187a34d359504cf7",1)?.accessFunc(1, arrayOf<Any?>(s, imageView), this)
    }

    override fun onLoadingComplete(url: String?, view: ImageView?, drawable: Drawable?) {
        ASMUtils.getInterface("d7508496a9ab333c187a34d359504cf7",2)?.let{
            it.accessFunc(2, arrayOf(url , view , drawable),this)
            return@onLoadingComplete
        }
        // The view is never hidden at start, so a view that was hidden before only appears here.
        view?.visibility = View.VISIBLE
    }

    override fun onLoadingFailed(url: String?, view: ImageView?, throwable: Throwable?) {
        ASMUtils.getInterface("d7508496a9ab333c187a34d359504cf7",3)?.let{
            it.accessFunc(3, arrayOf(url , view ,throwable),this)
            return@onLoadingFailed
        }
        view?.visibility = View.INVISIBLE
    }

}
