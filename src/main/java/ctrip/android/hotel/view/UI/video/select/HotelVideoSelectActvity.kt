/*
 * Lists the device's videos in a four-column grid and lets the user pick one to trim, or go to
 * recording instead. onCreate builds the views first, then loadVideos reads the video list on a
 * background thread and posts back to the UI thread. There it fills the adapter, sets an
 * empty-list tip and closes the loading dialog. That dialog is shown at the end of initViews and
 * is closed either when loading finishes or after delayMillis, whichever comes first. Tapping a
 * selectable item opens the trimmer with that video's path, while the record button checks
 * permissions and reaches the recorder either at once or through the permission callbacks.
 */
package ctrip.android.hotel.view.UI.video.select

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ctrip.apm.uiwatch.CTUIWatchInfoProvider
import com.ctrip.apm.uiwatch.UIWatchIgnore

import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.basebusiness.permission.PermissionListener
import ctrip.android.basebusiness.permission.PermissionsDispatcher
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.video.helper.Config
import ctrip.android.hotel.view.UI.video.helper.VideoFileUtil
import ctrip.android.hotel.view.UI.video.record.HotelVideoRecordActivity
import ctrip.android.hotel.view.UI.video.trimmer.HotelVideoTrimmerActivity
import ctrip.android.hotel.view.UI.video.view.GridSpacingDecoration
import ctrip.android.hotel.view.UI.video.view.VideoPreviewAdapter
import ctrip.android.hotel.view.common.tools.HotelPermissionUtils
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel
import ctrip.android.activity.manager.CtripDialogManager
import ctrip.android.activity.model.CtripDialogType
import ctrip.base.component.dialog.CtripProcessDialogFragmentV2
import ctrip.business.util.CheckDoubleClick
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.threadUtils.ThreadUtils

import java.util.ArrayList

@UIWatchIgnore
class HotelVideoSelectActvity : CtripBaseActivity(), View.OnClickListener, CTUIWatchInfoProvider, PermissionListener {
    var jumpRecordVideoView: View? = null
    var backButton: View? = null
    private var titleView: TextView? = null
    var tipView: TextView? = null
    private var recyclerView: RecyclerView? = null
    var adapter: VideoPreviewAdapter? = null
    /**
     * Replaced as a whole by loadVideos from a background thread, so the item click handler checks
     * bounds against whichever list is current before indexing.
     */
    var videoInfoModels: ArrayList<VideoInfoModel> = ArrayList()
    private var progressDialog: CtripProcessDialogFragmentV2? = null
    /**
     * Gap between grid cells: 1dp converted to pixels.
     */
    private val gridSpacing = DeviceUtil.getPixelFromDip(1f)
    /**
     * Cell width for the four columns is the screen width less twelve gaps, split four ways; for
     * example, a 1080px screen with 3px gaps gives (1080 - 36) / 4 = 261px.
     */
    private val itemWidth = (DeviceUtil.getScreenWidth() - gridSpacing * 12) / 4
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hotel_video_select_layout)
        // initViews must run before loadVideos so the adapter and tip view exist to be filled and
        // the loading dialog is already showing to be dismissed.
        initViews()
        loadVideos()
    }

    fun initViews() {
        // 这里调用对应的findviewbyid
        jumpRecordVideoView = findViewById(R.id.jump_vedio_view)
        backButton = findViewById(R.id.btn_back)
        titleView = findViewById<View>(R.id.text_title) as? TextView
        titleView?.setText("视频拍摄")
        tipView = findViewById<View>(R.id.video_select_tip_tv) as? TextView
        tipView?.setText("从相册页选择视频")
        recyclerView = findViewById<View>(R.id.vedio_recycler_view) as? RecyclerView
        // Four columns scrolling vertically, which matches the divisor of 4 used for itemWidth.
        recyclerView?.layoutManager = GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false)
        recyclerView?.addItemDecoration(GridSpacingDecoration(gridSpacing))
        adapter = VideoPreviewAdapter(this, itemWidth)
        recyclerView?.setAdapter(adapter)
        jumpRecordVideoView?.setOnClickListener(this)
        adapter?.setOnItemClickListener(object : VideoPreviewAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                if (position < 0 || position >= videoInfoModels.size) { // 越界判断
                    return
                }
                val model: VideoInfoModel = videoInfoModels.get(position)
                // Items marked not selectable ignore taps, and a quick second tap is dropped so
                // the trimmer is not started twice.
                if (!model.selectable || CheckDoubleClick.isFastDoubleClick()) {
                    return
                }
                HotelActionLogUtil.logCode("c_video_selected")
                val selectedVideoPath = model.path
                val intent = Intent(this@HotelVideoSelectActvity, HotelVideoTrimmerActivity::class.java)
                intent.putExtra(Config.MEDIA_VIDEO_COMPRESS_BACK_LOCAL_PATH, selectedVideoPath)
                startActivityForResult(intent, 214)
            }
        })
        backButton?.setOnClickListener(this)
        // Shown before loadVideos begins so the dialog covers the whole load.
        showProgressDialog(this)
    }

    /**
     * Closes whichever dialog was last shown and does nothing while none has been created.
     */
    private fun dismissProgressDialog() {
        progressDialog?.dismissSelf()
    }

    private fun showProgressDialog(activity: CtripBaseActivity?) {
        // Any earlier dialog is closed first, so progressDialog only ever tracks one.
        dismissProgressDialog()
        val builder = CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, "")
        // The dialog is set not to close on back press, outside touch or cancel, so it ends only
        // through dismissProgressDialog.
        builder.setDialogContext("加载中").setBackable(false).setSpaceable(false).setBussinessCancleable(false)
        progressDialog = (CtripDialogManager.showDialogFragment(
                activity?.supportFragmentManager, builder.creat(),
                null, activity) as? CtripProcessDialogFragmentV2)
        // Fallback that closes the dialog after delayMillis (15000 ms), even if loading has not
        // finished.
        ThreadUtils.postDelayed(object : Runnable {
            override fun run() {
                dismissProgressDialog()
            }
        }, delayMillis.toLong())
    }

    private fun loadVideos() {
        ThreadUtils.runOnBackgroundThread(object : Runnable {
            override fun run() {
                videoInfoModels = VideoFileUtil.listVideos(this@HotelVideoSelectActvity)
                ThreadUtils.runOnUiThread(object : Runnable {
                    override fun run() {
                        // An empty result leaves the grid empty and changes the tip to a no-videos
                        // message.
                        if (videoInfoModels.isEmpty()) {
                            tipView?.setText("啊哦，您的相册没有视频哦~")
                        }
                        adapter?.setItems(videoInfoModels)
                        // A full refresh is used because the whole list was replaced.
                        adapter?.notifyDataSetChanged()
                        dismissProgressDialog()
                    }
                })
            }
        })
    }

    override fun onResume() {
        setPageCode("hotel_comment_video_select")
        super.onResume()
    }

    override fun onClick(v: View?) {
        // Quick repeat taps on either button are ignored.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return
        }
        when (v?.id) {
            R.id.jump_vedio_view -> {
                checkPermissionAndRecord()
            }
            R.id.btn_back -> {
                HotelActionLogUtil.logCode("c_back")
                onBackPressed()
            }
        }
    }

    /**
     * Timeout for the loading dialog; as a property initializer it is already set when
     * showProgressDialog runs from onCreate.
     */
    private val delayMillis = 15000
    private fun checkPermissionAndRecord() {
        // If any video-recording permission is missing, a request with code 102 is made and
        // recording continues from onPermissionsGranted; otherwise recording starts at once.
        if (!HotelPermissionUtils.isAllPermissionGrantedByList(this, HotelPermissionUtils.sVideoRecordPermissionList)) {
            HotelPermissionUtils.requestPermissionsByActivity(this, this, 102, HotelPermissionUtils.sVideoRecordPermissionList)
        } else {
            startRecordActivity()
        }
    }

    private fun startRecordActivity() {
        HotelActionLogUtil.logCode("c_video_camera_recording")
        startActivity(Intent(this, HotelVideoRecordActivity::class.java))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Hands the result to PermissionsDispatcher, which calls back into this activity's
        // PermissionListener methods.
        PermissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, grantResults: IntArray?, vararg permissions: String) {
        // Checks the full permission list again, so a partial grant does not open the recorder.
        if (requestCode == 102 && HotelPermissionUtils.isAllPermissionGrantedByList(this, HotelPermissionUtils.sVideoRecordPermissionList)) {
            startRecordActivity()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, grantResults: IntArray?, vararg permissions: String) {}
    override fun onShowRequestPermissionRationale(requestCode: Int, isOpenRationale: Boolean, vararg permission: String) {
        // When isOpenRationale is true, the same permissions are requested again under the same
        // request code.
        if (isOpenRationale) {
            PermissionsDispatcher.requestPermissions(this, requestCode, *permission)
        }
    }

    /**
     * Fixed values for the UI watch provider; no extra page info is supplied.
     */
    override fun getWatchEdgeTopIgnore(): Float {
        return 0.01f
    }

    override fun getWatchEdgeBottomIgnore(): Float {
        return 0.01f
    }

    override fun getWatchPageExtUserInfo(): Map<String, String>? {
        return null
    }

    override fun onPermissionsError(requestCode: Int, grantResults: IntArray?, errorMsg: String?, vararg permissions: String) {}
}
