/*
 * Plain holder of settings for a map page: the map type, plugin states given as string codes, a
 * route-planning flag, and two lists of HotelGSPoiModel points, one loaded at start and one for
 * fixed data. It has no behavior, and all defaults are set where the fields are declared.
 */
package ctrip.android.hotel.viewmodel;

import java.util.ArrayList;

public class HoteGSDetailMapModel {
    public String mapType = "HOTEL";
    public boolean isSameCity;
    public boolean isOversea;
    public String rightPluginState = "EXPAND";// EXPAND滚动轴打开；FOLD滚动轴关闭；HIDE 滚动轴不展示；
    public String bootomPluginState = "HIDE";// OPEN 开启效果；CLOSE关闭效果；HIDE 状态没有；
    public boolean enableRoutePlanning;//是否启用路线规划
    public ArrayList<HotelGSPoiModel> initialDataList = new ArrayList<>();// 地图页面初始化加载的列表数据
    public ArrayList<HotelGSPoiModel> fixedDataList = new ArrayList<>();//入住时间变化，位置信息变化，不变信息
    public String hotelStreetSceneUrl = "";
    public ArrayList<Integer> autoRequestTypes = new ArrayList<>();
    public String from = "";

}
