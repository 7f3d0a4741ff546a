/*
 * Keeps one process-wide list of CityRaiderPoiInfo, replaced wholesale by cachePoiInfos, so the
 * detail screen can find an entry by poiId without a request.
 */
package ctrip.android.hotel.view.UI.list.poi

import ctrip.android.hotel.contract.model.CityRaiderPoiInfo

/**
 * Desc: 缓存poiInfo
 */
object PoiInfoCache {
    private val poiInfos = mutableListOf<CityRaiderPoiInfo>()

    fun cachePoiInfos(poiInfos: List<CityRaiderPoiInfo>) {
        this.poiInfos.clear()
        this.poiInfos.addAll(poiInfos)
    }

    /**
     * A linear scan returns the first match. It gives null when the id is absent or after
     * clearCache.
     */
    fun findPoiInfo(poiId: String): CityRaiderPoiInfo? {
        poiInfos.forEach {
            if (it.poiId == poiId) {
                return it
            }
        }
        return null
    }

    fun clearCache() {
        poiInfos.clear()
    }
}
