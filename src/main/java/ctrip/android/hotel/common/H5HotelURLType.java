/*
 * Lists the kinds of H5 URL a hotel screen may carry, with H5HotelURLType_None meaning there is
 * none.
 */
package ctrip.android.hotel.common;

public enum H5HotelURLType {
    
    /**
     * Declared first, so its ordinal() is 0; reordering the constants changes the ordinal of every
     * constant after the move.
     */
    H5HotelURLType_None,                                // 不包含URL
    H5HotelURLType_Coupon_Usage,                        // 包含优惠券使用说明URL
    H5HotelURLType_Innovate_Entrance,                   // 创新团队入口
    H5GrouponURLType_FromHome,                          // 包含从首页打开的URL
    H5HotelURLType_RecommendProduct,                    // 推荐产品URL
    H5HotelURLType_DestinationAsks,                     // 目的地等icon
    H5HotelURLType_DestinationProduct,                      //目的地列表等产品
    H5HotelUrlType_NearbyFacilityProduct,               //附近商圈配套
    H5HotelUrlType_HotelInquirePageTag,                    //搜索页，业务前置页面
    H5HotelUrlType_HotelOrderFillPageTag                    // 写单页，业务前置页面
}
