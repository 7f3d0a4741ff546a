/*
 * Fetches and caches hotel start prices for a date range so list items can show them. A caller
 * fills a wrapper with setData, buildRequest turns those dates and IDs into a request bean, and
 * handle stores each returned hotel's price and tax text in the companion priceCache under a key
 * built from hotel ID and dates. clearPrice fills list items that already have a cached price and
 * returns the IDs still missing, in the same Int form setData takes, after zeroing their price.
 * refreshPrice rewrites every matching item from the cache. The cache is shared by all wrappers
 * and holds at most 512 entries.
 */
package ctrip.android.hotel.sender.service.business.inquire

import androidx.collection.LruCache

import ctrip.android.hotel.contract.HotelListSearchV2Request
import ctrip.android.hotel.contract.HotelListSearchV2Response
import ctrip.android.hotel.contract.model.HotelIdSearchSetting
import ctrip.android.hotel.contract.model.HotelListSearchSetting
import ctrip.android.hotel.contract.model.HotelSearchSetting
import ctrip.android.hotel.framework.model.FilterSimpleDataModel
import ctrip.android.hotel.framework.model.HotelCityModel
import ctrip.android.hotel.framework.model.citylist.HotelModelForCityList
import ctrip.android.hotel.framework.sotp.request.IHotelLightServiceRequest
import ctrip.business.CtripBusinessBean

class HotelPriceRequestWrapper : IHotelLightServiceRequest {
    /**
     * The dates are kept after buildRequest because handle needs them to build the same cache
     * keys.
     */
    var mCheckIn: String = ""

    var mCheckOut: String = ""

    var hotelIds: ArrayList<HotelIdSearchSetting> = ArrayList()

    /**
     * Replaces hotelIds rather than appending, so a reused wrapper requests only the latest IDs;
     * an empty list gives an empty ID list in the request.
     */
    fun setData(checkIn: String, checkOut: String, hotelId: List<Int>) {
        mCheckIn = checkIn
        mCheckOut = checkOut
        hotelIds = ArrayList()
        hotelId.forEach {
            val newHotelId = HotelIdSearchSetting()
            newHotelId.hotelId = it
            hotelIds.add(newHotelId)
        }
    }


    /**
     * Dates go into the general search setting and hotel IDs into the list setting.
     */
    override fun buildRequest(): CtripBusinessBean {
        val bean = HotelListSearchV2Request()

        val cSearchSetting = HotelSearchSetting()
        cSearchSetting.checkInDate = mCheckIn
        cSearchSetting.checkOutDate = mCheckOut
        bean.searchSetting = cSearchSetting
        bean.setRealServiceCode("17100104")

        val cSearchSetting2 = HotelListSearchSetting()
        cSearchSetting2.searchHotelIdList = hotelIds
        bean.hotelListSearchSetting = cSearchSetting2
        return bean
    }

    override fun handle(responseBean: CtripBusinessBean?) {
        // A null response or one of another type is ignored, leaving the cache unchanged.
        val resBean = responseBean as? HotelListSearchV2Response ?: return
        resBean.hotelInfoList?.forEach {
            // A hotel without basic info is cached under ID 0.
            val hotelId = it.hotelBasicInfo?.hotelID ?: 0

            val hotelCacheKey = getCacheKey(hotelId, mCheckIn, mCheckOut)
            // Only the first price entry with priceType 4 is used; if there is none, or its price
            // is null, nothing is stored and any earlier entry for that key stays.
            it.priceInfoList?.firstOrNull {
                it.priceType == 4
            }?.priceBasicInfo?.price?.let { price ->
                val priceValue = price.priceValue
                // Here `it` is the hotel from the outer loop, so the tax text comes from the
                // hotel-level price summary; it is null when no tip has promotionKey 7.
                val tax = it.priceSummary?.promotionTips?.firstOrNull {
                    it.promotionKey == 7
                }?.promotionText

                // put replaces an earlier entry for the same key.
                priceCache.put(hotelCacheKey, Pair(priceValue, tax))
            }
        }
    }

    override fun handleFail(responseBean: CtripBusinessBean?) {

    }

    companion object {
        /**
         * Each entry counts as one toward the 512 limit, so the least recently used pair is
         * dropped once a 513th key is added.
         */
        @JvmStatic
        val priceCache: LruCache<String, Pair<Long, String?>> =
            LruCache<String, Pair<Long, String?>>(512)

        @JvmStatic
        fun clearAllCache() {
            // After this, clearPrice reports every hotel as missing and refreshPrice zeroes every
            // price.
            priceCache.evictAll()
        }

        @JvmStatic
        fun getCacheKey(hotelID: Int, checkIn: String, checkOut: String): String {
            // Hotel 123 with check-in "A" and check-out "B" gives "123AB".
            return "$hotelID$checkIn$checkOut"
        }

        @JvmStatic
        fun clearPrice(
            dataList: List<Any>,
            checkIn: String,
            checkOut: String
        ): MutableList<Int> {
            val hotelList = mutableListOf<Int>()
            // Items may be city-list wrappers or filter models; each branch handles one type, and
            // other items are skipped.
            dataList.forEach {
                val cityModel = (it as? HotelModelForCityList)?.cityModel
                if (cityModel is HotelCityModel) {
                    val keywordType =
                        cityModel.hotelAdditionInfoModel?.keywordType // 目前逻辑先调整为酒店才给价格
                    // Only keywordType 1 entries get prices; others are neither changed nor
                    // requested.
                    if (keywordType != null && keywordType == 1) {
                        // Missing hotel info maps to ID 0, which is looked up like any other ID.
                        val hotelId = cityModel.hotelAdditionInfoModel?.hotelInfoModel?.hotelID ?: 0
                        val cacheKey = getCacheKey(hotelId , checkIn, checkOut)
                        val priceModel = priceCache[cacheKey]
                        // On a hit, price and tax are copied; on a miss, the ID is collected and
                        // the price set to 0, while tax keeps its old value.
                        if (priceModel != null) {
                            cityModel.hotelAdditionInfoModel?.hotelInfoModel?.startPrice?.price?.priceValue =
                                priceModel.first
                            cityModel.hotelAdditionInfoModel?.hotelInfoModel?.tax =
                                priceModel.second
                        } else {
                            // 没有价格缓存的，准备加入请求队列
                            hotelList.add(hotelId)

                            // 酒店没有价格数据的时候，置0处理，原先可能是填充的筛选价格的
                            cityModel.hotelAdditionInfoModel?.hotelInfoModel?.startPrice?.price?.priceValue =
                                0
                        }
                    }
                }

                val hotelInfo = (it as? FilterSimpleDataModel)?.hotelInfoModel
                if (hotelInfo != null) {
                    val hotelId = hotelInfo.hotelID
                    val cacheKey = getCacheKey(hotelId , checkIn, checkOut)
                    val priceModel = priceCache[cacheKey]
                    if (priceModel != null) {
                        hotelInfo.startPrice?.price?.priceValue = priceModel.first
                        hotelInfo.tax = priceModel.second
                    } else {
                        // 没有价格缓存的，准备加入请求队列
                        hotelList.add(hotelId)

                        // 酒店没有价格数据的时候，置0处理，原先可能是填充的筛选价格的
                        hotelInfo.startPrice?.price?.priceValue = 0
                    }
                }
            }

            // The same ID appears twice if a hotel occurs twice in dataList.
            return hotelList
        }

        @JvmStatic
        fun refreshPrice(dataList: List<Any>, checkIn: String, checkOut: String) {
            // Unlike clearPrice, each matching item is overwritten whether or not it is cached: a
            // miss sets the price to 0 and the tax to null, and no IDs are returned.
            dataList.forEach {
                val listItem = it as? HotelModelForCityList
                val hotelCity = listItem?.cityModel as? HotelCityModel
                if (hotelCity != null) {
                    val keywordType = hotelCity.hotelAdditionInfoModel?.keywordType
                    if (keywordType != null && keywordType == 1) {
                        val hotelId = hotelCity.hotelAdditionInfoModel?.hotelInfoModel?.hotelID ?: 0
                        val cacheKey = getCacheKey(hotelId , checkIn, checkOut)
                        val priceModel = priceCache[cacheKey]
                        hotelCity.hotelAdditionInfoModel?.hotelInfoModel?.startPrice?.price?.priceValue =
                            priceModel?.first ?: 0
                        hotelCity.hotelAdditionInfoModel?.hotelInfoModel?.tax =
                            priceModel?.second
                    }
                }

                val hotelInfo = (it as? FilterSimpleDataModel)?.hotelInfoModel
                if (hotelInfo != null) {
                    val hotelId = hotelInfo.hotelID
                    val cacheKey = getCacheKey(hotelId , checkIn, checkOut)
                    val priceModel = priceCache[cacheKey]
                    // With no cache entry, the elvis gives 0, matching what clearPrice writes for
                    // a miss.
                    hotelInfo.startPrice?.price?.priceValue = priceModel?.first ?: 0
                    hotelInfo.tax = priceModel?.second
                }
            }
        }
    }
}
