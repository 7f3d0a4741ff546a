/*
 * Plays back a trimmed local video in a looping preview and lets the user go back, toggle sound,
 * or pass the same path on to the post-processing screen. The path is read from the intent before
 * the views are built, because initViews gives it straight to the player. The mute state lives
 * both in isMuted and in the mute button's tag. A click reads the tag, flips the value and applies
 * it to the player and the icon. Opening post-processing forwards the path and the current mute
 * flag, then finishes this activity.
 */
package ctrip.android.hotel.view.UI.video.trimmer

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.video.helper.Config
import ctrip.android.hotel.view.UI.video.player.view.Builder
import ctrip.android.hotel.view.UI.video.player.view.HotelSampleVideoOptions
import ctrip.android.hotel.view.UI.video.player.view.HotelSampleVideoView
import ctrip.android.hotel.view.UI.video.postprocess.HotelVideoPostProcessActivity
import ctrip.business.util.CheckDoubleClick

/**
 * 裁剪完成预览页
 */
class HotelTrimmerPreviewActivity : BaseActivity(), View.OnClickListener {

    /**
     * 地址
     */
    private var videoPath: String? = null

    /**
     * 控件
     */
    private var titleView: TextView? = null
    private var backButton: View? = null
    private var postProcessView: TextView? = null
    private var muteButton: ImageView? = null
    private var videoView: HotelSampleVideoView? = null

    /**
     * 参数
     */
    private var isMuted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        //热修复补丁存在时交由补丁执行
        if (ASMUtils.getInterface("8b6bca2a0acd2990dc9b30d4ebaa5074", 1) != null) {
            ASMUtils.getInterface("8b6bca2a0acd2990dc9b30d4ebaa5074", 1).accessFunc(1, arrayOf<Any?>(savedInstanceState), this)
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hotel_video_trimmer_preview_layout)
        // Must run before initViews, which hands videoPath straight to playVideo; in the other
        // order the player would get null.
        readIntentData()
        initViews()
    }

    private fun initViews() {
        // Same patch check as in onCreate. Each method in this class uses its own index, 1 to 6,
        // both as the getInterface key and as the first argument to accessFunc.
        if (ASMUtils.getInterface("8b6bca2a0acd2990dc9b30d4ebaa5074", 2) != null) {
            ASMUtils.getInterface("8b6bca2a0acd2990dc9b30d4ebaa5074", 2).accessFunc(2, arrayOf<Any>(), this)
            return
        }
        // The title from the layout is hidden on this screen, while the mute button below is
        // forced visible.
        titleView = findViewById<View>(R.id.text_title) as? TextView
        titleView?.setVisibility(View.INVISIBLE)
        backButton = findViewById(R.id.btn_back)
        backButton?.setOnClickListener(this)
        muteButton = findViewById<View>(R.id.mute_btn_im) as? ImageView
        muteButton?.setVisibility(View.VISIBLE)
        muteButton?.setOnClickListener(this)
        // Seeds the tag with the starting state (false), because onClick reads the tag to decide
        // what to flip.
        muteButton?.setTag(isMuted)
        postProcessView = findViewById<View>(R.id.video_post_process_tv) as TextView
        postProcessView?.setOnClickListener(this)
        videoView = findViewById<View>(R.id.square_video_view) as? HotelSampleVideoView
        // Playback starts looping and cached on disk, unmuted because isMuted is still false;
        // later toggles go through mute/unMute, not these options.
        val options: HotelSampleVideoOptions = Builder()
            .cacheOnDisk(true)
            .isLooping(true)
            .isMutePlaying(isMuted)
            .videoScaleType(1)
            .build()
        videoView?.addActLifeCycleListener(this)
        videoView?.playVideo(videoPath, options, null)
    }

    private fun readIntentData() {
        if (ASMUtils.getInterface("8b6bca2a0acd2990dc9b30d4ebaa5074", 3) != null) {
            ASMUtils.getInterface("8b6bca2a0acd2990dc9b30d4ebaa5074", 3).accessFunc(3, arrayOf<Any>(), this)
            return
        }
        // Stays null when the extra is absent; nothing here checks it before playback.
        videoPath = intent.getStringExtra(Config.MEDIA_VIDEO_COMPRESS_BACK_LOCAL_PATH)
    }

    override fun onResume() {
        if (ASMUtils.getInterface("8b6bca2a0acd2990dc9b30d4ebaa5074", 4) != null) {
            ASMUtils.getInterface("8b6bca2a0acd2990dc9b30d4ebaa5074", 4).accessFunc(4, arrayOf<Any>(), this)
            return
        }
        setPageCode("hotel_comment_video_trimmer_preview")
        super.onResume()
    }

    override fun onClick(v: View) {
        if (ASMUtils.getInterface("8b6bca2a0acd2990dc9b30d4ebaa5074", 5) != null) {
            ASMUtils.getInterface("8b6bca2a0acd2990dc9b30d4ebaa5074", 5).accessFunc(5, arrayOf<Any?>(v), this)
            return
        }
        // A fast second tap is dropped for every button, back included.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return
        }
        when (v.getId()) {
            R.id.video_post_process_tv -> {
                HotelActionLogUtil.logCode("c_video_compress_porcess")
                openPostProcess()
            }
            R.id.btn_back -> {
                HotelActionLogUtil.logCode("c_back")
                finish()
            }
            R.id.mute_btn_im -> {
                HotelActionLogUtil.logCode("c_video_mute")
                // The tag wins over the field, and a non-Boolean tag leaves the field as it is.
                // Example: the tag is false, so isMuted is set to false and flipped to true. The
                // tag becomes true, mute() runs and the mute icon is shown.
                if (v.getTag() is Boolean) {
                    isMuted = v.getTag() as Boolean
                }
                isMuted = !isMuted
                v.setTag(isMuted)
                if (isMuted) {
                    videoView?.mute()
                } else {
                    videoView?.unMute()
                }
                muteButton?.setImageResource(if (isMuted) R.drawable.hotel_video_mute else R.drawable.hotel_video_no_mute)
            }
        }
    }

    private fun openPostProcess() {
        if (ASMUtils.getInterface("8b6bca2a0acd2990dc9b30d4ebaa5074", 6) != null) {
            ASMUtils.getInterface("8b6bca2a0acd2990dc9b30d4ebaa5074", 6).accessFunc(6, arrayOf<Any>(), this)
            return
        }
        //跳转视频后处理
        with(Intent(this, HotelVideoPostProcessActivity::class.java)) {
            putExtra(Config.MEDIA_VIDEO_COMPRESS_BACK_LOCAL_PATH, videoPath)
            putExtra(Config.MEDIA_VIDEO_IS_MUTE, isMuted)
            startActivity(this)
            finish()
        }
    }

}
