/*
 * Picks the detail page's bottom-bar container, using a separate container id when HotelUtils
 * reports a flex device and the regular bottom layout id otherwise.
 */
package ctrip.android.hotel.view.common.widget.bottombar

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import ctrip.android.hotel.contract.R
import ctrip.android.hotel.view.common.tools.HotelUtils

/**
 * @Description: 华为折叠屏详情页底部栏变更兼容适配
 */

object BottomBarHuaweiFoldingCompatibility {

    fun isHuaweiFoldingDevice(): Boolean = HotelUtils.isFlexDeviceEnable()

    /**
     * 获取详情页底部容器
     */
    fun getBottomBarContainerId(actvity: Activity): ViewGroup? {
        val containerId = if (isHuaweiFoldingDevice()) {
            R.id.hotel_detail_huawei_folding_device_bottom_container
        } else {
            R.id.hotel_detail_bottom_layout
        }
        // The id is searched from the window's decor view, so the whole activity hierarchy is
        // covered; a missing window, a missing view or a view that is not a ViewGroup yields null.
        return actvity.window?.decorView?.findViewById<View>(containerId) as? ViewGroup
    }
}
