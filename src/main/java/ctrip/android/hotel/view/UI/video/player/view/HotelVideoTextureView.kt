/*
 * A TextureView that is its own surface listener, forwards each surface event to an optional
 * HotelVideoTextureListener, and places video content with a transform matrix chosen by styleMode.
 * Both scaling paths first undo TextureView's default stretch of content to the view size, then
 * scale about the view centre. They read the view's width and height, so they need a laid-out
 * view.
 */
package ctrip.android.hotel.view.UI.video.player.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView

class HotelVideoTextureView : TextureView, TextureView.SurfaceTextureListener {
    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup()
    }

    /**
     * textureView 回调，通过这个可以将回调对象交给外部业务逻辑层
     */
    var textureListener: HotelVideoTextureListener? = null

    // 1: 等比缩放填满视图并裁剪超出部分；2: 等比缩放完整显示在视图内
    var styleMode: Int = 1

    private fun setup() {
        // Every constructor calls this, so setting surfaceTextureListener elsewhere would stop the
        // forwarding to textureListener.
        this.surfaceTextureListener = this
    }

    /**
     * A styleMode other than 1 or 2 matches neither branch and keeps the previous transform.
     */
    fun updateTextureViewSize(videoWidth: Int, videoHeight: Int) {
        when {
            styleMode == 2 -> {
                applyFitCenter(videoWidth,videoHeight)
            }
            styleMode == 1 -> {
                applyCenterCrop(videoWidth, videoHeight)
            }
        }
    }

    /**
     * 等比缩放填满视图，超出部分裁剪
     */
    private fun applyCenterCrop(videoWidth: Int, videoHeight: Int) {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val widthScale = viewWidth / videoWidth
        val heightScale = viewHeight / videoHeight
        val matrix = Matrix()
        // The larger ratio makes the video's shorter side fill the view; a 1000x500 view and a
        // 500x500 video give ratios 2 and 1, so 2 is used.
        val maxScale = Math.max(widthScale,heightScale)
        // The steps apply to points in reverse order: preScale shrinks the stretched content to
        // video size, this translation centres it (integer division drops a half pixel on odd
        // differences), and postScale enlarges it. In the example the picture moves to x 250..750,
        // then becomes x 0..1000 and y -250..750, cropping 250 px top and bottom.
        matrix.preTranslate(((width - videoWidth) / 2).toFloat(), ((height - videoHeight) / 2).toFloat())
        matrix.preScale(
            videoWidth.toFloat() / width.toFloat(),
            videoHeight.toFloat() / height.toFloat()
        )
        matrix.postScale(
            maxScale,
            maxScale,
            (width / 2).toFloat(),
            (height / 2).toFloat()
        )
        this.setTransform(matrix)
        // postInvalidate queues a redraw and may be called off the UI thread.
        this.postInvalidate()
    }

    /**
     * 等比缩放，使视频完整显示在视图内
     */
    private fun applyFitCenter(videoWidth: Int, videoHeight: Int) {
        val viewWidth = width.toFloat()
        val widthScale = viewWidth / videoWidth
        val viewHeight = height.toFloat()
        val heightScale = viewHeight / videoHeight
        val matrix = Matrix()
        matrix.preTranslate(((width - videoWidth) / 2).toFloat(), ((height - videoHeight) / 2).toFloat())
        matrix.preScale(
            videoWidth.toFloat() / width.toFloat(),
            videoHeight.toFloat() / height.toFloat()
        )
        // The smaller ratio keeps both sides inside the view; for the same example it is 1,
        // leaving 250 px bars left and right.
        if (widthScale >= heightScale) {
            matrix.postScale(
                heightScale,
                heightScale,
                (width / 2).toFloat(),
                (height / 2).toFloat()
            )
        } else {
            matrix.postScale(
                widthScale,
                widthScale,
                (width / 2).toFloat(),
                (height / 2).toFloat()
            )
        }
        this.setTransform(matrix)
        this.postInvalidate()
    }

    /**
     * Events that arrive while textureListener is null are dropped, not replayed later.
     */
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int) {
        textureListener?.onSurfaceTextureAvailable(surface, width, height)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) {
        textureListener?.onSurfaceTextureSizeChanged(surface, width, height)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
        // With no listener this returns true, so the view releases the SurfaceTexture
        // itself.
        return textureListener?.onSurfaceTextureDestroyed(surface)?:true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        textureListener?.onSurfaceTextureUpdated(surface)
    }
}
