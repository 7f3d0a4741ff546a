/*
 * Shows a hotel list on a map, taking its HotelListCacheBean from the page's view data or, failing
 * that, from the session or the launch intent. Where the bean comes from picks the mode: with view
 * data the activity runs in dual presenter mode with list, overlay and bottom-card presenters;
 * otherwise it uses a single-mode presenter, and marker taps open hotel detail directly. onCreate
 * must load the bean before building presenters, because each presenter receives the bean and the
 * mode flag. Paging, insert-banner and additional-service requests write into the shared bean and
 * then refresh the presenters. Map drags are debounced through a Handler message, and finish
 * reports back whether the banner was refreshed.
 */
package ctrip.android.hotel.view.UI.list.map

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import ctrip.android.activity.interfaces.BaseServerInterface
import ctrip.business.viewmodel.ResponseModel
import ctrip.sender.SenderResultModel
import ctrip.android.basebusiness.utils.CtripStatusBarUtil
import ctrip.android.hotel.bus.HotelDetailBusProxy
import ctrip.android.hotel.common.FilterUtils
import ctrip.android.hotel.common.HotelDetailPageRequest
import ctrip.android.hotel.monitor.logubt.HotelActionLogUtil
import ctrip.android.hotel.sender.hotel.HotelListSender
import ctrip.android.hotel.sender.segmentLoad.HotelSegmentLoadSender
import ctrip.android.hotel.sender.segmentLoad.list.HotelAddtionalServiceTask
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils
import ctrip.android.hotel.framework.sotp.HotelSOTPResult
import ctrip.android.hotel.framework.service.HotelServiceUICallBack
import ctrip.android.hotel.sender.hotel.HotelListMainSender
import ctrip.android.hotel.sender.service.business.list.HotelListInsertBannerRequestWrapper
import ctrip.android.hotel.storage.cache.HotelCacheableDB
import ctrip.android.hotel.view.UI.abt.HotelABTMaping
import ctrip.android.hotel.view.UI.filter.AdvancedFilterTargetFragmentCallback
import ctrip.android.hotel.view.UI.list.BaseActivity
import ctrip.android.hotel.view.UI.list.HotelListUtils
import ctrip.android.hotel.view.UI.list.map.presenter.MapBottomCardController
import ctrip.android.hotel.view.UI.list.map.presenter.MapListPresenter
import ctrip.android.hotel.view.UI.list.map.presenter.MapOverlayPresenter
import ctrip.android.hotel.view.UI.list.map.presenter.MapSingleModePresenter
import ctrip.android.hotel.view.UI.list.map.util.HotelListMapIntentWrapper
import ctrip.android.hotel.view.UI.list.map.util.HotelListMapUtil
import ctrip.android.hotel.view.UI.list.map.viewmodel.HotelMapOverlayItem
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.framework.model.citylist.HotelCity
import ctrip.android.hotel.framework.session.Session
import ctrip.android.hotel.framework.filter.FilterNode
import ctrip.android.hotel.framework.filter.FilterViewModelData
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel
import ctrip.android.activity.manager.CtripDialogManager
import ctrip.android.activity.model.CtripDialogType
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel
import ctrip.android.activity.interfaces.CtripServerInterfaceNormal
import ctrip.android.activity.manager.CtripServerManager
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.LogUtil
import ctrip.foundation.util.threadUtils.ThreadUtils
import kotlin.math.abs

/**
 * inheritance: [BaseActivity]
 * 功能描述: 酒店列表地图页
 */
class HotelListMapActivity : BaseActivity(), AdvancedFilterTargetFragmentCallback {

    private val TAG = "HotelListMapActivity"
    /**
     * What code of the Handler message that triggers onMapMoveEnd; hideDelayMillis is the debounce
     * window used by scheduleDelayedHide.
     */
    private val hideMessageWhat = 1
    private val hideDelayMillis = 1000L

    /**
     * Null in single mode; like the other presenters, it is assigned only in createPresenters.
     */
    var listPresenter: MapListPresenter? = null
        private set
    var bottomCardPresenter: MapBottomCardController? = null
        private set
    var overlayPresenter: MapOverlayPresenter? = null
        private set
    private var singleModePresenter: MapSingleModePresenter? = null
    var listCacheBean: HotelListCacheBean? = null
        private set
    private var intentParser: HotelListMapIntentWrapper? = null
    /**
     * Starts true and is switched to false in loadCacheBean when the view data is not a
     * HotelListCacheBean.
     */
    var isDualPresenterMode: Boolean = true
        private set
    /**
     * Becomes true only after a banner response is handled, and is returned to the caller as a
     * result extra in finish.
     */
    var insertBannerRefreshed: Boolean = false
    /**
     * Page whose data getMapHotelData shows under the B variant; taken from the bean in
     * setCurrentPageData and advanced after loadMoreHotels succeeds.
     */
    var currentPageIndex: Int = 0
    /**
     * Recorded on ACTION_DOWN and compared with the ACTION_UP position in onMapTouchEvent.
     */
    private var touchDownX: Float = 0.toFloat()
    private var touchDownY: Float = 0.toFloat()
    /**
     * Combined with isDualPresenterMode in isZoneMapAllowed, so zone features never apply in
     * single mode.
     */
    private var needShowZoneMap: Boolean = false
    private var selectedByUser: Boolean = false

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the activity; only hideMessageWhat messages are acted on.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg != null && msg.what == hideMessageWhat) {
                this@HotelListMapActivity.onDelayedHideMessage()
            }
        }
    }

    /**
     * Order matters: loadCacheBean sets listCacheBean and isDualPresenterMode, createPresenters
     * reads both, and the first map fill needs the presenters to exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(906166570)
        setupStatusBar()
        loadCacheBean()
        createPresenters()
        updateHotelList(getMapHotelData())
    }

    override fun generatePageCode(): String {
        val h = listCacheBean
        // A null bean falls through to the inland page code.
        return if (h != null && h.isOverseasHotel)
            "hotel_oversea_listmap"
        else
            "hotel_inland_listmap"
    }

    private fun setupStatusBar() {
        // API 23+ gets a light status bar with dark icons; API 21–22 uses the gray title-bar
        // variant; older versions are left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CtripStatusBarUtil.setStatusBarColor(this, Color.parseColor("#F7F7F7"))
            CtripStatusBarUtil.setStatusBarLightMode(this, true)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CtripStatusBarUtil.setStatusBarForGrayTitleBar(this)
        }
    }

    private fun createPresenters() {
        // The bottom-card controller exists in both modes; the list and overlay presenters exist
        // only in dual mode.
        bottomCardPresenter = MapBottomCardController(this, listCacheBean, R.id.hotelmap_card)
        if (isDualPresenterMode) {
            listPresenter = MapListPresenter(this, listCacheBean)
            overlayPresenter = MapOverlayPresenter(this, listCacheBean, R.id.hotelmap_card)
        } else {
            singleModePresenter = MapSingleModePresenter(this, listCacheBean)
        }
    }

    /**
     * 计算浮层位置：x 为屏幕宽 - 卡宽，y 依当前模式计算
     */
    fun computeOverlayOffset(cardWidth: Int, cardHeight: Int): Point {
        val point = Point()
        val statusBarHeight = DeviceUtil.getStatusBarHeight(this)
        val left = DeviceUtil.getScreenWidth() - cardWidth
        // Dual mode sits below the status bar plus 94dp. Single mode centres the card on a 37dp
        // band: with a 60px status bar, 111px for 37dp and a 150px card, 30 + (111 - 150) / 2 = 30
        // - 19 = 11, and abs keeps the result non-negative.
        val top = if (isDualPresenterMode) {
            statusBarHeight + DeviceUtil.getPixelFromDip(94f)
        } else {
            abs(statusBarHeight / 2 + (DeviceUtil.getPixelFromDip(37f) - cardHeight) / 2)
        }
        point.set(left, top)
        return point
    }

    private fun loadCacheBean() {
        // A bean passed as view data means dual mode; otherwise the session attribute is removed
        // while being read, so it is consumed once, and the intent parser is the fallback.
        listCacheBean = mViewData as? HotelListCacheBean
        if (listCacheBean == null && intent != null) {
            intentParser = HotelListMapIntentWrapper(intent)
            // HotelUrlMapLaunchActivity hands its list over in the session under "hotel_map_url".
            listCacheBean = Session.getSessionInstance().removeAttribute("hotel_map_url") as? HotelListCacheBean
                    ?: intentParser?.getHotelListMapCacheBean()
            isDualPresenterMode = false
            needShowZoneMap = false
        }
        if (isDualPresenterMode) {
            selectedByUser = listCacheBean?.isSelectedByUser ?: false
        }
        // Overwrites the flag from the bean in both modes; a missing bean yields false.
        needShowZoneMap = listCacheBean?.needShowZoneMap ?: false
        // Mirrors the bean into the base class's page fields.
        setCurrentPageData()
    }

    fun getIntentKeyword(): String {
        // Empty in dual mode, because intentParser is only created on the session or intent path.
        return intentParser?.let { it.getNearByHotelName() ?: "" } ?: ""
    }

    fun getIntentSource(): String {
        return intentParser?.let { it.getNearByTitle() ?: "" } ?: ""
    }

    fun onMapZoomChanged(zoomLevel: Float) {
        // Posted to the UI thread so that map callbacks arriving on other threads can still reach
        // the overlay.
        runOnUiThread(object : Runnable {
            override fun run() {
                overlayPresenter?.onZoomChanged(zoomLevel)
            }
        })
    }

    fun onBottomCardSelected(index: Int) {
        Log.e(TAG, "onMapBottomCardSelected  $index")
        bottomCardPresenter?.selectCard(index)
    }

    fun onMapMarkerClicked(index: Int, item: HotelMapOverlayItem?) {
        LogUtil.f(TAG, "onMapMarkerClicked  $index")
        // In dual mode a marker tap keeps the card row and the markers in step, clearing marker
        // state before selecting the tapped index; single mode has no cards and goes straight to
        // detail.
        if (isDualPresenterMode) {
            bottomCardPresenter?.selectCard(index)
            overlayPresenter?.resetMarkers()
            overlayPresenter?.selectMarker(index)
        } else {
            openHotelDetail(item?.getHotelInfo())
        }
    }

    fun updateHotelList(list: List<WiseHotelInfoViewModel>?) {
        // A null or empty list is ignored, so the existing markers and cards stay on screen.
        if (!HotelUtils.isListEmpty(list)) {
            bottomCardPresenter?.resetCards()
            overlayPresenter?.showHotels(list)
            listPresenter?.updateHotelCount(list?.size ?: 0)
        }
    }

    fun hideEmptyView() {
        overlayPresenter?.hideEmptyView()
    }

    fun openHotelDetail(hotel: WiseHotelInfoViewModel?) {
        // A null hotel opens nothing. Missing bean values fall back to one room, an empty search,
        // and no location or walk/drive-distance flags.
        hotel?.let {
            HotelActionLogUtil.logCode("c_hotel_detail")
            val bookingParams = HotelDetailPageRequest()
            bookingParams.hotelId = it.hotelBasicInfo.hotelID
            bookingParams.checkOutDate = listCacheBean?.checkOutDate
            bookingParams.checkInDate = listCacheBean?.checkInDate
            bookingParams.sourceTag = listCacheBean?.sourceTag
            bookingParams.isHotelNoPrice = it.isHotelNoPrice
            bookingParams.startPriceRoomInfo = HotelListUtils.getStartPriceRoomInfo(it)
            bookingParams.minPriceRoomTraceInfo = it.minPriceRoomTraceInfo
            bookingParams.minPriceRoomTraceInfo2 = it.minPriceRoomTraceInfo2
            bookingParams.activityComeFrom = this.javaClass.simpleName
            bookingParams.isOnPeacockVersion = true
            bookingParams.hotel = it
            bookingParams.quantity = listCacheBean?.roomQuantity ?: 1
            bookingParams.isEmptySearch = listCacheBean?.isEmptySearch ?: true
            bookingParams.isFromPositionLocation = listCacheBean?.isFromLocation ?: false
            bookingParams.needShowWalkDriveDistance = listCacheBean?.needShowWalkDriveDistance ?: false
            HotelDetailBusProxy.startHotelDetailActivity(this, null, bookingParams, 4117)
        }
    }

    override fun onSelectFinish(root: HotelCommonAdvancedFilterRoot?, newCityModel: HotelCity?, tagFrom: String?) {
        listPresenter?.onFilterSelectFinish(root, newCityModel, tagFrom)
    }

    override fun setCurrentPageData() {
        mPageCacheBean = listCacheBean
        // The page bean's cityId comes from the city model, or 0 when there is none.
        mPageCacheBean?.let { it.cityId = listCacheBean?.cityModel?.cityID ?: 0 }
        // The page index defaults to 1 when the bean is missing.
        currentPageIndex = listCacheBean?.currentpageIndex ?: 1
    }

    override fun sendServiceWhenGlobalDateChange() {
        // Single mode cannot reload, so it shows a toast and closes itself after 1000 ms; dual
        // mode updates the dates and has the list presenter reload with the bean's filters and new
        // dates.
        if (listPresenter == null) {
            HotelUtils.showToast("检测到入离日期发生变化，app自动为您返回并刷新数据")
            ThreadUtils.runOnUiThread({
                finishCurrentActivity()
            }, 1000)
        } else if (mPageCacheBean == null || listCacheBean == null) {
            return
        } else {
            val cityId = mPageCacheBean!!.cityId
            updateCheckDate(cityId, listCacheBean?.isOverseasHotel ?: false)
            listPresenter?.beforeDateChange()
            listPresenter?.onDateChange()
            listPresenter?.reloadWithDates(listCacheBean?.hotelCommonFilterRoot, listCacheBean?.checkInDate, listCacheBean?.checkOutDate, listCacheBean?.isTodayBeforeDawn)
        }
    }

    /**
     * 拉取插入Banner和附加服务信息
     */
    fun loadAdditionalServices() {
        if (listCacheBean == null) return
        val currentPageIndex = listCacheBean?.currentpageIndex ?: 1
        //只有第一页加载插入Banner
        if (currentPageIndex == 1) {
            loadInsertBanner()
        }

        //发请求取附加服务信息
        val additionalTask = HotelAddtionalServiceTask(listCacheBean)
        val sendModel = HotelSegmentLoadSender.getInstance().sendSingleTask(additionalTask)
        val builder = CtripBussinessExchangeModel.BussinessSendModelBuilder(sendModel)
        // Sent as a background request with no progress indicator or cover; only success is acted
        // on, and failure and cancel are ignored.
        builder.setJumpFirst(false).setbIsCancleable(true).setbShowProcess(false).setbShowCover(false)
        val sendModel2 = builder.create()
        sendModel2.addServerInterface(object : BaseServerInterface {
            override fun bussinessStar(resultModel: SenderResultModel) {
            }

            override fun bussinessSuccess(token: String, responseModel: ResponseModel, isGoback: Boolean) {
                overlayPresenter?.onAdditionalServiceLoaded()
            }

            override fun bussinessFail(token: String, responseModel: ResponseModel, isGoback: Boolean) {
            }

            override fun bussinessCancel(token: String, responseModel: ResponseModel) {
            }
        })
        CtripServerManager.getTargetNow(sendModel2, null, this)
    }

    /**
     * 拉取插入Banner数据
     */
    fun loadInsertBanner() {
        // The bean's scenario is cleared before the banner request is built from it.
        listCacheBean?.clearScenario()
        val bannerWrapper = HotelListInsertBannerRequestWrapper(listCacheBean, null)
        HotelClientCommunicationUtils.requestSOTPRequest(bannerWrapper.buildRequest(), object : HotelServiceUICallBack {
            override fun bussinessStar(sotpResult: HotelSOTPResult<*>?) {
            }

            override fun bussinessSuccess(sotpResult: HotelSOTPResult<*>?) {
                // The flag is set only when the result, its entity and its response bean are all
                // present; failures leave everything unchanged.
                if (sotpResult != null) {
                    val responseEntity = sotpResult.responseEntity
                    if (responseEntity != null) {
                        val responseBean = responseEntity.getResponseBean()
                        if (responseBean != null) {
                            bannerWrapper.handle(responseBean)
                            insertBannerRefreshed = true
                        }
                    }
                }
            }

            override fun bussinessFail(sotpResult: HotelSOTPResult<*>?) {
            }
        })
    }

    fun loadMoreHotels() {
        val request = HotelListSender.getInstance().sendSearchMoreHotelList(listCacheBean)
        HotelClientCommunicationUtils.requestSOTPRequest(request, object : HotelServiceUICallBack {
            override fun bussinessStar(sotpResult: HotelSOTPResult<*>?) {
            }

            override fun bussinessSuccess(sotpResult: HotelSOTPResult<*>?) {
                // handleListResponse writes the new page into the bean, including its page index
                // and allPageDataMap.
                HotelListMainSender.getInstance().handleListResponse(listCacheBean, sotpResult, HotelInquireMainCacheBean.ServiceSendLocation.NORMALLIST, false)
                val currentpageIndex = listCacheBean?.currentpageIndex ?: 1
                val allPageDataMap = listCacheBean?.allPageDataMap
                // The map is refreshed only when the bean's new page index has an entry, for
                // example page 3 with key 3 present; otherwise currentPageIndex keeps its old
                // value.
                if (allPageDataMap != null && allPageDataMap.containsKey(currentpageIndex)) {
                    currentPageIndex = currentpageIndex
                    updateHotelList(getMapHotelData())
                }
            }

            override fun bussinessFail(sotpResult: HotelSOTPResult<*>?) {
                // The failure is recorded in the bean before the error dialog is shown.
                HotelListMainSender.getInstance().handleListFail(listCacheBean, sotpResult, false)
                HotelUtils.showErrorDialog(supportFragmentManager, null, this@HotelListMapActivity, sotpResult?.errorInfo, TAG)
            }
        }, this)
    }

    /**
     * 延迟500毫秒 然后隐藏Empty View
     */
    fun hideEmptyViewDelayed() {
        // Runs 500 ms later; a missing error view is skipped through the safe call.
        ThreadUtils.postDelayed(object : Runnable {
            override fun run() {
                val errorView = findViewById<View>(R.id.ll_webview_error_tip)
                errorView?.visibility = View.GONE
            }
        }, 500)
    }

    fun showSingleButtonDialog(tag: String, title: String, content: String, buttonText: String, spaceable: Boolean, backable: Boolean) {
        // The same tag is given to both the builder and setTag.
        val builder = CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag)
        builder.setDialogContext(content)
        builder.setTag(tag)
        builder.setDialogTitle(title)
        builder.setBackable(backable)
        builder.setSpaceable(spaceable)
        builder.setSingleText(buttonText)
        CtripDialogManager.showDialogFragment(supportFragmentManager, builder.creat(), null, this)
    }

    /**
     * 底层获取酒店接口报错
     */
    fun showErrorDialog(model: ResponseModel?) {
        HotelUtils.showErrorDialog(supportFragmentManager, null, this, model, true, TAG)
    }

    /**
     * Always returns RESULT_OK, carrying the banner-refreshed flag.
     */
    override fun finish() {
        val intent = Intent()
        intent.putExtra("Insert_Banner_Service_Refreshed", insertBannerRefreshed)
        this.setResult(Activity.RESULT_OK, intent)
        super.finish()
    }

    fun simulateBackPress() {
        // Sends a synthetic back key-down through onKeyDown, so the activity's key handling runs
        // instead of a direct finish.
        onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    }

    fun isAbtBVariantHit(): Boolean {
        //海外：HOI_OXQDT B组
        //国内：HOD_ILBDT B组
        if (isDualPresenterMode && !isMapListFeatureEnabled()) {
            if (listCacheBean != null && listCacheBean!!.isOverseasHotel) {
                if (HotelABTMaping.ABT_HOI_OXQDT.isHitB) {
                    return true
                }
            }
            if (listCacheBean != null && !listCacheBean!!.isOverseasHotel) {
                if (HotelABTMaping.ABT_HOD_ILBDT.isHitB) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 获取地图上展示的酒店数据
     */
    fun getMapHotelData(): List<WiseHotelInfoViewModel>? {
        val list = ArrayList<WiseHotelInfoViewModel>()
        if (listCacheBean != null) {
            // Under the B variant only the current page's hotels are shown; otherwise the bean's
            // whole hotelList is shown.
            if (isAbtBVariantHit()) {
                //命中B组时只显示当页的数据
                val allPageDataMap = listCacheBean?.allPageDataMap
                if (allPageDataMap != null && allPageDataMap.containsKey(currentPageIndex)) {
                    val pageData = allPageDataMap[currentPageIndex]
                    list.addAll(pageData!!)
                }
            } else {
                list.addAll(listCacheBean!!.hotelList)
                //将底部卡片选中的酒店置顶
                val lastSelectedHotel = bottomCardPresenter?.getSelectedHotel()
                val name = lastSelectedHotel?.hotelBasicInfo?.hotelName
                LogUtil.f(TAG, "loadMapHotelData lastSelectedHotel $lastSelectedHotel name $name")
                if (lastSelectedHotel != null) {
                    // The selected bottom-card hotel is moved to the front. With [A, B, C] and C
                    // selected, index 2 is removed, giving [C, A, B]; a selected D that is not in
                    // the list gives [D, A, B, C].
                    val insertIndex = findInsertIndex(lastSelectedHotel, list)
                    if (insertIndex < 0) {
                        list.add(0, lastSelectedHotel)
                    } else {
                        //已在列表中则移到首位
                        list.removeAt(insertIndex)
                        list.add(0, lastSelectedHotel)
                    }
                }
            }
        }
        return list
    }

    private fun findInsertIndex(hotel: WiseHotelInfoViewModel?, list: List<WiseHotelInfoViewModel>?): Int {
        val size = list?.size ?: 0
        // A linear scan that returns the first index whose hotelID matches, or -1 when nothing
        // matches or the list is null.
        for (i in 0 until size) {
            val wiseHotelInfoViewModel = list?.get(i)
            val id = wiseHotelInfoViewModel?.hotelBasicInfo?.hotelID
            if (id == hotel?.hotelBasicInfo?.hotelID) {
                LogUtil.f(TAG, "getInsertIndex $i name ${wiseHotelInfoViewModel?.hotelBasicInfo?.hotelName}")
                return i
            }
        }
        return -1
    }

    /**
     * 地图触摸事件：松手时移动距离超过阈值则延迟触发隐藏
     */
    fun onMapTouchEvent(event: MotionEvent?) {
        // Touches are ignored unless the map-list feature is on and the zone map is not shown.
        if (!isMapListFeatureEnabled() || shouldShowZoneMap()) return

        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            touchDownX = event.x
            touchDownY = event.y
        }
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            //移动距离超过5dp时触发
            if ((touchDownX - event.x) * (touchDownX - event.x)
                    + (touchDownY - event.y) * (touchDownY - event.y) > DeviceUtil.getPixelFromDip(5f) * DeviceUtil.getPixelFromDip(5f)
            ) {
                scheduleDelayedHide()
            }
        }
    }

    fun isMapListFeatureEnabled(): Boolean {
        // Needs the cached remark looked up by that fixed ID to equal "true", ignoring case, and
        // the zone map to be allowed.
        return "true".equals(HotelCacheableDB.instance().getRemarkSpecialOfferByID(157300), ignoreCase = true) && isZoneMapAllowed()
    }

    /**
     * 延迟1秒后触发隐藏
     */
    fun scheduleDelayedHide() {
        //先取消之前的定时消息，再重新发送
        handler.removeMessages(hideMessageWhat)
        handler.sendEmptyMessageDelayed(hideMessageWhat, hideDelayMillis)
    }

    fun onDelayedHideMessage() {
        overlayPresenter?.onMapMoveEnd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every pending message so no hide callback reaches presenters after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    fun clearFilterState() {
        val commonFilterRoot = listCacheBean?.hotelCommonFilterRoot
        // The filter root is saved before the location and keyword groups are cleared.
        commonFilterRoot?.save()
        HotelListMapUtil.clearLocationFilterGroup(listCacheBean)
        FilterUtils.clearKeywordFilterGroup(commonFilterRoot)
    }

    fun hasZoneInfo(): Boolean {
        if (isZoneMapAllowed()) {
            // True only when the zone map is allowed and zoneInfos is non-null and non-empty.
            return listCacheBean?.zoneInfos?.let { !it.isNullOrEmpty() } ?: false
        }
        return false
    }

    fun isZoneMapAllowed(): Boolean {
        return isDualPresenterMode && needShowZoneMap
    }

    fun shouldShowZoneMap(): Boolean {
        if (!hasZoneInfo()) {
            return false
        }
        val zoneSize = listCacheBean?.zoneInfos?.size ?: 0
        // All conditions must hold: more than one zone, nothing selected in the location, list or
        // price-star groups, not a location search, and no keyword or zone-POI filter. A single
        // zone always gives false.
        return zoneSize > 1
                && HotelListMapUtil.isLocationFilterGroupSelectNothing(listCacheBean)
                && HotelListMapUtil.isListFilterGroupSelectNothing(listCacheBean)
                && HotelListMapUtil.isPriceStarFilterGroupSelectNothing(listCacheBean)
                && !isLocationSearch()
                && !hasKeywordFilterSelected()
    }

    fun isLocationSearch(): Boolean {
        return listCacheBean?.isFromLocation ?: false
    }

    private fun hasKeywordFilterSelected(): Boolean {
        // A missing bean or filter root counts as no keyword filter.
        if (listCacheBean == null) return false
        val found = ArrayList<FilterNode>()
        val root = listCacheBean?.hotelCommonFilterRoot
        val selectedLeafNodes = root?.selectedLeafNodes
        val count = selectedLeafNodes?.size ?: 0
        // Returns true at the first selected leaf whose data type is a keyword or zone-POI type.
        for (i in 0 until count) {
            val node = selectedLeafNodes!![i]
            val viewModelData = node?.data as FilterViewModelData?
            val type = viewModelData?.realData?.data?.type
            if (HotelListMapUtil.isKeywordType(type)) {
                return true
            }
            val type2 = viewModelData?.realData?.data?.type
            if (HotelListMapUtil.isZonePoiType(type2)) {
                return true
            }
        }
        return false
    }
}
