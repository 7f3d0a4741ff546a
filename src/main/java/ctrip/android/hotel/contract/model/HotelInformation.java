/*
 * Aggregates one hotel's data (basic and activity information, prices, tags, nearby places, media,
 * coupons and flash sales) into one protobuf-mapped bean whose public fields carry
 * ProtoBufferField tags for the ctrip.business handler. Tags run from 1 to 41 with 10 and 14
 * unused, so a new field needs a number not already taken here, or two fields would share a wire
 * slot. The eleven single nested messages and the two Price fields are built as default objects,
 * and the six repeated fields start as empty lists, so a new instance has no null members. The
 * trace strings at tags 18, 22, 24, 32 and 40 are only stored here.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 酒店信息
 */ 
public class HotelInformation extends CtripBusinessBean
    implements Cloneable {

  /**
   * 酒店基本信息
   */
  @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public HotelBasicInformation hotelBasicInfo = new HotelBasicInformation();
  /**
   * 酒店活动信息
   */
  @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public HotelActiveInformation hotelActiveInfo = new HotelActiveInformation();
  /**
   * 价格信息列表
   */
  @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<PriceInfoEntity> priceInfoList = new ArrayList<>();
  /**
   * 酒店补充信息
   */
  @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public HotelAddInfoEntity hotelAddInfo = new HotelAddInfoEntity();
  /**
   * 酒店状态位图
   */
  @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
  public int hotelStatusBitMap = 0;
  /**
   * 酒店标签
   */
  @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<HotelTagInformation> hotelTagList = new ArrayList<>();
  /**
   * 酒店预付
   */
  @ProtoBufferField(tag = 7, type = Datatype.Price, label = Label.OPTIONAL)
  public PriceType prePayAmount = new PriceType();
  /**
   * 返现金额
   */
  @ProtoBufferField(tag = 8, type = Datatype.Price, label = Label.OPTIONAL)
  public PriceType cashBackAmount = new PriceType();
  /**
   * 酒店折扣率
   */
  @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
  public String hotelDiscountRate = "";
  /**
   * 酒店供应商编码
   */
  @ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
  public String hotelVendorCode = "";
  /**
   * 酒店特色信息
   */
  @ProtoBufferField(tag = 12, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public FeatureHotelInfoEntity featureHotelInfomation = new FeatureHotelInfoEntity();
  /**
   * 酒店起售价描述
   */
  @ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL)
  public String hotelStartingPriceDescription = "";
  /**
   * 价格摘要
   */
  @ProtoBufferField(tag = 15, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public HotelPriceSummary priceSummary = new HotelPriceSummary();
  /**
   * 是否无房价
   */
  @ProtoBufferField(tag = 16, type = Datatype.BOOL, label = Label.OPTIONAL)
  public boolean isHotelNoPrice = false;
  /**
   * 起价促销信息
   */
  @ProtoBufferField(tag = 17, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public PromotionInfo startPricePromotion = new PromotionInfo();
  /**
   * 最低价房型TraceInfo
   */
  @ProtoBufferField(tag = 18, type = Datatype.STRING, label = Label.OPTIONAL)
  public String minPriceRoomTraceInfo = "";
  /**
   * 酒店周边信息
   */
  @ProtoBufferField(tag = 19, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<HotelNearbyFacilityInformation> poiList = new ArrayList<>();
  /**
   * 酒店视频
   */
  @ProtoBufferField(tag = 20, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public HotelImageSellerShow hotelVideo = new HotelImageSellerShow();
  /**
   * 酒店VR
   */
  @ProtoBufferField(tag = 21, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<HotelImageSellerShow> hotelVR = new ArrayList<>();
  /**
   * 最低价TraceInfo 2
   */
  @ProtoBufferField(tag = 22, type = Datatype.STRING, label = Label.OPTIONAL)
  public String minPriceTraceInfo2 = "";
  /**
   * 算法名
   */
  @ProtoBufferField(tag = 23, type = Datatype.STRING, label = Label.OPTIONAL)
  public String algorithmName = "";
  /**
   * 酒店广告TraceInfo
   */
  @ProtoBufferField(tag = 24, type = Datatype.STRING, label = Label.OPTIONAL)
  public String adHotelTrance = "";
  /**
   * 高亮比价描述语
   */
  @ProtoBufferField(tag = 25, type = Datatype.STRING, label = Label.OPTIONAL)
  public String highLightCompareDescription = "";
  /**
   * 高亮比价描述语颜色
   */
  @ProtoBufferField(tag = 26, type = Datatype.STRING, label = Label.OPTIONAL)
  public String highLightCompareDescriptionColour = "";
  /**
   * 酒店配置项
   */
  @ProtoBufferField(tag = 27, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<HotelConfiguration> hotelConfigurations = new ArrayList<>();
  /**
   * 小铺展示模式
   */
  @ProtoBufferField(tag = 28, type = Datatype.INT32, label = Label.OPTIONAL)
  public int showShopMode = 0;
  /**
   * 点评标签
   */
  @ProtoBufferField(tag = 29, type = Datatype.STRING, label = Label.REPEATED)
  public ArrayList<String> commentLabelList = new ArrayList<>();
  /**
   * 是否置顶推荐酒店
   */
  @ProtoBufferField(tag = 30, type = Datatype.BOOL, label = Label.OPTIONAL)
  public boolean isTopRecommendHotel = false;
  /**
   * 酒店列表激励信息
   */
  @ProtoBufferField(tag = 31, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public HotelListIncentiveInfo hotelListIncentiveInfo = new HotelListIncentiveInfo();
  /**
   * 列表标签TraceInfo
   */
  @ProtoBufferField(tag = 32, type = Datatype.STRING, label = Label.OPTIONAL)
  public String listTagTraceInfo = "";
  /**
   * 点评标签显示数量
   */
  @ProtoBufferField(tag = 33, type = Datatype.INT32, label = Label.OPTIONAL)
  public int commentLabelDisplayCount = 0;
  /**
   * Pinterest酒店信息
   */
  @ProtoBufferField(tag = 34, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public PinterestHotelInfoItem pinterestHotelInfo = new PinterestHotelInfoItem();
  /**
   * 民宿组Key
   */
  @ProtoBufferField(tag = 35, type = Datatype.STRING, label = Label.OPTIONAL)
  public String homeStayGroupKey = "";
  /**
   * 第二小铺展示模式
   */
  @ProtoBufferField(tag = 36, type = Datatype.INT32, label = Label.OPTIONAL)
  public int secondShowShopMode = 0;
  /**
   * 基础房型ID
   */
  @ProtoBufferField(tag = 37, type = Datatype.INT32, label = Label.OPTIONAL)
  public int baseRoomID = 0;
  /**
   * 基础房型名称
   */
  @ProtoBufferField(tag = 38, type = Datatype.STRING, label = Label.OPTIONAL)
  public String baseRoomName = "";
  /**
   * 优惠券信息
   */
  @ProtoBufferField(tag = 39, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public CouponDetailInfo couponDetail = new CouponDetailInfo();
  /**
   * 酒店TraceInfo
   */
  @ProtoBufferField(tag = 40, type = Datatype.STRING, label = Label.OPTIONAL)
  public String hotelInfoTraceInfo = "";
  /**
   * 秒杀信息
   */
  @ProtoBufferField(tag = 41, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public FlashSaleInfo flashSale = new FlashSaleInfo();

  /**
   * Field initializers run after the superclass constructor and before this body, so constructing
   * one HotelInformation also constructs each default sub-object above: one each of
   * HotelBasicInformation, HotelActiveInformation, HotelAddInfoEntity, FeatureHotelInfoEntity,
   * HotelPriceSummary, PromotionInfo, HotelImageSellerShow, HotelListIncentiveInfo,
   * PinterestHotelInfoItem, CouponDetailInfo and FlashSaleInfo, plus two PriceType and six
   * ArrayList instances. Building 20 instances therefore creates 20 separate HotelBasicInformation
   * objects, and so on for each of these fields. A fresh instance shares none of these sub-objects
   * with another.
   */
  public HotelInformation() {
    // Set last, so it replaces any value the CtripBusinessBean constructor stored in this
    // inherited field; the nested beans keep whatever their own constructors set. homeStayGroupKey
    // sits at tag 35 here but at tag 11 in HotelInfo, and since tags are scoped to each message,
    // the two classes do not conflict.
    this.realServiceCode = "";

  }
}
