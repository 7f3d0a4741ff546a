/*
 * Fetches and keeps the landmark strategy data for one city and point of interest. createRequest
 * builds a request bean from the constructor's cityId and poiId, and handleResponse takes the
 * reply, caches its whole poiInfoList in PoiInfoCache and keeps the first entry for getPoiInfo.
 * getPoiInfo therefore returns null until a response with a non-empty list has been handled. Each
 * method first asks ASMUtils.getInterface for a handler under its index; when one is returned, the
 * call goes to it and the method's own body is skipped.
 */
package ctrip.android.hotel.view.UI.list.poi.landmark

import com.miderel.patchdispatcher.ASMUtils
import ctrip.android.hotel.contract.LandmarkStrategyRequest
import ctrip.android.hotel.contract.LandmarkStrategyResponse
import ctrip.android.hotel.contract.model.CityRaiderPoiInfo
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.view.UI.list.poi.PoiInfoCache
import ctrip.business.CtripBusinessBean

class LandmarkStrategyHolder(private val cityId: Int, private val poiId: String) {

    private var poiInfo: CityRaiderPoiInfo? = null
    
    fun getPoiInfo(): CityRaiderPoiInfo? {
        if(ASMUtils.getInterface("849a09598be426ed1d038d4805908273", 1)!=null) return ASMUtils.getInterface("849a09598be426ed1d038d4805908273", 1).accessFunc(1, arrayOf<Any>(), this) as CityRaiderPoiInfo? 
        return poiInfo
    }

    fun createRequest() : CtripBusinessBean { 
        if(ASMUtils.getInterface("849a09598be426ed1d038d4805908273", 3)!=null) return ASMUtils.getInterface("849a09598be426ed1d038d4805908273", 3).accessFunc(3, arrayOf<Any>(), this) as CtripBusinessBean; 
        return LandmarkStrategyRequest().apply {
            cityID = cityId
            // The qualified this is needed because inside apply a bare poiId resolves to the
            // request's own property.
            poiId = this@LandmarkStrategyHolder.poiId
        }
    }

    fun handleResponse(responseBean: CtripBusinessBean) {
        if(ASMUtils.getInterface("849a09598be426ed1d038d4805908273", 4)!=null){ ASMUtils.getInterface("849a09598be426ed1d038d4805908273", 4).accessFunc(4, arrayOf<Any>(responseBean), this);return;} 
        // Other bean types are ignored, and an empty list leaves any earlier poiInfo unchanged.
        if (responseBean is LandmarkStrategyResponse) {
            responseBean.apply {
                if(!CollectionUtils.isListEmpty(poiInfoList)) {
                    PoiInfoCache.cachePoiInfos(poiInfoList)
                    poiInfo = poiInfoList[0]
                }
            }
        }
    }

}
