/*
 * Holds the inputs for a hotel keyword search as mutable nullable properties, filled either
 * directly or through chained with* calls that each assign one property and return the same
 * instance. The derived read-only properties turn those inputs into values callers read: the
 * filter root used for the search, the region check and numeric city type from the city's country
 * enum, and a history key taken from count. Nothing enforces an order of calls, and properties
 * left unset keep their defaults, such as a fresh HotelCity and a count of 0.
 */
package ctrip.android.hotel.view.UI.filter.keyword.HotelKeyWordNew

import ctrip.android.hotel.framework.model.HotelDateViewModel
import ctrip.android.hotel.framework.model.citylist.HotelCity
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelCommonAdvancedFilterRoot
import ctrip.android.hotel.viewmodel.filter.advanced.commroot.HotelKeyWordRoot
import ctrip.business.citylist.CityModel

class HotelKeyWordParams {
    /** AdvancedFilterRoot外壳Model  */
    var advancedFilterRoot: HotelCommonAdvancedFilterRoot? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }
    /**
     * Nullable even though withCount takes a plain Int, and a null stored here is read back as 0
     * by searchHistoryKey.
     */
    var count: Int? = 0
        get() {
            return field
        }
        set(value) {
            field = value
        }
    /** 城市  */
    var city: HotelCity? = HotelCity()
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /** 关键词model  */
    var keyWordRoot: HotelKeyWordRoot? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /** 入住离店时间  */
    var dateModel: HotelDateViewModel? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }
    /** 纬度  */
    var latitude: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }
    /** 经度  */
    var longitude: String? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }
    var enabledFlag: Boolean? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }
    /**
     * Starts as false and can only be written from inside the class, so withExtraFlag is the one
     * way callers change it, and that method accepts and stores null.
     */
    var extraFlag: Boolean? = false
        get() {
            return field
        }
        private set

    /**
     * Each with* method assigns one property and returns this so calls chain, e.g.
     * HotelKeyWordParams().withCount(2).withCity(city) leaves count at 2 and the default city
     * replaced.
     */
    fun withAdvancedFilterRoot(advancedFilterRoot: HotelCommonAdvancedFilterRoot): HotelKeyWordParams {
        advancedFilterRoot.let {
            this.advancedFilterRoot = it
        }
        return this
    }
    fun withCount(count: Int): HotelKeyWordParams {
        this.count = count
        return this
    }

    fun withCity(city: HotelCity): HotelKeyWordParams {
        city.let {
            this.city = it
        }
        return this
    }

    fun withDateModel(dateModel: HotelDateViewModel): HotelKeyWordParams {
        dateModel.let {
            this.dateModel = it
        }
        return this
    }

    fun withLatitude(latitude: String): HotelKeyWordParams {
        latitude.let {
            this.latitude = it
        }
        return this
    }
    fun withLongitude(longitude: String): HotelKeyWordParams {
        longitude.let {
            this.longitude = it
        }
        return this
    }
    fun withEnabledFlag(enabledFlag: Boolean): HotelKeyWordParams {
        enabledFlag.let {
            this.enabledFlag = it
        }
        return this
    }

    fun withExtraFlag(extraFlag: Boolean?): HotelKeyWordParams {
        extraFlag.let {
            this.extraFlag = it
        }
        return this
    }

    /** The search parameters: the advanced filter root, which carries the source tag. */
    val searchParam: HotelCommonAdvancedFilterRoot?
        get() = advancedFilterRoot

    /** True when the city is in a special region. */
    val isSpecialRegion: Boolean
        get() = city?.countryEnum == CityModel.CountryEnum.SpecialRegion

    /** Domestic 1, Global 2, SpecialRegion 3; no city or any other value 0. */
    val cityType: Int
        get() = when (city?.countryEnum) {
            // A null city makes city?.countryEnum null, which falls through to the else branch.
            CityModel.CountryEnum.Domestic -> 1
            CityModel.CountryEnum.Global -> 2
            CityModel.CountryEnum.SpecialRegion -> 3
            else -> 0
        }

    /** The business type the search history is stored under, the same one it is read with (count). */
    val searchHistoryKey: Int
        get() = count ?: 0

}
