/*
 * Validates string coordinates and turns a BasicCoordinate into map lat/lng objects tagged with a
 * coordinate system. getCtripLatLon works out overseas status from the raw values, asks
 * getGDLatLon for a typed CtripLatLng, then maps that type to a GeoType. getGDLatLon filters
 * through isLegalLocation and picks GPS or COMMON by region, and getLatLontitude does the final
 * parse.
 */
package ctrip.android.hotel.framework.map

import android.text.TextUtils
import ctrip.android.hotel.contract.model.BasicCoordinate
import ctrip.business.enumclass.BasicCoordinateTypeEnum
import ctrip.android.hotel.framework.utils.HotelLocationUtils
import ctrip.android.location.CTCoordinate2D
import ctrip.android.location.CTLocationUtil
import ctrip.android.map.CtripMapLatLng
import ctrip.business.map.CtripLatLng
import ctrip.foundation.util.StringUtil
import ctrip.geo.convert.GeoType

object HotelMapUtils {

    //检查位置的合法性
    fun isLegalLocation(longitude: String?, latitude: String?): Boolean {
        // Empty or null strings fail at once; otherwise both values are parsed to doubles before
        // the pair checks below.
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            val lng = StringUtil.toDouble(longitude)
            val lat = StringUtil.toDouble(latitude)
            // Each listed exact pair, such as 0,0 or -1,-1, is rejected even if it is in range;
            // only other pairs reach CTLocationUtil.isValidLocation.
            if (lng == 0.0 && lat == 0.0) {
                return false
            }
            if (lng == -1.0 && lat == -1.0) {
                return false
            }
            if (lng == -180.0 && lat == -180.0) {
                return false
            }
            if (lng == -1.0 && lat == 1.0) {
                return false
            }
            if (lng == 1.0 && lat == -1.0) {
                return false
            }
            return if (lng == 1.0 && lat == 1.0) {
                false
            } else CTLocationUtil.isValidLocation(CTCoordinate2D(lng, lat))
        }
        return false
    }

    fun getCtripLatLon(coordinateItem: BasicCoordinate): CtripMapLatLng {
        // isFromLocation is false here, so a Taiwan coordinate of type GD is tagged GPS rather
        // than COMMON.
        val latLng = getGDLatLon(
            coordinateItem,
            HotelLocationUtils.isOverseaLocation(CTCoordinate2D(StringUtil.toDouble(coordinateItem.longitude), StringUtil.toDouble(coordinateItem.latitude))),
            false
        )
        val ctripMapLatLng = CtripMapLatLng()
        // When getGDLatLon returns null, the result is an empty CtripMapLatLng with its default
        // fields.
        if (latLng != null) {
            ctripMapLatLng.latitude = latLng.latitude
            ctripMapLatLng.longitude = latLng.longitude
            // GPS maps to WGS84, BAIDU to BD09 and COMMON to GCJ02; any other type leaves
            // coordinateType unset.
            when (latLng.mCTLatLngType) {
                CtripLatLng.CTLatLngType.GPS -> {
                    ctripMapLatLng.coordinateType = GeoType.WGS84
                }
                CtripLatLng.CTLatLngType.BAIDU -> {
                    ctripMapLatLng.coordinateType = GeoType.BD09
                }
                CtripLatLng.CTLatLngType.COMMON -> {
                    ctripMapLatLng.coordinateType = GeoType.GCJ02
                }
            }
        }
        return ctripMapLatLng
    }

    fun getGDLatLon(
        coordinateItemModel: BasicCoordinate?,
        isOversea: Boolean,
        isFromLocation: Boolean
    ): CtripLatLng? {
        var latLng: CtripLatLng? = null
        if (coordinateItemModel != null && isLegalLocation(
                coordinateItemModel.longitude,
                coordinateItemModel.latitude
            )
        ) {
            // Mainland coordinates are converted only when their type is GD; a non-overseas
            // coordinate of any other type falls through and the method returns null.
            if (!isOversea && coordinateItemModel.coordinateEType == BasicCoordinateTypeEnum.GD) {
                //中国大陆，高德
                if (CTLocationUtil.isTaiwanLocation(
                        CTCoordinate2D(
                            StringUtil.toDouble(coordinateItemModel.longitude),
                            StringUtil.toDouble(coordinateItemModel.latitude)
                        )
                    )
                    && !isFromLocation
                ) {
                    //台湾位置，使用底图，
                    latLng = getLatLontitude(coordinateItemModel, CtripLatLng.CTLatLngType.GPS)
                } else {
                    //非台湾位置，按照高德原始位置创建坐标
                    latLng = getLatLontitude(coordinateItemModel, CtripLatLng.CTLatLngType.COMMON)
                }
            } else if (isOversea) {
                //非中国大陆、香港
                latLng = getLatLontitude(coordinateItemModel, CtripLatLng.CTLatLngType.GPS)
            }
        }
        return latLng
    }

    /**
     * Returns null when CTLocationUtil rejects the strings; the check takes latitude first, and
     * the CtripLatLng is built as latitude, longitude, type.
     */
    fun getLatLontitude(
        coordinateItemModel: BasicCoordinate,
        type: CtripLatLng.CTLatLngType?
    ): CtripLatLng? {
        var latLng: CtripLatLng? = null
        val lat = coordinateItemModel.latitude
        val lon = coordinateItemModel.longitude
        val isValid = CTLocationUtil.isValidLocation(lat, lon)
        if (isValid) {
            val latitude = StringUtil.toDouble(lat)
            val lontitude = StringUtil.toDouble(lon)
            latLng = CtripLatLng(latitude, lontitude, type)
        }
        return latLng
    }
}
