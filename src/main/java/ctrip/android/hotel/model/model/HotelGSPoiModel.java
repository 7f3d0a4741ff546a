package ctrip.android.hotel.model.model;

/**
 * Plain holder for one map point. It carries two coordinate pairs, marsLat/marsLon and
 * googleLat/googleLon, for the two map systems.
 */
public class HotelGSPoiModel {
 /**点位ID*/
 public int itemId;
 /**点位类型含义见HotelDataGSMapTypeEnum*/
 public int hotelDataType;
 /**点位类型名 */
 public String itemName;
 /**资源ID*/
 public int resourceId;

 // 高德的经纬度
 public double marsLat;
 public double marsLon;
 // google经纬度
 public double googleLat;
 public double googleLon;

 /**距离酒店的距离 */
 public String distance;
 /**商圈名*/
 public String level;
 /**评分*/
 public String score;
 /**覆盖资源缩略图地址，200*200，等比缩放*/
 public String covImgUrl;
 /** 点位的价格 */
 public String price;
 /** 是否推荐*/
 public boolean isRecommended;
 /** 点位所在城市ID*/
 public int cityId;
 /**
  * This flag chooses which coordinate pair applies. Unset doubles stay 0.0, so a pair that was
  * never filled still reads as the point 0,0.
  */
 public boolean isOversea;// 是否是国外 如果国外就要用google的经纬度 国内用mars的经纬度
 /** 是否是主点位 */
 public boolean isMainPoi;
 /** 底部插件是否点击的出来，有来就可以点，没有就不能点*/
 public boolean isBootomPluginClickable;
 /**POI 点位单独适用，点位电话*/
 public String phone;
 /**POI 点位单独适用 点位营业时间*/
 public String openingTime;
 /**POI 点位单独适用 点位评论数*/
 public String commentCount;
 /**pt类型限定 0：未知 1：点评点位 2.高德点位 3.google 4.peg 5.其他*/
 public int poiType;
}
