/*
 * Runs a camera video recording screen. It restores the camera id from saved state, builds a
 * presenter with that id, then binds views and registers the presenter as the preview surface's
 * holder callback. After the first layout pass, it passes the preview's width and height to the
 * presenter and loads the tip image. The cancel, camera-switch and record controls call into the
 * presenter. After each start or stop, the record control's state and the switcher's visibility
 * are refreshed from isRecording. Through VideoTipsCallback, the progress value and tip text are
 * pushed back into the views.
 */
package ctrip.android.hotel.view.UI.video.record

import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.video.helper.CameraHelper
import ctrip.android.hotel.view.UI.video.record.controller.HotelVideoRecordPresenter
import ctrip.android.hotel.view.UI.video.record.controller.VideoRecordTipsController
import ctrip.android.hotel.view.UI.video.record.view.VideoTipsCallback
import ctrip.android.hotel.view.UI.video.view.HotelVideoRecordProgressView
import ctrip.business.util.CheckDoubleClick

class HotelVideoRecordActivity: CtripBaseActivity(), View.OnClickListener, VideoTipsCallback {

    var mCancelBtn: View? = null
    var mCameraSwitcher: View? = null
    var cameraPreviewView: SurfaceView? = null
    var pressRecordView: HotelVideoRecordProgressView? = null
    var recordTimesTv: TextView? = null
    var actionRightView: View? = null

    var recordPresenter: HotelVideoRecordPresenter? = null
    var layoutHelper: VideoRecordTipsController? = null

    /**
     * Read only when the presenter is built; later camera switches are not written back here, so
     * onSaveInstanceState asks the presenter instead.
     */
    private var cameraId: Int = 0

    private val LOG_TAG: String = "VideoRecordActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hotel_video_record_view)

        // The key must match the one written in onSaveInstanceState; on a first launch or a
        // missing key, the back camera is used.
        cameraId = if (savedInstanceState != null) {
            savedInstanceState.getInt("LAST_CAMERA_ID", CameraHelper.getBackCameraId())
        }else {
            CameraHelper.getBackCameraId()
        }

        // This must run before bindViews, because bindViews hands recordPresenter to the surface
        // holder; in the other order, null would be registered instead of the presenter.
        initPresenter()
        bindViews()
    }

    override fun onResume() {
        pageCode = "hotel_comment_video_recording"
        super.onResume()

        cameraPreviewView?.visibility = View.VISIBLE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The settings offset is saved as the camera id; if the presenter or its settings are
        // null, the back camera id is stored.
        val videoCameraId = recordPresenter?.getCameraSettings()?.getOffset() ?: CameraHelper.getBackCameraId()
        outState.putInt("LAST_CAMERA_ID", videoCameraId)
    }

    override fun onDestroy() {
        super.onDestroy()
        recordPresenter?.releaseAll()
    }

    override fun onBackPressed() {
        // releaseAll can run more than once per screen, because the cancel button, back press and
        // onDestroy each call it.
        recordPresenter?.releaseAll()
        super.onBackPressed()
    }

    private fun initPresenter() {
        recordPresenter = HotelVideoRecordPresenter(this, this, cameraId)
        recordPresenter?.startOrientationTracking()

        layoutHelper = VideoRecordTipsController(this)
    }

    private fun bindViews() {
        mCancelBtn = findViewById(R.id.cancel_btn)
        mCameraSwitcher = findViewById(R.id.camera_switcher)
        recordTimesTv = findViewById<View>(R.id.video_record_times_tv) as? TextView
        actionRightView = findViewById(R.id.action_right_view)

        cameraPreviewView = findViewById<View>(R.id.camera_preview_view) as? SurfaceView
        // The presenter receives the preview surface's create, change and destroy callbacks.
        cameraPreviewView?.holder?.addCallback(recordPresenter)
        cameraPreviewView?.holder?.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        // Once the preview is laid out, hand its size to the presenter and stop listening
        cameraPreviewView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                recordPresenter?.apply {
                    applyCameraSettings(cameraPreviewView?.width, cameraPreviewView?.height)
                }
                // removeOnGlobalLayoutListener exists from API 16; older devices use the earlier
                // name. Removing the listener makes this block run once, not on every layout.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    cameraPreviewView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }else{
                    cameraPreviewView?.viewTreeObserver?.removeGlobalOnLayoutListener(this)
                }

                layoutHelper?.loadTipImage()
            }
        })

        pressRecordView = findViewById<View>(R.id.press_record_view) as? HotelVideoRecordProgressView

        mCancelBtn?.setOnClickListener(this)
        mCameraSwitcher?.setOnClickListener(this)
        pressRecordView?.setOnClickListener(this)
    }

    /**
     * Animates the four controls over 500 ms from the text view's current rotation to degree. For
     * example, a rotation of 270 with a degree of 0 counts down through 180 to 0, and all four
     * views end at 0.
     */
    fun rotateViews(degree: Int){
        // The float rotation is truncated to Int; a missing text view starts the animation at 0.
        val currentDegree = recordTimesTv?.getRotation()?.toInt() ?: 0
        val animator: ValueAnimator = ValueAnimator.ofInt(currentDegree, degree)
        animator.setDuration(500)
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator?) {
                // 获取渐变值
                val value = animation?.animatedValue as Int
                recordTimesTv?.setRotation(value.toFloat())
                mCancelBtn?.setRotation(value.toFloat())
                mCameraSwitcher?.setRotation(value.toFloat())
                pressRecordView?.setRotation(value.toFloat())
            }
        })
        animator.start()
    }

    override fun onScrollOffset(offset: Float) {
        // Forwards the offset unchanged to the progress view.
        pressRecordView?.setValue(offset)
    }

    override fun onTipTriggered(content: String) {
        recordTimesTv?.text = content
    }

    override fun onClick(v: View?) {
        // A fast repeat click is dropped before any branch, so a double tap cannot start and then
        // stop recording.
        if(CheckDoubleClick.isFastDoubleClick()){
            return
        }

        if(v?.id == R.id.cancel_btn){
            HotelActionLogUtil.logCode("c_back")
            recordPresenter?.releaseAll()
            finish()
        }else if(v?.id == R.id.camera_switcher){
            HotelActionLogUtil.logCode("c_switch_camera")
            recordPresenter?.switchCamera()
        }else if(v?.id == R.id.press_record_view){
            // A null presenter reads as not recording, so the start branch runs and its calls do
            // nothing.
            val isRecording: Boolean? = recordPresenter?.isRecording()
            if(isRecording == true){
                HotelActionLogUtil.logCode("c_stop_record")
                recordPresenter?.stopRecording(true, true)
            }else{
                HotelActionLogUtil.logCode("c_start_record")
                recordPresenter?.startRecording()
            }
            // Runs after the start or stop call, so the views reflect the presenter's state
            // afterwards.
            updateRecordViewState()
        }
    }

    private fun updateRecordViewState(){
        val isRecording: Boolean? = recordPresenter?.isRecording()

        // 2 while recording, 1 otherwise
        pressRecordView?.apply {
            setRecordViewState(if(isRecording == true){
                2
            }else{
                1
            })
        }

        // The switcher is hidden while recording, so the camera cannot be switched mid-recording.
        mCameraSwitcher?.visibility = if(isRecording == true){ View.GONE }else{ View.VISIBLE }
    }
}
