/*
 * Lets Flutter call hotel-side native functions. Each method marked CTFlutterPluginMethod receives
 * the calling activity, the engine, an optional JSON request and a MethodChannel result. Most
 * methods read request fields, call shared hotel utilities, caches or the Bus router, and answer
 * through the result. Some never answer at all: setHotelDetailSwitchStatus, jumpToHotelSetting,
 * openPhotoBrowser and clearRoomPreload. Others return early without answering on null or unusable
 * input. The plugin keeps no state of its own, and openPhotoBrowser relies on buildPraiseData to
 * attach per-image user details while it turns a JSON image list into gallery items.
 */
package ctrip.android.hotel.route.plugin.flutter

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.text.TextUtils
import android.util.Log
import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.basebusiness.env.Package
import ctrip.android.bus.Bus
import ctrip.android.flutter.callnative.CTBaseFlutterPlugin
import ctrip.android.flutter.callnative.CTFlutterPluginMethod
import ctrip.android.flutter.utils.JSONUtils
import ctrip.android.hotel.bus.HotelDetailBusProxy
import ctrip.android.hotel.bus.HotelRouteManager
import ctrip.android.hotel.common.PayUtils
import ctrip.android.hotel.common.preloadroomlist.HotelRoomPriceListPreloadManager
import ctrip.android.hotel.framework.HotelBusinessDataProvider
import ctrip.android.hotel.framework.ab.HotelABT
import ctrip.android.hotel.framework.db.HotelDBExecuteManager
import ctrip.android.hotel.framework.db.HotelDBUtils
import ctrip.android.hotel.framework.model.citylist.CtripCityModelUtil
import ctrip.android.hotel.framework.storage.cache.datacenter.CacheDataCenterUtil
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.framework.utils.HotelIncrementUtils
import ctrip.android.hotel.framework.utils.HotelSharedPreferenceUtils
import ctrip.android.hotel.framework.utils.HotelVideoMuteUtils
import ctrip.android.hotel.storage.increment.HotelIncrementManager
import ctrip.android.hotel.view.UI.inquire.HotelInqireDBMemoryCache
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.viewmodel.CTHotelDeviceInfo
import ctrip.base.ui.gallery.GalleryUserInformation
import ctrip.base.ui.gallery.ImageItem
import ctrip.base.ui.videoplayer.player.CTVideoPlayerModel
import ctrip.business.citylist.CityModel
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import org.json.JSONObject

/**
 * Only methods carrying the CTFlutterPluginMethod annotation are exposed, and all of them share
 * the same four-parameter shape; getPluginName overrides the base class hook with the name
 * "Hotel".
 */
class HotelFlutterCommonPlugin : CTBaseFlutterPlugin() {
    @CTFlutterPluginMethod
    fun getInCrementBzData(
        activity: Activity,
        flutterEngine: FlutterEngine,
        requestData: JSONObject?,
        callbacksss: MethodChannel.Result
    ) {
        try {
            // Tags are parsed from the shared business data cache on every call, so the reply
            // reflects whatever that cache holds at that moment.
            val styleDiff = HotelIncrementManager.parseHotelTags(HotelBusinessDataProvider.getInstance().hotelBusinessDataCache)
            val listModels = com.alibaba.fastjson.JSONObject()
            // An empty parse result is replaced by the literal text "{}", so Flutter always gets a
            // "styles" key, either as that string or as the parsed value; the type is Any because
            // the two branches differ.
            val style: Any =
                if (styleDiff.isEmpty()) "{}" else styleDiff
            listModels["styles"] = style
            callbacksss.success(listModels)
        } catch (e: Exception) {
            // Any failure while parsing or building the reply is reported as a channel error whose
            // code is the method name.
            callbacksss.error("getInCrementBzData", e.message, null)
        }
    }

    @CTFlutterPluginMethod
    fun setHotelDetailSwitchStatus(
        activity: Activity,
        flutterEngine: FlutterEngine,
        requestData: JSONObject?,
        callbacksss: MethodChannel.Result
    ) {
        // A null request returns without calling the result, so the Flutter side gets no answer.
        if (requestData == null) return
        // getBoolean and getString throw if the keys are missing, and nothing here catches that.
        val isNativeEnabled = requestData.getBoolean("isNative")
        val source = requestData.getString("source")
        // Only isNative true together with source "detail" writes anything: it turns the native
        // switch on and both the flutter and config switches off. Any other input leaves all three
        // unchanged.
        if (isNativeEnabled && "detail" == source) {
            HotelSharedPreferenceUtils.getInstance()
                .saveBooleanValue("ConfigSetting_detail_native_switch", true)
            HotelSharedPreferenceUtils.getInstance()
                .saveBooleanValue("ConfigSetting_detail_flutter_switch", false)
            HotelSharedPreferenceUtils.getInstance()
                .saveBooleanValue("ConfigSetting_detail_config_switch", false)
        }
    }

    @CTFlutterPluginMethod
    fun getCityInfo(
        activity: Activity,
        flutterEngine: FlutterEngine,
        requestData: JSONObject?,
        callback: MethodChannel.Result
    ) {
        // With no located city, or a cityID of zero or less, the else branch replies cityid "0"
        // and isoversea "0".
        val cityInfo = CtripCityModelUtil.getLocationCityModel("")
        val result = JSONObject()
        // cityid is sent as a string, so cityID 2 becomes "2"; isoversea is "1" only for
        // CountryEnum.Global.
        if (cityInfo != null && cityInfo.cityID > 0) {
            // 城市id
            result.put("cityid", cityInfo.cityID.toString() + "")
            // 是否当前国内海外
            if (cityInfo.countryEnum == CityModel.CountryEnum.Global) {
                result.put("isoversea", "1")
            } else {
                result.put("isoversea", "0")
            }
            callback.success(result)
        } else {
            result.put("cityid", 0.toString() + "")
            result.put("isoversea", "0")
            callback.success(result)
        }
    }

    @CTFlutterPluginMethod
    fun getCityInfoForDB(
        activity: Activity,
        flutterEngine: FlutterEngine,
        requestData: JSONObject?,
        callback: MethodChannel.Result
    ) {
        // This default is kept whenever no cached city with a positive ID is found.
        var cityId = 2
        // An inquire type of 1 selects the overseas tab and the overseas memory cache; any other
        // type selects domestic.
        val isOversea = 1 == HotelInquireUtils.getHotelInquireType()
        val isForeign = isOversea
        val cacheKey = HotelInquireUtils.getTab(isForeign, false)
        // Lookup order is memory cache, then storage cache, then database; each later source is
        // consulted only when the earlier one gives nothing usable.
        val dbCacheMap = HotelInqireDBMemoryCache.getInstance()[isOversea]
        var where = dbCacheMap
        if (where == null) {
            // memory cache miss: try the storage cache, then the database
            where = CacheDataCenterUtil.getHotelUserInfoPageMap("Ctrip&NonMember%Record", cacheKey)
            // A storage map that is null or has no entries counts as a miss and falls through to
            // the database.
            if (where == null || where.size <= 0) {
                where =
                    HotelDBExecuteManager.getHotelUserInfoPageMapV2(
                        "Ctrip&NonMember%Record",
                        cacheKey
                    )
            }
        }
        // Only a non-empty hotel_cityModel entry leads to a city lookup; otherwise cityId stays at
        // its default.
        if (!TextUtils.isEmpty(where!!["hotel_cityModel"])) {
            var hotelCityModelForList =
                HotelInqireDBMemoryCache.getInstance().getCity(isOversea)
            // The in-memory city is preferred, and the stored string is decoded only when that
            // cache has none.
            if (hotelCityModelForList == null) {
                hotelCityModelForList = HotelDBUtils.readCityModelForList(
                    where["hotel_cityModel"]
                )
            }
            // A decoded city whose ID is zero or less is ignored, so cityId keeps its default.
            if (hotelCityModelForList != null && hotelCityModelForList.cityModel != null
                && hotelCityModelForList.cityModel!!.cityID > 0
            ) {
                cityId = hotelCityModelForList.cityModel!!.cityID
            }
        }
        val result = JSONObject()
        try {
            // The cast assumes the Bus answer is a string map. If the call or the cast throws, the
            // catch still replies with the same cityid and empty dates, e.g. {cityid: 2, checkIn:
            // "", checkOut: ""}.
            val checkDate =
                Bus.callData(activity, "hotel/getCheckDate") as HashMap<String, String>
            result.put("cityid", cityId)
            result.put("checkIn", checkDate["checkIn"])
            result.put("checkOut", checkDate["checkOut"])
            callback.success(result)
        } catch (e: Exception) {
            result.put("cityid", cityId)
            result.put("checkIn", "")
            result.put("checkOut", "")
            callback.success(result)
            Log.w("FlutterCommonPlugin", "getCheckInOutDate failed")
        }
    }

    @CTFlutterPluginMethod
    fun jumpToHotelSetting(
        activity: Activity,
        flutterEngine: FlutterEngine,
        requestData: JSONObject?,
        callbacksss: MethodChannel.Result
    ) {
        // This only triggers the hotel tool entrance through the Bus and never answers the Flutter
        // call.
        Bus.callData(activity, "hotel_tool/hotel_entrance", Any())
    }

    @CTFlutterPluginMethod
    fun getPackageInfo(
        activity: Activity,
        flutterEngine: FlutterEngine,
        requestData: JSONObject?,
        callbacksss: MethodChannel.Result
    ) {
        try {
            val appInfo = activity.applicationInfo
            // Tests the debuggable bit of the app's own flags, while isDebugPackage comes
            // separately from the package check.
            val isDebug = (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            val isDebugPackage = !Package.isMCDReleasePackage()
            val result = JSONObject()
            result.put("isdebug", isDebug)
            result.put("isDebugPackage", isDebugPackage)
            // If anything above throws, the exception is swallowed and no reply is sent.
            callbacksss.success(result)
        } catch (e: Exception) {
        }
    }

    @CTFlutterPluginMethod
    fun openPhotoBrowser(
        activity: Activity, flutterEngine: FlutterEngine,
        requestData: JSONObject?, callbacksss: MethodChannel.Result
    ) {
        try {
            // A missing or null request leaves index at -1 and size at 0. For example, index 0
            // with three images builds three items and opens the browser at the first one.
            val index = requestData?.optInt("index", -1) ?: -1
            val imageList = requestData?.optJSONArray("imageList")
            val size = imageList?.length() ?: 0
            val itemId =
                if (requestData == null) "" else requestData.optString("travelGuideItemId", "")
            // Returns early without opening anything or replying when the index is negative or the
            // list is empty or absent.
            if (index <= -1 || size <= 0) return
            val imageItems = ArrayList<ImageItem>()
            for (i in 0 until size) {
                // getJSONObject throws for a non-object element; the outer catch then abandons the
                // whole browser launch.
                val data = imageList?.getJSONObject(i)
                val name = data?.optString("name", "") ?: ""
                val url = data?.optString("url", "") ?: ""
                val imgDescription = data?.optString("imageDescription", "") ?: ""
                val picItem = ImageItem()
                picItem.name = name
                picItem.largeUrl = url
                picItem.description = imgDescription
                // Attaches user and praise details when the entry has a userInformation object.
                buildPraiseData(picItem, data)
                val videoPlayerModel = data?.optJSONObject("videoPlayerModel")
                val videoUrl = videoPlayerModel?.optString("videoUrl", "")
                val describeText = videoPlayerModel?.optString("describeText", "") ?: ""
                val functionEntryText = videoPlayerModel?.optString("funcEntryText", "") ?: ""
                // A style of 1, or no style given, maps to LEFT; any other number maps to CENTER.
                val funcEntryStyle = videoPlayerModel?.optInt("funcEntryStyle", 1) ?: 1
                val funcEntryStyleEnum =
                    if (1 == funcEntryStyle) CTVideoPlayerModel.FuncEntryStyleEnum.LEFT else CTVideoPlayerModel.FuncEntryStyleEnum.CENTER
                // Only entries with a non-empty videoUrl get a video model; the others stay plain
                // images.
                if (!TextUtils.isEmpty(videoUrl)) {
                    val posterModel = CTVideoPlayerModel.Builder()
                        .setVideoUrl(videoUrl)
                        .setCoverImageUrl("")
                        .setIsFullScreenEmbed(true) // 全屏铺满封面
                        .setIsNotLooping(true)
                        .setIsShowOperationMenuFirstIn(true)  // icon button 常态展示，默认展示
                        .setCacheType(CTVideoPlayerModel.CacheTypeEnum.ONLINE_CACHE)
                        .setWindowChangeMode(CTVideoPlayerModel.WindowChangeModeEnum.TO_IMMERSION_HORIZONTAL)
                        .setDescribeText(describeText)
                        .setIsMute(HotelVideoMuteUtils.getVideoMuteStatus())
                        .setFuncEntryStyle(funcEntryStyleEnum)
                        .setFunctionEntryText(functionEntryText)
                        .build()

                    picItem.videoPlayerModel = posterModel
                }
                imageItems.add(picItem)
            }
            // The requested index is passed on unchanged as the starting position, together with
            // the travel guide item ID.
            HotelDetailBusProxy.jumpPhotoBrowsPage(
                activity, "HotelDetailSearch", imageItems, index, itemId
            )
        } catch (e: Exception) {
        }
    }
    @CTFlutterPluginMethod
    fun getMobileConfig(
        activity: Activity,
        flutterEngine: FlutterEngine,
        requestData: JSONObject?,
        callbacksss: MethodChannel.Result
    ) {
        // With a null request, both arguments are null; when a key is missing, optString gives an
        // empty string.
        callbacksss.success(
            HotelIncrementUtils.getMobileConfig(
                requestData?.optString("module"), requestData?.optString("key")
            )
        )
    }
    @CTFlutterPluginMethod
    fun makePhoneCall(
        activity: Activity,
        flutterEngine: FlutterEngine,
        requestData: JSONObject?,
        callbacksss: MethodChannel.Result
    ) {
        try {
            // A host activity that is not a CtripBaseActivity returns without replying.
            if (activity !is CtripBaseActivity) {
                return
            }
            val phoneNumber = requestData?.optString("number")
            // An empty or missing number skips dialing but still replies with success(null).
            if (!TextUtils.isEmpty(phoneNumber)) {
                HotelUtils.makeCall(activity as CtripBaseActivity, phoneNumber)
            }
            callbacksss.success(null)
        } catch (e: Exception) {
            callbacksss.error("makePhoneCall", e.message, null)
        }
    }
    /**
     * Copies the optional userInformation object into a new GalleryUserInformation on the item.
     * Missing fields become empty strings, and praise becomes 0.
     */
    private fun buildPraiseData(picItem: ImageItem?, data: JSONObject?) {
        try {
            val userData = data?.optJSONObject("userInformation")
            if (userData != null) {
                val avatarUrl = userData.optString("avatarUrl", "") ?: ""
                val vFlagUrl = userData.optString("vFlagUrl", "") ?: ""
                val name = userData.optString("name", "") ?: ""
                val content = userData.optString("content", "") ?: ""
                val contentColor = userData.optString("contentColor", "") ?: ""
                val contentBgColor = userData.optString("contentBgColor", "") ?: ""
                val priseCount = userData.optString("priseCount", "") ?: ""
                val isPraised = userData.optInt("praise", 0)
                // A null picItem throws here; the local catch swallows it, and the item simply has
                // no user information.
                picItem!!.userInformation = GalleryUserInformation()
                picItem.userInformation.setAvatarUrl(avatarUrl)
                picItem.userInformation.setVFlagUrl(vFlagUrl)
                picItem.userInformation.setName(name)
                picItem.userInformation.setContent(content)
                picItem.userInformation.setContentColor(contentColor)
                picItem.userInformation.setContentBgColor(contentBgColor)
                picItem.userInformation.setPriseCount(priseCount)
                picItem.userInformation.setPraise(isPraised)
            }
        } catch (e: Exception) {
        }
    }
    @CTFlutterPluginMethod
    fun deviceInfo(
        activity: Activity,
        flutterEngine: FlutterEngine,
        requestData: JSONObject?,
        callbacksss: MethodChannel.Result
    ) {
        // A fresh device info object is built and serialized on every call.
        callbacksss.success(CTHotelDeviceInfo().toJson())
    }
    @CTFlutterPluginMethod
    fun getABResult(
        activity: Activity,
        flutterEngine: FlutterEngine,
        requestData: JSONObject?,
        callbacksss: MethodChannel.Result
    ) {
        // A missing, empty or blank code is answered with an empty string without consulting the
        // experiment.
        val key: String? = requestData?.optString("code", "")
        if (key.isNullOrBlank()) {
            callbacksss.success("")
        } else {
            val data = HotelABT(
                key
            ).cacheExpVersion ?: ""
            callbacksss.success(data)
        }
    }

    @CTFlutterPluginMethod
    fun openURL(
        activity: Activity,
        flutterEngine: FlutterEngine,
        requestData: JSONObject?, result: MethodChannel.Result
    ) {
        // A null request returns without replying.
        if (requestData == null) return
        val url = requestData.optString("url", "")
        val urlParams = requestData.optJSONObject("urlParams")
        val busData = requestData.optJSONObject("exts")
        // The optional urlParams and exts objects are converted to maps and passed along with the
        // URL.
        val paramsMap = JSONUtils.toMap(urlParams)
        val busDataMap = JSONUtils.toMap(busData)
        // An empty url answers with error code "1" and echoes the request as the error details.
        if (!TextUtils.isEmpty(url)) {
            HotelRouteManager.getInstance()
                .openUrl(activity, url, paramsMap, busDataMap, "")
            result.success("OK")
        } else {
            result.error("1", "url is empty", requestData)
        }
    }

    @CTFlutterPluginMethod
    fun gotoPay(
        activity: Activity,
        flutterEngine: FlutterEngine,
        requestData: JSONObject?, result: MethodChannel.Result
    ) {
        // A null request returns without replying.
        if (requestData == null) return
        val payInfo = requestData.optString("payInfo", "")
        // An empty payInfo only logs a failure metric with success "0" and sends no reply.
        // Otherwise payment starts with a PayResultCallback that holds the channel result and the
        // payInfo.
        if (TextUtils.isEmpty(payInfo)) {
            val logEntrance: MutableMap<String, String> = HashMap()
            logEntrance["success"] = "0"
            logEntrance["error"] = "payInfo is empty"
            logEntrance["payinfo"] = payInfo
            HotelActionLogUtil.logMetrics("o_hotel_pay", 0.0, logEntrance)
        } else PayUtils.gotoPay(activity, payInfo, PayResultCallback(result, payInfo))
    }
    @CTFlutterPluginMethod
    fun clearRoomPreload(
        activity: Activity,
        flutterEngine: FlutterEngine,
        requestData: JSONObject?, result: MethodChannel.Result
    ) {
        // Clears the shared room price preload manager and never answers the call.
        HotelRoomPriceListPreloadManager.getInstance().clear()
    }
    override fun getPluginName(): String {
        return "Hotel"
    }
}
