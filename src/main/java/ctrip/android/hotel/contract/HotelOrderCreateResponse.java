/*
 * Holds the reply to the order-creation call as a bean of public fields, each mapped to a protobuf
 * tag, wire type and label by ProtoBufferField. It covers the order id, a success flag with result
 * code and message, payment settings packed into int bitmaps, lists of payment ways and prices,
 * and nested next-step and payment messages. All fields start non-null: zeros, false, empty
 * strings, empty lists or new nested objects. Tags 4 and 21 are not used, and rebateInfoModel and
 * vendorMemberInfoModel carry no tag. The constructor sets the same service code as
 * HotelOrderCreateRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.BasicMessageInformation;
import ctrip.android.hotel.contract.model.CardNumSegmentItem;
import ctrip.android.hotel.contract.model.ConsumptionInfo;
import ctrip.android.hotel.contract.model.HotelBlackInformation;
import ctrip.android.hotel.contract.model.HotelContinuePaymentCouponInformation;
import ctrip.android.hotel.contract.model.HotelContinuePaymentInformation;
import ctrip.android.hotel.contract.model.HotelOrderNextStepInfo;
import ctrip.android.hotel.contract.model.HotelPaymentCompleteRebateInformation;
import ctrip.android.hotel.contract.model.HotelTinyPrice;
import ctrip.android.hotel.contract.model.PassToDefrayPriceInfo;
import ctrip.android.hotel.contract.model.PayEntity;
import ctrip.android.hotel.contract.model.PaymentWayItem;
import ctrip.android.hotel.contract.model.PreOrderOperationInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.contract.model.TotalPrice;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

// 创建订单
public class HotelOrderCreateResponse extends CtripBusinessBean implements Cloneable
{
  /**
   * The response header takes tag 255, apart from the business tags 1 to 38. Each response builds
   * its own ResponseHead, so the header is non-null even before any data is filled in.
   */
  @ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public ResponseHead head = new ResponseHead();

  // 订单号
  @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
  public String orderId = "";

  // 是否成功
  @ProtoBufferField(tag = 2, type = Datatype.BOOL, label = Label.OPTIONAL)
  public boolean result = false;

  // 结果消息
  @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
  public String resultMessage = "";

  // 操作类型
  @ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
  public int operateType = 0;

  // 渠道单号
  @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
  public String externalNo = "";

  // 参考信息
  @ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<BasicMessageInformation> cRORefInfoList = new ArrayList<>();

  // 下单方式
  @ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
  public int orderOperateType = 0;

  // 支付价格信息
  @ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public TotalPrice priceForPay = new TotalPrice();

  // 结果码
  @ProtoBufferField(tag = 10, type = Datatype.INT32, label = Label.OPTIONAL)
  public int resultCode = 0;

  // 黑名单信息
  @ProtoBufferField(tag = 11, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<HotelBlackInformation> hotelBlackInfoList = new ArrayList<>();

  // 支付请求ID
  @ProtoBufferField(tag = 12, type = Datatype.STRING, label = Label.OPTIONAL)
  public String payRequestId = "";

  // 支付设置的BitMap，按位进行标识
  @ProtoBufferField(tag = 13, type = Datatype.INT32, label = Label.OPTIONAL)
  public int paymentSettingsBitMap = 0;

  // 支付担保所需积分
  @ProtoBufferField(tag = 14, type = Datatype.INT32, label = Label.OPTIONAL)
  public int paymentGuranteeIntegral = 0;

  // 允许的支付方式
  @ProtoBufferField(tag = 15, type = Datatype.INT32, label = Label.OPTIONAL)
  public int payTypeBitMap = 0;

  // 支付子方式的Bitmap
  @ProtoBufferField(tag = 16, type = Datatype.INT32, label = Label.OPTIONAL)
  public int subPayTypeBitMap = 0;

  // 白名单支付方式ID列表
  @ProtoBufferField(tag = 17, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<PaymentWayItem> whitePaymentWayIDList = new ArrayList<>();

  // 黑名单支付方式ID列表
  @ProtoBufferField(tag = 18, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<PaymentWayItem> blackPaymentWayIDList = new ArrayList<>();

  // 最晚收取担保日
  @ProtoBufferField(tag = 19, type = Datatype.STRING, label = Label.OPTIONAL)
  public String lastGuranteeDay = "";

  // 价格变化提示
  @ProtoBufferField(tag = 20, type = Datatype.STRING, label = Label.OPTIONAL)
  public String priceChangedPrompt = "";

  /**
   * This optional STRING uses tag 22, directly after the price-change prompt at 20, with tag 21
   * left unused in this class. It starts as the empty string, so a reply that leaves it unset
   * reads as "" here rather than null.
   */
  @ProtoBufferField(tag = 22, type = Datatype.STRING, label = Label.OPTIONAL)
  public String recallBack = "";

  // 特殊支付流程标识
  @ProtoBufferField(tag = 23, type = Datatype.INT32, label = Label.OPTIONAL)
  public int specialPaymentProcessFlag = 0;

  // 续付优惠券信息
  @ProtoBufferField(tag = 24, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public HotelContinuePaymentCouponInformation continuePaymentCouponInfo = new HotelContinuePaymentCouponInformation();

  // 卡号段列表
  @ProtoBufferField(tag = 25, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<CardNumSegmentItem> cardNumSegmentList = new ArrayList<>();

  // 出错时是否返回上一页
  @ProtoBufferField(tag = 26, type = Datatype.BOOL, label = Label.OPTIONAL)
  public boolean isReturnLatestPageForError = false;

  // SOA结果
  @ProtoBufferField(tag = 27, type = Datatype.STRING, label = Label.OPTIONAL)
  public String sOAResult = "";

  // 商户ID
  @ProtoBufferField(tag = 28, type = Datatype.STRING, label = Label.OPTIONAL)
  public String merchantId = "";

  // 续付支付信息
  @ProtoBufferField(tag = 29, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public HotelContinuePaymentInformation paymentInfo = new HotelContinuePaymentInformation();

  // 下一步处理信息
  @ProtoBufferField(tag = 30, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public HotelOrderNextStepInfo orderNextStepInfo = new HotelOrderNextStepInfo();

  // 房间价格列表
  @ProtoBufferField(tag = 31, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<HotelTinyPrice> roomPriceList = new ArrayList<>();

  // 预下单操作信息
  @ProtoBufferField(tag = 32, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public PreOrderOperationInfo preOrderOperationInfo = new PreOrderOperationInfo();

  // 消费详细信息
  @ProtoBufferField(tag = 33, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public ConsumptionInfo priceDetail = new ConsumptionInfo();

  // 透传支付价格信息列表
  @ProtoBufferField(tag = 34, type = Datatype.MESSAGE, label = Label.REPEATED)
  public ArrayList<PassToDefrayPriceInfo> passToDefrayPriceInfoList = new ArrayList<>();

  // 优惠ID列表
  @ProtoBufferField(tag = 35, type = Datatype.STRING, label = Label.OPTIONAL)
  public String discountIdList = "";

  /**
   * This optional BOOL uses tag 36 and starts as false. Code reading it cannot tell a reply that
   * left it out from one that sent false, unless the framework exposes presence separately.
   */
  @ProtoBufferField(tag = 36, type = Datatype.BOOL, label = Label.OPTIONAL)
  public boolean isBookingPHRoom = false;

  // 第三方支付附加项
  @ProtoBufferField(tag = 37, type = Datatype.STRING, label = Label.OPTIONAL)
  public String thirdPartyPayAttachItems = "";

  // 支付实体
  @ProtoBufferField(tag = 38, type = Datatype.MESSAGE, label = Label.OPTIONAL)
  public PayEntity payEntity = new PayEntity();

  /** the rebate that the booking earns, which the booking result shows */
  public HotelPaymentCompleteRebateInformation rebateInfoModel = new HotelPaymentCompleteRebateInformation();

  /** the member info of the hotel's vendor, which the booking saves for the next order */
  public ctrip.android.hotel.model.model.HotelVendorMemberInformationModel vendorMemberInfoModel = new ctrip.android.hotel.model.model.HotelVendorMemberInformationModel();

  /**
   * As in the request, the field initializers have already run by the time the body executes. A
   * freshly built response therefore reads as an empty result: result is false, resultCode is 0
   * and orderId is "".
   */
  public HotelOrderCreateResponse()
  {
    // Sets the inherited realServiceCode to the same literal as HotelOrderCreateRequest. Any
    // change to it belongs in both constructors together.
    super.realServiceCode = "17000301";
  }
}
