/*
 * A SurfaceView whose measured size is forced to the stored video dimensions once both are
 * non-zero. setFullScreenVideoSurfaceSize stores them and calls requestLayout so that onMeasure
 * runs again.
 */
package ctrip.android.hotel.view.UI.video.record.view

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView

class HotelFullScreenVideoRecordingSurface : SurfaceView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var videoWidth: Int = 0
    var videoHeight: Int = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (videoWidth == 0 || videoHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // The parent's measure specs are not consulted here, so the stored size is reported as
            // it is.
            setMeasuredDimension(videoWidth, videoHeight)
        }
    }

    fun setFullScreenVideoSurfaceSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
        requestLayout()
    }

}
