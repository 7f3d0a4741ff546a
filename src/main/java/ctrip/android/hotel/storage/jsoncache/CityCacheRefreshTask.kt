/*
 * Background job that rebuilds and caches one city's festival configuration via getCacheFromNet,
 * logging any exception instead of throwing it.
 */
package ctrip.android.hotel.storage.jsoncache

import ctrip.android.hotel.view.UI.utils.HotelLogUtil

internal class CityCacheRefreshTask(private val cityId: Int) : Runnable {
    override fun run() {
        try {
            FestivalConfigurationDataProvider.getCacheFromNet(cityId)
        } catch (e: Exception) {
            HotelLogUtil.e("festival", "Parsing city strategy info error !")
        }
    }
}
