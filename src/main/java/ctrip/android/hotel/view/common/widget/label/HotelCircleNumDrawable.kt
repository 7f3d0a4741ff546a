/*
 * Draws an integer centred on a filled round background whose look comes from StyleModel. Changing
 * number or styleModel drops the cached text layout and invalidates the drawable. measure rebuilds
 * a missing layout, but draw paints nothing while the layout is null. So measure must run after
 * each change and before the next draw. Text layouts come from
 * HotelLabelTextLayoutMaker.getInstance(), which is fetched lazily on first use.
 */
package ctrip.android.hotel.view.common.widget.label

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Layout
import android.view.View.MeasureSpec

import ctrip.foundation.util.DeviceUtil

class HotelCircleNumDrawable : HotelLabelBaseDrawable() {

    private val paint = Paint()
    private val textLayoutMaker = lazy { HotelLabelTextLayoutMaker.getInstance() }
    private var layout: Layout? = null
    var number: Int = 0
        set(value) {
            field = value
            clearLayout()
            invalidateSelf()
        }

    /**
     * Only reassigning the model clears the layout. Mutating fields of the current instance leaves
     * the cached layout and paint colour stale until another change.
     */
    var styleModel: StyleModel = StyleModel()
        set(value) {
            field = value
            clearLayout()
            invalidateSelf()
        }

    init {
        paint.isAntiAlias = true
    }

    override fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (layout == null) {
            makeLayout()
        }

        // The default is a square of sizeDp. Any dimension whose spec mode is EXACTLY takes the
        // spec size instead, and other modes are ignored. For example, the default 12 dp with an
        // exact 40 px width gives 40 px by 12 dp.
        var expectMeasuredWidth = DeviceUtil.getPixelFromDip(styleModel.sizeDp)
        var expectMeasuredHeight = expectMeasuredWidth

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        if (widthMode == MeasureSpec.EXACTLY) {
            expectMeasuredWidth = widthSize
        }

        if (heightMode == MeasureSpec.EXACTLY) {
           expectMeasuredHeight = heightSize
        }

        measuredWidth = expectMeasuredWidth
        measuredHeight = expectMeasuredHeight
    }

    private fun makeLayout() {
        // The paint carries the background colour only; the text colour is baked into the layout.
        paint.color = styleModel.backgroundColor
        val textSize = DeviceUtil.getPixelFromDip(styleModel.fontSize)
        val textColor = styleModel.textColor
        layout = layoutMaker().makeTextLayout(number.toString(), textSize, textColor)
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        drawLayout(canvas, layout, paint)
    }

    private fun drawLayout(canvas: Canvas, layout: Layout?, paint: Paint): Float {
        if (layout == null) {
            return 0f
        }
        val bounds = bounds
        val boundsHeight = bounds.height()
        val boundsWidth = bounds.width().toFloat()
        drawBackground(canvas, paint, boundsWidth)
        canvas.save()
        // center the number text inside the circle
        canvas.translate(
            (boundsWidth - layout.getLineWidth(0)) / 2f,
            (boundsHeight - layout.height + layout.topPadding + layout.bottomPadding).toFloat() / 2f
        )
        layout.draw(canvas)
        canvas.restore()
        return boundsWidth
    }

    private fun drawBackground(canvas: Canvas, paint: Paint, width: Float) {
        val bounds = bounds
        val boundsheight = bounds.height()
        val left = 0f
        val top = 0f
        val rect = RectF(left, top, width, boundsheight.toFloat())
        // A corner radius of half the width turns square bounds into a circle.
        val radius = width / 2
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    private fun layoutMaker(): HotelLabelTextLayoutMaker {
        return textLayoutMaker.value
    }

    private fun clearLayout() {
        layout = null
    }

    class StyleModel {
        /**
         * Defaults: opaque blue background in ARGB, white 10 dp text, 12 dp diameter.
         */
        var backgroundColor: Int = 0xFF0000FF.toInt()
        var fontSize: Float = 10f
        var textColor: Int = Color.WHITE
        var sizeDp: Float = 12f
    }
}
