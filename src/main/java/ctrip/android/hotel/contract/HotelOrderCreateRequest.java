/*
 * Holds the request for creating a hotel order as a flat bean of public fields. Each serialized
 * field carries a ProtoBufferField annotation giving its protobuf tag number, wire type and label,
 * and the order in which the fields are declared has no bearing on encoding. Every field starts
 * with a non-null value: zero, false, an empty string, an empty list or a newly built nested
 * message. Callers therefore fill only what an order needs and can skip null checks on untouched
 * fields. Tag 24 is not used here, and vendorMemberInfoModel is the only field without a tag. The
 * constructor ties the bean to the same service code that HotelOrderCreateResponse sets.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.AllianceEntity;
import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.contract.model.CertificateCheckInfo;
import ctrip.android.hotel.contract.model.FireflyRedPacketInfo;
import ctrip.android.hotel.contract.model.GroupVipRegistInfo;
import ctrip.android.hotel.contract.model.HotelAuditRoomInformation;
import ctrip.android.hotel.contract.model.HotelInsurancesBaseInformation;
import ctrip.android.hotel.contract.model.HotelInsurancesBaseInformationV2;
import ctrip.android.hotel.contract.model.HotelMemberPointReward;
import ctrip.android.hotel.contract.model.HotelOrderContactInformation;
import ctrip.android.hotel.contract.model.HotelOrderInvoice;
import ctrip.android.hotel.contract.model.HotelOrderRemark;
import ctrip.android.hotel.contract.model.HotelSpecialPaymentSwitch;
import ctrip.android.hotel.contract.model.HotelStoreProductPost;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.contract.model.HotelUserLimitInfo;
import ctrip.android.hotel.contract.model.OutlandRoomInfo;
import ctrip.android.hotel.contract.model.PPDiscountRules;
import ctrip.android.hotel.contract.model.PreOrderOperationInfo;
import ctrip.android.hotel.contract.model.ProtocolPayment;
import ctrip.android.hotel.contract.model.RePurchaseInfo;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.android.hotel.contract.model.SpecialPromotion;
import ctrip.android.hotel.contract.model.TotalPrice;
import ctrip.android.hotel.contract.model.TupleRoomInfo;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

// 创建订单
public class HotelOrderCreateRequest extends CtripBusinessBean implements Cloneable
{
  /**
   * The request header takes tag 255, well above the business tags 1 to 61, so adding business
   * fields with the next free numbers cannot collide with it. Each instance builds its own
   * RequestHead, so two requests never share one header object through this initializer. Under the
   * usual protobuf rule, changing this tag or any other existing tag or wire type stops a peer
   * that decodes by the old numbering from reading the field.
   */
  @ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public RequestHead head = new RequestHead();

  // 服务版本
  @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
  public int serviceVersion = 0;

  // 客户端详细信息
  @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
  public String clientDetailInfo = "";

  // 城市ID
  @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
  public int cityID = 0;

  // 酒店ID
  @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
  public int hotelID = 0;

  // sequenceID
  @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
  public String sequenceID = "";

  // 房间信息
  @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public OutlandRoomInfo roomInfo = new OutlandRoomInfo();

  // 联系人信息
  @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public HotelOrderContactInformation contactInformation = new HotelOrderContactInformation();

  // 发票信息
  @ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public HotelOrderInvoice invoiceInformation = new HotelOrderInvoice();

  // 订单特殊要求
  @ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<HotelOrderRemark> remarkList = new ArrayList<>();

  // 客户备注信息
  @ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
  public String customerRemark = "";

  // 价格信息
  @ProtoBufferField(tag = 11, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public TotalPrice priceInfo = new TotalPrice();

  // 担保类型
  @ProtoBufferField(tag = 12, type = Datatype.INT32, label = Label.OPTIONAL)
  public int gurantee = 0;

  // 担保金额，本币
  @ProtoBufferField(tag = 13, type = Datatype.Price, label = Label.OPTIONAL)
  public PriceType guranteeAmount = new PriceType();

  // 担保金额，人民币
  @ProtoBufferField(tag = 14, type = Datatype.Price, label = Label.OPTIONAL)
  public PriceType guranteeAmountCNY = new PriceType();

  // 是否匿名
  @ProtoBufferField(tag = 15, type = Datatype.BOOL, label = Label.OPTIONAL)
  public boolean isAnonymous = false;

  // 用户限制信息
  @ProtoBufferField(tag = 16, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public HotelUserLimitInfo hotelLimitInfo = new HotelUserLimitInfo();

  // 控制BitMap
  @ProtoBufferField(tag = 17, type = Datatype.INT32, label = Label.OPTIONAL)
  public int controlBitMap = 0;

  // 经纬度信息
  @ProtoBufferField(tag = 18, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public BasicCoordinate coordinateItem = new BasicCoordinate();

  // 联盟信息
  @ProtoBufferField(tag = 19, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public AllianceEntity allianceInfo = new AllianceEntity();

  // 原订单Id
  @ProtoBufferField(tag = 20, type = Datatype.INT64, label = Label.OPTIONAL)
  public long oriOrderID = 0L;

  // 房间信息
  @ProtoBufferField(tag = 21, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<HotelAuditRoomInformation> auditRoomList = new ArrayList<>();

  // 保险信息
  @ProtoBufferField(tag = 22, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<HotelInsurancesBaseInformation> insurancesList = new ArrayList<>();

  // 酒店经纬度信息
  @ProtoBufferField(tag = 23, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public BasicCoordinate hotelCoordinateInfo = new BasicCoordinate();

  // 来源类型
  @ProtoBufferField(tag = 25, type = Datatype.STRING, label = Label.OPTIONAL)
  public String sourceType = "";

  // 保险类型
  @ProtoBufferField(tag = 26, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<HotelInsurancesBaseInformationV2> insurancesTypes = new ArrayList<>();

  // FireFly红包信息
  @ProtoBufferField(tag = 27, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public FireflyRedPacketInfo redPacketInfo = new FireflyRedPacketInfo();

  // 是否部分支付
  @ProtoBufferField(tag = 28, type = Datatype.BOOL, label = Label.OPTIONAL)
  public boolean isPartialPayment = false;

  // 是否是加急订单
  @ProtoBufferField(tag = 29, type = Datatype.BOOL, label = Label.OPTIONAL)
  public boolean isUrgentOrder = false;

  // 酒店类型
  @ProtoBufferField(tag = 30, type = Datatype.INT32, label = Label.OPTIONAL)
  public int hotelFeatureType = 0;

  // 复购信息
  @ProtoBufferField(tag = 31, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<RePurchaseInfo> rePurchase = new ArrayList<>();

  // 是否选择孕妇保险
  @ProtoBufferField(tag = 32, type = Datatype.BOOL, label = Label.OPTIONAL)
  public boolean isPregnantInsurance = false;

  // 抵扣金额
  @ProtoBufferField(tag = 33, type = Datatype.STRING, label = Label.OPTIONAL)
  public String deductPrice = "";

  // 抵扣里程
  @ProtoBufferField(tag = 34, type = Datatype.INT32, label = Label.OPTIONAL)
  public int deductMileage = 0;

  // 最低价房型TraceInfo
  @ProtoBufferField(tag = 35, type = Datatype.STRING, label = Label.OPTIONAL)
  public String minPriceRoomTraceInfo = "";

  // 特殊优惠
  @ProtoBufferField(tag = 36, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<SpecialPromotion> specialPromotions = new ArrayList<>();

  // 俱乐部注册手机号
  @ProtoBufferField(tag = 37, type = Datatype.STRING, label = Label.OPTIONAL)
  public String groupVipRegistTel = "";

  // 房间价格列表
  @ProtoBufferField(tag = 38, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<HotelTinyPrice> roomPriceList = new ArrayList<>();

  // 协议支付
  @ProtoBufferField(tag = 39, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public ProtocolPayment protocolPayment = new ProtocolPayment();

  // 来源标记
  @ProtoBufferField(tag = 40, type = Datatype.STRING, label = Label.OPTIONAL)
  public String sourceFromTag = "";

  //俱乐部活动相关信息
  @ProtoBufferField(tag = 41, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public GroupVipRegistInfo groupVipRegistInfo = new GroupVipRegistInfo();

  // 特殊支付开关
  @ProtoBufferField(tag = 42, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<HotelSpecialPaymentSwitch> specialPaymentSwitch = new ArrayList<>();

  // 透传至下单的值
  @ProtoBufferField(tag = 43, type = Datatype.STRING, label = Label.OPTIONAL)
  public String passToOrderCreation = "";

  // 预付优惠规则
  @ProtoBufferField(tag = 44, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<PPDiscountRules> pPDiscountRules = new ArrayList<>();

  // 预下单操作信息
  @ProtoBufferField(tag = 45, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public PreOrderOperationInfo preOrderOperationInfo = new PreOrderOperationInfo();

  // 广告酒店TraceID
  @ProtoBufferField(tag = 46, type = Datatype.STRING, label = Label.OPTIONAL)
  public String adHotelTraceId = "";

  /**
   * This optional BOOL sits at tag 47, between the ad trace id at 46 and the trial flag at 48. It
   * starts as false, so the request carries false here unless a caller sets it. Renaming the Java
   * field leaves the tag unchanged, but moving it to another tag or type changes what the peer
   * reads.
   */
  @ProtoBufferField(tag = 47, type = Datatype.BOOL, label = Label.OPTIONAL)
  public boolean valSpecial = false;

  // 是否选择超级会员试用
  @ProtoBufferField(tag = 48, type = Datatype.BOOL, label = Label.OPTIONAL)
  public boolean isSuperMemberTrialSelected = false;

  // 会员积分兑换
  @ProtoBufferField(tag = 49, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public HotelMemberPointReward memberPointReward = new HotelMemberPointReward();

  // 套餐房间信息
  @ProtoBufferField(tag = 50, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public TupleRoomInfo tupleRoomInfo = new TupleRoomInfo();

  // 门店商品信息
  @ProtoBufferField(tag = 51, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<HotelStoreProductPost> storeProductPost = new ArrayList<>();

  // 是否整单下单
  @ProtoBufferField(tag = 52, type = Datatype.BOOL, label = Label.OPTIONAL)
  public boolean isFullRoomApply = false;

  // 支付价格信息
  @ProtoBufferField(tag = 53, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public TotalPrice priceForPay = new TotalPrice();

  // 俱乐部注册姓名
  @ProtoBufferField(tag = 54, type = Datatype.STRING, label = Label.OPTIONAL)
  public String groupVipRegistName = "";

  /**
   * This count-like field is declared as a STRING at tag 55 rather than as an INT32, so any value
   * must be put in as text, and it starts as the empty string. Switching it to a numeric Datatype
   * would change the wire type for this tag. That would stop a peer that expects a string from
   * decoding it.
   */
  @ProtoBufferField(tag = 55, type = Datatype.STRING, label = Label.OPTIONAL)
  public String childNum = "";

  // 用户确定点击支付
  @ProtoBufferField(tag = 56, type = Datatype.BOOL, label = Label.OPTIONAL)
  public boolean isAfterConfirmPay = false;

  // 是否允许第三方信用卡支付
  @ProtoBufferField(tag = 57, type = Datatype.BOOL, label = Label.OPTIONAL)
  public boolean isAllowThirdPartyCredit = false;

  // 证件校验信息
  @ProtoBufferField(tag = 58, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public CertificateCheckInfo certificateCheckInfo = new CertificateCheckInfo();

  // 是否手动选择了到店时间
  @ProtoBufferField(tag = 59, type = Datatype.BOOL, label = Label.OPTIONAL)
  public boolean userSelectArrivalTime = false;

  // 担保备注
  @ProtoBufferField(tag = 60, type = Datatype.STRING, label = Label.OPTIONAL)
  public String guaranteeRemark = "";

  /** the member info of the room's vendor, which the order senders set and read */
  public ctrip.android.hotel.model.model.HotelVendorMemberInformationModel vendorMemberInfoModel = new ctrip.android.hotel.model.model.HotelVendorMemberInformationModel();

  // 关联订单号
  @ProtoBufferField(tag = 61, type = Datatype.STRING, label = Label.OPTIONAL)
  public String relationOrderId = "";

  /**
   * The constructor only sets the service code. The field defaults above come from their
   * initializers, which Java runs after the implicit super() call and before this body. So by the
   * time this line runs, every field already holds its starting value. A caller then sets the
   * order-specific fields on the instance before it is sent.
   */
  public HotelOrderCreateRequest()
  {
    // realServiceCode is inherited from CtripBusinessBean and is assigned through super. The
    // literal matches the one set in the HotelOrderCreateResponse constructor. If this code is
    // changed, change that one too so the request and response stay bound to the same service.
    super.realServiceCode = "17000301";
  }
}
