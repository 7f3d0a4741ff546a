/*
 * Sizes the hotel list and its map filter container for foldable (flex) devices and chooses which
 * container id holds the top map. On a flex device, adjustLayoutForFolding splits the screen width
 * in half between the list content and the right-side map container, and fills that container with
 * a loading view; otherwise both get the full screen width. resolveItemCount asks the small-map
 * presenter whether a map is shown and, if so, returns its map height off flex devices.
 */
package ctrip.android.hotel.view.UI.list.filter.animator

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import ctrip.android.hotel.contract.R
import ctrip.android.hotel.view.common.tools.HotelUtils
import ctrip.foundation.util.DeviceUtil

/**

 * 折叠屏设备布局辅助类

 */

object HotelFoldingLayoutHelper {

 

private const val MIN_FLEX_SCREEN_WIDTH = 2200

private const val MAX_FLEX_SCREEN_WIDTH = 2236

 

/**

 * 检查是否为折叠屏设备

 */

fun isFlexDeviceEnabled(): Boolean {

return HotelUtils.isFlexDeviceEnable()

}

 

/**

 * 获取筛选栏容器ID

 */

fun getFilterContainerId(): Int {

// Both adjustLayoutForFolding and the map presenter use this id, so on a flex device the map goes
// into the right-hand container rather than the top one.
return if (isFlexDeviceEnabled()) {

R.id.huawei_folding_device_right_map_filter_container

} else {

R.id.top_map_filter_container

}

}

 

/**

 * 折叠屏设备布局调整

 * 包括内容区域宽度调整和地图容器宽度调整

 */

fun adjustLayoutForFolding(activity: Activity) {

val window = activity.window

val rootView = window.decorView

 

val content = rootView.findViewById<View>(R.id.hotel_list_content_root_view) as? ViewGroup

val mapFilterContainer = rootView.findViewById<View>(getFilterContainerId()) as? ViewGroup

// Clears the container first so that repeated calls leave at most one loading view in it.
mapFilterContainer?.removeAllViews()

 

// 获取布局参数

val rootLp = content?.layoutParams as? LinearLayout.LayoutParams

val filterLp = mapFilterContainer?.layoutParams as? LinearLayout.LayoutParams

 

// 宽度调整

var width = DeviceUtil.getScreenWidth()

if (isFlexDeviceEnabled()){

// For example, a 2000 px wide screen gives 1000 px to the list and 1000 px to the map container.
width = DeviceUtil.getScreenWidth()/2

mapFilterContainer?.visibility = View.VISIBLE

// Inflated with attachToRoot false so the view takes the container's layout params, then added
// explicitly on the next line.
val mapLoadingView = LayoutInflater.from(activity).inflate(R.layout.hotel_list_view_loading_layout, mapFilterContainer, false)

mapFilterContainer?.addView(mapLoadingView)

}

// Off flex devices both views get the full screen width; the casts yield null when the parent is
// not a LinearLayout, and then the width is left unchanged.
rootLp?.width = width

filterLp?.width = width

 

// 触发重新布局

rootView.requestLayout()

}

 

/**

 * 计算一页应该加载的item数量

 */

fun resolveItemCount(presenter: TopSmallMapPresenter?): Int {

val defaultItemCount = 0

// presenter.shouldShowMap() can create the presenter's map views on its first true result, so this
// check is not free of side effects.
if (presenter == null || !presenter.shouldShowMap()){

return defaultItemCount

}

return if (isFlexDeviceEnabled()) {

defaultItemCount

} else {

// Off flex devices the result is the small map's height, which is 0 until that map exists.
presenter.getSmallMapIndex()

}

}

}
