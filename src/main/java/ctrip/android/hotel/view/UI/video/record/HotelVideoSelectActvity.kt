/*
 * Lists the device's local videos in a four-column grid. Tapping a valid video opens
 * post-processing, and the record button opens the recorder after a permission check. onCreate
 * runs initViews before loadVideos, because loadVideos reaches the adapter and tip text through
 * null-safe calls that would silently do nothing if the views were not set up yet. Item clicks
 * index into videoList, so it has to hold the same items the adapter was given. A permission
 * request uses code 102, and its results come back through PermissionsDispatcher into the
 * PermissionListener callbacks.
 */
package ctrip.android.hotel.view.UI.video.record

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.basebusiness.permission.PermissionListener
import ctrip.android.basebusiness.permission.PermissionsDispatcher
import ctrip.android.hotel.common.logubt.HotelActionLogUtil
import ctrip.android.hotel.view.UI.video.helper.Config
import ctrip.android.hotel.view.UI.video.helper.VideoHelper
import ctrip.android.hotel.view.UI.video.postprocess.HotelVideoPostProcessActivity
import ctrip.android.hotel.view.UI.video.view.SpacingItemDecoration
import ctrip.android.hotel.view.UI.video.view.VideoSelectAdapter
import ctrip.android.hotel.view.common.tools.HotelPermissionUtils
import ctrip.business.util.CheckDoubleClick
import ctrip.foundation.util.DeviceUtil

class HotelVideoSelectActvity : CtripBaseActivity(), View.OnClickListener, PermissionListener {
    var jumpRecordVideoView: View? = null
    var backButton: View? = null

    private var titleTextView: TextView? = null
    private var tipTextView: TextView? = null

    private var videoRecyclerView: RecyclerView? = null
    private var adapter: VideoSelectAdapter? = null
    var videoList: ArrayList<LocalVideo> = ArrayList()
        private set

    /**
     * One dip in pixels. It is used both as the grid item spacing and in the item width
     * calculation.
     */
    private var spacing = DeviceUtil.getPixelFromDip(1f)
    /**
     * Screen width minus twelve spacings, split over four columns. For example, with a 1080 px
     * screen and 3 px spacing: (1080 - 36) / 4 = 261 px.
     */
    private var itemWidth = (DeviceUtil.getScreenWidth() - spacing * 12) / 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_select)
        initViews()
        loadVideos()
    }

    fun initViews() {
        jumpRecordVideoView = findViewById(R.id.jump_video_recording)
        backButton = findViewById(R.id.toolbar_back_icon)
        titleTextView = findViewById<View>(R.id.custom_title) as? TextView
        titleTextView?.text = "视频拍摄"
        tipTextView = findViewById<View>(R.id.video_select_tip) as? TextView
        tipTextView?.text = "已为您过滤掉时长小于3秒和超过15秒的视频"
        videoRecyclerView = findViewById<View>(R.id.video_select_recyclerview) as? RecyclerView

        // Four spans, orientation 1 (vertical), not reversed.
        var manager: GridLayoutManager? = GridLayoutManager(this,4,1,false)
        videoRecyclerView?.layoutManager = manager
        videoRecyclerView?.addItemDecoration(SpacingItemDecoration(spacing))
        adapter = VideoSelectAdapter(this, itemWidth)
        videoRecyclerView?.adapter = adapter

        jumpRecordVideoView?.setOnClickListener(this)

        adapter?.setOnItemClickListener(object : VideoSelectAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // 单个点击
                if (position >= 0 && position < videoList.size) {
                    val video = videoList[position]
                    // Invalid videos do nothing when tapped. Valid ones pass their local path to
                    // the post-process screen under request code 214.
                    if (video.isValid) {
                        HotelActionLogUtil.logCode("c_video_compress_process")
                        val tempVideoPath = video.path
                        val i = Intent(this@HotelVideoSelectActvity, HotelVideoPostProcessActivity::class.java)
                        i.putExtra(Config.MEDIA_VIDEO_COMPRESS_BACK_LOCAL_PATH, tempVideoPath)
                        startActivityForResult(i, 214)
                    }
                }
            }
        })

        backButton?.setOnClickListener(this)
    }

    fun loadVideos() {
        // Replaces the list reference. setData below hands the adapter this same list, which keeps
        // click positions aligned with what is shown.
        videoList = VideoHelper.loadLocalVideos(this)

        // With no videos, the filter tip is swapped for an empty-album message. The adapter still
        // gets the empty list.
        if (videoList.isEmpty()) {
            tipTextView?.text = "啊哦，您的相册没有视频哦~"
        }

        adapter?.setData(videoList)
        adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        setPageCode("hotel_comment_video_select")
        super.onResume()
    }

    override fun onClick(view: View?) {
        // Clicks that come too quickly after the previous one are dropped, so the recorder or back
        // action fires only once.
        if (!CheckDoubleClick.isFastDoubleClick()) {
            when (view?.id) {
                R.id.jump_video_recording -> checkPermissionAndRecord()
                R.id.toolbar_back_icon -> {
                    HotelActionLogUtil.logCode("c_back")
                    onBackPressed()
                }
            }
        }
    }


    private fun checkPermissionAndRecord() {
        // If any permission in the list is missing, all of them are requested with code 102. The
        // recorder then opens only from onPermissionsGranted.
        if (!HotelPermissionUtils.isAllPermissionGrantedByList(this@HotelVideoSelectActvity, HotelPermissionUtils.sVideoRecordPermissionList)) {
            HotelPermissionUtils.requestPermissionsByActivity(this@HotelVideoSelectActvity, this@HotelVideoSelectActvity, 102,
                    HotelPermissionUtils.sVideoRecordPermissionList)
        } else {
            openVideoRecording()
        }
    }

    fun openVideoRecording() {
        HotelActionLogUtil.logCode("c_video_camera_recording")
        startActivity(Intent(this, HotelVideoRecordActivity::class.java))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Forwards system results to the dispatcher, which reports back to this activity through
        // the listener methods below.
        PermissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }


    override fun onPermissionsGranted(requestCode: Int, grantResults: IntArray?, vararg permissions: String?) {
        // Checks the full permission list again, because this callback can arrive when only some
        // permissions were granted.
        if (requestCode == 102 && HotelPermissionUtils.isAllPermissionGrantedByList(this@HotelVideoSelectActvity, HotelPermissionUtils.sVideoRecordPermissionList)) {
            openVideoRecording()
        }
    }

    /**
     * On denial nothing happens and the user stays on the list.
     */
    override fun onPermissionsDenied(requestCode: Int, grantResults: IntArray?, vararg permissions: String?) {
    }

    override fun onShowRequestPermissionRationale(requestCode: Int, isShowRationale: Boolean, vararg permissions: String?) {
        // When the rationale flag is set, the same permissions are requested again with the
        // original code. Otherwise the flow ends here.
        if (isShowRationale) {
            PermissionsDispatcher.requestPermissions(this, requestCode, *permissions)
        }
    }

    override fun onPermissionsError(requestCode: Int, grantResults: IntArray?, errorMsg: String?, vararg permissions: String?) {
    }
}
