/*
 * Runs the hotel card strip along the bottom of the hotel list's map screen. The constructor
 * attaches a HotelMapBottomCardView to the map's RelativeLayout, binds the card adapter, creates
 * the mask presenter and wires the map tool bar, in that order, because the later steps read views
 * that the card view owns. updateHotels feeds hotel lists in, decides whether the strip shows, and
 * realigns the pager with the host's selected index. Pager page changes flow back to the host as
 * marker selections. Showing or hiding the strip also shifts the tool bar and the back-to-list
 * button through their bottom margins.
 */
package ctrip.android.hotel.view.UI.list.bigmap

import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.list.HotelListActivity
import ctrip.android.hotel.view.UI.list.filter.map.MapBubbleHelper
import ctrip.android.hotel.view.UI.list.map.bottomcard.CardPagerAdapter
import ctrip.android.hotel.view.UI.list.map.presenter.MapBottomMaskPresenter
import ctrip.android.hotel.view.UI.list.map.view.BottomCardCallback
import ctrip.android.hotel.view.UI.list.map.view.HotelMapBottomCardView
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils
import ctrip.android.hotel.view.common.tools.HotelLoadingManger
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.android.hotel.viewmodel.hotel.HotelListCacheBean
import ctrip.android.hotel.viewmodel.hotel.viewmodel.WiseHotelInfoViewModel
import ctrip.android.map.CtripMapToolBarView
import ctrip.android.map.baidu.CBaiduMapView
import ctrip.android.map.google.CGoogleMapView
import ctrip.foundation.util.DeviceUtil

/**
 * activity, bean and loadingManager are inherited from HotelListDataManager. When listHost is
 * null, the map-search checks never match, the location button is never bound, and the page falls
 * back to 0.
 */
class MapBottomCardPresenter(
    baseActivity: HotelListActivity,
    bean: HotelListCacheBean?,
    private val listHost: HotelBigMapController?,
    private val mapViewId: Int,
    currentPage: Int
) : HotelListDataManager(baseActivity, bean), BottomCardCallback {
    private var bottomCardView: HotelMapBottomCardView? = null
    private var mapToolBar: CtripMapToolBarView? = null
    private var backToListButton: TextView? = null
    private var maskController: MapBottomMaskPresenter? = null

    private val cardAdapter: CardPagerAdapter =
        CardPagerAdapter(baseActivity as BaseActivity?, bean)
    /**
     * Stays true until the first delayed slide-in runs, so only the first data delivery animates
     * the card in.
     */
    private var pendingEntrance = true

    init {
        initBottomCard()
        bindPagerAdapter()
        initMaskController()
        initToolBar()
        setCurrentPage(currentPage)
    }

    /**
     * If the view found by mapViewId is not a RelativeLayout, the card is still created but never
     * attached.
     */
    private fun initBottomCard() {
        val activityRoot: View? = activity.findViewById(mapViewId)
        val parentView = activityRoot as? RelativeLayout
        bottomCardView = HotelMapBottomCardView(activity as BaseActivity?, this)
        // The card starts hidden. mapToolBar and backToListButton are still null here, so the
        // margin update inside hideBottomCard has no effect yet.
        hideBottomCard()
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        parentView?.addView(bottomCardView, lp)
        backToListButton = bottomCardView?.findViewById<TextView>(R.id.tv_back_to_list)
        backToListButton?.setBackground(
            HotelDrawableUtils.build_rectangle_solid_radius(
                "#0087f6",
                14f
            )
        )
        backToListButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
              HotelActionLogUtil.logCode("c_mapbacklist")
                // A null list fragment makes the click only log.
                val fragment = activity.listFragment
                fragment?.goMapView()
            }
        })
        backToListButton?.visibility = View.VISIBLE
    }

    /**
     * The adapter gets the data whether or not the card is visible yet. If the card is not
     * visible, it appears once the delayed animation runs.
     */
    private fun setCardData(hotels: List<WiseHotelInfoViewModel>?) {
        if (!pendingEntrance) {
            bottomCardView?.visibility = View.VISIBLE
        } else {
            // First data: keep the card hidden and slide it in after a short delay
            bottomCardView?.visibility = View.GONE
            // Each call made while pendingEntrance is still true posts another runnable.
            // animateCardIn clears the flag on its first run, so later runnables return at once.
            bottomCardView?.postDelayed({ animateCardIn() }, 500)
        }
        cardAdapter.setHoltels(hotels)
    }

    fun refreshCards() {
        cardAdapter.notifyDataSetChanged()
    }

    private fun bindPagerAdapter() {
        bottomCardView?.getBottomCardPager()?.setChildAdapter(cardAdapter)
    }

    /**
     * A null list still shows the card and passes null to the adapter; only a non-null empty list
     * hides it. In map-search mode the card is hidden whatever the data. For example, three hotels
     * with selected index 2 show the card on the third page.
     */
    fun updateHotels(hotels: List<WiseHotelInfoViewModel>?) {
        if (listHost?.isMapSearchMode() == true) {
            hideBottomCard()
            return
        }
        if (hotels != null && hotels.isEmpty()) {
            hideBottomCard()
            return
        }
        if (HotelUtils.isShowPromotionOnMapHotel(bean?.isOverseasHotel() == true)) {
            val layoutParams: ViewGroup.LayoutParams? = bottomCardView?.getBottomCardPager()?.layoutParams
            // The pager is raised to 180dp for promotions and is not reset here when promotions
            // stop showing.
            layoutParams?.height = DeviceUtil.getPixelFromDip(180f)
        }
        showBottomCard()
        bottomCardView?.removeBottomCardPullToRefreshView()
        setCardData(hotels)
        // New data can reset the pager, so the page is realigned to the host's selected marker
        // after binding.
        setCurrentPage(listHost?.getSelectedIndex() ?: 0)
    }

    private fun initMaskController() {
        maskController = MapBottomMaskPresenter(activity as BaseActivity?, bean, bottomCardView?.getBottomMaskContainter())
    }

    private fun initToolBar() {
        mapToolBar = bottomCardView?.getMapToolBarView()
        loadingManager = HotelLoadingManger()
        bindLocationButton()
    }

    private fun bindLocationButton() {
        // The method returns early when there is no host map view or it has no child. In that case
        // the location button is never set up.
        val hotelListUnitedMapView = listHost?.getMapView() ?: return
        if (hotelListUnitedMapView.childCount <= 0) {
            return
        }
        // Only the first child is checked, and only for a Google or Baidu map view, before the
        // map's own tool bar is enabled.
        val childView = hotelListUnitedMapView.getChildAt(0)
        if (childView is CGoogleMapView) {
            (childView as CGoogleMapView).setToolBarVisibility(true)
        } else if (childView is CBaiduMapView) {
            (childView as CBaiduMapView).setToolBarVisibility(true)
        }
        mapToolBar?.setLocationButton(object : View.OnClickListener {
            override fun onClick(v: View?) {
                HotelActionLogUtil.logCode("c_htl_c_app_list_map_location_click")
                // The map is flagged as touched before the location click is forwarded, and
                // mapLocation is read at click time, not at bind time.
                listHost?.setMapTouched(true)
                val mapLocation = hotelListUnitedMapView.mapLocation
                if (mapLocation != null) {
                    mapLocation.onClick(v)
                }
            }
        })
        mapToolBar?.setLocationVisibility(true)
    }

    fun showBottomCard() {
        bottomCardView?.makeBottomCardVisible()
        maskController?.onBottomCardShown()
        // A visible card uses a 10dp margin, while the hidden state uses 40dp.
        setBottomMargin(DeviceUtil.getPixelFromDip(10f))
    }

    fun hideBottomCard() {
        bottomCardView?.makeBottomCardGone()
        setBottomMargin(DeviceUtil.getPixelFromDip(40f))
    }

    /**
     * Margins change only on views whose params are FrameLayout.LayoutParams; other layout param
     * types are left unchanged.
     */
    private fun setBottomMargin(bottomMargin: Int) {
        val mapParams = mapToolBar?.getLayoutParams() as? FrameLayout.LayoutParams
        if (mapParams != null) {
            mapParams.bottomMargin = bottomMargin
        }
        val bottomParams = backToListButton?.getLayoutParams() as? FrameLayout.LayoutParams
        if (bottomParams != null) {
            bottomParams.bottomMargin = bottomMargin
        }
        mapToolBar?.requestLayout()
    }

    fun isCardShowing(): Boolean {
        return bottomCardView?.isBottomCardVisible() == true
    }

    fun setCurrentPage(position: Int) {
        if (listHost?.isMapSearchMode() == true) {
            return
        }
        // The page is set only when it differs, and without a smooth scroll. Map-search mode skips
        // it entirely.
        val cardPager = bottomCardView?.getBottomCardPager()?.geteFreshableView()
        if (cardPager != null && cardPager.currentItem != position) {
            cardPager.setCurrentItem(position, false)
        }
    }

    /**
     * The host marker follows every page change, but only swipes by the user are logged.
     */
    override fun onBottomCardPageSelected(position: Int, fromUser: Boolean) {
        listHost?.selectMarker(position)
        if (fromUser) {
            notifyItemSelected(position)
        }
    }

    /**
     * The method returns on an empty list or an out-of-range index. With five hotels, position 4
     * logs with the last-item flag true and position 5 is ignored.
     */
    private fun notifyItemSelected(position: Int) {
        val hotels = cardAdapter.getHoltels()
        if (CollectionUtils.isListEmpty(hotels)) {
            return
        }
        if (position < 0) {
            return
        }
        val count: Int = hotels?.size ?: 0
        if (position >= count) {
            return
        }
        val viewModel = hotels!!.get(position)
        MapBubbleHelper.logPictureSlide(viewModel, position, position == count - 1)
    }

    /**
     * Pull-to-refresh is a no-op here; updateHotels also removes its view from the card.
     */
    override fun onBottomCardRefresh() {
    }

    /**
     * The method returns if the entrance already ran or the activity is finishing. Otherwise the
     * card slides up from 200dp below over 400ms, and fillAfter keeps it at its final position.
     */
    private fun animateCardIn() {
        if (!pendingEntrance) {
            return
        }
        if (activity.isFinishing) {
            return
        }
        pendingEntrance = false
        val offset = DeviceUtil.getPixelFromDip(200f)
        val animation = TranslateAnimation(0f, 0f, offset.toFloat(), 0f)
        animation.setInterpolator(AccelerateDecelerateInterpolator())
        animation.duration = 400
        animation.fillAfter = true
        animation.setAnimationListener(CardAnimationListener())
        bottomCardView?.setVisibility(View.VISIBLE)
        bottomCardView?.startAnimation(animation)

    }

    /**
     * Every callback is empty, so the animation's end triggers no further work.
     */
    class CardAnimationListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }
}
