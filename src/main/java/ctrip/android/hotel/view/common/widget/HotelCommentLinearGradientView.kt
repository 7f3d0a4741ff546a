/*
 * Draws a score bar: a grey rounded rectangle across the whole view, overlaid by a rounded
 * rectangle filled with a colour gradient whose width is a fraction of the view. setColors
 * supplies the gradient colours, setCommentPoint sets the fill fraction, and onSizeChanged
 * supplies the pixel size; each of these rebuilds the paths and/or shaders from the shared point,
 * size and colour fields, and onDraw only paints the stored paths. Each method first hands its
 * arguments to the accessFunc of a non-null ASMUtils.getInterface result for this key and index,
 * and runs its own body only when that lookup is null.
 */
package ctrip.android.hotel.view.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.miderel.patchdispatcher.ASMUtils

class HotelCommentLinearGradientView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    /**
     * Points are fractions of the view size, turned into pixels by multiplying with viewSize.
     */
    private var startPoints: FloatArray = floatArrayOf(0f, 0f)
    /**
     * Starts with x at 0, so the fill rectangle has zero width until setCommentPoint is called.
     */
    private var endPoints: FloatArray = floatArrayOf(0f, 1f)
    /**
     * Width and height in pixels, both 0 until onSizeChanged runs; paths built earlier are empty.
     */
    private var viewSize: IntArray = intArrayOf(0, 0)
    private var colors: IntArray? = null
    private var stopPositions: FloatArray? = null
    private var linearGradient: LinearGradient? = null
    /**
     * Divisor that turns a score into a fill fraction, so a score of 5 fills the full width.
     */
    private val pointScale = 5f
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPath: Path = Path()
    private val fillRect: RectF = RectF()
    private val borderPath: Path = Path()
    private val borderRect: RectF = RectF()

    /**
     * Four x/y radius pairs, one per corner, in pixels, shared by the border and the fill paths.
     */
    private var cornerRadii: FloatArray = floatArrayOf(8f, 8f, 8f, 8f, 8f, 8f, 8f, 8f)

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, leaving the
     * old colours in place.
     */
    fun setColors(vararg  colors : String) {
        val patch = ASMUtils.getInterface("e99d60eeeffa04098c55754dd0348d26",1)
        if (patch != null) {
            patch.accessFunc(1, arrayOf<Any?>(colors), this)
        } else {
        val tmpColors : IntArray= IntArray(colors.size)
        for (i in tmpColors.indices) {
            tmpColors[i] = Color.parseColor(colors[i])
        }
        this.colors = tmpColors
        updateShader()
        }
    }

    fun setCommentPoint(commentPoint: Float) {
        val patch = ASMUtils.getInterface("e99d60eeeffa04098c55754dd0348d26",2)
        if (patch != null) {
            patch.accessFunc(2, arrayOf<Any?>(commentPoint), this)
        } else {
            // Example: a score of 4.0 gives 0.8, so endPoints becomes (0.8, 0) and stopPositions
            // [0, 0.8], and on a 200-pixel-wide view the fill reaches 160 pixels.
            val point: Float = commentPoint / pointScale
            startPoints = floatArrayOf(0f, 0f)
            endPoints = floatArrayOf(point, 0F)
            // Two stop positions mean updateShader builds a gradient only when exactly two colours
            // were set.
            stopPositions = floatArrayOf(startPoints[0], endPoints[0])
            // The paths and the shader are both rebuilt here. The fill rectangle's width comes from
            // endPoints in updatePaths.
            updatePaths()
            updateShader()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val patch = ASMUtils.getInterface("e99d60eeeffa04098c55754dd0348d26",3)
        if (patch != null) {
            patch.accessFunc(3, arrayOf<Any?>(w, h, oldw, oldh), this)
        } else {
            viewSize = intArrayOf(w, h)
            updatePaths()
            updateShader()
        }
    }

    private fun updateShader() {
        val patch = ASMUtils.getInterface("e99d60eeeffa04098c55754dd0348d26",4)
        if (patch != null) {
            patch.accessFunc(4, arrayOf<Any?>(), this)
        } else {
            // No colours yet means no shader; the paths still draw once setColors is called.
            if (colors == null) {
                return
            }
            val tmpStopPositions = stopPositions
            if (tmpStopPositions != null) {
                // LinearGradient needs one position per colour; on a mismatch the previous shader
                // stays.
                if (colors!!.size != tmpStopPositions.size) {
                    return
                }
            }

            linearGradient = LinearGradient(
                startPoints[0] * viewSize[0], startPoints[1] * viewSize[1],
                endPoints[0] * viewSize[0], endPoints[1] * viewSize[1],
                colors!!, stopPositions, Shader.TileMode.CLAMP
            )
            fillPaint.shader = linearGradient
            // Both colours are the same grey, so the border is painted a flat grey over the full
            // width.
            var tmpShader = LinearGradient(
                0f, startPoints[1] * viewSize[1],
                viewSize[0].toFloat(), endPoints[1] * viewSize[1],
                intArrayOf(Color.parseColor("#d8d8d8"), Color.parseColor("#d8d8d8")),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP);
            borderPaint.setShader(tmpShader);
            // Redraw is requested only here, so a size or point change shows up through the shader
            // rebuild that follows updatePaths.
            invalidate()
        }
    }

    private fun updatePaths() {
        val patch = ASMUtils.getInterface("e99d60eeeffa04098c55754dd0348d26",5)
        if (patch != null) {
            patch.accessFunc(5, arrayOf<Any?>(), this)
        } else {
            fillPath.reset()
            borderPath.reset()
            // Width is (end x − start x) × view width and height is the full view height.
            fillRect[0f, 0f, (endPoints[0] - startPoints[0]) * viewSize[0]] = viewSize[1].toFloat()
            borderRect[0f, 0f, viewSize[0].toFloat()] = viewSize[1].toFloat()
            borderPath.addRoundRect(borderRect, cornerRadii, Path.Direction.CW)
            fillPath.addRoundRect(fillRect, cornerRadii, Path.Direction.CW)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val patch = ASMUtils.getInterface("e99d60eeeffa04098c55754dd0348d26",6)
        if (patch != null) {
            patch.accessFunc(6, arrayOf<Any?>(canvas), this)
        } else {
            super.onDraw(canvas)
            // Border first, then the fill on top, so the grey shows only past the filled part.
            canvas.drawPath(borderPath, borderPaint)
            canvas.drawPath(fillPath, fillPaint)
        }
    }

}
