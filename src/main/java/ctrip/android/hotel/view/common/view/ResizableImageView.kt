/*
 * Draws an ImageView whose content is clipped to a rounded rectangle with a corner radius of 2dp.
 * onLayout stores the view size in mWidth and mHeight. onDraw rebuilds the shared Path from those
 * values on every draw and clips the canvas before the image is drawn. Until the first layout both
 * sizes are 0, so no clip is applied. Each member first checks ASMUtils.getInterface for its index
 * and hands the work to accessFunc when a handler exists.
 */
package ctrip.android.hotel.view.common.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.ImageView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.business.util.DeviceInfoUtil

class ResizableImageView : ImageView {

    /**
     * 视图大小
     */
    var mWidth: Float = 0.toFloat()
        get() {
            if (ASMUtils.getInterface("c71659c0c95acc6a9d4a7a6b083593cf", 3) != null) {
                return ASMUtils.getInterface("c71659c0c95acc6a9d4a7a6b083593cf", 3).accessFunc(3, arrayOf(), this) as Float
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("c71659c0c95acc6a9d4a7a6b083593cf", 4) != null) {
                ASMUtils.getInterface("c71659c0c95acc6a9d4a7a6b083593cf", 4).accessFunc(4, arrayOf(value), this)
                return
            }
            field = value
        }
    var mHeight: Float = 0.toFloat()
        get() {
            if (ASMUtils.getInterface("c71659c0c95acc6a9d4a7a6b083593cf", 5) != null) {
                return ASMUtils.getInterface("c71659c0c95acc6a9d4a7a6b083593cf", 5).accessFunc(5, arrayOf(), this) as Float
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("c71659c0c95acc6a9d4a7a6b083593cf", 6) != null) {
                ASMUtils.getInterface("c71659c0c95acc6a9d4a7a6b083593cf", 6).accessFunc(6, arrayOf(value), this)
                return
            }
            field = value
        }

    /**
     * Holds the last bitmap passed to setImageBitmap, including null. Other ways of setting the
     * image do not update it.
     */
    var mBm: Bitmap? = null
        get() {
            if (ASMUtils.getInterface("c71659c0c95acc6a9d4a7a6b083593cf", 1) != null) {
                return ASMUtils.getInterface("c71659c0c95acc6a9d4a7a6b083593cf", 1).accessFunc(1, arrayOf(), this) as Bitmap?
            }
            return field
        }
        set(value) {
            if (ASMUtils.getInterface("c71659c0c95acc6a9d4a7a6b083593cf", 2) != null) {
                ASMUtils.getInterface("c71659c0c95acc6a9d4a7a6b083593cf", 2).accessFunc(2, arrayOf(value), this)
                return
            }
            field = value
        }

    /**
     * A single Path reused across draws and reset each time, so onDraw allocates nothing.
     */
    val path: Path = Path()
        get() {
            if (ASMUtils.getInterface("c71659c0c95acc6a9d4a7a6b083593cf", 7) != null) {
                return ASMUtils.getInterface("c71659c0c95acc6a9d4a7a6b083593cf", 7).accessFunc(7, arrayOf(), this) as Path
            }
            return field
        }

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    public override fun setImageBitmap(bm: Bitmap?) {
        if (ASMUtils.getInterface("c71659c0c95acc6a9d4a7a6b083593cf", 8) != null) {
            ASMUtils.getInterface("c71659c0c95acc6a9d4a7a6b083593cf", 8).accessFunc(8, arrayOf(bm), this)
            return
        }
        super.setImageBitmap(bm)
        mBm = bm
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (ASMUtils.getInterface("c71659c0c95acc6a9d4a7a6b083593cf", 9) != null) {
            // The Boolean changed is passed to the handler as byte 1 or 0.
            ASMUtils.getInterface("c71659c0c95acc6a9d4a7a6b083593cf", 9).accessFunc(9, arrayOf(if (changed) 1.toByte() else 0.toByte(), left, top, right, bottom), this)
            return
        }
        super.onLayout(changed, left, top, right, bottom)
        mWidth = width.toFloat()
        mHeight = height.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        if (ASMUtils.getInterface("c71659c0c95acc6a9d4a7a6b083593cf", 10) != null) {
            ASMUtils.getInterface("c71659c0c95acc6a9d4a7a6b083593cf", 10).accessFunc(10, arrayOf(canvas), this)
            return
        }
        // Corner radius in pixels, for example 6px at density 3.
        val borderWidth = DeviceInfoUtil.getPixelFromDip(2f).toFloat()

        // The view must be at least as wide as the radius and taller than it; otherwise the image
        // is drawn with no clip.
        if (mWidth >= borderWidth) {
            if (mHeight > borderWidth) {
                path.reset()
                // Traces clockwise from (r,0). With a 300x100 view and r=6 the path runs to
                // (294,0), curves to (300,6), goes down to (300,94), and so on. Each corner is a
                // quadratic curve with the true corner as its control point.
                path.moveTo(borderWidth, 0f)
                path.lineTo(width - borderWidth, 0f)
                path.quadTo(mWidth, 0f, mWidth, borderWidth)
                path.lineTo(mWidth, mHeight - borderWidth)
                path.quadTo(mWidth, mHeight, mWidth - borderWidth, mHeight)
                path.lineTo(borderWidth, mHeight)
                path.quadTo(0f, mHeight, 0f, mHeight - borderWidth)
                path.lineTo(0f, borderWidth)
                path.quadTo(0f, 0f, borderWidth, 0f)

                // clipPath intersects the current clip, so anything super.onDraw paints outside
                // the rounded shape is discarded.
                canvas.clipPath(path)
            }
        }
        super.onDraw(canvas)
    }
}
