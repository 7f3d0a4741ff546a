/*
 * Fills a speech-bubble outline in one tint color, sized to the drawable's bounds. Each draw call
 * builds a fresh Path from the current bounds and the dp-derived sizes, so resizing the bounds
 * reshapes the bubble. draw outlines a rounded body with a curved tail at the bottom-right corner,
 * and draw1 outlines a shorter body with a pointer near the bottom-left.
 */
package ctrip.android.hotel.view.common.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import ctrip.android.hotel.framework.extension.color.HotelColorCompat
import ctrip.foundation.util.DeviceUtil

/**
 * tintColor is read only once, at construction, to set the paint color; changing the tint later
 * means changing paint.color.
 */
class CommentPointDrawable(tintColor: String?) : Drawable() {
    val paint = Paint().apply {
        color = HotelColorCompat.parseColor(tintColor)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * These sizes are converted from dp to pixels once, when the drawable is created.
     */
    private val radius: Float = DeviceUtil.getPixelFromDip(2f).toFloat()
    private val triangleHeight: Float = DeviceUtil.getPixelFromDip(3.5f).toFloat()
    private val triangleWidth: Float = DeviceUtil.getPixelFromDip(5f).toFloat()
    private val tailHeight: Float = DeviceUtil.getPixelFromDip(6f).toFloat()
    private val tailWidth: Float = DeviceUtil.getPixelFromDip(3f).toFloat()

    override fun draw(canvas: Canvas) {
        val path = Path().apply {
            moveTo(radius, 0f)
            // The body's right edge sits tailWidth pixels inside the bounds, which leaves room for
            // the tail.
            lineTo(bounds.width() - radius - tailWidth, 0f)
            // This arc box is 2*radius square at the body's top-right corner; sweeping from 270 to
            // 360 degrees turns the top edge into the right edge.
            arcTo(bounds.width() - radius * 2 - tailWidth, 0f, bounds.width() - tailWidth, radius * 2, 270f, 90f, false)
            lineTo(bounds.width() - tailWidth, bounds.height() - tailHeight)
            // The curve ends exactly at the bounds' bottom-right corner, forming the tail; its
            // control offsets (5 and 2) are raw pixels, not dp.
            cubicTo(bounds.width() - tailWidth, bounds.height() - 5f, bounds.width() - 2f, bounds.height() - 2f, bounds.width().toFloat(), bounds.height().toFloat())
            lineTo(radius, bounds.height().toFloat())
            arcTo(0f, bounds.height() - radius * 2, radius * 2, bounds.height().toFloat(), 90f, 90f, false)
            lineTo(0f, radius)
            // The contour ends back at its start point (radius, 0); a FILL paint fills it as
            // closed without an explicit close().
            arcTo(0f, 0f, radius * 2, radius * 2, 180f, 90f, false)

        }
        canvas.drawPath(path, paint)
    }

    fun draw1(canvas: Canvas) {
        val path = Path().apply {
            moveTo(radius, 0f)
            lineTo(bounds.width() - radius, 0f)
            arcTo(bounds.width() - radius * 2, 0f, bounds.width().toFloat(), radius * 2, 270f, 90f, false)
            lineTo(bounds.width().toFloat(), bounds.height() - radius - triangleHeight)
            // The body's bottom edge is raised by triangleHeight so the pointer below it stays
            // inside the bounds.
            arcTo(bounds.width() - radius * 2, bounds.height() - radius * 2 - triangleHeight, bounds.width().toFloat(), bounds.height() - triangleHeight, 0f, 90f, false)
            lineTo(triangleWidth, bounds.height() - triangleHeight)
            lineTo(2f, bounds.height() - 1.6f)
            arcTo(0f, bounds.height() - 5.9f, 4f, bounds.height() - 1.9f, 20f, 155f, false)
            lineTo(0f, radius)
            arcTo(0f, 0f, radius * 2, radius * 2, 180f, 90f, false)
            lineTo(bounds.width() - radius, 0f)
        }
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
    }

    /**
     * TRANSLUCENT is reported because only the path is painted and the rest of the bounds stays
     * transparent.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }
}
