/*
 * Record of one hotel browse or search entry: city, stay dates, search condition and hotel
 * identity, all held in public fields with defaults. dataFor is meant to take DATAFOR_BROWSE or
 * DATAFOR_QUERY, and queryDataType one of the QUERY_DATATYPE constants. Their defaults, 0 and -1,
 * match none of these constants. The class has no methods.
 */
package ctrip.android.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.citylist.CityModel;

public class HotelRecordViewModel extends ViewModel implements
        Cloneable
{
    public static final int DATAFOR_BROWSE = 1;
    public static final int DATAFOR_QUERY = 2;

    public static final int QUERY_DATATYPE_CITY = 1; // 按城市查询
    public static final int QUERY_DATATYPE_NEAR = 2; // 按附近酒店查询
    public static final int QUERY_DATATYPE_ADDRESS= 3; // 按地址查询

    public String cityID = "";
    public String cityName = "";

    public String districtID = "";
    public CityModel.CountryEnum countryEnum = CityModel.CountryEnum.Domestic;
    public int dataFor = 0;                     // 该浏览记录产生的作用（1.浏览记录；2.查询记录）
    public String checkInDate = "";
    public String checkOutDate = "";
    public String locationInfo = "";            // 地理位置请求参数
    public String queryKeyValue = "";           // 关键词搜索条件
    public int queryDataType = -1;           		// 记录查询的条件类型
    public int timeZone = -1;                        //Time zone 酒店时间和当前时间差值---》使用差距达到给用户显示不同日期
    public String hotelID = "";                     // 酒店id
    public String hotelName = "";                     // 酒店名称
    public int hotelAdditionType = 0;                  // 酒店特殊标签类型
    public int hotelDataType = 0;                // 酒店数据库门店类型

}
