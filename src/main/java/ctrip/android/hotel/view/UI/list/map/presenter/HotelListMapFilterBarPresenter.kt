/*
 * Runs the filter bar and top title bar of the hotel map screen, and sends the filtered hotel-list
 * searches made from it. Construction inflates the top bar into the activity's container, binds
 * its buttons and notice text, and attaches a filter bar holder whose callbacks come back here. A
 * finished filter selection is written into the shared HotelListCacheBean. prepareFilterListSearch
 * then settles the entry type and coordinates, and requestHotelList sends the request. On success
 * the bean and the map, filter bar and bottom card are refreshed; on failure the filter root is
 * restored. A notice line summarizes the results.
 */
package ctrip.android.hotel.view.UI.list.map.presenter

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import ctrip.android.hotel.common.FilterUtils
import ctrip.android.hotel.common.SharedUtils
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.contract.model.CurrentPosotionEntity
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.framework.extension.color.HotelColorCompat
import ctrip.android.hotel.framework.filter.FilterNode
import ctrip.android.hotel.framework.filter.FilterViewModelData
import ctrip.android.hotel.framework.model.citylist.HotelCity
import ctrip.android.hotel.framework.service.HotelServiceUICallBack
import ctrip.android.hotel.framework.sotp.HotelSOTPResult
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.framework.utils.HotelClientCommunicationUtils
import ctrip.android.hotel.sender.hotel.HotelListMainSender
import ctrip.android.hotel.sender.hotel.HotelListSender
import ctrip.android.hotel.view.UI.filter.FilterInteractCB
import ctrip.android.hotel.view.UI.filter.HotelFilterBarParentHolder
import ctrip.android.hotel.view.UI.inquire.HotelInquireUtils
import ctrip.android.hotel.view.UI.list.HotelListUtils
import ctrip.android.hotel.view.UI.list.map.HotelListMapActivity
import ctrip.android.hotel.view.common.tools.HotelLoadingManger
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelLocationRoot
import ctrip.android.hotel.viewmodel.hotel.HotelInquireMainCacheBean
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.business.util.CheckDoubleClick
import ctrip.foundation.util.LogUtil
import ctrip.foundation.util.StringUtil

/**
 * Presenter for the map screen's filter bar; it is also the click listener for the top bar and the
 * FilterInteractCB handed to the filter bar holder.
 */
class HotelListMapFilterBarPresenter(baseActvity: BaseActivity, hotelListCacheBean: HotelListCacheBean?, val hotelInquireMainCacheBean: HotelInquireMainCacheBean?) : HotelListMapBasePresenter(baseActvity, hotelListCacheBean), View.OnClickListener, FilterInteractCB {
    var TAG = "HotelListMapFilterBarPresenter"
    var hotelFilterBarParentHolder: HotelFilterBarParentHolder? = null
    private var mapBackButton: View? = null
    private var listSwitchView: View? = null
    private var mapShowInfo: TextView? = null
    /**
     * Set once in bindTopBarViews during construction, before any read, to an empty string when
     * the host is not a HotelListMapActivity or returns null; a non-empty district switches
     * buildResultSummary to the city-plus-district wording.
     */
    private lateinit var mapCityName: String
    private lateinit var mapDistrictName: String
    var mLoadingManger: HotelLoadingManger? = null

    /**
     * The order matters: bindTopBarViews looks its views up inside the layout that inflateTopBar
     * adds, so inflating must come first.
     */
    init {
        inflateTopBar()
        initFilterBar()
    }

    private fun inflateTopBar() {
        // If the container is absent, viewGroup is null and the inflated layout is attached to
        // nothing, so the later lookups find no views and every view field stays null.
        val viewGroup = getBaseActvity().window?.decorView?.findViewById<View>(R.id.hotel_list_map_top_bar_container) as? ViewGroup
        LayoutInflater.from(getBaseActvity()).inflate(R.layout.hotel_map_filter_bar_on_top_title_bar_layout, viewGroup, true)
    }

    /**
     * Views are bound before the holder is created, and the holder exists before refreshFilterBar
     * binds its data and computes the first notice text.
     */
    private fun initFilterBar() {
        bindTopBarViews()
        createFilterBarHolder()
        refreshFilterBar()
    }

    /**
     * Can be called again after data changes; it rebinds the holder and recomputes the notice line
     * from the current page data.
     */
    fun refreshFilterBar() {
        hotelFilterBarParentHolder?.bindData()
        updateNoticeText()
    }

    private fun bindTopBarViews() {
        val viewGroup = getBaseActvity().window?.decorView?.findViewById<View>(R.id.hotel_list_map_top_bar_container) as? ViewGroup
        mapBackButton = viewGroup?.findViewById(R.id.btn_map_back)
        mapBackButton?.setOnClickListener(this)
        listSwitchView = viewGroup?.findViewById(R.id.itv_list)
        listSwitchView?.setOnClickListener(this)
        mapShowInfo = viewGroup?.findViewById<View>(R.id.map_top_notice_txt) as? TextView
        mapCityName = (getBaseActvity() as? HotelListMapActivity)?.getMapCityName() ?: ""
        mapDistrictName = (getBaseActvity() as? HotelListMapActivity)?.getMapDistrictName() ?: ""
        mLoadingManger = HotelLoadingManger()
    }

    /**
     * Passing this as the callback routes sort clicks to onSortListItemClick; the holder gets the
     * whole decor view as its view.
     */
    private fun createFilterBarHolder() {
        hotelFilterBarParentHolder = HotelFilterBarParentHolder.getHolderNewInstance(getHotelListCacheBean(), this, true, false)
        hotelFilterBarParentHolder?.onAttach(getBaseActvity(), null)
        hotelFilterBarParentHolder?.setView(getBaseActvity().window?.decorView)
    }

    /**
     * Applies a finished selection to the bean in this order: new filter root, city switch,
     * district reset, POI position. It then logs a trace, updates the cookie, creates the session,
     * clears coordinates and starts the search.
     */
    fun onSelectFinish(hotelCommonAdvancedFilterRoot: HotelCommonAdvancedFilterRoot?, newCityModel: HotelCity?, tagFrom: String?) {
        if (hotelCommonAdvancedFilterRoot != null) {
            getHotelListCacheBean()?.hotelCommonFilterRoot = hotelCommonAdvancedFilterRoot
        }
        if (newCityModel != null) {
            getHotelListCacheBean()?.cityModel = newCityModel
            getHotelListCacheBean()?.cityModel?.cityName = getHotelListCacheBean()?.cityModel?.cityName_Combine
            // The filter root is rebuilt for the new city, so the dates and city are set again on
            // the new root in the lines that follow.
            getHotelListCacheBean()?.hotelCommonFilterRoot = HotelCommonAdvancedFilterRoot.getNewCityFilterRoot(getHotelListCacheBean()?.hotelCommonFilterRoot, newCityModel)
            getHotelListCacheBean()?.longitude = ""
            getHotelListCacheBean()?.latitude = ""
            getHotelListCacheBean()?.enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER
            getHotelListCacheBean()?.hotelCommonFilterRoot?.setCheckInDate(getHotelListCacheBean()?.checkInDate)
            getHotelListCacheBean()?.hotelCommonFilterRoot?.setCheckOutDate(getHotelListCacheBean()?.checkOutDate)
            getHotelListCacheBean()?.hotelCommonFilterRoot?.setCityModel(getHotelListCacheBean()?.cityModel)
        }
        // On a district reset the sort group is reset only when the distance-ascending sort node
        // is selected.
        if ("district_reset" == tagFrom) {
            if (getHotelListCacheBean()?.hotelCommonFilterRoot?.isDistanceUpFilterNodeSelected == true) {
                getHotelListCacheBean()?.hotelCommonFilterRoot?.resetSortFilterGroup()
            }
        }
        // A selected POI filter replaces the current position. Its value is split on "|" and must
        // give exactly two pieces, latitude then longitude; for example "31.2|121.4" gives "31.2"
        // and "121.4". dropLastWhile removes trailing empty pieces, so "31.2|121.4|" also yields
        // two.
        if (FilterUtils.isContainSelectedPoiFilter(getHotelListCacheBean()?.hotelCommonFilterRoot)) {
            getHotelListCacheBean()?.currentPositionModel = CurrentPosotionEntity()
            val poiFilterNode = FilterUtils.fetchPoiSelectNode(getHotelListCacheBean()?.hotelCommonFilterRoot)
            if (poiFilterNode != null) {
                // The cast uses as, not as?, so node data of another type throws
                // ClassCastException here rather than yielding null.
                val filterViewModelData = poiFilterNode.getData() as FilterViewModelData?
                if (filterViewModelData != null) {
                    val value = filterViewModelData.realData.data.value
                    val infoArr = value.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (infoArr.size == 2) {
                        getHotelListCacheBean()?.currentPositionModel?.coordinateInfo?.latitude = infoArr[0]
                        getHotelListCacheBean()?.currentPositionModel?.coordinateInfo?.longitude = infoArr[1]
                        getHotelListCacheBean()?.currentPositionModel?.positionRemark = filterViewModelData.realData.data.title
                    }
                }
                // The entry type becomes LANDMARK whenever a POI node is found, even if its value
                // did not split into two coordinates.
                getHotelListCacheBean()?.enterType = HotelInquireMainCacheBean.HotelListEnterType.LANDMARK
            }
        }
        LogUtil.logTrace("o_hotel_list_trace", SharedUtils.traceHotelListLog(getHotelListCacheBean()))
        updateCookie()
        createSession()
        // The bean's coordinates are cleared after the session is created and before the search
        // reads them, except for current position and map location entries.
        val currentEnterType = getHotelListCacheBean()?.enterType
        if (currentEnterType !== HotelInquireMainCacheBean.HotelListEnterType.CURRENT && currentEnterType !== HotelInquireMainCacheBean.HotelListEnterType.LOCATION) {
            getHotelListCacheBean()?.latitude = ""
            getHotelListCacheBean()?.longitude = ""
        }
        // The dates and the before-dawn flag take their defaults, read from the bean at call time.
        prepareFilterListSearch(getHotelListCacheBean()?.hotelCommonFilterRoot)
    }

    /**
     * The type is Nothing?, so this getter can only yield null, meaning there is no anchor view
     * for the price/star window.
     */
    override val priceStarWindowAnchorView: Nothing?
        get() = null

    /**
     * Taps that come too fast after the last one are dropped. On back, an open filter page
     * consumes the tap and closes; only a later tap leaves the map.
     */
    override fun onClick(v: View?) {
        if (CheckDoubleClick.isFastDoubleClick()) return
        when (v?.id) {
            R.id.btn_map_back -> {
                HotelActionLogUtil.logCode("c_back")
                if (hotelFilterBarParentHolder?.isHasAliveFilterPage == true) {
                    hotelFilterBarParentHolder?.clearAllAliveFilterPage()
                    return
                }
                if (getBaseActvity() is HotelListMapActivity) {
                    (getBaseActvity() as HotelListMapActivity).backToList()
                }
            }
            // When the map was opened from the inquire page and that page's bean is present, the
            // city info is copied back and the list is sent from there. Otherwise open filter
            // pages are closed and the map returns to the list.
            R.id.itv_list -> if (isFromHotelInquire && hotelInquireMainCacheBean != null) {
                HotelListUtils.handleCityInfoFromListToInquirePage(getHotelListCacheBean(), hotelInquireMainCacheBean)
                HotelInquireUtils.sendHotelList(getBaseActvity() as Activity?, getHotelListCacheBean(), hotelInquireMainCacheBean)
            } else {
                hotelFilterBarParentHolder?.clearAllAliveFilterPage()
                HotelActionLogUtil.logTrace("c_maptolist", null)
                closeMapActivity()
            }
        }
    }

    /**
     * The clicked node is not read; the sort choice is already in the bean's filter root, so the
     * search reruns with that root and the bean's dates.
     */
    override fun onSortListItemClick(node: FilterNode?) {
        if (getHotelListCacheBean() != null) {
            val root = getHotelListCacheBean().hotelCommonFilterRoot
            prepareFilterListSearch(root, getHotelListCacheBean().checkInDate, getHotelListCacheBean().checkOutDate, getHotelListCacheBean().isTodayBeforeDawn)
        }
    }

    /**
     * Chooses the entry type and coordinates, then requests. For CURRENT, LOCATION or
     * DESTINATION_CITY, a POI keyword or direct-search keyword turns the request into CITY_CENTER
     * with empty coordinates. Any other type, LANDMARK included, always becomes CITY_CENTER. Only
     * LOCATION keeps the coordinates and drops the city.
     */
    fun prepareFilterListSearch(filterRoot: HotelCommonAdvancedFilterRoot?, checkIndate: String? = getHotelListCacheBean()?.checkInDate, checkOutdate: String? = getHotelListCacheBean()?.checkOutDate, isTodaybeforedawn: Boolean? = getHotelListCacheBean()?.isTodayBeforeDawn) {
        // The list and map data are cleared before anything else, so the early return further down
        // leaves them empty and sends no request.
        clearListMapData()
        //预搜导入，默认先使用数据中的坐标
        var latitude = getHotelListCacheBean()?.latitude
        var longitude = getHotelListCacheBean()?.longitude
        // These locals are read before a POI keyword rewrites the bean below, so the decisions
        // that follow use the earlier entry type and coordinates.
        var enterType = getHotelListCacheBean()?.enterType
        val poiKeyWordNode = getHotelListCacheBean()?.hotelCommonFilterRoot?.keyWordSelectNode
        val data = poiKeyWordNode?.getData() as FilterViewModelData?
        var locationArr: Array<String>? = null
        if (poiKeyWordNode != null && FilterUtils.isPoiFilterNode(poiKeyWordNode)) {
            val pos = data?.realData?.data?.value
            locationArr = pos?.split("\\|".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        }
        val isSelectPoiKeyWord = FilterUtils.isPoiFilterNode(poiKeyWordNode)
        // poi 类型搜索框
        if (isSelectPoiKeyWord && locationArr != null && locationArr.size == 2) {
            getHotelListCacheBean()?.latitude = locationArr[0]
            getHotelListCacheBean()?.longitude = locationArr[1]
            getHotelListCacheBean()?.enterType = HotelInquireMainCacheBean.HotelListEnterType.LANDMARK
        }
        // A missing location root makes the three location-based types return without a request; a
        // root of another type throws on this cast.
        val locationRoot = filterRoot?.getVirtualFilterRoot("filter_root_location") as HotelLocationRoot?
        if (enterType === HotelInquireMainCacheBean.HotelListEnterType.CURRENT || enterType === HotelInquireMainCacheBean.HotelListEnterType.LOCATION || enterType === HotelInquireMainCacheBean.HotelListEnterType.DESTINATION_CITY) {
            locationRoot ?: return
            //如果是poi类的，则通用为城市模式
            if (FilterUtils.isPoiFilterNode(poiKeyWordNode) || filterRoot!!.isSelectDirectSearchKeyword) {
                enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER
                latitude = ""
                longitude = ""
            }
        } else {
            enterType = HotelInquireMainCacheBean.HotelListEnterType.CITY_CENTER
            latitude = ""
            longitude = ""
        }
        var cityModel = getHotelListCacheBean()?.cityModel
        // A LOCATION search drops the city and marks the bean as searching the current map screen;
        // that flag is cleared again on success or failure.
        if (enterType === HotelInquireMainCacheBean.HotelListEnterType.LOCATION) {
            cityModel = null
            getHotelListCacheBean()?.isSearchMapCurrentScreen = true
        }
        requestHotelList(cityModel, latitude, longitude, filterRoot, enterType, checkIndate, checkOutdate, isTodaybeforedawn)
    }

    /**
     * The request is built from the bean's own state, and only then is the bean reset, so the
     * request keeps the pre-reset values. The computed coordinates, entry type and dates are
     * written back to the bean only when a response arrives.
     */
    private fun requestHotelList(city: HotelCity?, latitude: String?, longitude: String?, root: HotelCommonAdvancedFilterRoot?, enterType: HotelInquireMainCacheBean.HotelListEnterType?, checkInDate: String?, checkOutDate: String?, isTodayBeforeDawn: Boolean?) {
        val requestHotelListData = HotelListSender.getInstance()
                .sendGetHotelList(getHotelListCacheBean(), 2, enterType, true)
        getHotelListCacheBean()?.reset()
        HotelClientCommunicationUtils.requestSOTPRequest(requestHotelListData, object : HotelServiceUICallBack {
            override fun bussinessStar(sotpResult: HotelSOTPResult<*>?) {
                // Shows a loading dialog while the request runs; both success and failure hide it
                // first.
                mLoadingManger?.showProcess(getBaseActvity(), "查询中...", false, false)
            }

            // A null response entity or response bean only hides the loading, leaving the bean in
            // its reset state with no refresh.
            override fun bussinessSuccess(sotpResult: HotelSOTPResult<*>?) {
                mLoadingManger?.hideLoading()
                if (sotpResult?.responseEntity != null) {
                    if (sotpResult.responseEntity.responseBean != null) {
                        HotelListMainSender.getInstance().handleListResponse(getHotelListCacheBean(), sotpResult, HotelInquireMainCacheBean.ServiceSendLocation.NORMALLIST, false)
                        // Polygons are reloaded after the response has been handled, so they match
                        // the new list.
                        refreshMapPolygons()
                        getHotelListCacheBean()?.isSearchMapCurrentScreen = false
                        // A successful search drops the filter root's saved history, while the
                        // failure path calls restore on the same root.
                        getHotelListCacheBean()?.hotelCommonFilterRoot?.discardHistory()
                        // These are the values captured when the request was made, so the bean
                        // ends up matching the search that produced the list.
                        getHotelListCacheBean()?.latitude = latitude
                        getHotelListCacheBean()?.longitude = longitude
                        getHotelListCacheBean()?.enterType = enterType
                        getHotelListCacheBean()?.isNeedRefreshList = true
                        getHotelListCacheBean()?.checkInDate = checkInDate
                        getHotelListCacheBean()?.checkOutDate = checkOutDate
                        getHotelListCacheBean()?.isTodayBeforeDawn = isTodayBeforeDawn
                        onListFilterSearchServiceCallBack()
                    }
                }
            }

            override fun bussinessFail(sotpResult: HotelSOTPResult<*>?) {
                mLoadingManger?.hideLoading()
                // The filter root goes back to its earlier state and the list is still flagged for
                // refresh before the error dialog appears.
                getHotelListCacheBean()?.hotelCommonFilterRoot?.restore()
                getHotelListCacheBean()?.isNeedRefreshList = true
                getHotelListCacheBean()?.isSearchMapCurrentScreen = false
                HotelListMainSender.getInstance().handleListFail(getHotelListCacheBean(), sotpResult, false)
                showErrorAlertDialog(sotpResult?.errorInfo)
            }
        }, getBaseActvity() as Activity?)
    }

    /**
     * Refresh order after a successful search: clear the distance user action, then map, filter
     * bar, bottom card, and finally the additional list service.
     */
    fun onListFilterSearchServiceCallBack() {
        FilterUtils.clearDistanceUserAction(getHotelListCacheBean()?.hotelCommonFilterRoot)
        onRefreshMap()
        onRefreshFilterBar()
        onRefreshMapBottomCard()
        sendHotelListAdditionService()
    }

    /**
     * The zone-gathering state takes precedence over result text. An empty page shows a
     * "searching" line when opened from the inquire page and a "none found" line otherwise.
     */
    private fun updateNoticeText() {
        if (isInZonesMarkersGatherState()) {
            mapShowInfo?.text = "放大地图或点击区域标识，展示酒店"
            return
        }
        if (CollectionUtils.isListEmpty(currentPageData)) {
            if (isFromHotelInquire) {
                showNoticeText("正在查询符合条件的酒店")
            } else {
                showNoticeText("未找到符合条件的酒店，请修改条件重新查询")
            }
        } else {
            val result = buildResultSummary()
            showNoticeText(result)
        }
    }

    /**
     * Sets the text directly, skipping the placeholder, colour span and gravity handling of
     * showNoticeText. A total of 120 and changeHotelSize of 20 gives "共120家酒店，已更换20家。", and a null
     * total shows as 0.
     */
    fun showTitleInfoForChangeHotel(changeHotelSize: Int) {
        LogUtil.e("loadNextPageData:changeHotelSize $changeHotelSize")
        val result = "共" + (getHotelListCacheBean()?.hotelTotal ?: 0) + "家酒店，已更换" + changeHotelSize + "家。"
        mapShowInfo?.text = result
    }

    /**
     * Any "{0}" is replaced by the related city's placeholder when that is non-empty. Text
     * containing "展示前" gets a colour span from three characters after it up to two before the end.
     * In "共120家酒店，展示前50家。" the marker is at 8 and the length is 15, so characters 11 to 13, "50",
     * are coloured.
     */
    private fun showNoticeText(content: String) {
        var content = content
        val relatedCityCopyRightInfo = getHotelListCacheBean()?.relatedCityInfoModel?.placeHolder ?: ""
        if (!StringUtil.emptyOrNull(relatedCityCopyRightInfo)) {
            content = content.replace("{0}", relatedCityCopyRightInfo)
        }
        val spannableString = SpannableString(content)
        // setSpan throws when the computed end falls before the start, and the exception is
        // swallowed so the plain text is still shown.
        try {
            // 关联句子查询，特殊处理
            val specIndex = content.indexOf("展示前")
            if (specIndex != -1) {
                val colorSpan = ForegroundColorSpan(HotelColorCompat.parseColor("#0086FF"))
                spannableString.setSpan(colorSpan, specIndex + 3, spannableString.length - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
        }
        mapShowInfo?.text = spannableString
        // lineCount is only known after layout, so the check is posted. Wrapped text is
        // start-aligned and a single line is centered.
        mapShowInfo?.post(Runnable {
            if ((mapShowInfo?.lineCount ?: 0) > 1) {
                mapShowInfo?.gravity = Gravity.START
            } else {
                mapShowInfo?.gravity = Gravity.CENTER
            }
        })
    }

    /**
     * The POI address text, if any, comes first; otherwise "查询:" plus the filter or position text
     * and a space. Then counts: with no district, a page of 50 out of 120 gives "共120家酒店，展示前50家。",
     * while 120 out of 120 gives "共120家酒店。".
     */
    private fun buildResultSummary(): String {
        val summary = StringBuilder()
        val totalCount = getHotelListCacheBean()?.hotelTotal ?: 0
        val currentPageCount = currentPageData?.size ?: 0
        val filterText = FilterUtils.getSelectFilterDisPlayInfo(getHotelListCacheBean()?.hotelCommonFilterRoot)
        var keyLine = filterText
        // For sub list type 4 with a current position, the position remark replaces the filter
        // text as the query line.
        if (getHotelListCacheBean() != null && getHotelListCacheBean().relatedCityInfoModel != null && getHotelListCacheBean().relatedCityInfoModel.subListType == 4 && getHotelListCacheBean().currentPositionModel != null) {
            keyLine = getHotelListCacheBean().currentPositionModel?.positionRemark
        }
        val poiText = buildPoiAddressText()
        if (poiText != null) {
            summary.append(poiText)
        } else if (!TextUtils.isEmpty(keyLine)) {
            summary.append("查询:$keyLine")
            summary.append(" ")
        }
        //处理关联信息显示
        if (StringUtil.emptyOrNull(mapDistrictName)) {
            // A null total counts as 0, so any page count meets it and the short form is used.
            if (currentPageCount >= totalCount) {
                summary.append("共" + currentPageCount + "家酒店。")
            } else {
                summary.append("共" + totalCount + "家酒店，展示前" + currentPageCount + "家。")
            }
        } else {
            // With a district set, only the page count is shown, prefixed by city and district;
            // without a city name the plain count form is used.
            if (!TextUtils.isEmpty(mapCityName)) {
                summary.append(mapCityName + mapDistrictName + ",共" + currentPageCount + "家。")
            } else {
                summary.append("共" + currentPageCount + "家酒店。")
            }
        }
        return summary.toString()
    }

    /**
     * An empty address returns null. A sub list type that is not handled, or a piece count
     * that does not match, returns null.
     */
    private fun buildPoiAddressText(): String? {
        val pOIAddressInfo = getHotelListCacheBean()?.relatedCityInfoModel?.pOIAddressInfo
        if (StringUtil.emptyOrNull(pOIAddressInfo)) return null
        // Trailing empty pieces are dropped, so "a|b|" counts as two pieces.
        val poiArr = pOIAddressInfo?.split("\\|".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        var resultTxt: String? = null
        val mSubListType = getHotelListCacheBean()?.relatedCityInfoModel?.subListType
        // 按关联类型拼接地址展示文案
        if (mSubListType == 4) {
            if (poiArr != null && poiArr.size == 1) {
                resultTxt = poiArr[0]
            }
        } else if (mSubListType == 2) {
            if (poiArr != null && poiArr.size == 3) {
                resultTxt = poiArr[0] + "," + poiArr[1]
            }
        } else if (mSubListType == 6) {
            if (poiArr != null && poiArr.size == 3) {
                resultTxt = poiArr[2]
            }
        } else if (mSubListType == 1 || mSubListType == 3 || mSubListType == 5) {
            if (poiArr != null && poiArr.size == 2) {
                resultTxt = poiArr[0] + "," + poiArr[1]
            }
        }
        return resultTxt
    }

    /**
     * Does what the back button does once no filter page is open.
     */
    private fun closeMapActivity() {
        if (getBaseActvity() is HotelListMapActivity) {
            (getBaseActvity() as HotelListMapActivity).backToList()
        }
    }

    /**
     * Asks the map activity's core presenter to reload polygon data; any other host does nothing.
     */
    private fun refreshMapPolygons() {
        if (getBaseActvity() is HotelListMapActivity) {
            val presenter = (getBaseActvity() as HotelListMapActivity).getCorePresenter()
            presenter?.loadMapPolygonData()
        }
    }

    /**
     * These callbacks need no action on the map screen, so they are empty.
     */
    override fun onFilterFragmentStartShow() {}
    override fun onSortPopWindowDismiss() {}
    override fun onPriceStarWindowDismiss() {}
}
