package ctrip.android.hotel.framework.model;

import ctrip.business.ViewModel;
import ctrip.business.citylist.CityModel;

/**
 * [Description ] : 酒店记录实体
 */

public class HotelRecordViewModel extends ViewModel implements Cloneable {

    public String cityID = "";//城市ID
    public String cityName = "";//城市名称
    public String districtID = "";//区域ID
    public CityModel.CountryEnum countryEnum = CityModel.CountryEnum.Domestic;//国内国际
    /**
     * The default 0 matches neither DATAFOR_BROWSE nor DATAFOR_QUERY.
     */
    public int dataFor = 0;// 记录用途 1:查看用 2:请求用

    public String checkInDate = "";//入住时间
    public String checkOutDate = "";//离店时间

    public String locationInfo = "";//定位后得到的坐标点

    public String queryKeyValue = "";//查询键值
    /**
     * The default -1 matches none of the QUERY_DATATYPE_* constants below, so an unset record is
     * distinguishable from a city query.
     */
    public int queryDataType = -1;//查询键值的类型，1:城市，2：附近，3：地址

    public int timeZone = -1;//时差

    public String hotelID = "";//酒店ID
    public String hotelName = "";//酒店名称

    public int hotelAdditionType = 0;//新增酒店的类型
    public int hotelDataType = 0; //酒店数据类型

    //queryDataType  查询参数键值类型
    //查询当前城市的DataType  1
    //查询当前附近的DataType   2
    //查询临时Location的DataType   3
    public static final int QUERY_DATATYPE_CITY = 1;
    public static final int QUERY_DATATYPE_NEAR = 2;
    public static final int QUERY_DATATYPE_ADDRESS = 3;

    //记录用途
    public static final int DATAFOR_BROWSE = 1;
    public static final int DATAFOR_QUERY = 2;
}
