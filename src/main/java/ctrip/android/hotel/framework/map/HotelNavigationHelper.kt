/*
 * Starts third-party map navigation to a hotel, choosing the start point and coordinate systems
 * before showing the navigation dialog. startNavigation uses the given start when it has a name
 * and a valid coordinate. Otherwise it falls back to the cached device location or, if there is
 * none, asks for permission and runs a location request. Every successful path ends in
 * showNavigationDialog, which logs a trace, fills a MapNavigationModel and posts
 * NavigationDialogTask to the UI thread. The request field is shared across calls, so a new
 * location request cancels the previous one.
 */
package ctrip.android.hotel.framework.map

import android.app.Activity
import com.baidu.mapapi.model.LatLng
import ctrip.base.core.util.CommonUtil
import ctrip.android.hotel.contract.model.BasicCoordinate
import ctrip.android.hotel.framework.utils.HotelActionLogUtil
import ctrip.android.location.CTCoordinate2D
import ctrip.android.location.CTLocation
import ctrip.android.location.CTLocationListener
import ctrip.android.location.CTLocationManager
import ctrip.android.location.CTLocationUtil
import ctrip.android.map.CtripMapLatLng
import ctrip.base.ui.dialog.location.ILocationPermissionHandler
import ctrip.base.ui.dialog.location.LocationPermissionHandlerImpl
import ctrip.business.map.CtripBaiduMapUtil
import ctrip.business.map.CtripLatLng
import ctrip.business.map.MapNavigationModel
import ctrip.foundation.util.StringUtil
import ctrip.geo.convert.GeoType

/**
 * 酒店导航功能工具类，可以配置 导航起始点 ，目的点
 **/
object HotelNavigationHelper {
    /**
     * Handle returned by startLocating; kept so a later permission grant can cancel a
     * still-pending request before starting another.
     */
    private var request: Any? = null

    /**
     * 启动第三方导航
     * 起始点名称为空或坐标不合法时，导航起始点 使用用户当前位置
     * @param activity 上下文
     * @param isOversea 是否 海外
     * @param startName 起始点 名称
     * @param startLatLng 起始点 经纬度坐标
     * @param endName 终点名称
     * @param endGeoLatLng 目的点 高德坐标系
     * @param endGoogleLatLng 目的点 谷歌坐标系
     */
    fun startNavigation(
        activity: Activity,
        isOversea: Boolean,
        startName: String?,
        startLatLng: BasicCoordinate?,
        endName: String?,
        endGeoLatLng: CTCoordinate2D,
        endGoogleLatLng: CTCoordinate2D
    ) {
        /** startLatLng转为地图坐标 支持多个坐标系*/
        var startLatLon: CtripMapLatLng? = null
        /** 高德坐标 起始点，用于空取值*/
        var geoLocationFromLat = 0.0
        // Left at 0.0 when no start is given, which fails the validity check below and routes to
        // the current location.
        var geoLocationFromLon = 0.0

        if (startLatLng != null) {
            // startLatLon is only used for its coordinateType; the raw latitude and longitude
            // strings are parsed separately.
            startLatLon = HotelMapUtils.getCtripLatLon(startLatLng)
            geoLocationFromLat = StringUtil.toDouble(startLatLng.latitude)
            geoLocationFromLon = StringUtil.toDouble(startLatLng.longitude)
        }
        /** 根据区域，获取不同坐标系的目的点，第三方导航需要*/
        val endLatitude = if (isOversea) endGoogleLatLng.latitude else endGeoLatLng.latitude
        // Overseas trips use the Google-system destination and domestic ones the Amap-system
        // destination; the pair is passed on unchanged to the dialog.
        val endLongitude = if (isOversea) endGoogleLatLng.longitude else endGeoLatLng.longitude
        /** 百度坐标 转为高德坐标*/
        val coordinateType = startLatLon?.coordinateType
        if (coordinateType === GeoType.BD09) {
            // Converts the raw start values from Baidu to Amap coordinates in place, so the
            // validity check and the dialog see the converted values.
            val latLng = CtripBaiduMapUtil.convertBaiduToAmap(
                LatLng(
                    geoLocationFromLat,
                    geoLocationFromLon
                )
            )
            geoLocationFromLat = latLng.latitude
            geoLocationFromLon = latLng.longitude
        }

        /** 先尝试 使用指定的起始点，起始点名称为空或坐标不合法时 使用当前位置*/
        val userDefaultFromLocation =
            startName.isNullOrEmpty() || !CTLocationUtil.isValidLocation(geoLocationFromLat, geoLocationFromLon)

        // A named start with a valid coordinate goes straight to the dialog and skips any location
        // work.
        if (!userDefaultFromLocation) {
            //使用指定起始点，
            showNavigationDialog(
                activity, geoLocationFromLat, geoLocationFromLon,
                startName, endLatitude, endLongitude, endName, isOversea
            )
            return
        }

        /**尝试  当前位置，先检查 当前位置 缓存
         */
        val cacheCoordinate = CTLocationUtil.getCachedCoordinate()
        // With a cached fix, no permission prompt or new locating is needed.
        if (cacheCoordinate != null) {
            navigateWithCachedLocation(activity, endLatitude, endLongitude, endName, isOversea)
        } else {
            /**定位初始化*/
            val permissionHandler: ILocationPermissionHandler = LocationPermissionHandlerImpl.getInstance()
            permissionHandler.handleLocationPermission(
                activity,
                true,
                object : ILocationPermissionHandler.OnHandleLocationPermissionListener {
                    override fun onPermissionGranted() {
                        // Cancels an earlier in-flight request so only one locating callback can
                        // trigger navigation.
                        if (request != null) {
                            CTLocationManager.getInstance(activity).cancelLocating(request)
                        }
                        request = CTLocationManager.getInstance(activity).startLocating(object : CTLocationListener() {
                            override fun onCoordinateSuccess(coordinate: CTCoordinate2D) {
                                super.onCoordinateSuccess(coordinate)
                                // Reads the location cache again instead of using the coordinate
                                // passed to this callback.
                                navigateWithCachedLocation(activity, endLatitude, endLongitude, endName, isOversea)
                            }

                            override fun onLocationFail(failedType: CTLocation.CTLocationFailType?) {
                                super.onLocationFail(failedType)
                                CommonUtil.showToast("获取当前位置失败，导航无法使用")
                            }
                        })
                    }

                    // Neither onCanceled nor onHandled starts locating, so those outcomes end the
                    // flow with no navigation.
                    override fun onCanceled() {}
                    override fun onHandled() {}
                })
        }
    }

    /**
     * Uses the cached device coordinate as the start, named 当前位置; with no cache both values stay
     * 0.0, which isLegalLocation rejects, so a toast is shown instead.
     */
    private fun navigateWithCachedLocation(
        activity: Activity,
        mToGeoLatitude: Double,
        mToGeoLongitude: Double,
        toName: String?,
        isOversea: Boolean
    ) {
        var lat = 0.0
        var lng = 0.0
        // 优先使用坐标
        val cachedCoordinate = CTLocationUtil.getCachedCoordinate()
        if (cachedCoordinate != null) {
            lat = cachedCoordinate.latitude
            lng = cachedCoordinate.longitude
        }
        // isLegalLocation takes longitude first, so lng is passed before lat.
        val isLegalLocation = HotelMapUtils.isLegalLocation(lng.toString(), lat.toString())
        if (isLegalLocation) {
            showNavigationDialog(
                activity, lat, lng, "当前位置", mToGeoLatitude, mToGeoLongitude,
                toName, isOversea
            )
        } else {
            CommonUtil.showToast("获取当前位置失败，导航无法使用")
        }
    }

    /** 视酒店的坐标类型，传给导航业务*/
    private fun showNavigationDialog(
        activity: Activity,
        mFromGeoLatitude: Double, mFromGeoLongitude: Double,
        mFromName: String?,
        mToGeoLatitude: Double, mToGeoLongitude: Double, mToName: String?,
        isOversea: Boolean
    ) {
        // UBT
        val impressionData = HashMap<String, Any?>()
        impressionData["fromWhere"] = mFromName
        impressionData["fromLatitude"] = mFromGeoLatitude
        impressionData["fromLongitude"] = mFromGeoLongitude
        impressionData["toName"] = mToName
        impressionData["toLatitude"] = mToGeoLatitude
        impressionData["toLongitude"] = mToGeoLongitude
        // The trace is logged before the model is built, on every dialog request.
        HotelActionLogUtil.logTrace("hotel_map_navigation_info", impressionData)
        val navigationModel = MapNavigationModel()
        navigationModel.fromLatitude = mFromGeoLatitude
        navigationModel.fromLongitude = mFromGeoLongitude
        navigationModel.fromWhere = mFromName
        navigationModel.toLatitude = mToGeoLatitude
        navigationModel.toLongitude = mToGeoLongitude
        navigationModel.toWhere = mToName
        // Taiwan is checked on the destination; CTCoordinate2D takes longitude first.
        val isOfficialTw: Boolean =
            CTLocationUtil.isTaiwanLocation(CTCoordinate2D(mToGeoLongitude, mToGeoLatitude))
        if (isOversea) {
            navigationModel.businessType = MapNavigationModel.BusinessType.OVERSEA_TYPE
        } else {
            navigationModel.businessType = MapNavigationModel.BusinessType.NORMAL_TYPE
        }
        // Overseas or Taiwan destinations are declared GPS and all others COMMON, while
        // businessType follows isOversea alone.
        navigationModel.coordinateType =
            if (isOversea || isOfficialTw) CtripLatLng.CTLatLngType.GPS else CtripLatLng.CTLatLngType.COMMON

        // The dialog is posted to the UI thread because this method can be reached from a location
        // callback.
        activity.runOnUiThread(NavigationDialogTask(activity, navigationModel))
    }
}
