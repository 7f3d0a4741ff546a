/*
 * Holds fixed tags for page jumps and page messaging; each tag joins three page names with '#',
 * and in every tag shown the first and third names are the same page.
 */
package ctrip.android.hotel.sender;

/*
 * 处理页面跳转与页面通信时的数据配置
 * */
public class HotelPageTagConstant {
    public static final String goToHotelListFromInquire = "hotel_inland_inquire#hotel_inland_list#hotel_inland_inquire";
    public static final String goToHotelListMapFromInquire = "hotel_inland_inquire#hotel_list_map#hotel_inland_inquire";
    public static final String goToHotelOrderModifyFromHotelOrderDetail = "hotel_inland_orderdetail#hotel_inland_modifyorder#hotel_inland_orderdetail";
    public static final String goToHotelOrderExtendCacheBeanFromHotelOrderDetailCacheBean = "hotel_inland_orderdetail#hotel_inland_delayorder#hotel_inland_orderdetail";
}
