/*
 * An ImageView that can report a fixed measured size instead of measuring normally. The controller
 * sets both values through setVideoTipsImageSize before the view is laid out again, and onMeasure
 * uses them only when both are non-zero.
 */
package ctrip.android.hotel.view.UI.video.record.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 *
 * 记录视频弹幕所关联的图片的属性
 */
class HotelVideoTipsImageView : ImageView {

    /**
     * Pixel width used by onMeasure; 0 means no fixed size.
     */
    private var tipsImageWidth = 0

    private var tipsImageHeight = 0
    val videoTipsImageWidth: Int
        get() = tipsImageWidth

    fun setVideoTipsImageWidth(tipsImageWidth: Int) {
        this.tipsImageWidth = tipsImageWidth
    }

    fun getVideoTipsImageHeight(): Int {
        return tipsImageHeight
    }

    fun setVideoTipsImageHeight(tipsImageHeight: Int) {
        this.tipsImageHeight = tipsImageHeight
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // If either value is 0, for example only the width was set, normal ImageView measuring
        // applies and the parent's measure specs are honoured.
        if (tipsImageWidth != 0 && tipsImageHeight != 0) {
            setMeasuredDimension(tipsImageWidth, tipsImageHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    fun setVideoTipsImageSize(width: Int, height: Int) {
        tipsImageWidth = width;
        tipsImageHeight = height;
    }
}
