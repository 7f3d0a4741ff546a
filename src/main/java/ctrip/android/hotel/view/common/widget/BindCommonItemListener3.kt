/*
 * Image load listener that shows the ImageView once a drawable is delivered and removes it with
 * GONE when loading fails, so neighbouring views close up the space. As in each callback here, a
 * non-null ASMUtils.getInterface result for this key and index takes the arguments through
 * accessFunc and skips the local body.
 */
package ctrip.android.hotel.view.common.widget

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.business.imageloader.listener.DrawableLoadListener

class BindCommonItemListener3 : DrawableLoadListener{
    override fun onLoadingStarted(s: String?, imageView: ImageView?) {
        ASMUtils.getInterface("13d1c2e65e04bd8d07c050a29334f3d7",1)?.accessFunc(1, arrayOf<Any?>(s, imageView), this)
    }

    override fun onLoadingComplete(url: String?, view: ImageView?, drawable: Drawable?) {
        ASMUtils.getInterface("13d1c2e65e04bd8d07c050a29334f3d7",2)?.let{
            it.accessFunc(2, arrayOf(url , view , drawable),this)
            return@onLoadingComplete
        }
        view?.visibility = View.VISIBLE
    }

    override fun onLoadingFailed(url: String?, view: ImageView?, throwable: Throwable?) {
        ASMUtils.getInterface("13d1c2e65e04bd8d07c050a29334f3d7",3)?.let{
            it.accessFunc(3, arrayOf(url , view ,throwable),this)
            return@onLoadingFailed
        }
        // GONE rather than INVISIBLE: a failed image takes no room in the layout.
        view?.visibility = View.GONE
    }

}
