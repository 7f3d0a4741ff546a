/*
 * Builds a per-city festival skin configuration from one JSON record read through HotelDBUtils and
 * keeps the results in an in-memory LRU map keyed by city id. getValueByCity serves the map first
 * and falls back to getCacheFromNet. That method parses the record, applies the global skin only
 * inside its start/end window, overlays matching city text, then stores the model. refreshCache
 * reruns the build on ThreadPool so the cached entry is replaced in the background.
 */
package ctrip.android.hotel.storage.jsoncache

import android.util.LruCache

import com.alibaba.fastjson.JSON

import ctrip.android.basebusiness.sotp.ThreadPool
import ctrip.android.hotel.contract.model.FestivalConfigImageModel
import ctrip.android.hotel.contract.model.FestivalConfigModel
import ctrip.android.hotel.contract.model.FestivalConfigPageHomeModel
import ctrip.android.hotel.framework.db.HotelDBUtils
import ctrip.android.hotel.framework.utils.CollectionUtils
import ctrip.android.hotel.framework.utils.HotelDateUtil
import ctrip.foundation.util.CtripTime
import ctrip.foundation.util.StringUtil

object FestivalConfigurationDataProvider {

    /**
     * LruCache's default sizeOf counts each entry as 1, so the pool holds up to 51,200 cities
     * before evicting the least recently used.
     */
    const val CACHE_SIZE = 1024 * 50
    /**
     * Key of the stored record that getCacheFromNet reads through HotelDBUtils; every city is
     * built from this same record.
     */
    const val id = 300001
    var cachePool: LruCache<Int, FestivalConfigModel> = LruCache(CACHE_SIZE)

    /**
     * A memory hit skips storage; a miss builds, caches and returns a fresh model, so the result
     * is never null.
     */
    fun getValueByCity(cityId: Int): FestivalConfigModel {
        return getCacheFromMem(cityId) ?: getCacheFromNet(cityId)
    }

    /**
     * Fire-and-forget: the caller gets no result, and the task catches and logs any exception from
     * the rebuild.
     */
    fun refreshCache(cityId: Int) {
        ThreadPool.getInstance().execute(CityCacheRefreshTask(cityId))
    }

    fun getCacheFromMem(cityId: Int): FestivalConfigModel? {
        return cachePool.get(cityId)
    }

    /**
     * Reads the record through HotelDBUtils, not a request made here; JSON parse exceptions
     * propagate to the caller.
     */
    fun getCacheFromNet(cityId: Int): FestivalConfigModel {
        // 初始化的时候默认所有内容都是空
        val configModel = FestivalConfigModel()

        // 取出本地缓存
        val value = HotelDBUtils.getRemarkSpecialOfferValueByID(id)
        // An empty record returns the blank model without caching it, so the next lookup reads
        // storage again.
        if (StringUtil.isEmpty(value)) {
            return configModel
        }
        // 解析缓存
        val festivalConfigModel =
            JSON.parseObject(value, FestivalConfigurationDataModel::class.java)
                ?: return configModel

        // 皮肤配置解析
        val skinConfig = festivalConfigModel.skinConfig
        // Both window checks compare this current time with timestamps from
        // HotelDateUtil.toTimestamp.
        val now = CtripTime.getCurrentCalendar().time.time
        // A missing bound becomes -1, so a missing start always passes startTime <= now, but a
        // missing end fails endTime >= now and the skin is not applied. Example: start 1000, end
        // 2000, now 1500 applies it; now 2500 does not.
        val startTime = if (StringUtil.isNotEmpty(skinConfig?.startTime))
            HotelDateUtil.toTimestamp(skinConfig?.startTime)
        else
            -1L
        val endTime =
            if (StringUtil.isNotEmpty(skinConfig?.endTime)) HotelDateUtil.toTimestamp(skinConfig?.endTime) else -1L
        // 时间判断
        if (skinConfig != null && startTime <= now && endTime >= now) {
            configModel.navBarBackgroundColor = skinConfig.navBarBackgroundColor
            configModel.navBarTitleColor = skinConfig.navBarTitleColor
            configModel.tabActiveColor = skinConfig.tabActiveColor
            if (StringUtil.isNotEmpty(skinConfig.navBarBackgroundImage)) {
                configModel.navBarBackgroundImageList =
                    arrayListOf(FestivalConfigImageModel(0, skinConfig.navBarBackgroundImage!!))
            }

            if (StringUtil.isNotEmpty(skinConfig.couponImage)) {
                configModel.couponImageList =
                    arrayListOf(FestivalConfigImageModel(0, skinConfig.couponImage!!))
            }
            configModel.backBtnImageList = skinConfig.backBtnImageList
            configModel.filterArrowImageList = skinConfig.filterArrowImageList
            if (StringUtil.isNotEmpty(skinConfig.pageListNavBarBackgroundImage)) {
                configModel.pageListNavBarBackgroundImageList =
                    arrayListOf(
                        FestivalConfigImageModel(
                            0,
                            skinConfig.pageListNavBarBackgroundImage!!
                        )
                    )
            }
            // 底部透底处理
            val queryPageBottomFestivalCityConfig = configModel.queryPageBottomFestivalCityConfig
            // The icon list is replaced only when the source list is non-empty, while the colour
            // and bar fields below are copied as they are, nulls included.
            if (CollectionUtils.isNotEmpty(skinConfig.queryPageBottomFestivalCityConfig?.queryPageBottomIconList)) {
                queryPageBottomFestivalCityConfig.queryPageBottomIcon =
                    skinConfig.queryPageBottomFestivalCityConfig?.queryPageBottomIconList
            }
            queryPageBottomFestivalCityConfig.bottomBar =
                skinConfig.queryPageBottomFestivalCityConfig?.bottomBar
            queryPageBottomFestivalCityConfig.textColor =
                skinConfig.queryPageBottomFestivalCityConfig?.textColor
            queryPageBottomFestivalCityConfig.ixBottomColor =
                skinConfig.queryPageBottomFestivalCityConfig?.ixBottomColor
            queryPageBottomFestivalCityConfig.startColor =
                skinConfig.queryPageBottomFestivalCityConfig?.startColor
            queryPageBottomFestivalCityConfig.endColor =
                skinConfig.queryPageBottomFestivalCityConfig?.endColor
            queryPageBottomFestivalCityConfig.homeTextColor =
                skinConfig.queryPageBottomFestivalCityConfig?.homeTextColor
        }

        // Assigned unconditionally so the city text and entry images below write into a new, empty
        // instance.
        configModel.festivalConfigPageHomeModel = FestivalConfigPageHomeModel()
        // 城市特殊配置
        val cityConfig = festivalConfigModel.cityConfig
        if (cityConfig != null) {
            // Each entry matching cityId and inside its own window writes the text fields, so with
            // several matches the last one in the list wins.
            for (cityConfigModel in cityConfig) {
                if (cityConfigModel != null) {
                    if (cityConfigModel.cityId == cityId) {
                        val cityConfigStartTime = if (StringUtil.isNotEmpty(cityConfigModel.startTime))
                            HotelDateUtil.toTimestamp(cityConfigModel.startTime)
                        else -1L
                        val cityConfigEndTime =
                            if (StringUtil.isNotEmpty(cityConfigModel.endTime)) HotelDateUtil.toTimestamp(
                                cityConfigModel.endTime
                            ) else -1L
                        // Same -1 rule as the skin window: an entry without an end time is
                        // skipped.
                        if (cityConfigStartTime > now || cityConfigEndTime < now) {
                            continue
                        }
                        val festivalConfigPageHomeModel = configModel.festivalConfigPageHomeModel
                        festivalConfigPageHomeModel.text = cityConfigModel.text
                        festivalConfigPageHomeModel.textFontSize = cityConfigModel.textFontSize
                        festivalConfigPageHomeModel.textFontColor = cityConfigModel.textFontColor
                        festivalConfigPageHomeModel.textBackgroundColor =
                            cityConfigModel.textBackgroundColor
                    }
                }
            }
        }

        // hotel入口皮肤配置，需要时间判断
        if (startTime <= now && endTime >= now) {
            // 搜索按钮图片
            configModel.festivalConfigPageHomeModel.queryBtnImageUrl =
                skinConfig?.queryBtnImageUrl ?: ""
            // This block uses the skin window from above; with a null skinConfig both bounds are
            // -1, so it does not run, and each URL falls back to empty.
            configModel.festivalConfigPageHomeModel.bannerLeftImageUrl =
                skinConfig?.bannerLeftImageUrl ?: ""
            configModel.festivalConfigPageHomeModel.bannerRightImageUrl =
                skinConfig?.bannerRightImageUrl ?: ""
        }
        // 本地缓存一份
        cachePool.put(cityId, configModel)
        // The put above overwrites any earlier entry for this city, which is how refreshCache
        // changes what getValueByCity serves.
        return configModel
    }

    /**
     * Helper shadowing the model's constructor, so the two-argument calls above build a model with
     * key and url set; each call here passes key 0.
     */
    fun FestivalConfigImageModel(key: Int, url: String): FestivalConfigImageModel {
        val model = FestivalConfigImageModel()
        model.key = key
        model.url = url
        return model
    }

}
