/*
 * Classifies a destination by which of cityID, provinceId and districtID is positive, together
 * with its country enum. A positive cityID always means a city, and every province or district
 * predicate requires cityID <= 0, so a city is never also a province or district. All predicates
 * return false for null.
 */
package ctrip.android.hotel.framework.utils

import ctrip.android.hotel.framework.model.citylist.HotelCity
import ctrip.business.citylist.CityModel

/**
 * 与城市相关的工具方法
 */
object HotelCityUtil {
    /**
     * 海外省
     */
    fun isOverseaProvince(cityModel: HotelCity?): Boolean {
        // Example: Global, provinceId 12, cityID 0 is an overseas province; the same with cityID 3
        // is a city instead.
        return (null != cityModel && cityModel.countryEnum == CityModel.CountryEnum.Global && cityModel.provinceId > 0
                && cityModel.cityID <= 0)
    }

    /**
     * 海外省（城市列表的城市模型）
     */
    @JvmStatic
    fun isOverseaProvinceCity(cityModel: CityModel?): Boolean {
        return (null != cityModel && cityModel.countryEnum == CityModel.CountryEnum.Global && cityModel.provinceId > 0
                && cityModel.cityID <= 0)
    }

    /**
     * 大陆省
     */
    fun isInlandProvince(cityModel: HotelCity?): Boolean {
        return (null != cityModel && cityModel.countryEnum == CityModel.CountryEnum.Domestic && cityModel.provinceId > 0
                && cityModel.cityID <= 0)
    }

    /**
     * 海外坐标（实际是行政区）
     */
    fun isOverseaDistrictPoint(cityModel: HotelCity?): Boolean {
        return (null != cityModel && cityModel.countryEnum == CityModel.CountryEnum.Global && cityModel.districtID > 0
                && cityModel.cityID <= 0)
    }

    /**
     * 大陆坐标(实际上是行政区)
     */
    fun isInlandDistrictPoint(cityModel: HotelCity?): Boolean {
        return (null != cityModel && cityModel.countryEnum == CityModel.CountryEnum.Domestic && cityModel.districtID > 0
                && cityModel.cityID <= 0)
    }

    /**
     * 城市,包括大陆和海外城市
     */
    fun isCity(cityModel: HotelCity?): Boolean {
        return (null != cityModel && cityModel.cityID > 0)
    }

    /**
     * 大陆目的地
     */
    fun isInlandDestination(cityModel: HotelCity?): Boolean {
        // True for a domestic city or a domestic district point; domestic provinces are excluded.
        return ((null != cityModel && cityModel.countryEnum == CityModel.CountryEnum.Domestic && cityModel.cityID > 0)
                || isInlandDistrictPoint(cityModel))
    }

    /**
     * 有效的目的地
     */
    fun isValidDestination(cityModel: HotelCity?): Boolean {
        // Accepts any city, any inland district and overseas provinces and districts, but rejects
        // inland provinces.
        return isCity(cityModel)
                || isInlandDistrictPoint(cityModel)
                || isOverseaProvince(cityModel)
                || isOverseaDistrictPoint(cityModel)
    }
}
