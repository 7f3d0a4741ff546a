/*
 * Builds a small map panel above the hotel list, sizes it for the device and places it in a window
 * layout found by id. Taps on its two buttons are forwarded to a TopSmallMapListener. The
 * constructor runs sizing, inflation, view lookup with map creation, and click binding in a fixed
 * order, and each step reads fields the step before set. Callers then toggle the panel with
 * show/hide and its spinner with showLoading/hideLoading, and reach the map through unitedMapView.
 */
package ctrip.android.hotel.view.UI.list.topsmallmap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.framework.BaseActivity
import ctrip.android.hotel.view.UI.list.HotelListActivity
import ctrip.android.hotel.view.UI.list.filter.animator.HotelFoldingLayoutHelper
import ctrip.android.hotel.view.UI.list.map.view.HotelListUnitedMapView
import ctrip.android.hotel.view.UI.list.map.view.MapEventListener
import ctrip.android.hotel.view.UI.utils.HotelDrawableUtils
import ctrip.android.hotel.view.common.widget.pinnedHeader.PinnedHeaderListView
import ctrip.android.map.CMapProps
import ctrip.android.map.CtripMapLatLng
import ctrip.foundation.util.DeviceUtil
import ctrip.foundation.util.threadUtils.ThreadUtils

class TopSmallMapPresenter(
  baseActvity: BaseActivity,
  private val showLocationMark: Boolean,
  private val parentViewId: Int,
  private val iHotelMapView: MapEventListener,
  val iHotelListTopSmallMapView: TopSmallMapListener,
  private val mapLatLng: CtripMapLatLng?
) {

  private var parentLayout: LinearLayout? = null
  var topSmallMapView: RelativeLayout? = null
    private set
  private var mapContainer: LinearLayout? = null
  private var jumpToListMapView: TextView? = null
  var unitedMapView: HotelListUnitedMapView? = null
    private set
  private var closeMapButton: View? = null
  var gradientView: View? = null
    private set

  private val activity: BaseActivity

  // 默认参数
  private var screenWidth = 0
  /**
   * Panel height in pixels. It starts at 200dp and may be replaced by initSize; on flex devices it
   * holds MATCH_PARENT, a negative constant rather than a size.
   */
  var mapHeight = 0
    private set

  private val filterBarHeight: Int
  private val bottomBarHeight: Int
  /**
   * Bounds on the panel height, as fractions of screen height: 38.2% upper and 8% lower.
   */
  private val maxMapHeight: Float
  private val minMapHeight: Float

  init {
    activity = baseActvity
    screenWidth = DeviceUtil.getScreenWidth()
    mapHeight = DeviceUtil.getPixelFromDip(200F)
    filterBarHeight = DeviceUtil.getPixelFromDip(50F)
    bottomBarHeight = DeviceUtil.getPixelFromDip(42F)
    maxMapHeight = DeviceUtil.getScreenHeight() * 0.382F
    minMapHeight = DeviceUtil.getScreenHeight() * 0.08F
  }

  /**
   * Must stay after the block above, because initSize reads the bar heights and bounds that block
   * sets.
   */
  init {
    initSize()
    addTopSmallMap()
    initViews()
    bindClickListeners()
  }

  private fun initSize() {
    if (HotelFoldingLayoutHelper.isFlexDeviceEnabled()) {
      mapHeight = ViewGroup.LayoutParams.MATCH_PARENT
      screenWidth = DeviceUtil.getScreenWidth().div(2)
    } else {
      if (activity is HotelListActivity) {
        // Subtracts the filter bar, the bottom bar and the activity's top bar from the upper
        // bound. For example, on a 2000px screen at density 3: 764 - 150 - 126 - 150 = 338, which
        // is above the 160 floor, so 338 is used. With a 400px top bar the result is 88, which
        // falls back to 160. Other activities keep the 200dp default.
        val availableHeight = (maxMapHeight - filterBarHeight - bottomBarHeight - (activity as HotelListActivity).topCommonBarHeight).toInt()
        if (availableHeight > minMapHeight) {
          mapHeight = availableHeight
        } else {
          mapHeight = minMapHeight.toInt()
        }
      }
      screenWidth = DeviceUtil.getScreenWidth()
    }
  }

  private fun addTopSmallMap() {
    val window: Window? = activity.getWindow()
    parentLayout = window?.getDecorView()?.findViewById<View>(parentViewId) as? LinearLayout
    // Clears whatever the parent already holds, so only this panel remains in it.
    parentLayout?.removeAllViews()
    // Inflated without attaching, so the explicit width and height below are the params used. If
    // the parent is not found, the panel is still built but never added.
    topSmallMapView = LayoutInflater.from(activity).inflate(
      R.layout.hotel_list_top_small_map_layout,
      parentLayout,
      false
    ) as? RelativeLayout
    val mlp = LinearLayout.LayoutParams(
      screenWidth,
      mapHeight
    )
    parentLayout?.addView(topSmallMapView, mlp)
  }

  private fun initViews() {
    val listMapTopDividerView = topSmallMapView?.findViewById<View>(R.id.list_map_top_divider_view)
    listMapTopDividerView?.background =
        HotelDrawableUtils.build_solid_top_to_bottom("#ffcccccc", "#00ffffff")
    val listMapBottomDividerView =
        topSmallMapView?.findViewById<View>(R.id.list_map_bottom_divider_view)
    listMapBottomDividerView?.background =
        HotelDrawableUtils.build_solid_top_to_bottom("#00ffffff", "#ffcccccc")
    mapContainer = topSmallMapView?.findViewById<View>(R.id.top_small_map_container) as? LinearLayout
    // Runs after mapContainer is looked up, because the map view is added into it.
    initMap()
    jumpToListMapView = topSmallMapView?.findViewById<View>(R.id.jump_list_map_tv) as? TextView
    jumpToListMapView?.setBackground(
      HotelDrawableUtils.build_rectangle_solid_radius(
        "#0087f6",
        14F
      )
    )
    closeMapButton = topSmallMapView?.findViewById<View>(R.id.close_small_map_im)
    gradientView = topSmallMapView?.findViewById<View>(R.id.animation_gradient_view)

    // Flex devices show no close button, so only onJumpToListMap can fire there.
    if (HotelFoldingLayoutHelper.isFlexDeviceEnabled()) {
      closeMapButton?.setVisibility(View.GONE)
    } else {
      closeMapButton?.setVisibility(View.VISIBLE)
    }
  }

  private fun initMap() {
    val mapProps = CMapProps()
    mapProps.setMapLatLng(mapLatLng)
    // Starts at zoom 12 within a 3–20 range, centred on the constructor's coordinate, which may be
    // null.
    mapProps.setInitalZoomLevel(12.0)
    mapProps.setMaxZoomLevel(20)
    mapProps.setMinZoomLevel(3)
    mapProps.setBizType("hotel")
    unitedMapView = HotelListUnitedMapView(activity, null, mapProps, iHotelMapView, showLocationMark)
    val lp = LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
    mapContainer?.addView(unitedMapView, lp)
  }

  /**
   * Has to run after initViews. A view that was not found stays null and gets no listener.
   */
  private fun bindClickListeners() {
    jumpToListMapView?.setOnClickListener {
      this.iHotelListTopSmallMapView.onJumpToListMap()
    }
    closeMapButton?.setOnClickListener {
      // 关闭地图
      this.iHotelListTopSmallMapView.onCloseMap()
    }
  }

  fun show() {
    // Acts only on a change of state, so the top filter bar refreshes once per transition. The
    // list's scroll bar is hidden while the map shows.
    if (parentLayout?.getVisibility() != View.VISIBLE) {
      parentLayout?.visibility = View.VISIBLE
      if (activity is HotelListActivity) {
        val listView: PinnedHeaderListView? = (activity as HotelListActivity).listView
        listView?.setVerticalScrollBarEnabled(false)
        (activity as HotelListActivity).refreshTopFilterBar()
      }
    }
  }

  fun hide() {
    // Mirrors show: restores the list's scroll bar when the map goes away.
    if (parentLayout?.getVisibility() != View.GONE) {
      parentLayout?.visibility = View.GONE
      if (activity is HotelListActivity) {
        val listView: PinnedHeaderListView? = (activity as HotelListActivity).listView
        listView?.setVerticalScrollBarEnabled(true)
        (activity as HotelListActivity).refreshTopFilterBar()
      }
    }
  }

  fun showLoading() {
    val loadingView = topSmallMapView?.findViewById<View>(R.id.hotel_list_map_loading_view)
    loadingView?.visibility = View.VISIBLE
  }

  fun hideLoading() {
    // Hides the spinner after 500 ms. The view is looked up again when the delayed task fires, and
    // a pending hide still runs if showLoading is called within that window.
    ThreadUtils.postDelayed(object : Runnable {
      override fun run() {
        val loadingView = topSmallMapView?.findViewById<View>(R.id.hotel_list_map_loading_view)
        loadingView?.visibility = View.GONE
      }
    }, 500)
  }

  fun enableLocationDirection(enable: Boolean) {
    // Both location calls do nothing if the map view was never created.
    unitedMapView?.enableMapLocationDirection(enable)
  }

  fun showCurrentLocation() {
    unitedMapView?.showCurrentLocationMarkOnMap()
  }
}
