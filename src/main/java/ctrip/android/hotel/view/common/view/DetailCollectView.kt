/*
 * A FrameLayout widget that shows an icon with a count label either to its right or beneath it.
 * The constructor reads the icon size and scale from XML and inflates the child layout, then
 * initViews applies the default right-text mode. transformMode can be called again later; it
 * switches which label is visible, sets the container padding and resizes the icon. The setters
 * change the icon drawable, tint, background alpha and count text, and the count goes into both
 * labels.
 */
package ctrip.android.hotel.view.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.IntDef
import androidx.core.graphics.drawable.DrawableCompat

import ctrip.android.hotel.R
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.foundation.util.DeviceUtil

class DetailCollectView : FrameLayout {
    private var contentView: View? = null
    private var container: View? = null
    private var iconView: ImageView? = null
    private var bottomText: TextView? = null
    private var rightText: TextView? = null

    private var iconWidth = DeviceUtil.getPixelFromDip(24f)
    private var iconHeight = DeviceUtil.getPixelFromDip(24f)
    /**
     * Starts as right-text mode, which initViews applies through transformMode.
     */
    private var mode: Int = MODE_TEXT_RIGHT
    /**
     * Used only in bottom mode; a 24dp icon at scale 1.5 becomes 36dp.
     */
    private var iconScale = 1F

    var iconDrawable: Drawable? = null
        private set

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    @IntDef(MODE_TEXT_RIGHT, MODE_TEXT_BOTTOM)
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
    annotation class Mode;

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.DetailCollectView)
            // Both icon dimensions keep their 24dp defaults when not given in XML.
            // attribute indices: 0 = icon width, 1 = icon height, 2 = icon scale
            iconWidth = ta.getDimensionPixelOffset(0, iconWidth)
            iconHeight = ta.getDimensionPixelOffset(1, iconHeight)
            iconScale = ta.getFloat(2, 1f)
            ta.recycle()
        }
        // Children are inflated whether or not attrs is given; without it the icon keeps the
        // 24dp defaults.
        initViews(context)
    }

    private fun initViews(context: Context) {
        contentView = LayoutInflater.from(context).inflate(ctrip.android.hotel.contract.R.layout.view_detail_collect, this)
        container = contentView?.findViewById(ctrip.android.hotel.contract.R.id.container)
        iconView = contentView?.findViewById(ctrip.android.hotel.contract.R.id.icon)
        bottomText = contentView?.findViewById(ctrip.android.hotel.contract.R.id.bottom_text)
        rightText = contentView?.findViewById(ctrip.android.hotel.contract.R.id.right_text)
        // Runs after the lookups because transformMode needs the child views; before inflation its
        // null-safe calls would do nothing.
        transformMode(mode)
    }

    fun transformMode(@Mode mode: Int) {
        this.mode = mode
        // If the icon's params are not MarginLayoutParams, lp is null and the icon keeps its
        // current size.
        val lp = iconView?.layoutParams as? ViewGroup.MarginLayoutParams
        if (mode == MODE_TEXT_RIGHT) {
            rightText?.visibility = View.VISIBLE
            bottomText?.visibility = View.GONE
            container?.setPadding(
                DeviceUtil.getPixelFromDip(8.5f),
                DeviceUtil.getPixelFromDip(5f), DeviceUtil.getPixelFromDip(10f),
                DeviceUtil.getPixelFromDip(5f)
            )
            lp?.width = iconWidth
            lp?.height = iconHeight
        } else if (mode == MODE_TEXT_BOTTOM) {
            rightText?.visibility = View.GONE
            bottomText?.visibility = View.VISIBLE
            container?.setPadding(
                DeviceUtil.getPixelFromDip(7.5f),
                0, DeviceUtil.getPixelFromDip(7.5f),
                DeviceUtil.getPixelFromDip(15f)
            )
            // toInt truncates, so 72px times 0.9 gives 64, not 65.
            lp?.width = (iconWidth * iconScale).toInt()
            lp?.height = (iconHeight * iconScale).toInt()
        }
        // Changing layoutParams fields alone does not trigger a new layout, so this pass applies
        // the new sizes.
        contentView?.requestLayout()
    }

    fun setBackgroundAlpha(alpha: Int) {
        // Has no effect when the container has no background.
        container?.background?.alpha = alpha
    }

    fun setIconImageDrawable(drawable: Drawable) {
        iconView?.setImageDrawable(drawable)
        // Keeps the set drawable readable through iconDrawable; tinting is a separate call.
        iconDrawable = drawable
    }

    fun setIconTint(@ColorInt tint: Int) {
        // Tints only the drawable the icon holds now, so a drawable set afterwards is not tinted
        // by this call.
        tintDrawable(iconView?.drawable, tint)
    }

    private fun tintDrawable(src: Drawable?, @ColorInt tint: Int) {
        src?.let {
            // mutate gives the drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            val wrappedDrawable = DrawableCompat.wrap(it).mutate()
            DrawableCompat.setTint(wrappedDrawable, tint)
        }
    }

    fun setCollectCount(count: Int) {
        // A zero or negative count leaves the previous text in both labels.
        if (count > 0) {
            val text = HotelUtils.convertNumToXXWStr(count)
            bottomText?.text = text
            // Both labels get the text so it stays correct after a mode switch.
            rightText?.text = text
        }
    }

    companion object {
        const val MODE_TEXT_RIGHT = 0
        const val MODE_TEXT_BOTTOM = 1
    }

}
