/*
 * Opens the album picker for images to attach to a hotel comment and hands the chosen paths back
 * through a listener kept in the session. selectPic first logs a trace event, then works out how
 * many more images fit under the limit of 9 given the model's current picCount, stops with a toast
 * when none fit, and otherwise configures the filters and the album and starts it. When images are
 * chosen, their non-empty original paths are wrapped as JSON objects and passed to the listener
 * stored under uploadPicListener, which is removed from the session as it is read, so a later
 * selection finds no listener unless one is stored again.
 */
package ctrip.android.hotel.view.UI.image

import android.app.Activity
import android.widget.Toast

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject

import ctrip.android.bus.BusObject
import ctrip.android.hotel.framework.session.Session
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.viewmodel.HotelCommentImageUploadDataModel
import ctrip.business.pic.album.AlbumCore
import ctrip.business.pic.album.core.AlbumCallback
import ctrip.business.pic.album.core.AlbumConfig
import ctrip.business.pic.album.core.AlbumFilterConfig
import ctrip.business.pic.album.model.ImagePickerImageInfo
import ctrip.business.pic.album.model.VideoInfo
import ctrip.foundation.util.StringUtil

import org.json.JSONException

class HotelImagePicker(activity: Activity, imageUploadDataModel: HotelCommentImageUploadDataModel?) {
    val MAX_IMAGE_UPLOAD_COUNT = 9
    val filterNames = listOf("babypink", "sofina", "bright", "cherry", "elegant", "sakura", "peach", "pretty", "ueno", "curve")
    var filterConfig: AlbumFilterConfig = AlbumFilterConfig()
    /**
     * Overwritten from the model's picCount each time the remaining count is computed, and set to
     * 0 when the model is null.
     */
    var picCount = 0

    val activity: Activity
    val imageUploadDataModel: HotelCommentImageUploadDataModel?


    fun selectPic() {
        logUploadTrace()
        val remainingPicCount = getRemainingPicCount()
        if (remainingPicCount == 0) {
            Toast.makeText(activity, "最多可上传0张照片", Toast.LENGTH_SHORT).show()
            return
        }
        applyFilterConfig()
        val config = AlbumConfig()
        config.showViewMode(AlbumConfig.ViewMode.IMG)
                .setMaxCount(remainingPicCount)
                .canClickSelect()
                .setFilterConfig(filterConfig)
                .setAlbumTheme(AlbumConfig.AlbumTheme.BLUE)
                .setBUChannel("hotel")
                .setFinishText("完成")
                .setNextText("完成")
        // Only imageSelected acts, and the cancel, filter and video callbacks are empty, so those
        // outcomes send nothing to the listener.
        AlbumCore.create(config).start(activity, object : AlbumCallback {
            override fun imageSelected(picInfoList: ArrayList<ImagePickerImageInfo>) {
                val picList = ArrayList<String>()
                for (imagePickerImageInfo in picInfoList) {
                    // Entries with a null or empty original path are dropped, so the listener may
                    // receive fewer paths than were picked.
                    if (!StringUtil.emptyOrNull(imagePickerImageInfo.originImagePath)) {
                        picList.add(imagePickerImageInfo.originImagePath)
                    }
                }
                notifyUploadListener(picList)
            }

            override fun imageFilterSelected(originImage: ImagePickerImageInfo, filterImage: ImagePickerImageInfo) {}
            override fun imageSelectedCancel() {}
            override fun videoSelected(videoInfo: VideoInfo) {}
            override fun videoSelectedCancel() {}
            override fun videoSelectedRecord() {}
        })
    }

    private fun applyFilterConfig() {
        filterConfig
                .setBizType("hotel")
                .showFilter()
        // The same filterConfig is reused across calls, so the list is cleared first to keep a
        // second selectPic from adding the names twice.
        filterConfig.filters.clear()
        filterConfig.filters.addAll(filterNames)
    }

    private fun getRemainingPicCount(): Int {
        picCount = imageUploadDataModel?.picCount ?: 0
        // For example, a picCount of 6 leaves 3, while a count above 9 gives a negative difference
        // that is clamped to 0.
        val remaining = MAX_IMAGE_UPLOAD_COUNT - picCount
        return if (remaining < 0) 0 else remaining
    }

    private fun logUploadTrace() {
        val entrancePage = imageUploadDataModel?.commentSource ?: ""
        val hotelId = imageUploadDataModel?.hotelId ?: 0
        val map = HashMap<String, Any>()
        map["entrancepage"] = entrancePage
        map["hotelid"] = hotelId
        HotelActionLogUtil.logTrace("o_hotel_inland_uploadpicture", map)
    }

    private fun notifyUploadListener(originImagePathPicList: ArrayList<String>) {
        var picJsonArray: JSONArray?
        val listener: BusObject.AsyncCallResultListener?
        try {
            picJsonArray = buildPicJsonArray(originImagePathPicList)
            val storedListener = Session.getSessionInstance().removeAttribute("uploadPicListener")
            // The as? cast gives null when nothing was stored or the object is of another type,
            // and in that case no callback happens.
            listener = storedListener as? BusObject.AsyncCallResultListener
            if ((listener != null) && (picJsonArray != null)) {
                val args = arrayOf<Any?>(picJsonArray)
                listener.asyncCallResult("", *args)
            }
        } catch (e: JSONException) {
        }

    }

    @Throws(JSONException::class)
    private fun buildPicJsonArray(originImagePathPicList: ArrayList<String>): JSONArray? {
        val jsonArray = JSONArray()
        for (i in originImagePathPicList) {
            val picObject = JSONObject()
            // Each path becomes an object with a single bigPath key, so one image yields
            // [{"bigPath": path}].
            picObject.put("bigPath", i)
            jsonArray.add(picObject)
        }
        return jsonArray
    }

    init {
        this.activity = activity
        this.imageUploadDataModel = imageUploadDataModel
    }
}
