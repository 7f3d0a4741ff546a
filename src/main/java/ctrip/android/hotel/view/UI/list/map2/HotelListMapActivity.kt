/*
 * Shows hotel-list results on a map screen with a filter bar, hotel markers and bottom cards, and
 * runs the requests that load more hotels, banners and add-on data for it. Start-up chooses one of
 * two modes: when the base activity's mViewData holds a HotelListCacheBean, the screen runs in map
 * mode with filter and marker controllers; otherwise the bean is parsed from the Intent and only a
 * base map controller is built. All controllers, the paging index and the outgoing requests share
 * the one cacheBean. Request callbacks feed results back through showHotelList, refreshMarkers and
 * the banner flag, and finish returns that flag to the caller. Every method first asks ASMUtils
 * for an interface under its own key; when one is returned, the call goes there and the body below
 * is skipped.
 */
package ctrip.android.hotel.view.UI.list.map2

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View

import com.miderel.patchdispatcher.ASMUtils

import ctrip.android.activity.interfaces.BaseServerInterface
import ctrip.business.viewmodel.ResponseModel
import ctrip.sender.SenderResultModel
import ctrip.android.basebusiness.utils.CtripStatusBarUtil
import ctrip.android.hotel.bus.HotelDetailBusProxy
import ctrip.android.hotel.common.HotelDetailPageRequest
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil
import ctrip.android.hotel.sender.hotel.HotelListSender
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender
import ctrip.android.hotel.sender.segmentLoad.list.HotelAddtionalServiceTask
import ctrip.android.hotel.sender.segmentLoad.list.HotelListInsertBannerServiceTask
import ctrip.android.hotel.view.UI.abt.HotelABTMaping
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback
import ctrip.android.hotel.view.UI.list.BaseActivity
import ctrip.android.hotel.view.UI.list.HotelListUtils
import ctrip.android.hotel.view.UI.list.map2.controller.BaseMapController
import ctrip.android.hotel.view.UI.list.map2.controller.MapBottomCardController
import ctrip.android.hotel.view.UI.list.map2.controller.MapFilterController
import ctrip.android.hotel.view.UI.list.map2.controller.MapMarkerController
import ctrip.android.hotel.view.UI.list.map2.parser.MapIntentParser
import ctrip.android.hotel.view.UI.list.map2.viewmodel.HotelMapOverlayItem
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.framework.model.citylist.HotelCity
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel
import ctrip.android.activity.manager.CtripDialogManager
import ctrip.android.activity.model.CtripDialogType
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal
import ctrip.android.activity.manager.CtripServerManager
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.threadUtils.ThreadUtils

import org.jetbrains.annotations.Nullable

/**
 * 列表页点击地图页面
 */
class HotelListMapActivity : BaseActivity(), AdvancedFilterTargetFragmentCallback {

    /**
     * Built only in map mode, so it stays null when the bean came from the Intent; every use goes
     * through a null-safe call.
     */
    private var mapFilterController: MapFilterController? = null         //筛选区域 Controller

    /**
     * Built in both modes, so it is the only controller that is non-null whenever onCreate has
     * run.
     */
    private var bottomCardController: MapBottomCardController? = null   //底部卡片区域 Controller

    /**
     * Built only in map mode; marker callbacks, scale changes and marker refreshes do nothing when
     * it is null.
     */
    private var markerController: MapMarkerController? = null           //Marker控制器 Controller

    /**
     * Built only when map mode is off, in place of the filter and marker controllers.
     */
    private var baseMapController: BaseMapController? = null           //Base Map控制器

    /**
     * Shared with every controller and request below, and also set as the base activity's
     * mPageCacheBean in setCurrentPageData.
     */
    private var cacheBean: HotelListCacheBean? = null                   //缓存数据 Bean

    /**
     * Created only on the Intent path of initPageData; while it is null, the two intent-parameter
     * getters return an empty string.
     */
    private var intentParser: MapIntentParser? = null                   //Intent参数解析器

    /**
     * Set to true only by a successful banner request and sent back to the caller in finish.
     */
    private var insertBannerRefreshed = false

    /**
     * Starts at 0, but setCurrentPageData overwrites it during onCreate with the bean's page
     * index, or 1 when there is no bean.
     */
    private var currentPageIndex: Int = 0                               //当前获取的页面序号 从1开始

    /**
     * Used as the log tag, the session key for cancelOtherSession and the tag of the error dialog.
     */
    private val logTag: String = "HotelListMapActivity"

    /**
     * True unless initPageData had to parse the Intent; it picks which controllers exist, how
     * markers react to clicks, where popups go and whether paged data is read.
     */
    private var mapModeEnabled: Boolean = true

    // ----------------------------------------------------------------------------------------------
    // 初始化数据
    // ----------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        // When ASMUtils supplies an interface for this key, it receives the call and onCreate
        // returns before the base class runs.
        if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 19) != null) {
            ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 19).accessFunc(19, arrayOf<Any?>(savedInstanceState), this); return
        }
        // The layout must be set before initControllers, because the controllers are given view id
        // 906560554 to work with.
        super.onCreate(savedInstanceState)
        // 页面布局
        setContentView(906166552)
        // Sets the status bar colour before the page data and controllers are set up.
        setupStatusBar()
        // Runs before initControllers, since it sets cacheBean and mapModeEnabled, and both decide
        // which controllers are built and what they receive.
        initPageData()
        initControllers()
    }


    /**
     * Returns the overseas page code only when the bean reports an overseas hotel; a null bean
     * gives the inland code.
     */
    override fun generatePageCode(): String {
        if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 20) != null) {
            return ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 20).accessFunc(20, arrayOf<Any?>(), this) as String
        }
        return if (cacheBean?.isOverseasHotel() == true) {
            "hotel_oversea_listmap"
        } else {
            "hotel_inland_listmap"
        }
    }

    /**
     * Styles the status bar by API level: 23 and up gets a solid colour with light mode, 21 and 22
     * use the gray-title-bar helper, and older versions are left unchanged.
     */
    private fun setupStatusBar() {
        if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 21) != null) {
            ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 21).accessFunc(21, arrayOf<Any?>(), this); return
        }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                CtripStatusBarUtil.setStatusBarColor(this, Color.parseColor("#F7F7F7"))
                // Light mode is switched on right after the colour is set, for the light
                // background chosen above.
                CtripStatusBarUtil.setStatusBarLightMode(this, true)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CtripStatusBarUtil.setStatusBarForGrayTitleBar(this)
            }

    }

    /**
     * Builds the bottom card controller first in both modes, then either the filter and marker
     * pair or the base map controller, so exactly one of those two groups exists.
     */
    private fun initControllers() {
        if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 22) != null) {
            ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 22).accessFunc(22, arrayOf<Any?>(), this); return
        }
        // 906560554: 地图容器视图 id
        bottomCardController = MapBottomCardController(this, cacheBean, 906560554)
        // The filter and marker controllers need the bean from mViewData, so they exist only in
        // map mode.
        if (mapModeEnabled) {
            mapFilterController = MapFilterController(this, cacheBean)
            markerController = MapMarkerController(this, cacheBean, 906560554)
        } else {
            baseMapController = BaseMapController(this, cacheBean)
        }
    }

    /**
     * May return null in the mode that has no filter controller; callers must handle that.
     */
    fun getFilterController(): MapFilterController? {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 1) != null) {
                return ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 1)
                        .accessFunc(1, arrayOf<Any?>(), this) as MapFilterController?
            }
        return mapFilterController
    }

    /**
     * Returns the bottom card controller, which initControllers always builds.
     */
    fun getBottomCardController(): MapBottomCardController? {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 3) != null) {
                return ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 3)
                        .accessFunc(3, arrayOf<Any?>(), this) as MapBottomCardController?
            }
        return bottomCardController
    }

    /**
     * The request callbacks and onMapScaleChanged go through this getter rather than the field, so
     * the ASMUtils check runs for those reads as well.
     */
    fun getMarkerController(): MapMarkerController? {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 5) != null) {
                return ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 5)
                        .accessFunc(5, arrayOf<Any?>(), this) as MapMarkerController?
            }
        return markerController
    }


    /**
     * 计算Popup 弹窗位置
     */
    fun calculatePopupPosition(popupWidth: Int, popupHeight: Int): Point {
            // Places the popup against the right screen edge, so x = screenWidth - popupWidth; for
            // example, 1080 - 300 = 780.
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 23) != null) {
                return ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 23)
                        .accessFunc(23, arrayOf<Any?>(popupWidth, popupHeight), this) as Point
            }
        val point = Point()
        // DeviceUtil results are Ints here, because Point.set takes Ints, so the divisions below
        // are integer divisions.
        var statusBarHeight = DeviceUtil.getStatusBarHeight(this)
            val screenWidth = DeviceUtil.getScreenWidth()
        if (mapModeEnabled) {
            // In map mode, y is the status bar height plus 94dp in pixels; for example, a 60px bar
            // with 94dp = 282px gives y = 342.
            point.set(screenWidth - popupWidth, statusBarHeight + DeviceUtil.getPixelFromDip(94f))
        } else {
            // Otherwise y centres the popup against a 37dp band below half the status bar. For
            // example, bar 60, 37dp = 111 and popupHeight 200 give 30 + (111 - 200) / 2 = 30 - 44
            // = -14, and Math.abs turns that into 14.
            point.set(screenWidth - popupWidth, Math.abs((statusBarHeight / 2) + (DeviceUtil.getPixelFromDip(37f) - popupHeight) / 2))

        }
        return point;
    }

    /**
     * Fills cacheBean and sets the mode, then copies the page state through setCurrentPageData;
     * initControllers relies on all of this being done.
     */
    private fun initPageData() {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 24) != null) {
                ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 24).accessFunc(24, arrayOf<Any?>(), this); return
            }
        // 优先使用 mViewData，否则从 Intent 中解析数据
        cacheBean = mViewData as? HotelListCacheBean
        // The Intent is parsed only when mViewData is not a HotelListCacheBean. If both are
        // missing, cacheBean stays null and mapModeEnabled stays true.
        if (cacheBean == null && intent != null) {
            intentParser = MapIntentParser(intent)
            cacheBean = intentParser?.parseCacheBean()

            // Leaving map mode here means initControllers builds BaseMapController and the filter
            // and marker paths are skipped.
            mapModeEnabled = false
        }
        // Done after cacheBean is settled, so mPageCacheBean and currentPageIndex come from the
        // final bean.
        setCurrentPageData()

    }

    /**
     * Returns "" unless the Intent path created intentParser and it returned a value.
     */
    fun getIntentParamB(): String {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 25) != null) {
                return ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 25)
                        .accessFunc(25, arrayOf<Any?>(), this) as String
            }
        return intentParser?.getFirstParam() ?: ""
    }

    /**
     * Same rule as getIntentParamB, but reads the parser's second parameter.
     */
    fun getIntentParamC(): String {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 26) != null) {
                return ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 26)
                        .accessFunc(26, arrayOf<Any?>(), this) as String
            }
        return intentParser?.getSecondParam() ?: ""
    }

    /**
     * This is the getter the search-more callback uses to read the bean.
     */
    fun getCacheBean(): HotelListCacheBean? {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 9) != null) {
                return ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 9)
                        .accessFunc(9, arrayOf<Any?>(), this) as HotelListCacheBean?
            }
        return cacheBean
    }

    // ----------------------------------------------------------------------------------------------
    // 地图交互
    // ----------------------------------------------------------------------------------------------

    /**
     * 地图视图更新
     */
    fun onMapScaleChanged(scale: Float) {
            // Boxes the Float scale into the argument array when the call is dispatched.
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 28) != null) {
                ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 28).accessFunc(28, arrayOf<Any?>(scale), this); return
            }
            // runOnUiThread runs the block at once on the main thread and posts it otherwise, so
            // the marker controller is only changed on the UI thread.
            runOnUiThread(object : Runnable {
                override fun run() {
                    if (ASMUtils.getInterface("e88863134a43768dd4daa69e21740489", 1) != null) {
                        ASMUtils.getInterface("e88863134a43768dd4daa69e21740489", 1).accessFunc(1, arrayOf<Any?>(), this); return
                    }
                    // Does nothing when map mode is off, because the marker controller is then
                    // null.
                    getMarkerController()?.updateScale(scale)
                }
            })
    }

    /**
     * 点击底部卡片
     */
    fun onMapBottomCardSelected(index: Int) {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 29) != null) {
                ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 29).accessFunc(29, arrayOf<Any?>(index), this); return
            }
        // Logs at error level, so the index appears even when lower log levels are filtered out.
        Log.e(logTag, "onMapBottomCardSelected  $index")
        bottomCardController?.selectCard(index)
    }

    /**
     * 点击Marker
     */
    fun onMapMarkerClicked(index: Int, item: HotelMapOverlayItem?) {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 30) != null) {
                ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 30).accessFunc(30, arrayOf<Any?>(index, item), this); return
            }
        Log.e(logTag, "onMapMarkerClicked  $index")
        // In map mode a marker tap only changes which marker and card are selected; with map mode
        // off, it opens the hotel's detail page instead.
        if (mapModeEnabled) {
            // The bottom card is told first, using the item's style parameters, which are null
            // when item is null.
            bottomCardController?.onMarkerClicked(item?.markerIconStyleParams)
            // Clearing before selecting leaves only the tapped marker selected.
            markerController?.clearSelectedMarker()
            markerController?.selectMarker(index)
        } else {
            // A null item passes a null hotel, which openHotelDetail ignores.
            openHotelDetail(item?.hotelInfo)
        }

    }

    /**
     * 显示酒店List
     */
    fun showHotelList(list: List<WiseHotelInfoViewModel>?) {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 31) != null) {
                ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 31).accessFunc(31, arrayOf<Any?>(list), this); return
            }
        // An empty or null list returns early, so the markers, cards and count from the last shown
        // list stay on screen.
        if (HotelUtils.isListEmpty(list)) {
            return
        }
        // Cards are reset before the markers are replaced, so no card keeps a selection for a
        // hotel from the previous list.
        bottomCardController?.resetCardState()
        markerController?.setHotelList(list)
        // The count is the size of this list alone; for example, a 20-hotel page shows 20 even if
        // other pages are loaded.
        mapFilterController?.updateHotelCount(list?.size ?: 0)
    }

    fun resetMapMarkers() {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 32) != null) {
                ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 32).accessFunc(32, arrayOf<Any?>(), this); return
            }
        // Does nothing when map mode is off, because there is no marker controller.
        markerController?.resetMarkers()
    }

    fun openHotelDetail(hotel: WiseHotelInfoViewModel?) {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 33) != null) {
                ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 33).accessFunc(33, arrayOf<Any?>(hotel), this); return
            }
        // A null hotel returns before anything is logged or opened.
        if (hotel == null) {
            return
        }
        // The click is logged before the request is built, so it is recorded whenever a non-null
        // hotel is opened.
        HotelActionLogUtil.logCode("c_hotel_detail")
        val hotelDetailPageRequest = HotelDetailPageRequest()
        hotelDetailPageRequest.hotelId = hotel.hotelBasicInfo.hotelID
        // Stay dates and source come from the shared bean and are null when there is no bean.
        hotelDetailPageRequest.checkOutDate = cacheBean?.checkOutDate
        hotelDetailPageRequest.checkInDate = cacheBean?.checkInDate
        hotelDetailPageRequest.sourceTag = cacheBean?.sourceTag
        hotelDetailPageRequest.isHotelNoPrice = hotel.isHotelNoPrice
        hotelDetailPageRequest.startPriceRoomInfo = HotelListUtils.getStartPriceRoomInfo(hotel)
        hotelDetailPageRequest.minPriceRoomTraceInfo = hotel.minPriceRoomTraceInfo
        hotelDetailPageRequest.minPriceRoomTraceInfo2 = hotel.minPriceRoomTraceInfo2
        // The request records this activity's simple class name as its origin.
        hotelDetailPageRequest.activityComeFrom = this.javaClass.simpleName
        hotelDetailPageRequest.isOnPeacockVersion = true
        hotelDetailPageRequest.hotel = hotel
        // Falls back to 1 room when there is no bean or it has no quantity.
        hotelDetailPageRequest.quantity = if (cacheBean == null) 1 else cacheBean?.roomQuantity ?: 1
        // Falls back to true (an empty search) when the bean or its flag is missing.
        hotelDetailPageRequest.isEmptySearch = if (cacheBean == null) true else cacheBean?.isEmptySearch ?: true
        // Falls back to false when the bean or its location flag is missing.
        hotelDetailPageRequest.isFromPositionLocation = if (cacheBean == null) false else cacheBean?.isFromLocation ?: false
        // Falls back to false when the bean or the distance flag is missing.
        hotelDetailPageRequest.needShowWalkDriveDistance = if (cacheBean == null) false else cacheBean?.needShowWalkDriveDistance
                ?: false
        // Starts the detail page through the bus proxy with this activity, the filled request and
        // 4117.
        HotelDetailBusProxy.startHotelDetailActivity(this, null, hotelDetailPageRequest, 4117)
    }


    /**
     * Passes the filter screen's result to the filter controller; with map mode off the controller
     * is null and the result is dropped.
     */
    override fun onSelectFinish(root: HotelCommonAdvancedFilterRoot?, newCityModel: HotelCity?, tagFrom: String?) {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 34) != null) {
                ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 34).accessFunc(34, arrayOf<Any?>(root, newCityModel, tagFrom), this); return
            }
        mapFilterController?.onSelectFinish(root, newCityModel, tagFrom)
    }

    // ----------------------------------------------------------------------------------------------
    // 数据同步
    // ----------------------------------------------------------------------------------------------

    override fun setCurrentPageData() {
            // This runs inside initPageData and binds the base activity's page bean to the same
            // object as cacheBean.
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 35) != null) {
                ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 35).accessFunc(35, arrayOf<Any?>(), this); return
            }
        mPageCacheBean = cacheBean
        if (mPageCacheBean != null) {
            // Falls back to city id 0 when the bean has no city model.
            mPageCacheBean?.setCityId(cacheBean?.cityModel?.cityID ?: 0)
        }
        // A null bean gives page 1 rather than keeping the field's starting value of 0.
        currentPageIndex = cacheBean?.currentpageIndex ?: 1
    }


    /**
     * With map mode off (no filter controller), a date change shows a toast and closes the page
     * after a delay. In map mode it updates the stored dates and tells the filter bar about them.
     */
    override fun sendServiceWhenGlobalDateChange() {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 36) != null) {
                ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 36).accessFunc(36, arrayOf<Any?>(), this); return
            }
        if (mapFilterController == null) {
            HotelUtils.showToast("检测到入离日期发生变化，app自动为您返回并刷新数据")
            // The close is scheduled through ThreadUtils with 1000 as the delay, so the toast is
            // visible before the page goes away.
            ThreadUtils.runOnUiThread(object : Runnable {
                override fun run() {
                    if (ASMUtils.getInterface("5b6aa51aee6edc243bd16dbe6f6368a1", 1) != null) {
                        ASMUtils.getInterface("5b6aa51aee6edc243bd16dbe6f6368a1", 1).accessFunc(1, arrayOf<Any?>(), this); return
                    }
                    finishCurrentActivity()
                }
            }, 1000)
        } else {
            // Both beans must be present, since the city id is read from mPageCacheBean with a
            // non-null assertion.
            if (mPageCacheBean == null || cacheBean == null) {
                return
            }
            // Runs before the filter controller is notified, so the dates passed next are read
            // from the bean after updateCheckDate has run.
            updateCheckDate(mPageCacheBean!!.getCityId(), cacheBean?.isOverseasHotel() ?: false)
            mapFilterController?.onCheckDateChanged(cacheBean?.hotelCommonFilterRoot, cacheBean?.checkInDate, cacheBean?.checkOutDate, cacheBean?.isTodayBeforeDawn)
        }
    }

    /**
     * 发送搜索更多酒店请求
     */
    fun sendSearchMoreHotels() {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 39) != null) {
                ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 39).accessFunc(39, arrayOf<Any?>(), this); return
            }
        // The request is built from the shared bean, and its token is used as the session key
        // below.
        val searchMoreReq = HotelListSender.getInstance().sendSearchMoreHotelList(cacheBean)
        // Passes the new request's token and logTag to cancelOtherSession before the request is
        // sent.
        cancelOtherSession(logTag, searchMoreReq.token)
        val builder = CtripBussinessExchangeModel.BussinessSendModelBuilder(searchMoreReq)
        // This request shows a blocking cover with the "查询中..." text, can be cancelled and shows
        // error info, unlike the silent banner and add-on requests.
        val searchMoreBiz = builder.setJumpFirst(false)
                .setbShowCover(true).setbIsCancleable(true).setbIsShowErrorInfo(true)
                .setProcessText("查询中...").create() as CtripBussinessExchangeModel
        searchMoreBiz.addServerInterface(object : CtripServerInterfaceNormal() {
            override fun bussinessSuccess(senderToken: String?, response: ResponseModel?, isgoback: Boolean) {
                if (ASMUtils.getInterface("750ef4e1c6e28f0bf029d089b041bd7a", 1) != null) {
                    // Boolean arguments go to the dispatcher as a byte: 1 for true, 0 for false.
                    ASMUtils.getInterface("750ef4e1c6e28f0bf029d089b041bd7a", 1).accessFunc(1, arrayOf<Any?>(senderToken, response, (if (isgoback) 1 else 0).toByte()), this); return
                }
                // Reads the page index from the bean again after the response, defaulting to 1
                // when the bean is gone.
                val currentPagIndex = getCacheBean()?.currentpageIndex ?: 1
                val bean = getCacheBean()
                // The page is shown only if the bean's page map holds that index. For example,
                // with pages 1 to 3 loaded and currentpageIndex 3, page 3 is shown; if the key is
                // missing, nothing changes.
                if (bean != null && bean.allPageDataMap != null && bean.allPageDataMap!!.containsKey(currentPagIndex)) {
                    // The index is set before getCurrentPageHotels runs, because that method reads
                    // page data by currentPageIndex.
                    setCurrentPageIndex(currentPagIndex)
                    showHotelList(getCurrentPageHotels())
                }
            }

            override fun bussinessFail(senderToken: String?, response: ResponseModel?, isgoback: Boolean) {
                if (ASMUtils.getInterface("750ef4e1c6e28f0bf029d089b041bd7a", 2) != null) {
                    ASMUtils.getInterface("750ef4e1c6e28f0bf029d089b041bd7a", 2).accessFunc(2, arrayOf<Any?>(senderToken, response, (if (isgoback) 1 else 0).toByte()), this); return
                }
                // Shows the shared error dialog for the failed response.
                showRequestError(response)
            }

            override fun bussinessCancel(senderToken: String?, response: ResponseModel?) {
                if (ASMUtils.getInterface("750ef4e1c6e28f0bf029d089b041bd7a", 3) != null) {
                    ASMUtils.getInterface("750ef4e1c6e28f0bf029d089b041bd7a", 3).accessFunc(3, arrayOf<Any?>(senderToken, response), this); return
                }
                // Cancellation keeps the default behaviour of CtripServerInterfaceNormal.
                super.bussinessCancel(senderToken, response)
            }
        })
        CtripServerManager.getTargetNow(searchMoreBiz, null, this)
    }

    /**
     * Only the banner request's success callback calls this with true in the shown code.
     */
    fun setInsertBannerRefreshed(refreshed: Boolean) {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 16) != null) {
                ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 16).accessFunc(16, arrayOf<Any?>((if (refreshed) 1 else 0).toByte()), this); return
            }
        insertBannerRefreshed = refreshed

    }

    /**
     * Changes which page getCurrentPageHotels reads when paged reading is on.
     */
    fun setCurrentPageIndex(pageIndex: Int) {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 18) != null) {
                ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 18).accessFunc(18, arrayOf<Any?>(pageIndex), this); return
            }
        currentPageIndex = pageIndex
    }

    fun getCurrentPageIndex(): Int {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 17) != null) {
                return ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 17)
                        .accessFunc(17, arrayOf<Any?>(), this) as Int
            }
        return currentPageIndex
    }

    /**
     * 是否按页读取酒店列表（由 AB 实验决定）
     */
    fun shouldUseNewMapAb(): Boolean {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 46) != null) {
                return ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 46)
                        .accessFunc(46, arrayOf<Any?>(), this) as Boolean
            }
        if (!mapModeEnabled) {
            return false
        }

        // 先判断 国内还是海外，对应不同的AB
        if (cacheBean?.isOverseasHotel() == true) {
            // Uses the overseas experiment's B result, which is asserted non-null.
            return HotelABTMaping.ABT_HOI_OXQDT.isHitB()!!
        } else if (cacheBean?.isOverseasHotel() == false) {
            return HotelABTMaping.ABT_HOD_ILBDT.isHitB()!!
        }
        return false
    }


    /**
     * 获取当前最新一页的列表
     */
    @Nullable
    fun getCurrentPageHotels(): MutableList<WiseHotelInfoViewModel>? {
            // The dispatched result is cast to a nullable list, while the body below always
            // returns a new list.
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 47) != null) {
                return ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 47)
                        .accessFunc(47, arrayOf<Any?>(), this) as MutableList<WiseHotelInfoViewModel>?
            }
        // Items are copied into a new list, so callers can change the list without changing the
        // bean's stored lists; the hotel objects themselves are still shared.
        val hotels = mutableListOf<WiseHotelInfoViewModel>()
        if (cacheBean == null) {
            // With no bean, the result is an empty list, not null.
            return hotels
        }
        if (shouldUseNewMapAb()) {
            // In paged mode, only the entry for currentPageIndex is copied; a missing page gives
            // an empty list.
            if (cacheBean?.allPageDataMap != null && cacheBean?.allPageDataMap!!.containsKey(currentPageIndex)) {
                hotels.addAll(cacheBean?.allPageDataMap!![currentPageIndex]!!)
            }
        } else {
            // Without paging, the whole hotelList is copied; it is asserted non-null.
            hotels.addAll(cacheBean?.hotelList!!)
        }

        return hotels
    }

    /**
     * Send 酒店Banner服务
     */
    fun sendInsertBannerService() {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 38) != null) {
                ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 38).accessFunc(38, arrayOf<Any?>(), this); return
            }
        // The bean's scenario is cleared before the banner task is built from it.
        cacheBean?.clearScenario()
        val insertServiceTask = HotelListInsertBannerServiceTask(cacheBean)
        val model: SenderResultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(insertServiceTask)
        val builder = CtripBussinessExchangeModel.BussinessSendModelBuilder(model)
        // Runs silently: no progress indicator and no cover, so the user is not blocked.
        val bussinessSendModel = builder.setJumpFirst(false).setbIsCancleable(true).setbShowProcess(false).setbShowCover(false).create() as CtripBussinessExchangeModel
        bussinessSendModel.addServerInterface(object : BaseServerInterface {
            override fun bussinessStar(sendmodel: SenderResultModel) {
                if (ASMUtils.getInterface("36f7840fca6ce40ca424d80a29e0e0ff", 1) != null) {
                    ASMUtils.getInterface("36f7840fca6ce40ca424d80a29e0e0ff", 1).accessFunc(1, arrayOf<Any?>(sendmodel), this); return
                }
            }

            override fun bussinessSuccess(senderToken: String, response: ResponseModel, isgoback: Boolean) {
                if (ASMUtils.getInterface("36f7840fca6ce40ca424d80a29e0e0ff", 2) != null) {
                    ASMUtils.getInterface("36f7840fca6ce40ca424d80a29e0e0ff", 2).accessFunc(2, arrayOf<Any?>(senderToken, response, (if (isgoback) 1 else 0).toByte()), this); return
                }
                // Success only sets the flag; the banner result itself is not applied here.
                setInsertBannerRefreshed(true)
            }

            // Failure and cancellation are ignored, so the flag stays false.
            override fun bussinessFail(senderToken: String, response: ResponseModel, isgoback: Boolean) {
                if (ASMUtils.getInterface("36f7840fca6ce40ca424d80a29e0e0ff", 3) != null) {
                    ASMUtils.getInterface("36f7840fca6ce40ca424d80a29e0e0ff", 3).accessFunc(3, arrayOf<Any?>(senderToken, response, (if (isgoback) 1 else 0).toByte()), this); return
                }
            }

            override fun bussinessCancel(senderToken: String, response: ResponseModel) {
                if (ASMUtils.getInterface("36f7840fca6ce40ca424d80a29e0e0ff", 4) != null) {
                    ASMUtils.getInterface("36f7840fca6ce40ca424d80a29e0e0ff", 4).accessFunc(4, arrayOf<Any?>(senderToken, response), this); return
                }
            }
        })
        // Sent at once without waiting on any other request.
        CtripServerManager.getTargetNow(bussinessSendModel, null, this)

    }

    /**
     * 发送酒店增值服务
     */
    fun sendHotelAdditionalService() {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 37) != null) {
                ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 37).accessFunc(37, arrayOf<Any?>(), this); return
            }
        // No bean means neither the banner request nor the add-on request is sent.
        if (cacheBean == null) {
            return
        }
        // The banner request is sent only for page 1, so loading later pages does not ask for
        // banners again.
        if (cacheBean?.currentpageIndex == 1) {
            sendInsertBannerService()
        }
        // This request goes out right after the banner request, without waiting for it.
        val addtionalRequest = HotelAddtionalServiceTask(cacheBean)
        val model: SenderResultModel = HotelSegmentLoadSender.getInstance().sendSingleTask(addtionalRequest)
        val builder = CtripBussinessExchangeModel.BussinessSendModelBuilder(model)
        // Uses the same silent settings as the banner request.
        val exchange = builder.setJumpFirst(false).setbIsCancleable(true).setbShowProcess(false).setbShowCover(false).create() as CtripBussinessExchangeModel
        exchange.addServerInterface(object : BaseServerInterface {
            override fun bussinessStar(sendmodel: SenderResultModel) {
                if (ASMUtils.getInterface("174842376839ec84afe80312a17444fc", 1) != null) {
                    ASMUtils.getInterface("174842376839ec84afe80312a17444fc", 1).accessFunc(1, arrayOf<Any?>(sendmodel), this); return
                }
            }

            override fun bussinessSuccess(senderToken: String, response: ResponseModel, isgoback: Boolean) {
                if (ASMUtils.getInterface("174842376839ec84afe80312a17444fc", 2) != null) {
                    ASMUtils.getInterface("174842376839ec84afe80312a17444fc", 2).accessFunc(2, arrayOf<Any?>(senderToken, response, (if (isgoback) 1 else 0).toByte()), this); return
                }
                // After add-on data arrives, markers are redrawn; with map mode off the marker
                // controller is null and nothing happens.
                getMarkerController()?.refreshMarkers()
            }

            // Failure and cancellation leave the markers unchanged.
            override fun bussinessFail(senderToken: String, response: ResponseModel, isgoback: Boolean) {
                if (ASMUtils.getInterface("174842376839ec84afe80312a17444fc", 3) != null) {
                    ASMUtils.getInterface("174842376839ec84afe80312a17444fc", 3).accessFunc(3, arrayOf<Any?>(senderToken, response, (if (isgoback) 1 else 0).toByte()), this); return
                }
            }

            override fun bussinessCancel(senderToken: String, response: ResponseModel) {
                if (ASMUtils.getInterface("174842376839ec84afe80312a17444fc", 4) != null) {
                    ASMUtils.getInterface("174842376839ec84afe80312a17444fc", 4).accessFunc(4, arrayOf<Any?>(senderToken, response), this); return
                }
            }
        })
        CtripServerManager.getTargetNow(exchange, null, this)
    }

    fun showMapLoadingMask() {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 40) != null) {
                ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 40).accessFunc(40, arrayOf<Any?>(), this); return
            }
        // 906560556: 加载遮罩视图 id
        var maskView = findViewById<View>(906560556)
        // The view is looked up each time, and a missing view is skipped by the null-safe call.
        maskView?.setVisibility(View.VISIBLE)
    }

    fun hideMapLoadingMask() {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 41) != null) {
                ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 41).accessFunc(41, arrayOf<Any?>(), this); return
            }
        // The hide is not done at once: ThreadUtils.postDelayed runs it with a delay of 500.
        ThreadUtils.postDelayed(object : Runnable {
            override fun run() {
                if (ASMUtils.getInterface("0a9b5c0e4ea2587e52df9b644518be42", 1) != null) {
                    ASMUtils.getInterface("0a9b5c0e4ea2587e52df9b644518be42", 1).accessFunc(1, arrayOf<Any?>(), this); return
                }
                // The view is looked up again when the delayed task runs, not captured when
                // hideMapLoadingMask is called.
                var maskView = findViewById<View>(906560556)
                maskView?.setVisibility(View.GONE)
            }
        }, 500)
    }

    /**
     * Booleans are sent to the dispatcher as bytes, 1 or 0, like the other Boolean arguments.
     */
    fun showSingleButtonDialog(tag: String, title: String, content: String, buttonText: String, spaceable: Boolean, backable: Boolean) {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 42) != null) {
                ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 42).accessFunc(42, arrayOf<Any?>(tag, title, content, buttonText, (if (spaceable) 1 else 0).toByte(), (if (backable) 1 else 0).toByte()), this); return
            }
        // The same tag goes both to the builder's constructor and to setTag.
        val builder = CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag)
        builder.setDialogContext(content)
        builder.setTag(tag)
        builder.setDialogTitle(title)
        // backable and spaceable are passed to the builder unchanged.
        builder.setBackable(backable)
        builder.setSpaceable(spaceable)
        builder.setSingleText(buttonText)
        val model = builder.creat()
        // Shown through the support fragment manager with this activity as the last argument.
        CtripDialogManager.showDialogFragment(supportFragmentManager, model, null, this)
    }

    /**
     * The error dialog is shown with logTag as its tag, and true is passed as its flag.
     */
    fun showRequestError(model: ResponseModel?) {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 43) != null) {
                ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 43).accessFunc(43, arrayOf<Any?>(model), this); return
            }
        // The dialog goes through the support fragment manager, like showSingleButtonDialog.
        HotelUtils.showErrorDialog(supportFragmentManager, null, this, model, true, logTag)
    }

    /**
     * Every finish reports RESULT_OK, and the extra says whether a banner request succeeded while
     * the page was open.
     */
    override fun finish() {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 44) != null) {
                ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 44).accessFunc(44, arrayOf<Any?>(), this); return
            }
        val resultData = Intent()
        // The flag must be put in the Intent before super.finish, since the result has to be set
        // before the activity closes.
        resultData.putExtra("Insert_Banner_Service_Refreshed", insertBannerRefreshed)
        setResult(Activity.RESULT_OK, resultData)
        // The base finish runs only after the result Intent is set.
        super.finish()
    }

    /**
     * Sends a synthetic back key-down event through onKeyDown, so this runs the same back handling
     * as a real press instead of calling finish directly.
     */
    fun simulateBackPress() {
            if (ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 45) != null) {
                ASMUtils.getInterface("d44b7802c3e670158197e78bc569c792", 45).accessFunc(45, arrayOf<Any?>(), this); return
            }
        onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    }
}
