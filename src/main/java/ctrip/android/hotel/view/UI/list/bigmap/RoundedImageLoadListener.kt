/*
 * Image load callback that puts a rounded 20dp icon at the left of a text view. On success it uses
 * the loaded bitmap; on failure it uses the loading placeholder drawable; the start of loading
 * changes nothing. Both paths build a RoundedBitmapDrawable with the same radius and bounds before
 * handing it to setCompoundDrawables.
 */
package ctrip.android.hotel.view.UI.list.bigmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.filter.FilterNode
import ctrip.business.imageloader.listener.ImageLoadListener
import ctrip.foundation.util.DeviceUtil

internal class RoundedImageLoadListener(private val textView: TextView, private val node: FilterNode, private val outer: SmallMapController, private val list: ArrayList<*>) : ImageLoadListener {

    /**
     * Only the dispatch check runs here, so the text view keeps whatever drawable it had while the
     * image loads.
     */
    override fun onLoadingStarted(imageUri: String?, view: ImageView?) {
        if (ASMUtils.getInterface("2cfc34950423231851bd4a5386302329", 2) != null) {
            ASMUtils.getInterface("2cfc34950423231851bd4a5386302329", 2).accessFunc(2, arrayOf(imageUri, view), this);
            return
        }
    }

    /**
     * Index 3 is this method's key for ASMUtils; a handler found there takes the failure and no
     * placeholder is set.
     */
    override fun onLoadingFailed(imageUri: String?, view: ImageView?, failReason: Throwable?) {
        if (ASMUtils.getInterface("2cfc34950423231851bd4a5386302329", 3) != null) {
            ASMUtils.getInterface("2cfc34950423231851bd4a5386302329", 3).accessFunc(3, arrayOf(imageUri, view, failReason), this);
            return
        }

        // The placeholder is decoded fresh from resources on each failure.
        val defaultBitmap = BitmapFactory.decodeResource(outer.activity.resources, R.drawable.hotel_detail_loading_icon)
        val roundedDrawable = RoundedBitmapDrawableFactory.create(outer.activity.resources, defaultBitmap)
        // A 10dp radius on a 20dp square makes the icon a full circle.
        roundedDrawable?.cornerRadius = DeviceUtil.getPixelFromDip(10f).toFloat()
        // setCompoundDrawables draws with the bounds already on the drawable, so without setBounds
        // it would keep empty bounds and not show. At 3x density, 20dp becomes 60px, giving bounds
        // 0,0,60,60.
        roundedDrawable?.setBounds(0, 0, DeviceUtil.getPixelFromDip(20f), DeviceUtil.getPixelFromDip(20f)) //这里让他按预期的宽高显示
        textView.setCompoundDrawables(roundedDrawable, null, null, null)
    }

    /**
     * Index 1 is the success callback's key; the rounding below runs only when no handler is
     * found.
     */
    override fun onLoadingComplete(imageUri: String?, view: ImageView?, loadedImage: Bitmap?) {
        if (ASMUtils.getInterface("2cfc34950423231851bd4a5386302329", 1) != null) {
            ASMUtils.getInterface("2cfc34950423231851bd4a5386302329", 1).accessFunc(1, arrayOf(imageUri, view, loadedImage), this);
            return
        }


        // Same rounding and bounds as the failure path, so a loaded image and the placeholder take
        // the same 20dp circle.
        val roundedDrawable = RoundedBitmapDrawableFactory.create(outer.activity.resources, loadedImage)
        roundedDrawable?.cornerRadius = DeviceUtil.getPixelFromDip(10f).toFloat()
        roundedDrawable?.setBounds(0, 0, DeviceUtil.getPixelFromDip(20f), DeviceUtil.getPixelFromDip(20f)) //这里让他按预期的宽高显示
        textView.setCompoundDrawables(roundedDrawable, null, null, null)
    }
}
