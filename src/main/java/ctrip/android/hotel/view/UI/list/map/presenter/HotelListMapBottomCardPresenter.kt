/*
 * Builds the hotel map page's bottom card view, attaches it to a RelativeLayout container found by
 * id in the activity's decor view, and fills it with pages of hotel data from the cache bean
 * through a card adapter. The init order matters because the card view must exist before the
 * toolbar and mask presenters take its sub-views and before the adapter is bound, which triggers
 * the first data load. Paging moves the base presenter's current page index over the cache bean's
 * allPageDataMap and requests the next page from the service when it is not cached. Card
 * selection, pull-to-refresh and the previous/change buttons are forwarded only when the host is a
 * HotelListMapActivity, and bottomCardNotShown lets the slide-in animation run just once.
 */
package ctrip.android.hotel.view.UI.list.map.presenter

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.list.map.HotelListMapActivity
import ctrip.android.hotel.view.UI.list.map.adapter.HotelListBottomCardAdapter
import ctrip.android.hotel.view.UI.list.map.view.HotelListMapCardListener
import ctrip.android.hotel.view.UI.list.map.view.HotelMapBottomCardView
import ctrip.android.hotel.view.UI.list.map.view.IHotelMapBottomCardView
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.LogUtil

/**
 * 功    能：酒店地图页面bottom card view 功能实现类
 */
class HotelListMapBottomCardPresenter(baseActvity: BaseActivity, hotelListCacheBean: HotelListCacheBean?, hotelListCardContainerId: Int, anchorIndex: Int = 0) : HotelListMapBasePresenter(baseActvity as CtripBaseActivity, hotelListCacheBean), IHotelMapBottomCardView, HotelListMapCardListener {

    /**
     * Created in isSameCityAsZone and accessed only through safe calls, so every card operation
     * quietly does nothing if it is null.
     */
    private var bottomCardView: HotelMapBottomCardView? = null

    private val cardContainerId = hotelListCardContainerId

    private var toolBarPresenter: HotelListMapToolBarPresenter? = null

    private var maskPresenter: CardMaskAnimationPresenter? = null

    val anchorIndex = anchorIndex

    private var cardAdapter: HotelListBottomCardAdapter

    /**
     * Stays true until startBottomCardAnimation actually runs, so the first data update schedules
     * the slide-in and later updates just make the card visible.
     */
    private var bottomCardNotShown = true

    /**
     * The card view is created first because the toolbar presenter, the pager binding and the mask
     * presenter all read sub-views from it, and the final call selects the card at anchorIndex.
     */
    init {
        this.cardAdapter = HotelListBottomCardAdapter(baseActvity as CtripBaseActivity, hotelListCacheBean)
        isSameCityAsZone()
        initToolBarPresenter()
        bindAdapterToPager()
        initMaskPresenter()
        makeBottomCardSelectInMapMarkSelected(this.anchorIndex)
    }

    fun getHotelListCardContainerId(): Int {
        return cardContainerId
    }

    /**
     * 创建底部Card View并添加到容器底部
     */
    private fun isSameCityAsZone() {
        val activity = this.getBaseActvity()
        var parentViewGroup: RelativeLayout? = null
        // If the window or container is missing or the container is not a RelativeLayout, the card
        // view is still created but never attached.
        if (activity != null && activity.getWindow() != null) {
            parentViewGroup = activity.getWindow().getDecorView()?.findViewById<View>(cardContainerId) as? RelativeLayout
        }
        bottomCardView = HotelMapBottomCardView(getBaseActvity(), this)
        // Kept hidden until the first data update either shows it or runs the slide-in animation.
        bottomCardView?.visibility = View.GONE

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the card spans the full width at its
        // natural height and is pinned to the bottom.
        val bottomCardLP = RelativeLayout.LayoutParams(-1, -2)
        bottomCardLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

        parentViewGroup?.addView(bottomCardView, bottomCardLP)
    }

    /**
     * 刷新底部Card Pager Adapter的data数据
     */
    fun refreshPagerAdapterDates() {
        updateCardPagerAdapterPageData(getCurrentPageData())
    }

    /**
     * 获取BottomCardPagerAdapter并刷新数据集合
     *
     * @param newPageData 新页面数据
     */
    fun updateCardPagerAdapterPageData(newPageData: List<WiseHotelInfoViewModel>?) {
        // On the first call the card stays hidden and the animation is posted 500 ms later, but
        // the adapter gets the new data immediately in both branches.
        if (!bottomCardNotShown) bottomCardView?.visibility = View.VISIBLE else bottomCardView?.postDelayed({
            startBottomCardAnimation()
        }, 500)
        cardAdapter.initData(newPageData)
    }

    /**
     * 通知[cardAdapter]dataSetChanged
     */
    fun notifyBottomCardDataSetChanged() {
        cardAdapter.notifyDataSetChanged()
    }

    /**
     * 绑定Adapter到ViewPager
     */
    private fun bindAdapterToPager() {
        bottomCardView?.getBottomCardPager()?.setChildAdapter(cardAdapter)
        // Runs the first load with the current page data right after the adapter is attached.
        onReloadMapCardData(getCurrentPageData())
    }

    /**
     * 重新加载当前页面数据
     *
     * @param newPageData newPageData
     */
    fun onReloadMapCardData(newPageData: List<WiseHotelInfoViewModel>?) {
        // While zone markers are gathered the card is hidden and the adapter is not updated, so it
        // keeps its old data.
        if (isInZonesMarkersGatherState()) {
            makeHotelMapBottomCardGone()
        } else {
            makeHotelMapBottomCardVisible()
            removePullToRefreshView(getCurrentPageIndex())
            updateCardPagerAdapterPageData(newPageData)
        }
    }

    /**
     * 初始化灰色遮罩
     */
    private fun initMaskPresenter() {
        maskPresenter = CardMaskAnimationPresenter(getBaseActvity(), getHotelListCacheBean(), bottomCardView?.getBottomMaskContainter(), "hotelListMapHasMask", 5 * 1000L)
    }

    /**
     * 初始化toolbar
     */
    private fun initToolBarPresenter() {
        toolBarPresenter = HotelListMapToolBarPresenter(getBaseActvity(), getHotelListCacheBean(), bottomCardView?.getMapToolBarView(), this)
    }

    /**
     * remove UIPullToRefreshView
     *
     * @param currentPageIndex 当前页
     */
    private fun removePullToRefreshView(currentPageIndex: Int) {
        bottomCardView?.removeBottomCardPullToRefreshView()
    }

    /**
     * 使地图页Bottom Card 显示
     */
    fun makeHotelMapBottomCardVisible() {
        bottomCardView?.makeBottomCardVisible(getHotelListCacheBean()?.isOverseasHotel ?: false)
        maskPresenter?.startMaskAnimation()
        // The toolbar sits 10dp above the bottom while the card is shown and 40dp when it is
        // hidden.
        toolBarPresenter?.resizeMapToolBarViewBottomMargin(DeviceUtil.getPixelFromDip(10f))
    }

    /**
     * 是bottom View Gone
     */
    fun makeHotelMapBottomCardGone() {
        bottomCardView?.makeBottomCardGone()
        toolBarPresenter?.resizeMapToolBarViewBottomMargin(DeviceUtil.getPixelFromDip(40f))
    }

    /**
     * bottom Card是否展示
     *
     * @return boolean
     */
    fun isBottomCardVisible(): Boolean {
        return bottomCardView?.isBottomCardVisible() ?: false
    }

    /**
     * 根据选中marker index,决定底部card选中状态
     *
     * @param index 选中marker的index
     */
    fun makeBottomCardSelectInMapMarkSelected(index: Int) {
        // Jumps only when zones are not gathered and the page was opened from the hotel list.
        if (isInZonesMarkersGatherState()) {
            return
        }
        if (!isFromHotelList()) {
            return
        }
        val viewPager = bottomCardView?.getBottomCardPager()?.geteFreshableView()
        // Skips the call when the pager is already on index, and false switches the page without a
        // scroll animation.
        if (viewPager != null && viewPager.currentItem != index) {
            viewPager.setCurrentItem(index, false)
        }
    }

    /**
     * 地图缩放变化通知
     *
     * @param currentZoom 当前地图zoom
     */
    fun onMapZoomChange(currentZoom: Float) {
        toolBarPresenter?.onMapZoomChange(currentZoom)
    }

    /**
     * 加载上一页数据
     */
    fun loadLastPageData(): List<WiseHotelInfoViewModel>? {
        val currentPageIndex = getCurrentPageIndex()
        LogUtil.e("loadLastPageData:" + currentPageIndex)
        // Page 1 has no previous page, so the pull-to-refresh view is removed and null is
        // returned. For example, index 3 tries page 2, and only if page 2 is cached does it become
        // current and its data get returned.
        if (currentPageIndex <= 1) {
            removePullToRefreshView(currentPageIndex)
            return null
        }
        val page = currentPageIndex - 1
        val allPageDataMap = getHotelListCacheBean()?.allPageDataMap
        if (allPageDataMap != null && allPageDataMap.containsKey(page)) {
            setCurrentPageIndex(page)
            return getCurrentPageData()
        }
        return null
    }

    /**
     * 加载下一页数据用于切换Pager
     */
    fun loadNextPageData(): List<WiseHotelInfoViewModel>? {
        // For example, index 2 looks for page 3. If that page is not cached, a service request is
        // sent and the caller receives null.
        val page = getCurrentPageIndex() + 1
        val allPageDataMap = getHotelListCacheBean()?.allPageDataMap
        if (allPageDataMap != null && allPageDataMap.containsKey(page)) {
            setCurrentPageIndex(page)
            return getCurrentPageData()
        }
        sendNextPageHotelService()
        return null
    }

    override fun onBottomCardSelected(index: Int, isUserDragged: Boolean) {
        if (getBaseActvity() is HotelListMapActivity) {
            (getBaseActvity() as HotelListMapActivity).onMapCardSelected(index)
            // The trace runs only when the host is HotelListMapActivity, after it has been told
            // about the selection.
            traceBottomCardPictureSlide(index)
        }
    }

    /**
     * bottomCard滑动触发的图片滑动Trace
     *
     * @param index 当前滑动Card的index
     */
    private fun traceBottomCardPictureSlide(index: Int) {
        val hotels = getCurrentPageData()
        // Bounds checks keep get() in range. With 5 hotels, index 5 returns without tracing.
        if (CollectionUtils.isListEmpty(hotels)) return
        if (index < 0) return
        if (index >= (hotels?.size ?: 0)) return
        hotels?.get(index)?.let {
            ListMapTraceLogPresenter.tracePictureSlide(getHotelListCacheBean()?.isOverseasHotel
                    ?: false, it.hotelBasicInfo.hotelID)
        }
    }

    override fun onBottomCardPullToRefresh() {
        if (getBaseActvity() is HotelListMapActivity) {
            (getBaseActvity() as HotelListMapActivity).onMapCardPageDataLoaded(loadNextPageData())
        }
    }

    /**
     * 点击上一页btn
     */
    override fun onReviewBtnClick() {
        if (getBaseActvity() is HotelListMapActivity) {
            // Logs the action code before loading the previous page.
            HotelActionLogUtil.logCode("c_htl_pub_map_prev")
            (getBaseActvity() as HotelListMapActivity).onMapCardPageDataLoaded(loadLastPageData())
        }

    }

    /**
     * 点击换一页btn,加载下一页数据
     */
    override fun onChangeBtnClick() {
        if (getBaseActvity() is HotelListMapActivity) {
            HotelActionLogUtil.logCode("c_htl_pub_map_change")
            (getBaseActvity() as HotelListMapActivity).onMapCardPageDataLoaded(loadNextPageData())
        }
    }

    /**
     * 再搜一次
     */
    fun goCurrentSearch() {
        toolBarPresenter?.goCurrentSearch()
    }

    /**
     * 展示Bottom Card Layout操作
     */
    fun startBottomCardAnimation() {
        // Also returns early while the activity is finishing, leaving the flag true so a later
        // data update can schedule the animation again.
        if (!bottomCardNotShown) return
        if (getBaseActvity().isFinishing) {
            return
        }
        bottomCardNotShown = false
        // The card starts 200dp below its final place and slides up to offset 0 over 400 ms, and
        // fillAfter keeps it at the end position.
        val offsetY = DeviceUtil.getPixelFromDip(200f)
        val transAnimation = TranslateAnimation(0f, 0f, offsetY.toFloat(), 0f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 400
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                }
            })
        }
        // Visibility is set before startAnimation so the card is drawn during the slide.
        bottomCardView?.visibility = View.VISIBLE
        bottomCardView?.startAnimation(transAnimation)
    }

}
