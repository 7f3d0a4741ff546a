/*
 * Holds the string values that record where a hotel detail page was opened from, as const values
 * in the companion of an annotation class that can mark the fields or parameters carrying them.
 * With SOURCE retention, the annotation itself is dropped from compiled output. The const strings
 * are inlined wherever they are referenced.
 */
package ctrip.android.hotel.common.hoteldetail

import kotlin.annotation.AnnotationRetention

/**
 * 酒店详情sourceTag
 */
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
annotation class HotelDetailSourceTag {
    companion object {
        const val UNKNOWN = "" // 未知sourceTag

        const val HOTEL_LIST_MAP = "hotel_list_map" // 国内酒店列表地图卡片「查看详情」按钮
        const val HOTEL_HISTORY = "hotel_history" // 国内酒店历史页
        const val CTRIP_APP_HOME = "basebiz_ctrip_app_home" // App首页列表
        const val HOTEL_LIST = "hotel_list" // 酒店列表
        const val HOTEL_LONG_SHORT_RENT = "hotel_long_short_rent" // 长短租转预订
        const val HOTEL_DETAIL_SAME_BRAND = "hotel_detail_same_brand" // 酒店详情页同品牌推荐酒店
        const val HOTEL_DETAIL_NEARBY_SAME_TYPE = "hotel_detail_nearby_same_type" // 酒店详情页附近同类型推荐酒店
        const val HOTEL_DETAIL_MAP = "hotel_detail_map" // 酒店详情页地图
        const val HOTEL_UNIVERSAL_COUPON = "hotel_universal_coupon" // 收藏-通用券-住酒店赚返现-按钮
        const val H5_KEZHAN = "h5_kezhan" // H5预定协议栈AllPageID
        const val HOTEL_DETAIL_INN = "hotel_detail_inn" // 酒店详情页民俗预定按钮
        const val H5_KEZHAN_2_20 = "h5_kezhan_2_20" // H5预定画布2.20及以后
    }
}
