/*
 * Image load listener that acts on a placeholder from a LeaderBoardGridView.InnerViewHolder rather
 * than on the loaded view: the placeholder is hidden when loading succeeds and shown when it
 * fails. Each callback first hands its arguments to the accessFunc of a non-null
 * ASMUtils.getInterface result for this key and index, and otherwise runs its own body.
 */
package ctrip.android.hotel.view.common.widget

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.business.imageloader.listener.DrawableLoadListener

/**
 * A null holder is accepted; every placeholder update then does nothing.
 */
class BindCommonItemListener4(private val viewHolder: LeaderBoardGridView.InnerViewHolder?) : DrawableLoadListener{
    override fun onLoadingStarted(s: String?, imageView: ImageView?) {
        ASMUtils.getInterface("42ecbd1f3ff39ae3dda66f54520e2f90",1)?.accessFunc(1, arrayOf<Any?>(s, imageView), this)
    }

    override fun onLoadingComplete(url: String?, view: ImageView?, drawable: Drawable?) {
        ASMUtils.getInterface("42ecbd1f3ff39ae3dda66f54520e2f90",2)?.let{
            it.accessFunc(2, arrayOf(url , view , drawable),this)
            return@onLoadingComplete
        }
        // GONE frees the placeholder's space so the loaded image is seen alone.
        viewHolder?.getIvPlaceHolder()?.visibility = View.GONE
    }

    override fun onLoadingFailed(url: String?, view: ImageView?, throwable: Throwable?) {
        ASMUtils.getInterface("42ecbd1f3ff39ae3dda66f54520e2f90",3)?.let{
            it.accessFunc(3, arrayOf(url , view ,throwable),this)
            return@onLoadingFailed
        }
        viewHolder?.getIvPlaceHolder()?.visibility = View.VISIBLE
    }

}
