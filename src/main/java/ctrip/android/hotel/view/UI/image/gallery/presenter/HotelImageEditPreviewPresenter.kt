/*
 * Opens the image picker for a hotel review and sends the chosen pictures to a React Native
 * preview page. startUploadPicPanel stores the upload data, saves selectPicsCallListener in the
 * Session and passes it to a Bus call. When the listener receives a JSONArray, it collects each
 * entry's bigPath and calls showImageEditFragment. That method builds the page parameters and
 * opens the resulting URL on the activity. buildHotelInfo supplies one of those parameters by
 * turning the stored upload data and the path list into URL-encoded JSON.
 */
package ctrip.android.hotel.view.UI.image.gallery.presenter

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.bus.Bus
import ctrip.android.bus.BusObject
import ctrip.android.hotel.framework.session.Session
import ctrip.android.hotel.dispatch.plugin.HotelRNHostUtil
import ctrip.android.hotel.viewmodel.HotelCommentImageUploadDataModel
import ctrip.android.view.h5.CtripH5Manager

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * 酒店点评，上传图片面板处理
 */
class HotelImageEditPreviewPresenter(baseActivity: CtripBaseActivity?) {
    private val baseActivity: CtripBaseActivity?
    private var commentImageUploadData: HotelCommentImageUploadDataModel? = null

    init {
        this.baseActivity = baseActivity
    }


    fun getBaseActivity(): CtripBaseActivity? {
        if (ASMUtils.getInterface("00dff24d4fb4458bf642cff0da260075", 4) != null) {
            return ASMUtils.getInterface("00dff24d4fb4458bf642cff0da260075", 4)
                .accessFunc(4, arrayOf<Any>(), this) as CtripBaseActivity?
        }
        return baseActivity
    }

    /**
     * Works only when args[0] is a JSONArray. A null or empty args, or any other first argument,
     * is ignored and nothing is opened.
     */
    private val selectPicsCallListener: BusObject.AsyncCallResultListener = object : BusObject.AsyncCallResultListener {
        override fun asyncCallResult(key: String?, args: Array<Any?>?) {
            if (ASMUtils.getInterface("c3141f1d254f9146809062ef87aec340", 1) != null) {
                ASMUtils.getInterface("c3141f1d254f9146809062ef87aec340", 1)
                    .accessFunc(1, arrayOf(key, args), this)
                return
            }


            val imagePathList: ArrayList<String> = ArrayList()
            if (args != null && args.isNotEmpty() && args[0] is JSONArray) {
                val allImages = args[0] as JSONArray
                val size = allImages.size
                for (index in 0 until size) {
                    // These are direct casts: an element that is not a JSONObject, or a bigPath
                    // value that is not a String, throws ClassCastException.
                    val imageInfo = allImages[index] as JSONObject
                    if (imageInfo.containsKey("bigPath")) {
                        imagePathList.add(imageInfo["bigPath"] as String)
                    }
                }
                // This also runs when no entry had bigPath, so the previewer opens with an empty
                // image list.
                showImageEditFragment(imagePathList)
            }
        }
    }

    fun startUploadPicPanel(imageUploadData: HotelCommentImageUploadDataModel?) {
        if (ASMUtils.getInterface("00dff24d4fb4458bf642cff0da260075", 1) != null) {
            ASMUtils.getInterface("00dff24d4fb4458bf642cff0da260075", 1)
                .accessFunc(1, arrayOf<Any?>(imageUploadData), this)
            return
        }
        // A null argument returns before anything is stored, so upload data set by an earlier call
        // stays in place.
        if (imageUploadData == null) {
            return
        }
        commentImageUploadData = imageUploadData
        // The listener is saved in the Session under uploadPicListener and is also passed to the
        // bus call. Repeated calls overwrite that attribute with the same listener instance.
        Session.getSessionInstance()
            .putAttribute("uploadPicListener", selectPicsCallListener)
        Bus.callData(
            baseActivity, "hotel_order/comment/upload_pic",
            commentImageUploadData, selectPicsCallListener
        )
    }

    /**
     * 进入图片编辑筛选页面
     */
    private fun showImageEditFragment(imagePathList: ArrayList<String>) {
        if (ASMUtils.getInterface("00dff24d4fb4458bf642cff0da260075", 2) != null) {
            ASMUtils.getInterface("00dff24d4fb4458bf642cff0da260075", 2)
                .accessFunc(2, arrayOf<Any?>(imagePathList), this)
            return
        }
        val params: HashMap<String, Any> = HashMap()
        params["CRNModuleName"] = "hotelrn"
        params["initialPage"] = "ImagePreviewer"
        params["isHideNavBar"] = "YES"
        params["hideDefaultLoading"] = "YES"
        // hotelInfo is already URL-encoded by buildHotelInfo. The other entries are plain strings
        // that HotelRNHostUtil.getUrl combines with the bundle path.
        params["hotelInfo"] = buildHotelInfo(imagePathList)
        CtripH5Manager.openUrl(
            baseActivity, HotelRNHostUtil.getUrl("/rn_hotelCommentSubmit/main.js?CRNType=1", params),
            ""
        )
    }


    private fun buildHotelInfo(imagePathList: ArrayList<String>): String {
        if (ASMUtils.getInterface("00dff24d4fb4458bf642cff0da260075", 3) != null) {
            return ASMUtils.getInterface("00dff24d4fb4458bf642cff0da260075", 3)
                .accessFunc(3, arrayOf<Any?>(imagePathList), this) as String
        }

        val item: HashMap<String, Any> = HashMap()
        // With no upload data stored, the defaults are HotelDataType 1 and zero for CityID,
        // MasterHotelID and HotelID.
        item["HotelDataType"] = if (commentImageUploadData != null) commentImageUploadData!!.hotelDataType else 1
        item["CityID"] = if (commentImageUploadData != null) commentImageUploadData!!.cityID else 0
        item["MasterHotelID"] = if (commentImageUploadData != null) commentImageUploadData!!.masterHotelID else 0
        item["HotelID"] = if (commentImageUploadData != null) commentImageUploadData!!.hotelId else 0
        item["imageList"] = imagePathList
        // For example, cityID 2 and a single path a.jpg give JSON holding "CityID":2 and
        // "imageList":["a.jpg"]. The keys come from a HashMap, so their order in the string is not
        // fixed.
        val encodeData = JSONObject(item).toString()
        // The JSON is encoded for use in a URL: for example, {"a":1} becomes %7B%22a%22%3A1%7D,
        // and spaces become plus signs.
        return try {
            URLEncoder.encode(encodeData, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            ""
        }
    }
}
