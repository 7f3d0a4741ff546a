/*
 * Runnable that shows the map navigation dialog for a prepared MapNavigationModel.
 */
package ctrip.android.hotel.framework.map

import android.app.Activity
import ctrip.business.map.MapNavigationModel
import ctrip.business.map.MapNavigationUtil

internal class NavigationDialogTask(private val activity: Activity, private val model: MapNavigationModel) : Runnable {
    override fun run() {
        val util = MapNavigationUtil.getInstance(activity)
        // Does nothing when getInstance returns null.
        util?.popMapNavigationDialogV2(model, null)
    }
}
