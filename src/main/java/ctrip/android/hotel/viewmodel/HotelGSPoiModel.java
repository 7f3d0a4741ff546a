/*
 * Flat data for one point on the map page: identity, display texts, a source type code,
 * coordinates in two systems, and state flags for the main panel. It has no methods, and
 * HoteGSDetailMapModel holds lists of it.
 */
package ctrip.android.hotel.viewmodel;

public class HotelGSPoiModel {
    public int itemId;
    public String itemName;
    public String covImgUrl;
    public String address;
    public String phone;
    public String openingTime;
    public String price;
    public String score;
    public String commentCount;
    public int hotelDataType;//0.酒店位置，1.google，2.携程官方poi
    public int poiType;//点的类型
    public boolean isRecommended;//是否是推荐poi
    public double googleLon;//経度
    public double googleLat;//維度
    public double marsLon;//火星坐标経度
    public double marsLat;//火星坐标維度
    public String distance;//距离
    public int cityId;//cityId
    public boolean isOversea;//是否是海外城市
    public String level;//星级
    public String area;//商圈
    public boolean isMainPoi;//主面板中的数据
    public boolean isBootomPluginClickable;//主面板中的数据是否点击过
}
