/*
 * Plays one hotel video full screen with a comment overlay and, when its function button is
 * tapped, sends the user on to room booking. onCreate calls initViews, initData, setupPlayer and
 * initSensor in that order. initData fills the fields from a deep-link URI or from Intent extras.
 * setupPlayer turns those fields into a CTVideoPlayerModel whose callbacks log traces, switch
 * orientation and finish the activity, and initSensor lets device tilt drive setOrientation while
 * system auto-rotate is on. Each method first asks ASMUtils.getInterface for a handler under its
 * key and index; if one is returned, the call goes to it and the body is skipped.
 */
package ctrip.android.hotel.view.UI.video

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Window
import android.view.WindowManager

import com.ctrip.apm.uiwatch.UIWatchIgnore
import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.HotelImageSellerShow
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.framework.session.Session
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.framework.utils.HotelVideoMuteUtils
import ctrip.android.hotel.route.openurl.HotelUrlHandler
import ctrip.android.hotel.view.UI.video.view.HotelVideoPlayerCustomView
import ctrip.base.ui.videoplayer.player.CTVideoPlayer
import ctrip.base.ui.videoplayer.player.CTVideoPlayerEvent
import ctrip.base.ui.videoplayer.player.CTVideoPlayerModel
import ctrip.base.ui.videoplayer.player.CTVideoPlayerSensorEvent
import ctrip.android.view.urihandle.IntentHandlerUtil
import ctrip.foundation.util.CtripURLUtil
import ctrip.foundation.util.StringUtil

import org.json.JSONException
import org.json.JSONObject

@UIWatchIgnore
class HotelVideoActivity : BaseActivity() {
    /**
     * Source of the player's video URL (jumpUrl) and cover image (firstImageUrl); on the deep-link
     * path it is a fresh instance with only jumpUrl and sellerText filled.
     */
    private var sellerShow: HotelImageSellerShow? = null
    private var hotelId = 0
    /**
     * hotelDataType, beforeDawn, roomCount and personCount are set only on the deep-link path and
     * are read by setupPlayer, onFunctionButtonClick and buildSchemeUrl.
     */
    private var hotelDataType: Int = 0
    private var beforeDawn: Int = 0
    private var roomCount: Int = 0
    private var personCount: Int = 0

    private var videoPlayer: CTVideoPlayer? = null
    private var playerModel: CTVideoPlayerModel? = null
    private var barrageView: HotelVideoPlayerCustomView? = null
    /**
     * Loaded from the session attribute videoPlayedCount in initData and written back on each back
     * tap, so the count carries over to later instances of this screen.
     */
    private var playedCount: Int = 0
    private var isOverSea: Boolean = false
    private var starLevel: Int = 0
    /**
     * When true, setupPlayer shows no function entry on either path.
     */
    private var isUserModel: Boolean = false
    // 设置重力感应
    private var sensorEvent: CTVideoPlayerSensorEvent? = null
    /**
     * Empty unless the deep link carries a non-empty value; buildSchemeUrl leaves out empty
     * strings.
     */
    private var checkInDate: String = ""
    private var checkOutDate: String = ""
    private var childrenCount: String = ""
    // 屏幕方向
    private var screenOrientation: String = ""
    // 播放器静音状态
    private var isMute: Boolean? = true
    // 页面来源
    private var source: String = ""
    // 弹幕消息
    private val barrageList: ArrayList<String> = ArrayList()

    // 弹幕消息列表对应的排名次数
    private val barrageRankingList: ArrayList<Int> = ArrayList()

    // 功能入口
    private var functionEntryText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        ASMUtils.getInterface("284eb9793588423f824971de74400537", 1)?.let {
            it.accessFunc(1, arrayOf(savedInstanceState), this)
            return
        }
        // The window feature and fullscreen flag are set before super.onCreate and setContentView
        // because a feature cannot be requested once content exists; setupPlayer then needs
        // initData's fields, and setPlayerParams needs the model that setupPlayer builds.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 进入全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hotel_video_activity_layout)

        initViews()
        initData()
        // 设置播放模式
        setupPlayer()
        // 设置屏幕重力感应
        initSensor()
        videoPlayer?.setPlayerParams(playerModel)
        videoPlayer?.play()
    }

    private fun initViews() {
        ASMUtils.getInterface("284eb9793588423f824971de74400537", 2)?.let {
            it.accessFunc(2, arrayOf(), this)
            return
        }
        videoPlayer = findViewById<CTVideoPlayer>(R.id.videoplayer_view)
    }

    private fun initData() {
        ASMUtils.getInterface("284eb9793588423f824971de74400537", 3)?.let {
            it.accessFunc(3, arrayOf(), this)
            return
        }
        // A non-null URI selects the deep-link path; otherwise the values come from Intent extras.
        val uri: Uri? = HotelUrlHandler.getUriFormActivity(this)
        if (uri != null) {
            val schemeMap: Map<String, String> = CtripURLUtil.getValueMap(uri)
            // 初始化视频信息
            sellerShow = HotelImageSellerShow()

            // Elvis binds tighter than !=, so this reads (parsed ?: -1) != -1. For example,
            // hotelid=123 parses to 123 and is stored, while hotelid=abc or a missing key gives -1
            // and leaves hotelId at 0. A literal -1 is also skipped.
            if (schemeMap["hotelid"]?.toIntOrNull() ?: -1 != -1) {
                hotelId = StringUtil.toInt(schemeMap["hotelid"])
            }
            if (schemeMap["hotelDataType"]?.toIntOrNull() ?: -1 != -1) {
                hotelDataType = StringUtil.toInt(schemeMap["hotelDataType"])
            }
            if (!StringUtil.emptyOrNull(schemeMap["inday"])) {
                checkInDate = schemeMap["inday"] ?: ""
            }
            if (!StringUtil.emptyOrNull(schemeMap["outday"])) {
                checkOutDate = schemeMap["outday"] ?: ""
            }
            if (schemeMap["bdawn"]?.toIntOrNull() ?: -1 != -1) {
                beforeDawn = StringUtil.toInt(schemeMap["bdawn"])
            }
            if (schemeMap["rcount"]?.toIntOrNull() ?: -1 != -1) {
                roomCount = StringUtil.toInt(schemeMap["rcount"])
            }
            if (schemeMap["personCount"]?.toIntOrNull() ?: -1 != -1) {
                personCount = StringUtil.toInt(schemeMap["personCount"])
            }
            if (!StringUtil.emptyOrNull(schemeMap["childrenCount"])) {
                childrenCount = schemeMap["childrenCount"] ?: ""
            }
            // A missing key or any value other than 1 means unmuted; setupPlayer keeps this value
            // for deep links instead of the cached mute setting.
            isMute = schemeMap["muted"]?.toIntOrNull() == 1

            sellerShow?.sellerText = schemeMap["videosize"] ?: ""
            sellerShow?.jumpUrl = schemeMap["videourl"] ?: ""
            // Runs after jumpUrl and sellerText are set, so the trace carries the values just
            // parsed.
            logVideoUrl()
            // This marker is compared by setupPlayer and onFunctionButtonClick to choose the
            // deep-link behaviour.
            source = "is_from_urlschame"
        } else {
            // With no Intent the method returns here, before the play count is read, so
            // playedCount stays 0.
            val intent: Intent = intent ?: return

            // as? yields null if the extra is missing or of another type; the player is then given
            // null video and cover URLs.
            sellerShow = intent.getSerializableExtra("hotelVideo") as? HotelImageSellerShow
            hotelId = intent.getIntExtra("hotel_id", 0)
            source = intent.getStringExtra("source") ?: ""
            isOverSea = intent.getBooleanExtra("is_overSea", false)
            starLevel = intent.getIntExtra("star_level", 0)
            isUserModel = intent.getBooleanExtra("is_user_model", false)

            // 解析弹幕数据
            val barrage = intent.getStringArrayListExtra("barrage_data")
            // The lists are replaced only when the extras are non-empty, so missing extras leave
            // them empty for the overlay view.
            if (!CollectionUtils.isListEmpty(barrage)) {
                barrageList.clear()
                barrage?.let {
                    barrageList.addAll(it)
                }
            }

            // 解析弹幕数据对应的排名次数
            val barragePlayCount = intent.getIntegerArrayListExtra("barrage_data_for_ranking")
            if (!CollectionUtils.isListEmpty(barragePlayCount)) {
                barrageRankingList.clear()
                barragePlayCount?.let {
                    barrageRankingList.addAll(it)
                }
            }
        }
        // getAttribute is called twice, once for the null check and once for the cast to Int.
        playedCount = if (Session.getSessionInstance().getAttribute("videoPlayedCount") == null) {
            0
        } else {
            Session.getSessionInstance().getAttribute("videoPlayedCount") as Int
        }

    }

    /**
     * 初始化播放器配置
     */
    private fun setupPlayer() {
        ASMUtils.getInterface("284eb9793588423f824971de74400537", 4)?.let {
            it.accessFunc(4, arrayOf(), this)
            return
        }
        // 如果不是深链模式，则从缓存中直接获取声音
        if (StringUtil.emptyOrNull(source) || source.equals("is_from_urlschame", ignoreCase = true).not()) {
            // Reached for every source except the deep-link marker (compared ignoring case), so
            // the in-app entry picks up the last mute choice saved by onMuteBtnClick.
            isMute = HotelVideoMuteUtils.getVideoMuteStatus()
        }

        // 功能入口：非深链且非用户模式，或深链带有效酒店信息且非用户模式时，展示查看房型入口
        functionEntryText = if ("is_from_urlschame" != source && !isUserModel) {
            "查看房型"
        } else if ("is_from_urlschame" == source) {
            // A deep link needs both IDs to be positive: hotelid=5 with hotelDataType=0 shows no
            // entry, because onFunctionButtonClick could not build a usable link for it.
            if (hotelId > 0 && hotelDataType > 0 && !isUserModel) {
                "查看房型"
            } else {
                ""
            }
        } else {
            ""
        }

        // Built here, before the model, because the builder hands it to the player and
        // onPlayerStateChanged and setOrientation drive it later.
        barrageView = HotelVideoPlayerCustomView(this, barrageList, barrageRankingList)
        // isMute ?: true falls back to muted only if the field is null.
        playerModel = CTVideoPlayerModel.Builder()
                .setVideoUrl(sellerShow?.jumpUrl)
                .setCoverImageUrl(sellerShow?.firstImageUrl)
                .setIsFullScreenEmbed(true)
                .setWindowChangeMode(CTVideoPlayerModel.WindowChangeModeEnum.TO_IMMERSION_HORIZONTAL)
                .setIsShowOperationMenuFirstIn(true)
                .setCacheType(CTVideoPlayerModel.CacheTypeEnum.ONLINE_CACHE)
                // 使用自定义弹幕视图
                .setVideoPlayerCustomView(barrageView)
                .setIsMute(isMute ?: true)
                .setIsNotLooping(true)
                .setFunctionEntryText(functionEntryText)
                .setCtVideoPlayerEvent(object : CTVideoPlayerEvent() {
                    override fun onEmbedWindowBackBtnClick() {
                        ASMUtils.getInterface("50725d55b581122b98147668431680f5", 1)?.let {
                            it.accessFunc(1, arrayOf(), this)
                            return
                        }
                        super.onEmbedWindowBackBtnClick()
                        // The counter rises only on this back button, and the new value is stored
                        // in the session before the trace, so both show the same count.
                        playedCount += 1
                        Session.getSessionInstance()
                                .putAttribute("videoPlayedCount", playedCount)
                        val traceMap: MutableMap<String, Any> = HashMap()
                        // scr is empty until the user taps an orientation button.
                        traceMap["hotel"] = hotelId
                        traceMap["svideo"] = playedCount
                        traceMap["scr"] = screenOrientation
                        HotelActionLogUtil.logTrace("o_hotel_inland_video", traceMap)
                        HotelActionLogUtil.logCode("c_back")

                        finish()

                    }

                    override fun onClickToHorizontalScreen() {
                        ASMUtils.getInterface("50725d55b581122b98147668431680f5", 2)?.let {
                            it.accessFunc(2, arrayOf(), this)
                            return
                        }
                        super.onClickToHorizontalScreen()
                        // "2" is recorded for landscape and "1" for portrait; turns driven by the
                        // sensor call setOrientation directly and leave this value unchanged.
                        screenOrientation = "2"
                        setOrientation(0)
                    }

                    override fun onClickToVerticalScreen() {
                        ASMUtils.getInterface("50725d55b581122b98147668431680f5", 3)?.let {
                            it.accessFunc(3, arrayOf(), this)
                            return
                        }
                        super.onClickToVerticalScreen()
                        screenOrientation = "1"
                        setOrientation(1)
                    }

                    override fun onMuteBtnClick(isMute: Boolean) {
                        ASMUtils.getInterface("50725d55b581122b98147668431680f5", 4)?.let {
                            it.accessFunc(4, arrayOf<Any?>(if (isMute) 1.toByte() else 0.toByte()), this)
                            return
                        }
                        // Saving the choice through HotelVideoMuteUtils is what setupPlayer reads
                        // the next time the screen opens from inside the app.
                        super.onMuteBtnClick(isMute)
                        val map = HashMap<String, Any>(16)
                        map["scr"] = screenOrientation
                        HotelActionLogUtil.logCode(if (isMute) "c_volume_close" else "c_volume_open", map)
                        HotelVideoMuteUtils.setVideoMuteStatus(isMute)
                    }

                    override fun onPlayerStateChanged(playerState: String) {
                        ASMUtils.getInterface("50725d55b581122b98147668431680f5", 5)?.let {
                            it.accessFunc(5, arrayOf(playerState), this)
                            return
                        }
                        super.onPlayerStateChanged(playerState)
                        // The overlay follows the player: it starts on "1", pauses on "2" and
                        // resets on "4", and other states leave it as it is.
                        if ("1" == playerState) {
                            // 播放
                            barrageView?.start()
                        } else if ("2" == playerState) {
                            // 暂停
                            barrageView?.pause()
                        } else if ("4" == playerState) {
                            //播放完成
                            barrageView?.reset()
                        }
                    }

                    /**
                     * 全屏功能入口点击
                     */
                    override fun onFunctionButtonClick() {
                        ASMUtils.getInterface("50725d55b581122b98147668431680f5", 6)?.let {
                            it.accessFunc(6, arrayOf(), this)
                            return
                        }
                        super.onFunctionButtonClick()
                        HotelActionLogUtil.logCode("c_goto_booking")

                        // There are three routes: from the detail picture entrance it posts an
                        // event to the detail page, from a valid deep link it opens the hotel page
                        // by scheme, and otherwise it returns RESULT_OK to the caller.
                        if ("hotel_detail_pic_entrance" == source) {
                            val jsonObject = JSONObject()

                            try {
                                // put only throws JSONException for a null key or a non-finite
                                // number, so the empty catch does not run here.
                                jsonObject.put("actionName", "booking_from_comment")
                            } catch (e: JSONException) {
                            }

                            CtripEventCenter.getInstance().sendMessage("HOTEL_DETAIL_MSG_TAG", jsonObject)
                        } else if ("is_from_urlschame" == source
                                && hotelId > 0 && hotelDataType > 0) {
                            // 选择 intent 的 Action，这个是系统定义的一个 Action，表示显示和查看数据
                            // 通过 Scheme 跳转酒店页面
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(buildSchemeUrl()))
                            // 交由路由处理
                            IntentHandlerUtil.handleUri(this@HotelVideoActivity, intent, false)
                        } else {
                            // The caller gets click=lookUpRoom in the result Intent and can tell
                            // this exit apart from a back tap, which sets no result.
                            val intent = Intent()
                            intent.putExtra("click", "lookUpRoom")
                            setResult(Activity.RESULT_OK, intent)
                        }
                        // The activity finishes on every route, so the video screen never stays
                        // under the page that opens next.
                        finish()
                    }


                })
                .build()
    }

    /**
     * Logs the hotel id and the URL and size text parsed from the deep link; it is called only
     * from initData's deep-link branch.
     */
    private fun logVideoUrl() {
        ASMUtils.getInterface("284eb9793588423f824971de74400537", 5)?.let {
            it.accessFunc(5, arrayOf(), this)
            return
        }
        val map: MutableMap<String, Any> = HashMap()
        map["hotelid"] = hotelId.toString()
        map["videosize"] = sellerShow?.sellerText ?: ""
        map["videourl"] = sellerShow?.jumpUrl ?: ""
        HotelActionLogUtil.logTrace("o_hotel_video_url", map)
    }

    /**
     * 负责拼装schemeUrl
     * @return String, scheme请求路径
     */
    private fun buildSchemeUrl(): String {
        ASMUtils.getInterface("284eb9793588423f824971de74400537", 6)?.let {
            return it.accessFunc(6, arrayOf(), this) as String
        }
        val stringBuilder = StringBuilder()
        stringBuilder.append("travelapp://wireless/InlandHotel?")
        stringBuilder.append(String.format("hotelId=%d&", hotelId))
        stringBuilder.append(String.format("hotelDataType=%d&", hotelDataType))
        if (!StringUtil.emptyOrNull(checkInDate)) {
            stringBuilder.append(String.format("checkInDate=%s&", checkInDate))
        }

        if (!StringUtil.emptyOrNull(checkOutDate)) {
            stringBuilder.append(String.format("checkOutDate=%s&", checkOutDate))
        }

        // The counts default to 0 and initData rejects -1, so these checks drop a field only when
        // the deep link gave another negative number.
        if (beforeDawn >= 0) {
            stringBuilder.append(String.format("isBeforeDawn=%d&", beforeDawn))
        }

        if (personCount >= 0) {
            stringBuilder.append(String.format("personCount=%d&", personCount))
        }

        if (!StringUtil.emptyOrNull(childrenCount)) {
            stringBuilder.append(String.format("childrenCount=%s&", childrenCount))
        }

        // quantity is the only part written without a trailing &, so a trailing & remains only
        // when this part is skipped.
        if (roomCount >= 0) {
            stringBuilder.append(String.format("quantity=%d", roomCount))
        }

        var schemeUrl: String = stringBuilder.toString()
        // Example: roomCount=-2 leaves the string ending in personCount=0&, and the last character
        // is cut here.
        if (!StringUtil.emptyOrNull(schemeUrl) && schemeUrl.endsWith("&")) {
            schemeUrl = schemeUrl.substring(0, schemeUrl.length - 1)
        }
        return schemeUrl
    }

    /**
     * 设置横竖屏
     *
     * @param type 横竖屏类型，0 为横屏，其他为竖屏
     */
    private fun setOrientation(type: Int) {
        ASMUtils.getInterface("284eb9793588423f824971de74400537", 7)?.let {
            it.accessFunc(7, arrayOf(type), this)
            return
        }
        // Type 0 means landscape and any other value means portrait. The requested orientation,
        // the player layout, the overlay and the status bar are changed together so they stay in
        // step.
        if (type == 0) {
            // 系统状态改变
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            //界面状态改变
            videoPlayer?.showHorizontalScreenStyle()
            // 弹幕进行横屏状态切换
            barrageView?.changeOretation(0)
            // 隐藏状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        } else {
            // 系统状态改变
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            //界面状态改变
            videoPlayer?.showVerticalScreenStyle()
            // 弹幕进行竖屏状态切换
            barrageView?.changeOretation(1)
            // 显示状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * 设置重力感应
     */
    private fun initSensor() {
        ASMUtils.getInterface("284eb9793588423f824971de74400537", 8)?.let {
            it.accessFunc(8, arrayOf(), this)
            return
        }
        // Any earlier listener is unregistered first, so only one sensor listener stays
        // registered.
        if (sensorEvent != null) {
            releaseSensor()
        }
        sensorEvent = CTVideoPlayerSensorEvent()
        sensorEvent?.registerSensorEventListener(this@HotelVideoActivity)
        sensorEvent?.setScreenOrientationListener(object : CTVideoPlayerSensorEvent.ScreenOrientationListener {
            override fun onHorizontal() {
                ASMUtils.getInterface("13f5b01a666afb9b1348e7ad60b42907", 1)?.let {
                    it.accessFunc(1, arrayOf(), this)
                    return
                }
                // Tilt changes orientation only while the system auto-rotate setting is on; with
                // it off, only the player's buttons rotate the screen.
                if (isAutoRotateOn()) {
                    setOrientation(0)
                }

            }

            override fun onPortrait() {
                ASMUtils.getInterface("13f5b01a666afb9b1348e7ad60b42907", 2)?.let {
                    it.accessFunc(2, arrayOf(), this)
                    return
                }
                if (isAutoRotateOn()) {
                    setOrientation(1)
                }
            }
        })

    }


    private fun isAutoRotateOn(): Boolean {
        ASMUtils.getInterface("284eb9793588423f824971de74400537", 9)?.let {
            return it.accessFunc(9, arrayOf(), this) as Boolean
        }
        return try {
            // ACCELEROMETER_ROTATION is 1 when auto-rotate is on; a missing setting counts as off.
            val view = Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION)
            view == 1
        } catch (e: Settings.SettingNotFoundException) {
            false
        }
    }

    /**
     * 释放重力感应
     */
    private fun releaseSensor() {
        ASMUtils.getInterface("284eb9793588423f824971de74400537", 10)?.let {
            it.accessFunc(10, arrayOf(), this)
            return
        }
        // Clearing the field makes a second call a no-op, which lets both initSensor and onDestroy
        // call this.
        sensorEvent?.let {
            it.unregisterSensorEventListener()
            sensorEvent = null
        }
    }


    override fun onStop() {
        ASMUtils.getInterface("284eb9793588423f824971de74400537", 11)?.let {
            it.accessFunc(11, arrayOf(), this)
            return
        }
        // onStop and onRestart pair up, so playback pauses while the screen is hidden and resumes
        // when it returns.
        super.onStop()
        // 暂停播放
        videoPlayer?.switchToBackgroundPause(null)
    }

    override fun onRestart() {
        ASMUtils.getInterface("284eb9793588423f824971de74400537", 12)?.let {
            it.accessFunc(12, arrayOf(), this)
            return
        }
        super.onRestart()
        // 继续播放
        videoPlayer?.switchToForeground(null)
    }

    override fun onResume() {
        ASMUtils.getInterface("284eb9793588423f824971de74400537", 13)?.let {
            it.accessFunc(13, arrayOf(), this)
            return
        }
        // Any exception from super.onResume is swallowed, and resetCalledFlag marks the call as
        // done so the framework's check that super ran does not fail.
        try {
            super.onResume()
        } catch (e: IllegalStateException) {
            resetCalledFlag()
        } catch (e: Exception) {
            // 避免部分未知报错
            resetCalledFlag()
        }
    }

    private fun resetCalledFlag() {
        ASMUtils.getInterface("284eb9793588423f824971de74400537", 14)?.let {
            it.accessFunc(14, arrayOf(), this)
            return
        }
        try {
            // Sets Activity's private mCalled field by reflection; if the field is missing or not
            // accessible, the exceptions are ignored and nothing changes.
            val field = Activity::class.java.getDeclaredField("mCalled")
            field.isAccessible = true
            field.setBoolean(this, true) // 让 Framework 认为你的 onResume 已经被调用
        } catch (ex: IllegalAccessException) {
        } catch (ex: NoSuchFieldException) {
        }
    }

    override fun onDestroy() {
        ASMUtils.getInterface("284eb9793588423f824971de74400537", 16)?.let {
            it.accessFunc(16, arrayOf(), this)
            return
        }
        super.onDestroy()
        // The sensor listener is removed and the player released after super.onDestroy, so neither
        // keeps working once the activity is gone.
        releaseSensor()
        videoPlayer?.release()
    }

    /**
     * 确定页面虚拟id
     * @return String
     */
    override fun generatePageCode(): String {
        ASMUtils.getInterface("284eb9793588423f824971de74400537", 15)?.let {
            return it.accessFunc(15, arrayOf(), this) as String
        }
        // Returns a fixed page code for this screen, the same on both entry paths.
        return "hotel_video_play_view"
    }
}
