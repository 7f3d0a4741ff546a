/*
 * Drives a video trimming screen. init derives the duration, a time span per thumbnail and a frame
 * count. It builds empty VideoFrame placeholders for the view, passes them with frameTime to
 * b_2.a, and stores the video's width and height. The a() callback from that call tells the view
 * it is ready. trimVideo rejects selections shorter than 3 seconds and opens the preview directly
 * when the whole video is chosen. Otherwise it passes this as the TrimCallback, so onTrimSuccess
 * resets the view and opens the preview with the result path.
 */
package ctrip.android.hotel.view.UI.video.trimmer.presenter

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.util.Pair

import com.miderel.patchdispatcher.ASMUtils

import ctrip.base.core.util.CommonUtil
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.view.UI.video.helper.Config
import ctrip.android.hotel.view.UI.video.net.ypresto.androidtranscoder.b_2
import ctrip.android.hotel.view.UI.video.trimmer.HotelTrimmerPreviewActivity
import ctrip.android.hotel.view.UI.video.trimmer.TrimCallback
import ctrip.android.hotel.view.UI.video.trimmer.VideoFrame
import ctrip.android.hotel.view.UI.video.trimmer.view.TrimmerViewCallback
import ctrip.foundation.util.DeviceUtil

import java.io.File
import java.io.IOException
import java.util.ArrayList

class TrimmerPresenter(
    private val context: BaseActivity,
    private val hotelVideoTrimmerView: TrimmerViewCallback,
    private val videoPath: String?
) : TrimCallback {

    private var duration = 0 //总时长
    private var frameTime = 0 //每一帧的时长
    private var allFramesSize = 0 //帧数
    /**
     * Used both to split videos shorter than 15 s into time slices and to divide the screen width
     * in getThumbWidth, so changing it affects both.
     */
    private val visibleFrameCount = 6
    /**
     * This same list goes to the view and to b_2.a, so both see the same VideoFrame objects.
     */
    private val frames: MutableList<VideoFrame> = ArrayList()
    /**
     * Null until loadVideoSize runs; the scale methods then treat width and height as 0.
     */
    private var videoSize: Pair<Int, Int>? = null  //链接中video的宽高

    fun getTrimmerView(): TrimmerViewCallback {
        //热修复补丁存在时交由补丁执行
        if (ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 19) != null) {
            return ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 19).accessFunc(19, arrayOf<Any>(), this) as TrimmerViewCallback
        }
        return hotelVideoTrimmerView
    }

    /**
     * The order matters. createFrameList needs allFramesSize and extractFrames needs frameTime,
     * and both are set by initFrameInfo. videoSize, used by the scale methods, is only set at the
     * end.
     */
    fun init() {
        if (ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 3) != null) {
            ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 3).accessFunc(3, arrayOf<Any>(), this)
            return
        }
        //初始化
        initFrameInfo()
        //创建帧集合提供给trimmerView显示
        createFrameList()
        //提取帧
        extractFrames()
        loadVideoSize()
    }

    //加载视频的原始尺寸
    private fun loadVideoSize() {
        if (ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 4) != null) {
            ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 4).accessFunc(4, arrayOf<Any>(), this)
            return
        }
        videoSize = b_2.b(context, Uri.parse(videoPath))
    }

    fun trimVideo(startMs: Int, endMs: Int) {
        if (ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 5) != null) {
            ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 5).accessFunc(5, arrayOf<Any>(startMs, endMs), this)
            return
        }
        // Example: 1000 to 3500 ms is 2500 ms, so a toast is shown and nothing is trimmed.
        if (endMs - startMs < 3000) {
            CommonUtil.showToast("视频长不足3秒,无法处理")
            return
        }
        // Compares against the duration field set in init; a selection from 0 to the full length
        // reuses the source file with no trimming.
        if (startMs == 0 && endMs == duration) {
            openPreview(videoPath)
        } else {
            try {
                // Only IOException is caught here; on success the result arrives through
                // onTrimSuccess.
                b_2.a(File(videoPath), startMs, endMs, this)
            } catch (e: IOException) {
                Log.e("hj", "trimVideo failed", e)
                CommonUtil.showToast("视频裁剪失败")
            }
        }
    }

    /**
     * 跳转视频预览页
     */
    private fun openPreview(pathResult: String?) {
        if (ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 6) != null) {
            ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 6).accessFunc(6, arrayOf<Any?>(pathResult), this)
            return
        }
        // Finishing the trimmer activity means going back from the preview does not return here.
        val intent = Intent(context, HotelTrimmerPreviewActivity::class.java)
        intent.putExtra(Config.MEDIA_VIDEO_COMPRESS_BACK_LOCAL_PATH, pathResult)
        context.startActivity(intent)
        context.finish()
    }

    /**
     * 提取视频帧
     */
    private fun extractFrames() {
        if (ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 7) != null) {
            ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 7).accessFunc(7, arrayOf<Any>(), this)
            return
        }
        b_2.a(
            context, Uri.parse(videoPath), frames, 0, 0, frameTime, object : b_2.a {

                // Inside this object, this is the callback, so the patch lookup uses its own key.
                override fun a() {
                    if (ASMUtils.getInterface("de9d93d1cb990b86b360c1f3b2d49be1", 2) != null) {
                        ASMUtils.getInterface("de9d93d1cb990b86b360c1f3b2d49be1", 2).accessFunc(2, arrayOf<Any>(), this)
                        return
                    }
                    //帧生成完毕，可以拖放
                    getTrimmerView()?.onReady()
                }

                // Has no effect unless a patch is registered.
                override fun b() {
                    if (ASMUtils.getInterface("de9d93d1cb990b86b360c1f3b2d49be1", 1) != null) {
                        ASMUtils.getInterface("de9d93d1cb990b86b360c1f3b2d49be1", 1).accessFunc(1, arrayOf<Any>(), this)
                    }
                }
            }
        )
    }

    /**
     * 初始化帧信息
     */
    private fun initFrameInfo() {
        if (ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 8) != null) {
            ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 8).accessFunc(8, arrayOf<Any>(), this)
            return
        }
        // videoPath must be non-null from here on, since Uri.parse rejects null.
        duration = b_2.a(context, Uri.parse(videoPath))
        // Example: 20000 ms gives 2500; 12000 ms gives 12000 / 6 = 2000; 10000 ms gives 1666 by
        // integer division; 0 gives 0.
        frameTime = if (duration >= 15000) 2500 else (duration / visibleFrameCount)
        allFramesSize = computeFrameCount()
        //output
        Log.e(
            "hj", "initOneFrameTime:"
                    + "duration=" + duration
                    + " one_frame_time=" + frameTime
                    + " allFramesSize = " + allFramesSize
        )
    }

    /**
     * 创建帧集合
     */
    private fun createFrameList() {
        if (ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 9) != null) {
            ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 9).accessFunc(9, arrayOf<Any>(), this)
            return
        }
        b_2.a()
        // Each placeholder starts with no bitmap and its position as index. The list is never
        // cleared here, so a second init appends another set.
        for (i in 0 until allFramesSize) {
            val videoFrame = VideoFrame()
            videoFrame.bitmap = null
            videoFrame.index = i
            frames.add(videoFrame)
        }
        hotelVideoTrimmerView.onItemsChanged(frames)
    }

    /**
     * @return calculate how many frames to get from the video
     */
    fun computeFrameCount(): Int {
        if (ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 10) != null) {
            return ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 10).accessFunc(10, arrayOf<Any>(), this) as Int
        }
        return b_2.a(context, Uri.parse(videoPath), frameTime)
    }

    /**
     * 单帧预览视频宽度
     */
    fun getThumbWidth(): Int {
        if (ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 11) != null) {
            return ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 11).accessFunc(11, arrayOf<Any>(), this) as Int
        }
        // Example: a 1080 px screen with 12 dp = 36 px gives (1080 - 72) / 6 = 168.
        return (DeviceUtil.getScreenWidth() - 2 * DeviceUtil.getPixelFromDip(12f)) / visibleFrameCount
    }

    /**
     * 视频总时长
     */
    fun getDuration(): Int {
        if (ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 12) != null) {
            return ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 12).accessFunc(12, arrayOf<Any>(), this) as Int
        }
        // Queries b_2.a on every call instead of returning the duration field.
        return b_2.a(context, Uri.parse(videoPath))
    }

    /**
     * 缩放的宽度
     */
    fun scaleWidth(width: Int, height: Int): Int {
        if (ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 13) != null) {
            return ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 13).accessFunc(13, arrayOf<Any>(width, height), this) as Int
        }
        val videoWidth = videoSize?.first ?: 0
        val videoHeight = videoSize?.second ?: 0
        var setRatioWidth = width
        // Only portrait video is rescaled. Example: 720x1280 with height 1000 gives 0.5625 * 1000
        // = 562. Landscape or a null size returns width as given.
        if (videoWidth < videoHeight) {
            // when video width < video height,we need to get fit scale width by height
            setRatioWidth = (videoWidth.toFloat() / videoHeight * height).toInt()
        }
        return if (setRatioWidth <= 0) DeviceUtil.getScreenWidth() else setRatioWidth
    }

    /**
     * 缩放的高度
     */
    fun scaleHeight(width: Int, height: Int): Int {
        if (ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 14) != null) {
            return ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 14).accessFunc(14, arrayOf<Any>(width, height), this) as Int
        }
        val videoWidth = videoSize?.first ?: 0
        val videoHeight = videoSize?.second ?: 0
        var setRatioHeight = height
        // Example: 1280x720 with width 1080 gives 607. With a null size, 0 / 0 is NaN, which toInt
        // makes 0, so the screen width is returned.
        if (videoWidth >= videoHeight) {
            //when video width >= height, we need to get fit scale height by width
            setRatioHeight = (videoHeight.toFloat() / videoWidth * width).toInt()
        }
        return if (setRatioHeight <= 0) DeviceUtil.getScreenWidth() else setRatioHeight
    }

    /**
     * 裁剪成功处理
     */
    override fun onTrimSuccess(data: Uri?) {
        if (ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 16) != null) {
            ASMUtils.getInterface("94f4b82c2a325dc2dd1f3aa3caa1dac0", 16).accessFunc(16, arrayOf<Any?>(data), this)
            return
        }
        //视频裁剪成功
        //重置裁剪帧布局
        hotelVideoTrimmerView.onReset()
        // A null data gives a null path, which is still forwarded to the preview.
        openPreview(data?.path)
    }

}
