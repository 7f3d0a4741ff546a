/*
 * Draws a row of rating stars. starDrawable is painted once per slot as the background. A Paint
 * whose BitmapShader wraps starBitmap then fills rectangles over the slots up to the value of
 * mark, with the last star cut to a tenth. Sizes and images come from styled attributes at
 * construction. The setters swap images or size and then invalidate or request layout. The shader
 * bitmap is rasterised at the star size current when it is made, so setStarSize does not rescale
 * an existing bitmap.
 */
package ctrip.android.hotel.view.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import ctrip.android.hotel.R

class HotelCommentStarView : View {
    /** 布局的星星个数  */
    private var starCount = 5
    /** 星星的尺寸  */
    private var starWidth = 0
    private var starHeight = 0
    /** 两星星之间的间距  */
    private var starSpacing = 0
    /** 点亮图片背景图  */
    private var starBitmap: Bitmap? = null
    /** 灰色的图片背景图  */
    private var starDrawable: Drawable? = null
    /** 记录点亮星星个数  */
    var mark = 0f
        private set
    /** 星星是否可点击  */
    private var clickable = true

    private var paint: Paint? = null

    constructor (mContext: Context, attrs: AttributeSet) : super(mContext, attrs) {
        initAttributes(mContext, attrs)
    }

    constructor (mContext: Context, attrs: AttributeSet, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr) {
        initAttributes(mContext, attrs)
    }

    /**
     * 初始化自定义属性
     */
    private fun initAttributes(context: Context, set: AttributeSet) {
        val array = context.obtainStyledAttributes(set, R.styleable.star)
        // Attributes are read by index within R.styleable.star. Height and width are read before
        // the drawables so that createBitmapFromDrawable can size the bitmap with them.
        starCount = array.getInteger(0, 5)
        starHeight = array.getDimension(2, 0f).toInt()
        starWidth = array.getDimension(1, 0f).toInt()
        starSpacing = array.getDimension(3, 0f).toInt()
        clickable = array.getBoolean(6, true)
        starDrawable = array.getDrawable(4)
        starBitmap = createBitmapFromDrawable(array.getDrawable(5))

        //释放该资源
        array.recycle()
        this.isClickable = clickable
        paint = Paint()
        paint?.isAntiAlias = true
        if (paint != null) {
            // A layout without the fill drawable at index 5 leaves starBitmap null, and
            // construction fails here.
            if (starBitmap == null) throw NullPointerException()
            paint?.shader = BitmapShader(starBitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
    }

    /**
     * 设置星星的宽高及星星间的间距
     */
    fun setStarSize(width: Int, height: Int, distance: Int) {
        starWidth = width
        starHeight = height
        starSpacing = distance
        requestLayout()
    }

    /**
     * 设置背景
     */
    fun setStarBackgroundBitmap(starBackground: Int) {
        starDrawable = resources.getDrawable(starBackground)
        invalidate()
    }

    /**
     * 设置绘制图片（默认显示评级）
     */
    fun setDrawDrawable(drawDrawable: Int) {
        starBitmap = createBitmapFromDrawable(resources.getDrawable(drawDrawable))
        paint?.reset()
        paint?.isAntiAlias = true
        if (paint != null) {
            if (starBitmap == null) throw NullPointerException()
            paint?.shader = BitmapShader(starBitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        invalidate()
    }

    /**
     * 设置整个布局的宽高
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width is starCount stars plus the gaps between them. For example, 5 stars of 20 px with
        // 4 px spacing gives 5*20 + 4*4 = 116. The incoming specs are overridden.
        setMeasuredDimension(starWidth * starCount + starSpacing * (starCount - 1), starHeight)
    }

    /**
     * 绘制图片
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (starBitmap == null || starDrawable == null) return

        // 绘制背景星星
        for (i in 0 until starCount) {
            // Slot i starts at i*(starWidth + starSpacing) and spans starWidth.
            starDrawable?.setBounds(i * starWidth + i * starSpacing, 0, (i + 1) * starWidth + i * starSpacing, starHeight)
            starDrawable?.draw(canvas)
        }
        if (mark > 1) {
            // The first star is filled at the origin. Each further star is reached by translating
            // the canvas one slot right, and these translations accumulate within this draw.
            canvas.drawRect(0F, 0F, starWidth.toFloat(), starHeight.toFloat(), paint!!)
            if (mark - mark.toInt() == 0f) {
                // Whole marks: i runs from 1 while i < mark, so mark 3 draws two more full stars
                // after the first.
                var i = 1
                while (i < mark) {
                    canvas.translate((starSpacing + starWidth).toFloat(), 0F)
                    canvas.drawRect(0F, 0F, starWidth.toFloat(), starHeight.toFloat(), paint!!)
                    i++
                }
            } else {
                // Fractional marks: for mark 3.4 the loop runs for i = 1 and 2, giving three full
                // stars in all, and then steps once more for the partial star.
                var i = 1
                while (i < mark - 1) {
                    canvas.translate((starSpacing + starWidth).toFloat(), 0F)
                    canvas.drawRect(0F, 0F, starWidth.toFloat(), starHeight.toFloat(), paint!!)
                    i++
                }
                // 最后一颗星按小数部分绘制
                canvas.translate((starSpacing + starWidth).toFloat(), 0F)
                // Partial width is the fraction rounded to tenths times starWidth. For example,
                // fraction 0.4 with starWidth 20 gives 8 px.
                canvas.drawRect(0F, 0F, Math.round((mark - mark.toInt()) * 10) * 1f / 10 * starWidth, starHeight.toFloat(), paint!!)
            }
        } else {
            // Mark 1 or below fills only part of the first star; mark 0.5 with starWidth 20 fills
            // 10 px.
            canvas.drawRect(0F, 0F, starWidth * mark, starHeight.toFloat(), paint!!)
        }
    }

    /**
     * 设置点亮个数
     */
    fun setCommentPoint(mark: Float) {
            // Rounds to one decimal, so 3.46 becomes round(34.6) = 35, which is 3.5. The result is
            // capped at 5, but negative values are not clamped.
            this.mark = Math.round(mark * 10) * 1f / 10
            if (this.mark > 5) this.mark = 5f
            // Both images are replaced with fixed resource ids on every call, overwriting any set
            // earlier through the setters.
            setDrawDrawable(906100930)
            setStarBackgroundBitmap(906100929)
            invalidate()
    }

    /**
     * 设置点亮个数（显示表情）
     */
    fun setCommentPointWithFace(mark: Float) {
        // The image pair is chosen from the raw mark before rounding, so 4.46 picks the (4, 4.5]
        // pair even though it is stored as 4.5. A mark of 0 or below, or above 5, matches no
        // branch and keeps the current images.
        when {
            mark <= 2 && mark > 0 -> {
                setDrawDrawable(906100905)
                setStarBackgroundBitmap(906100910)
            }
            mark <= 3 && mark > 2 -> {
                setDrawDrawable(906100906)
                setStarBackgroundBitmap(906100911)
            }
            mark <= 4 && mark > 3 -> {
                setDrawDrawable(906100907)
                setStarBackgroundBitmap(906100912)
            }
            mark <= 4.5 && mark > 4 -> {
                setDrawDrawable(906100908)
                setStarBackgroundBitmap(906100913)
            }
            mark <= 5 && mark > 4.5 -> {
                setDrawDrawable(906100909)
                setStarBackgroundBitmap(906100914)
            }
        }
        this.mark = Math.round(mark * 10) * 1f / 10
        if (this.mark > 5) this.mark = 5f
        invalidate()
    }

    /** 将Drawable转化为Bitmap  */
    private fun createBitmapFromDrawable(drawable: Drawable?) =
            when (drawable) {
                null -> null
                else -> Bitmap.createBitmap(starWidth, starHeight, Bitmap.Config.ARGB_8888).apply {
                            drawable.setBounds(0, 0, starWidth, starHeight)
                            drawable.draw(Canvas(this))
                         }
            }

}
