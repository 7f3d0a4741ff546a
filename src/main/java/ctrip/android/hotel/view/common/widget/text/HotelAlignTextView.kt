/*
 * Draws one row of styled text segments side by side, each with its own size, color, bold flag,
 * padding and an optional filled or stroked background with per-corner radii. A Builder collects
 * the segments in order, and buildAlignTextView copies them into mTextStyles and triggers layout
 * and redraw. onMeasure adds up each segment's text width and horizontal padding to get the width,
 * and takes the tallest line height as the height, storing values that onDraw reads later. onDraw
 * walks the segments left to right with a moving x cursor, reconfiguring the shared paint for each
 * one, and may ellipsize the last segment. The deprecated TextStyle and TextStyleContent types are
 * converted to HotelAlignTextStyle through their transfer functions.
 */
package ctrip.android.hotel.view.common.widget.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import ctrip.android.hotel.framework.extension.color.HotelColorCompat
import ctrip.foundation.util.StringUtil

/**
 * 用来绘制那些需要文字间距不固定但是背景需要固定的文字
 */
class HotelAlignTextView(context: Context?, attrs: AttributeSet? = null) :
    View(context, attrs) {
    /**
     * Segments in drawing order, replaced as a whole by buildAlignTextView and read by both
     * onMeasure and onDraw.
     */
    val mTextStyles: ArrayList<HotelAlignTextStyleContent?> = ArrayList()

    /**
     * view 的高度为最大文字元素的高度
     */
    var viewMaxHeight = 0F

    /**
     * 字体高度
     */
    var fontMaxHeight = 0F

    /**
     * 内容宽度
     */
    var contentWidth = 0F

    /**
     * 字体和view的高度差
     */
    var diff = 0F

    /**
     * Shared text paint; updatePaint resets it for every segment, so it must be called before
     * measuring or drawing each one.
     */
    val mPaint: TextPaint = TextPaint()

    /**
     * Background paint whose color, style and stroke width onDraw rewrites for each segment that
     * needs a background.
     */
    val mBackGroundPaint: Paint = Paint()

    /**
     * The rectangle and the path are reused for every segment so that no objects are allocated
     * during drawing.
     */
    var backGroundRectF: RectF = RectF()

    val backgroundPath = Path()

    /**
     * 测量后的实际宽度
     */
    var originalWidth = 0

    /**
     * Default settings; onDraw sets the style again for each background.
     */
    init {
        mBackGroundPaint.style = Paint.Style.FILL
        mBackGroundPaint.isAntiAlias = true
    }

    /**
     * 通过 Builder 来构建出一个 View 的样式和统计内容
     */
    fun buildAlignTextView(builder: Builder) {
        mTextStyles.clear()
        mTextStyles.addAll(builder.mTextStyles)
        // Width and height depend on the segments, so a new segment list needs a new layout as
        // well as a redraw.
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Calling super first lets measuredWidth hold the width View's default measuring derives
        // from the spec; it is saved as originalWidth before setMeasuredDimension replaces it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        originalWidth = measuredWidth
        // The totals are reset so that repeated measure passes do not add up.
        viewMaxHeight = 0F
        fontMaxHeight = 0F
        contentWidth = 0F
        mTextStyles.forEach { content ->
            if (StringUtil.emptyOrNull(content?.content)) {
                // A segment with empty text adds neither width nor height, even if it has padding.
                return@forEach
            }
            updatePaint(content?.style)
            val fontMetrics = mPaint.fontMetrics
            val lineHeight = fontMetrics.bottom - fontMetrics.top
            val fontHeight = fontMetrics.descent - fontMetrics.ascent
            if (lineHeight > viewMaxHeight) {
                viewMaxHeight = lineHeight
            }
            if (fontHeight > fontMaxHeight) {
                fontMaxHeight = fontHeight
            }
            val measureText = mPaint.measureText(content?.content ?: "")
            // Example: text 40px wide with left and right padding of 6 adds 52; without padding it
            // adds 40.
            content?.style?.padding?.apply {
                val horizontalPadding = this.right + this.left
                contentWidth += measureText + horizontalPadding
            } ?: run {
                contentWidth += measureText
            }
        }
        // Example: a line height of 30 and a font height of 26 give a diff of 4; in onDraw,
        // viewMaxHeight - diff is then the largest font height.
        diff = viewMaxHeight - fontMaxHeight
        // The height is the tallest line height alone; vertical padding is not added.
        setMeasuredDimension(contentWidth.toInt(), viewMaxHeight.toInt())
    }

    private fun hasRoundCorner(round: HotelAlignTextStyle.RoundCorner): Boolean {

        // True if any corner has a positive radius.
        return round.topLeft > 0 || round.topRight > 0 || round.bottomRight > 0 || round.bottomLeft > 0
    }

    override fun onDraw(canvas: Canvas?) {
        // startX is the left edge of the current segment, moved past each drawn segment's padding
        // and text.
        var startX = 0F
        var startY: Float
        mTextStyles.forEachIndexed { index, content ->
            content!!.style?.apply {
                if (!StringUtil.emptyOrNull(content.content) && this != null) {
                    updatePaint(this)
                    // The padding sides, with 0 used for absent padding.
                    val marginLeft = this.padding?.left ?: 0
                    val marginRight = this.padding?.right ?: 0
                    val marginTop = this.padding?.top ?: 0
                    val marginBottom = this.padding?.bottom ?: 0
                    val measureText = mPaint.measureText(content.content)

                    //绘制背景
                    if (this.isNeedBackground) {
                        mBackGroundPaint.color =
                            HotelColorCompat.parseColor(this.backGroundColor)
                        if (Paint.Style.STROKE == backGroundType) {
                            mBackGroundPaint.style = Paint.Style.STROKE
                            mBackGroundPaint.strokeWidth = this.strokeWidth.toFloat()
                        } else {
                            mBackGroundPaint.style = Paint.Style.FILL
                        }
                        // Spans left padding, text and right padding, the same width onMeasure
                        // counted. Vertically it runs from marginTop to viewMaxHeight + marginTop
                        // - marginBottom; for example, a height of 30 with top 2 and bottom 4
                        // gives y 2 to 28.
                        backGroundRectF.set(
                            startX,
                            marginTop.toFloat(),
                            startX + measureText + marginRight + marginLeft,
                            viewMaxHeight + marginTop - marginBottom
                        )
                        // The path is reused, so without this reset the shapes of earlier segments
                        // would be drawn again.
                        backgroundPath.reset()

                        //绘制四个圆角
                        if (hasRoundCorner(this.roundCorner)) {
                            // Path takes an x and a y radius per corner in the order top-left,
                            // top-right, bottom-right, bottom-left; equal values give circular
                            // corners.
                            backgroundPath.addRoundRect(
                                backGroundRectF,
                                floatArrayOf(
                                    this.roundCorner.topLeft.toFloat(),
                                    this.roundCorner.topLeft.toFloat(),
                                    this.roundCorner.topRight.toFloat(),
                                    this.roundCorner.topRight.toFloat(),
                                    this.roundCorner.bottomRight.toFloat(),
                                    this.roundCorner.bottomRight.toFloat(),
                                    this.roundCorner.bottomLeft.toFloat(),
                                    this.roundCorner.bottomLeft.toFloat()
                                ),
                                Path.Direction.CCW
                            )
                        } else {
                            // Zero radii give a plain rectangle.
                            backgroundPath.addRoundRect(
                                backGroundRectF, 0f, 0f, Path.Direction.CCW
                            )
                        }
                        canvas?.drawPath(backgroundPath, mBackGroundPaint)
                    }
                    startX += marginLeft
                    // The color updatePaint set is replaced with the one from HotelColorCompat.
                    mPaint.color =
                        HotelColorCompat.parseColor(textColor)
                    //是否居中显示
                    if (this.isVerticalCenter) {
                        val fontMetrics = mPaint.fontMetrics
                        //当文字绘制超出范围后需要进行截取
                        var drawText = content.content
                        if (mTextStyles.size >= 1 && index == mTextStyles.size - 1) {
                            // This applies only to the last segment: if its right edge would pass
                            // originalWidth, the text is shortened by the overflow. Example: a
                            // spec width of 200 and a content width of 230 leave a last segment of
                            // 80px only 50px, ending in an ellipsis.
                            if (startX + measureText + marginRight > originalWidth && originalWidth > 0) {
                                //重新设置文本内容
                                drawText = TextUtils.ellipsize(
                                    content.content,
                                    mPaint,
                                    measureText - (measuredWidth - originalWidth),
                                    TextUtils.TruncateAt.END
                                ).toString()
                            }
                        }
                        //计算升降值
                        startY =
                            viewMaxHeight / 2f - (fontMetrics.descent + fontMetrics.ascent) / 2f + marginTop
                        // startY places the middle of the glyph box at the view's vertical center.
                        // Example: height 30, ascent -22, descent 6 gives a baseline of 15 + 8 =
                        // 23, plus marginTop.
                        canvas?.drawText(drawText, startX, startY, mPaint)
                    } else {
                        // The baseline sits at the largest font height plus marginTop, and the
                        // text is never ellipsized in this branch.
                        canvas?.drawText(
                            content.content,
                            startX,
                            viewMaxHeight - diff + marginTop,
                            mPaint
                        )
                    }

                    // Moves past the text and the right padding so the next segment's background
                    // starts where this one ends.
                    startX += (measureText + marginRight)
                }
            }
        }
    }

    /**
     * reset clears the previous segment's settings. Without a style, the text size is 10 and the
     * color is black; a color that fails to parse is ignored, leaving the color set by reset.
     */
    fun updatePaint(element: HotelAlignTextStyle?) {
        mPaint.reset()
        mPaint.isAntiAlias = true
        mPaint.textSize = element?.textSize ?: 10F
        try {
            val color = Color.parseColor(element?.textColor ?: "#000000")
            mPaint.color = color
        } catch (e: Exception) {
        }
        //修改加粗属性
        mPaint.isFakeBoldText = element?.isBold ?: false
    }

    /**
     * Collects segments in the order they are added; each append returns the builder so calls can
     * be chained.
     */
    class Builder {
        val mTextStyles: ArrayList<HotelAlignTextStyleContent> = ArrayList()

        /**
         *将 content 添加到此统计中
         */
        @Deprecated(message = "方法过时，建议替换成append(content: HotelAlignTextStyleContent)")
        fun append(textContent: TextStyleContent): Builder {
            // Converts the deprecated content type and passes it to the main append.
            val transfer = TextStyleContent.transfer(textContent)
            return append(transfer)
        }

        /**
         * 将 content 添加到此统计中
         * @param content 内容
         * @param textStyle 文字的样式
         */
        @Deprecated(message = "方法过时，建议替换成append(content : String, textStyle : HotelAlignTextStyle)")
        fun append(content: String, textStyle: TextStyle?): Builder {
            // A null textStyle becomes the defaults produced by TextStyle.transfer.
            val style = HotelAlignTextStyleContent(content, TextStyle.transfer(textStyle))
            return append(style)
        }

        /**
         * Every other append ends here.
         */
        fun append(content: HotelAlignTextStyleContent): Builder {
            mTextStyles.add(content)
            return this
        }

        /**
         * 将 content 添加到此统计中
         * @param content 内容
         * @param textStyle 文字的样式
         */
        fun append(content: String, textStyle: HotelAlignTextStyle): Builder {
            val style = HotelAlignTextStyleContent(content, textStyle)
            return append(style)
        }

    }

    class HotelAlignTextStyleContent(
        var content: String,
        var style: HotelAlignTextStyle
    )

    /**
     * Nullable sides, used only by the deprecated types; TextStyle.transfer turns a null side into
     * 0.
     */
    class Padding(
        val top: Int? = 0,
        val left: Int? = 0,
        val bottom: Int? = 0,
        val right: Int? = 0,
    )

    @Deprecated(message = "建议使用HotelAlignTextStyleContent")
    class TextStyleContent(
        val content: String,
        val textSize: Float,
        val textColor: String,
        val bold: Boolean = false,
        val padding: Padding? = null,
    ) {
        companion object {
            /**
             * Converts in two steps: first to TextStyle, then through TextStyle.transfer to
             * HotelAlignTextStyle.
             */
            fun transfer(srcContent: TextStyleContent): HotelAlignTextStyleContent {
                val textStyle = TextStyle(
                    srcContent.textSize,
                    srcContent.textColor,
                    srcContent.bold,
                    srcContent.padding,
                )
                return HotelAlignTextStyleContent(srcContent.content, TextStyle.transfer(textStyle))
            }
        }
    }

    @Deprecated(message = "建议使用HotelAlignTextStyle")
    class TextStyle(
        val textSize: Float,
        val textColor: String,
        val bold: Boolean = false,
        val padding: Padding? = null
    ) {
        companion object {
            /**
             * For a null style or null fields it uses text size 12, bold false and all padding 0;
             * textColor is passed to setTextColor as it is, including null.
             */
            fun transfer(style: TextStyle?): HotelAlignTextStyle {
                return HotelAlignTextStyle.Builder()
                    .setTextSize(style?.textSize ?: 12f)
                    .setTextColor(style?.textColor)
                    .setBold(style?.bold ?: false).setPadding(
                        HotelAlignTextStyle.Padding(
                            style?.padding?.top ?: 0,
                            style?.padding?.left ?: 0,
                            style?.padding?.bottom ?: 0,
                            style?.padding?.right ?: 0
                        )
                    ).build()
            }
        }
    }
}
