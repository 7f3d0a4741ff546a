/*
 * Plain holder of settings and point lists for a hotel map, with no serialization annotations,
 * constructor or clone(). The String modes start at the defaults their comments mark: HOTEL,
 * EXPAND and HIDE. All four lists start empty, and of the six flags only
 * enableOnlyOnceSuccessRequest starts true.
 */
package ctrip.android.hotel.model.model;

import java.util.ArrayList;

public class HoteGSDetailMapModel {
    public boolean isSameCity;
    public boolean isOversea;
    public boolean enableRoutePlanning;
    /**地图类型 ME: 经度纬度使用火星坐标 HOTEL(默认)：经度纬度使用酒店经纬度 */
    public String mapType = "HOTEL";
    /**右插件初始状态 EXPAND(默认): 默认是展开的 COLLAPSE：默认是收起的*/
    public String rightPluginState = "EXPAND";
    /** 底部插件初始状态 SHOW: 显示 HIDE(默认)：隐藏 */
    public String bootomPluginState = "HIDE";
    /** 地图数据源 */
    public ArrayList<HotelGSPoiModel> initialDataList = new ArrayList<>();
    /** 固定的地图数据源 */
    public ArrayList<HotelGSPoiModel> fixedDataList = new ArrayList<>();
    /** 酒店地图跳转街景Url */
    public String hotelStreetSceneUrl = "";
    /** 地图隐藏的点位类型值 */
    public ArrayList<Integer> hideTypes = new ArrayList<>();
    /** 地图自动发起请求的类型值 */
    public ArrayList<Integer> autoRequestTypes = new ArrayList<>();
    /** 是否需要按钮居中(只支持右插件是隐藏状态) */
    public boolean showButtonToCenter = false;
    /** 是否展示多类型周边 */
    public boolean enableMultiTypeAround = false;
    /** 是否支持一个类型一次成功之后就不发起周边请求 */
    public boolean enableOnlyOnceSuccessRequest = true;
}
