/*
 * Click handler that opens the POI detail screen for one filter node. It passes the node's filter
 * id as poiId and the cached city id as cityId, and logs one click code before the screen starts
 * and another after.
 */
package ctrip.android.hotel.view.UI.list.bigmap

import android.content.Intent
import android.view.View
import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.framework.filter.FilterNode
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.hotel.view.UI.list.poi.HotelPoiDetailActvity
import ctrip.android.hotel.view.UI.list.poi.cache.PoiInfoCache

internal class PoiDetailClickListener(val node: FilterNode, val outer: SmallMapController, val items: ArrayList<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A non-null handler from ASMUtils takes the click, and nothing is logged or opened.
        if (ASMUtils.getInterface("12a225bd71b75eaab426ba7bc6234346", 1) != null) {
            ASMUtils.getInterface("12a225bd71b75eaab426ba7bc6234346", 1).accessFunc(1, arrayOf(v), this);
            return
        }

        HotelActionLogUtil.logCode("c_htl_c_app_oversea_citystrategy_poidesc_click")

        // The POI info cache is emptied before the detail screen is started, so that screen begins
        // with an empty cache.
        PoiInfoCache.clearCache()
        val intent = Intent(outer.activity, HotelPoiDetailActvity::class.java)
        intent.putExtra("poiId", node.filterId)
        // When getCacheBean returns null, the safe call passes null as cityId instead of failing.
        intent.putExtra("cityId", outer.getCacheBean()?.cityId)
        outer.activity.startActivity(intent)

        HotelActionLogUtil.logCode("c_htl_c_app_oversea_citystrategy_entrance_click")
    }

}
