/*
 * Drives a camera preview and a recording capped at 15 seconds for a SurfaceHolder-backed screen,
 * then hands a finished clip to the media store and a trimming screen. Surface callbacks open and
 * close the camera through startPreview and releaseCamera. startRecording attaches the unlocked
 * camera to a MediaRecorder and starts a 100 ms tick toward the limit. stopRecording then either
 * keeps the file through saveVideo or deletes it. An orientation listener built by
 * startOrientationTracking tracks the phone's tilt in rotationFlag and orientationHint; it is
 * disabled while recording and re-enabled afterwards, and cameraSettings carries the active camera
 * id that startPreview, the orientation helpers and switchCamera read. Most methods first ask
 * ASMUtils.getInterface for an object under their own key, and when one exists they forward the
 * call to its accessFunc and skip their own body.
 */
package ctrip.android.hotel.view.UI.video.record.controller

import android.content.Intent
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.OrientationEventListener
import android.view.Surface
import android.view.SurfaceHolder
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.base.core.util.CommonUtil
import ctrip.android.hotel.view.UI.video.helper.CameraHelper
import ctrip.android.hotel.view.UI.video.helper.Config
import ctrip.android.hotel.view.UI.video.helper.VideoActionLogger
import ctrip.android.hotel.view.UI.video.helper.VideoDragState
import ctrip.android.hotel.view.UI.video.helper.VideoFileUtil
import ctrip.android.hotel.view.UI.video.record.HotelVideoRecordActivity
import ctrip.android.hotel.view.UI.video.record.view.VideoTipsCallback
import ctrip.android.hotel.view.UI.video.trimmer.HotelVideoTrimmerActivity
import ctrip.foundation.util.DateUtil
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.StringUtil
import java.io.File
import java.util.Collections
import java.util.Comparator

/**
 * As a SurfaceHolder.Callback, it ties the camera lifecycle to the surface once registered, and it
 * owns the recorder, timer and orientation state for one recording screen.
 */
class HotelVideoRecordPresenter(
    context: CtripBaseActivity,
    hotelVideoRecordView: VideoTipsCallback,
    cameraFacing: Int
) : SurfaceHolder.Callback {
    private val activity: CtripBaseActivity
    private val view: VideoTipsCallback
    private val logTag = "HotelVideoRecordPresenter"
    private val targetWidth = 1280
    private val targetHeight = 640
    private val cameraFacing: Int
    /**
     * Holds the active camera id through getOffset and setOffset; startOrientationTracking seeds
     * it from cameraFacing and switchCamera flips it.
     */
    private val cameraSettings: VideoDragState = VideoDragState()
    /**
     * Created by startRecording and set back to null by stopRecording or by an exception during
     * start; stopRecording does nothing while it is null.
     */
    private var mediaRecorder: MediaRecorder? = null
    private var surfaceHolder: SurfaceHolder? = null
    private var camera: Camera? = null
    private var cameraParameters: Camera.Parameters? = null
    private var recording = false
    /**
     * Whole seconds recorded, derived as tickCount / 10 and capped at 15; saveVideo reads it for
     * the stored duration before stopRecording resets it to 0.
     */
    private var recordSeconds = 0
    /**
     * Count of 100 ms ticks since recording started; for example 37 ticks give recordSeconds 3.
     */
    private var tickCount = 0
    /**
     * Path of the file the recorder writes; stopRecording copies it before teardown and skips
     * saving, deleting and resetting when it is empty. It is not cleared after a stop.
     */
    private var outputPath = ""
    private var orientationListener: OrientationEventListener? = null
    /**
     * Value passed to MediaRecorder.setOrientationHint when rotationFlag marks a landscape hold;
     * the listener sets it to 90, 180 or 0.
     */
    private var orientationHint = 90
    /**
     * Last tilt bucket seen by the listener: 0 for upright, 270 or 90 for the two landscape holds.
     * Because it starts at 90, an upright first reading still runs the update and calls
     * rotateViews(0), while a first reading in 230..310 changes nothing.
     */
    private var rotationFlag = 90
    /**
     * Posts tickRunnable on the looper of the thread that constructs the presenter.
     */
    private val handler = Handler()
    /**
     * Runs every 100 ms while recording. Example: at tick 42 recordSeconds is 4, the tip shows 11秒
     * and the scroll offset is 42; at tick 150 recordSeconds reaches 15 and stopRecording runs
     * with saveNow and stopSelf true. It uses the accessors rather than the fields, so forwarded
     * accessors apply here too.
     */
    private val tickRunnable: Runnable = object : Runnable {
        override fun run() {
            // When an interface exists for this key, the tick is forwarded and is not rescheduled
            // here.
            if (ASMUtils.getInterface("26058593d89d9823233e5b7885ab56d2", 1) != null) { //isSupport
                ASMUtils.getInterface("26058593d89d9823233e5b7885ab56d2", 1).accessFunc(1, arrayOf(), this);return
            }//isSupport
            setTickCount(getTickCount() + 1) // 10 = 1s.
            setRecordSeconds(getTickCount() / 10)
            // 录制满15s时停止，并且在停止时保存视频
            if (getRecordSeconds() >= 15) {
                setRecordSeconds(15)
                stopRecording(true, true)
            } else {
                val remainSeconds = 15 - getRecordSeconds()
                getView().onTipTriggered("$remainSeconds" + "秒")
                getView().onScrollOffset(getTickCount().toFloat())
                // Reposting only in this branch ends the loop at 15 seconds; stopRecording also
                // removes any pending post.
                getHandler().postDelayed(this, 100) // 100 not 1000
            }
        }
    }

    init {
        activity = context
        view = hotelVideoRecordView
        this.cameraFacing = cameraFacing
    }

    /**
     * Like each accessor below, returns the field unless an interface exists for its key, in which
     * case the forwarded result is cast to the field's type.
     */
    fun getActivity(): CtripBaseActivity {
        if (ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 50) != null) { //isSupport
            return ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                50
            ).accessFunc(50, arrayOf(), this) as CtripBaseActivity
        } //isSupport
        return activity
    }

    fun getView(): VideoTipsCallback {
        if (ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 51) != null) { //isSupport
            return ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                51
            ).accessFunc(51, arrayOf(), this) as VideoTipsCallback
        } //isSupport
        return view
    }

    fun getCameraSettings(): VideoDragState {
        if (ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 4) != null) { //isSupport
            return ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                4
            ).accessFunc(4, arrayOf(), this) as VideoDragState
        } //isSupport
        return cameraSettings
    }

    fun isRecording(): Boolean {
        if (ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                15
            ) != null
        ) { //isSupport
            return ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                15
            ).accessFunc(15, arrayOf(), this) as Boolean
        } //isSupport
        return recording
    }

    /**
     * Setters follow the same pattern: a forwarded call returns without writing the field.
     */
    fun setRecordSeconds(seconds: Int) {
        if (ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                18
            ) != null
        ) { //isSupport
            ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                18
            ).accessFunc(18, arrayOf(seconds), this); return
        } //isSupport
        recordSeconds = seconds
    }

    fun getRecordSeconds(): Int {
        if (ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                17
            ) != null
        ) { //isSupport
            return ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                17
            ).accessFunc(17, arrayOf(), this) as Int
        } //isSupport
        return recordSeconds
    }

    fun setTickCount(tick: Int) {
        if (ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                20
            ) != null
        ) { //isSupport
            ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                20
            ).accessFunc(20, arrayOf(tick), this); return
        } //isSupport
        tickCount = tick
    }

    fun getTickCount(): Int {
        if (ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                19
            ) != null
        ) { //isSupport
            return ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                19
            ).accessFunc(19, arrayOf(), this) as Int
        } //isSupport
        return tickCount
    }

    fun setOrientationHint(hint: Int) {
        if (ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                24
            ) != null
        ) { //isSupport
            ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                24
            ).accessFunc(24, arrayOf(hint), this); return
        } //isSupport
        orientationHint = hint
    }

    fun setRotationFlag(rotation: Int) {
        if (ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                26
            ) != null
        ) { //isSupport
            ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                26
            ).accessFunc(26, arrayOf(rotation), this); return
        } //isSupport
        rotationFlag = rotation
    }

    fun getRotationFlag(): Int {
        if (ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                25
            ) != null
        ) { //isSupport
            return ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                25
            ).accessFunc(25, arrayOf(), this) as Int
        } //isSupport
        return rotationFlag
    }

    fun getHandler(): Handler {
        if (ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                27
            ) != null
        ) { //isSupport
            return ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                27
            ).accessFunc(27, arrayOf(), this) as Handler
        } //isSupport
        return handler
    }

    /**
     * The holder is stored before startPreview because startPreview hands surfaceHolder to the
     * camera as its preview display.
     */
    override fun surfaceCreated(holder: SurfaceHolder?) {
        if (ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 29) != null) { //isSupport
            ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 29).accessFunc(29, arrayOf(holder), this);return
        }//isSupport
        surfaceHolder = holder
        startPreview()
    }

    /**
     * Releases the camera, then stops any recording with saveNow false, so a clip in progress is
     * deleted rather than saved.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder?) {
        if (ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 30) != null) { //isSupport
            ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 30).accessFunc(30, arrayOf(holder), this);return
        }//isSupport
        releaseCamera()
        stopRecording(false, false)
        surfaceHolder = null
    }

    /**
     * Only refreshes the stored holder; size or format changes do not restart the camera.
     */
    override fun surfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
        if (ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                31
            ) != null
        ) { //isSupport
            ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                31
            ).accessFunc(31, arrayOf(holder, format, width, height), this);return
        } //isSupport
        surfaceHolder = holder
    }

    /**
     * Must run before enableOrientationListener or disableOrientationListener can have any effect,
     * since both do nothing while the listener is null. Each call builds a new listener.
     */
    fun startOrientationTracking() {
        if (ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 32) != null) { //isSupport
            ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 32).accessFunc(32, arrayOf(), this);return
        }//isSupport
        // The camera id is taken from cameraSettings.getOffset() from here on, and switchCamera changes
        // it.
        cameraSettings.setPlaying(true)
        cameraSettings.setOffset(cameraFacing)
        orientationListener = object : OrientationEventListener(activity, 3) {
            override fun onOrientationChanged(orientation: Int) {
                if (ASMUtils.getInterface(
                        "fb2131fcef8f727e68a91a89c8320b71",
                        1
                    ) != null
                ) { //isSupport
                    ASMUtils.getInterface(
                        "fb2131fcef8f727e68a91a89c8320b71",
                        1
                    ).accessFunc(1, arrayOf(orientation), this);return
                } //isSupport
                // Buckets: 0..30 and 330 or more mean upright, 31..94 one landscape hold, 230..310
                // the other; 95..229, 311..329 and the unknown reading -1 change nothing. Example:
                // 45 gives hint 180, flag 270 and rotateViews(-90). The flag check makes each
                // bucket act only on entry.
                if (orientation in 0..30 || orientation >= 330) {
                    if (getRotationFlag() != 0) {
                        setOrientationHint(90)
                        setRotationFlag(0)
                        Log.e("HJ", "OrientationEvent :竖屏拍摄")
                        // Only a HotelVideoRecordActivity host gets its views rotated; other hosts
                        // get just the state update.
                        if (getActivity() is HotelVideoRecordActivity) {
                            (getActivity() as HotelVideoRecordActivity).rotateViews(0)
                        }
                    }
                } else if (orientation in 31..94) {
                    if (getRotationFlag() != 270) {
                        setOrientationHint(180)
                        setRotationFlag(270)
                        Log.e("HJ", "OrientationEvent :反横屏拍摄")
                        if (getActivity() is HotelVideoRecordActivity) {
                            (getActivity() as HotelVideoRecordActivity).rotateViews(-90)
                        }
                    }
                } else if (orientation in 230..310) {
                    if (getRotationFlag() != 90) {
                        setOrientationHint(0)
                        setRotationFlag(90)
                        Log.e("HJ", "OrientationEvent :横屏拍摄")
                        if (getActivity() is HotelVideoRecordActivity) {
                            (getActivity() as HotelVideoRecordActivity).rotateViews(90)
                        }
                    }
                }
            }
        }
        enableOrientationListener()
    }

    /**
     * releaseCamera runs first, so the null check below always passes and a fresh camera is opened
     * for the id held in cameraSettings.
     */
    fun startPreview() {
        if (ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                33
            ) != null
        ) { //isSupport
            ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                33
            ).accessFunc(33, arrayOf(), this);return
        } //isSupport
        releaseCamera()
        if (camera == null) {
            try {
                camera = CameraHelper.openCamera(cameraSettings.getOffset())
                // Display orientation is set before preview starts, from the current screen
                // rotation and the camera's mounting.
                setCameraDisplayOrientation()
                camera?.setPreviewDisplay(surfaceHolder)
                cameraParameters = camera?.parameters
                val previewSize: Camera.Size = choosePreviewSize(cameraParameters)
                if (cameraParameters != null) {
                    cameraParameters?.setPreviewSize(previewSize.width, previewSize.height)
                }
                // Continuous-video focus is chosen only when some supported mode contains that
                // text; otherwise the camera keeps its current focus mode.
                val focusModes: List<String>? = cameraParameters?.supportedFocusModes
                if (focusModes != null) {
                    for (mode in focusModes) {
                        if (mode.contains("continuous-video")) {
                            if (cameraParameters != null) {
                                cameraParameters?.focusMode = "continuous-video"
                            }
                            break
                        }
                    }
                }
                if (camera != null) {
                    camera?.setParameters(cameraParameters)
                }
                camera?.startPreview()
            } catch (e: Exception) {
                CommonUtil.showToast("相机内部发生错误")
            }
        }
    }

    /**
     * Clears the preview callback and stops preview before release; repeated calls do nothing once
     * camera is null.
     */
    fun releaseCamera() {
        if (ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 34) != null) { //isSupport
            ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 34).accessFunc(34, arrayOf(), this);return
        }//isSupport
        if (camera != null) {
            camera?.setPreviewCallback(null)
            camera?.stopPreview()
            camera?.release()
            camera = null
        }
    }

    /**
     * Same teardown order as surfaceDestroyed but keeps the holder; an unsaved recording is
     * deleted.
     */
    fun releaseAll() {
        if (ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 35) != null) { //isSupport
            ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 35).accessFunc(35, arrayOf(), this);return
        }//isSupport
        releaseCamera()
        stopRecording(false, false)
    }

    /**
     * Null parameters become an empty list before the pick.
     */
    fun choosePreviewSize(parameters: Camera.Parameters?): Camera.Size {
        if (ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 36) != null) { //isSupport
            return ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                36
            ).accessFunc(36, arrayOf(parameters), this) as Camera.Size
        } //isSupport
        val previewSizes: List<Camera.Size> =
            parameters?.supportedPreviewSizes ?: emptyList<Camera.Size>()
        return pickClosestSize(previewSizes)
    }

    /**
     * Orders sizes by width only, ascending. Sizes of equal width compare as equal whatever their
     * heights, and the stable sort keeps them in input order.
     */
    inner class SizeComparator : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            return compareSizes(o1 as Camera.Size, o2 as Camera.Size)
        }

        fun compareSizes(lhs: Camera.Size, rhs: Camera.Size): Int {
            if (ASMUtils.getInterface("1876770306a58e534a207b200690957f", 1) != null) { //isSupport
                return ASMUtils.getInterface(
                    "1876770306a58e534a207b200690957f",
                    1
                ).accessFunc(1, arrayOf(lhs, rhs), this) as Int
            } //isSupport
            return if (lhs.width == rhs.width) 0 else if (lhs.width > rhs.width) 1 else -1
        }
    }

    /**
     * Sorts the list in place by width, then takes the first size whose height equals the screen
     * width and whose width is at least the screen height. Example: a 1080x1920 screen with sizes
     * 2560x1440, 1280x720 and 1920x1080 sorts to 1280x720, 1920x1080, 2560x1440 and picks
     * 1920x1080. When nothing matches, i reaches list.size and the widest size is returned.
     */
    fun pickClosestSize(list: List<Camera.Size>): Camera.Size {
        if (ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 38) != null) { //isSupport
            return ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                38
            ).accessFunc(38, arrayOf(list), this) as Camera.Size
        } //isSupport
        val screenWidth = DeviceUtil.getScreenWidth()
        val screenHeight = DeviceUtil.getScreenHeight()
        Collections.sort(
            list,
            SizeComparator()
        )
        var i = 0
        for (size: Camera.Size in list) {
            if (size.height == screenWidth && size.width >= screenHeight) {
                break
            }
            i++
        }
        return if (i == list.size) list[list.size - 1] else list[i]
    }

    /**
     * saveNow asks to keep the clip. stopSelf turns on the minimum-length rule: with it, a clip of
     * 3 seconds or less is discarded even when saveNow is true.
     */
    fun stopRecording(saveNow: Boolean, stopSelf: Boolean) {
        if (ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 39) != null) { //isSupport
            // The two flags are passed to the forwarded call as 1 or 0 bytes.
            ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 39)
                .accessFunc(
                    39,
                    arrayOf((if (saveNow) 1 else 0).toByte(), (if (stopSelf) 1 else 0).toByte()),
                    this
                );return
        } //isSupport
        // Without a recorder nothing runs, not even the counter and tip reset at the end.
        if (mediaRecorder == null) {
            return
        }
        // Removing the pending tick first keeps it from calling stopRecording again or updating
        // the tip during teardown.
        handler.removeCallbacks(tickRunnable)
        val videoPath = outputPath
        // MediaRecorder.stop throws when no valid data was recorded; the catch still releases and
        // nulls the recorder so the next start builds a new one.
        try {
            recording = false
            mediaRecorder?.stop()
            mediaRecorder?.reset()
            mediaRecorder?.release()
            mediaRecorder = null
        } catch (ignored: Exception) {
            Log.e(logTag, "release mRecorder Exception!!!")
            recording = false
            mediaRecorder?.release()
            mediaRecorder = null
        }
        // An empty path leaves the counters, tip and orientation listener untouched.
        if (StringUtil.emptyOrNull(videoPath)) {
            return
        }
        var shouldSave = saveNow
        // Example: a 3 second clip with stopSelf true is deleted with a toast, while a 4 second
        // clip follows saveNow.
        if (stopSelf && recordSeconds <= 3) {
            CommonUtil.showToast("视频时长不足3秒,无法保存！")
            shouldSave = false
        }
        if (!shouldSave) {
            VideoFileUtil.deleteFile(videoPath)
        } else {
            // saveVideo runs before recordSeconds is zeroed below, so the stored duration reflects
            // the real length.
            saveVideo(videoPath)
        }
        recordSeconds = 0
        tickCount = 0
        view.onTipTriggered("15秒")
        // Re-enables the listener that startRecording turned off.
        enableOrientationListener()
    }

    /**
     * Registers the file in the external video media store, then opens the trimmer screen with the
     * same path and logs success with the length in seconds.
     */
    fun saveVideo(localPath: String) {
        if (ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 40) != null) { //isSupport
            ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                40
            ).accessFunc(40, arrayOf(localPath), this);return
        } //isSupport
        val now = System.currentTimeMillis()
        val values = VideoFileUtil.buildMediaValues(localPath, now)
        values.put(MediaStore.Video.Media.DATE_TAKEN, now)
        // Duration is stored in milliseconds, for example 15 seconds gives 15000.
        values.put(MediaStore.Video.Media.DURATION, recordSeconds * 1000L)
        // Width and height are added only on SDK levels above JELLY_BEAN.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            values.put(MediaStore.Video.Media.WIDTH, DeviceUtil.getWindowWidth())
            values.put(MediaStore.Video.Media.HEIGHT, DeviceUtil.getScreenHeight())
        }
        values.put(MediaStore.Video.Media.MIME_TYPE, VideoFileUtil.getMimeType(localPath))
        val contentResolver = activity.contentResolver
        contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        val compressIntent = Intent()
        compressIntent.setClass(activity, HotelVideoTrimmerActivity::class.java)
        compressIntent.putExtra(Config.MEDIA_VIDEO_COMPRESS_BACK_LOCAL_PATH, localPath)
        activity.startActivity(compressIntent)
        VideoActionLogger.logRecordingState("success", "", recordSeconds.toString())
    }

    fun startRecording() {
        if (ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 41) != null) { //isSupport
            ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 41).accessFunc(41, arrayOf(), this);return
        }//isSupport
        // Cleared first so every early return below leaves it false.
        recording = false
        // Storage checks run before the camera is touched, so a failed check leaves the preview
        // running and the camera locked.
        if (!checkStorageAvailable()) {
            VideoActionLogger.logRecordingState("failed", "prepared failed", "-1")
            return
        }
        // Reuses a recorder left over from an earlier call that returned at the write check.
        if (mediaRecorder == null) {
            mediaRecorder = MediaRecorder()
        }
        if (!VideoFileUtil.canWriteTo("mnt/sdcard/Ctrip/videos/Record/")) {
            CommonUtil.showToast("SD卡不可用，请检查SD卡")
            VideoActionLogger.logRecordingState("failed", "sdcard failed", "-1")
            return
        }
        try {
            // The camera must be unlocked before the recorder can take it; the catch locks it
            // back.
            camera?.unlock()
            mediaRecorder?.setCamera(camera)
            mediaRecorder?.setAudioSource(1)
            mediaRecorder?.setVideoSource(1)
            mediaRecorder?.setProfile(CamcorderProfile.get(5))
            mediaRecorder?.setPreviewDisplay(surfaceHolder?.surface)
            // The orientation hint is fixed here from the tilt seen so far, and it must be set
            // before prepare.
            configureRecorderOrientation()
            val recordDir = File("mnt/sdcard/Ctrip/videos/Record/")
            if (!recordDir.exists()) {
                recordDir.mkdirs()
            }
            val videoPath =
                recordDir.toString() + File.separator + "CtripRecord_" + DateUtil.getCurrentTime() + ".mp4"
            mediaRecorder?.setOutputFile(videoPath)
            // Stored so stopRecording can save or delete this exact file.
            outputPath = videoPath
            mediaRecorder?.prepare()
            mediaRecorder?.start()
            // The listener stays off while recording, so rotationFlag and the on-screen rotation
            // keep their start values until stopRecording re-enables it.
            disableOrientationListener()
            recording = true
            // The first tick fires 100 ms after start.
            handler.postDelayed(tickRunnable, 100) // 100 not 1000
        } catch (e: Exception) {
            // On failure the recorder is dropped and the camera relocked so preview can continue;
            // recording stays false and no tick is posted.
            mediaRecorder?.reset()
            mediaRecorder?.release()
            mediaRecorder = null
            camera?.lock()
            CommonUtil.showToast("相机内部发生错误")
            VideoActionLogger.logRecordingState("failed", e.toString(), "-1")
        }
    }

    /**
     * Does nothing before startOrientationTracking has created the listener.
     */
    private fun disableOrientationListener() {
        if (ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 42) != null) { //isSupport
            ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 42).accessFunc(42, arrayOf(), this);return
        }//isSupport
        if (orientationListener != null) {
            orientationListener!!.disable()
        }
    }

    /**
     * Does nothing before startOrientationTracking has created the listener.
     */
    private fun enableOrientationListener() {
        if (ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 43) != null) { //isSupport
            ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 43).accessFunc(43, arrayOf(), this);return
        }//isSupport
        if (orientationListener != null) {
            orientationListener!!.enable()
        }
    }

    /**
     * For a landscape hold (flag 90 or 270), both cameras use the listener's hint, 0 or 180. For
     * an upright hold, the front camera gets 270 and the back camera 90. Example: a back camera
     * with flag 0 gives 90; a front camera with flag 270 gives 180.
     */
    private fun configureRecorderOrientation() {
        if (ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 44) != null) { //isSupport
            ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 44).accessFunc(44, arrayOf(), this);return
        }//isSupport
        val cameraInfo = Camera.CameraInfo()
        Camera.getCameraInfo(cameraSettings.getOffset(), cameraInfo)
        var orientation: Int
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            orientation =
                if (rotationFlag == 270 || rotationFlag == 90) orientationHint else 270
        } else {
            orientation = if (rotationFlag == 270 || rotationFlag == 90) {
                orientationHint
            } else {
                90
            }
        }
        mediaRecorder?.setOrientationHint(orientation)
    }

    /**
     * Converts the display's Surface rotation constant to degrees; any other value stays 0.
     */
    val displayRotation: Int
        get() {
            if (ASMUtils.getInterface(
                    "48f54203d961dc1e2b40809bee1644e1",
                    45
                ) != null
            ) { //isSupport
                return ASMUtils.getInterface(
                    "48f54203d961dc1e2b40809bee1644e1",
                    45
                ).accessFunc(45, arrayOf(), this) as Int
            } //isSupport
            val windowManager =
                activity.windowManager
            val display = windowManager.defaultDisplay
            val rotation = display.rotation
            var degrees = 0
            when (rotation) {
                0 -> degrees = 0
                Surface.ROTATION_90 -> degrees = 90
                Surface.ROTATION_180 -> degrees = 180
                Surface.ROTATION_270 -> degrees = 270
                else -> {}
            }
            return degrees
        }

    /**
     * Front cameras add the display rotation and then mirror the result; back cameras subtract it.
     * Example: a front sensor at 270 with the display at 0 gives (270+0)%360 = 270, then
     * (360-270)%360 = 90; a back sensor at 90 with the display at 90 gives (90-90+360)%360 = 0.
     */
    fun setCameraDisplayOrientation() {
        if (ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 46) != null) { //isSupport
            ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 46).accessFunc(46, arrayOf(), this);return
        }//isSupport
        val cameraInfo = Camera.CameraInfo()
        Camera.getCameraInfo(cameraSettings.getOffset(), cameraInfo)
        val rotation = displayRotation
        val degrees = rotation
        var result: Int
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (cameraInfo.orientation + degrees) % 360
            result = (360 - result) % 360
        } else {
            result = (cameraInfo.orientation - degrees + 360) % 360
        }
        Log.e("HJ", "result:$result degress:$degrees rotationFlag:$rotationFlag")
        camera?.setDisplayOrientation(result)
    }

    /**
     * Shows its own toast when storage is not mounted, so the caller only logs.
     */
    private fun checkStorageAvailable(): Boolean {
        if (ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                47
            ) != null
        ) { //isSupport
            return ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                47
            ).accessFunc(47, arrayOf(), this) as Boolean
        } //isSupport
        if (!VideoFileUtil.isExternalStorageMounted()) {
            CommonUtil.showToast("SD卡不可用")
            return false
        }
        return true
    }

    /**
     * With fewer than two cameras nothing changes. An active recording is stopped with saveNow
     * false, so its file is deleted. Any id other than the back camera switches to the back
     * camera, and preview then restarts on the new id.
     */
    fun switchCamera() {
        if (ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 48) != null) { //isSupport
            ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 48).accessFunc(48, arrayOf(), this);return
        }//isSupport
        val cameraCount = CameraHelper.getCameraCount()
        if (cameraCount < 2) {
            return
        }
        if (mediaRecorder != null && recording) {
            stopRecording(false, false)
        }
        releaseCamera()
        if (cameraSettings.getOffset() == CameraHelper.getBackCameraId()) {
            cameraSettings.setOffset(CameraHelper.getFrontCameraId())
        } else {
            cameraSettings.setOffset(CameraHelper.getBackCameraId())
        }
        startPreview()
    }

    /**
     * Null coordinates count as 0. lastX is taken from getDragDistance only after both end and
     * start have been set.
     */
    fun applyCameraSettings(currentX: Int?, touchStartX: Int?) {
        if (ASMUtils.getInterface("48f54203d961dc1e2b40809bee1644e1", 49) != null) { //isSupport
            ASMUtils.getInterface(
                "48f54203d961dc1e2b40809bee1644e1",
                49
            ).accessFunc(49, arrayOf(currentX, touchStartX), this);return
        } //isSupport
        cameraSettings.setEndX(currentX ?: 0)
        cameraSettings.setStartX(touchStartX ?: 0)
        cameraSettings.setLastX(cameraSettings.getDragDistance())
    }
}
