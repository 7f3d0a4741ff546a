/*
 * Holds the data needed to continue paying for a hotel order, as public fields that the
 * serialization layer reads through two annotations per field. SerializeField gives a field's
 * position in the ordered format, counting from 0, and ProtoBufferField gives its protobuf tag,
 * which is always that index plus one (index 7 pairs with tag 8). The constructor gives every
 * field a value: empty strings, zeros, empty lists or fresh nested model objects. A new instance
 * therefore has no null reference fields before data is written into it. The nested coupon,
 * invoice and guarantee objects and the list items are separate model classes built the same way.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelContinuePaymentInformationModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String payRequestId;
	/**
	 * The ordered format declares this as Int20 while protobuf uses INT64, and the Java long holds
	 * either width.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	@ProtoBufferField(tag = 2, type = Datatype.INT64, label = Label.OPTIONAL)
	public long orderId;
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String externalNo;
	/**
	 * Amounts use PriceType rather than a floating value, and each amount is paired with a
	 * currency string: amount with currency, displayAmount with displayCurrency.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Price)
	@ProtoBufferField(tag = 4, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType amount;
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String currency; 
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Price)
	@ProtoBufferField(tag = 6, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType displayAmount;
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String displayCurrency; 
	/**
	 * The format lists the accepted codes 301, 302 and 303, named HotelInland, HotelInternational
	 * and HotelXH; the constructor's default of 0 matches none of them.
	 */
	@SerializeField(format = "301 = HotelInland = 国内酒店;302 = HotelInternational = 海外酒店;303 = HotelXH = 惠选酒店", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
	public int busType;
	/**
	 * The format defines codes 0 and 1, and 0 is also the constructor default, so an untouched
	 * instance reads as the first mode.
	 */
	@SerializeField(format = "0 = 预付;1 = 现付", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
	public int payType;
	/**
	 * The accepted codes are 1 and 2, so the default 0 matches neither.
	 */
	@SerializeField(format = "1= 支付;2= 担保", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 10, type = Datatype.INT32, label = Label.OPTIONAL)
	public int useEType;
	/**
	 * The format defines codes 0, 1 and 2, so the default 0 selects the first of them.
	 */
	@SerializeField(format = "0=到携程;1=到酒店;2=现金", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 11, type = Datatype.INT32, label = Label.OPTIONAL)
	public int subPayType;
	/**
	 * The categories are powers of two (1, 2, 4, 8, 16), so several can be combined with bitwise
	 * OR. For example, 1 | 4 = 5 sets the first and third categories, and (payTypeBitMap & 4) != 0
	 * tests for one of them.
	 */
	@SerializeField(format = "1=礼品卡=TravelMoney;2=信用卡(这个是大类，包含银联信用卡、直连信用卡、银联储蓄卡)=CreditCard ;4=第三方(包含支付宝储蓄卡外列)=ThridPayment;8=钱包支付(包含礼品卡和钱包余额);16=现金支付=Cash", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 12, type = Datatype.INT32, label = Label.OPTIONAL)
	public int payTypeBitMap;
	/**
	 * Finer flags, one per bit from 1 up to 256, combined the same way; for example, 2 | 64 = 66
	 * marks two of them.
	 */
	@SerializeField(format = "1=银联信用卡 ;2=直连信用卡 ;4=银联储蓄卡;8=支付宝储蓄卡外列 ;16= 任我游礼品卡 ;32=任我行礼品卡 ;64 = 钱包余额 ;128 = 第三方支付宝支付 ;256 = 第三方微信支付", index = 12, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 13, type = Datatype.INT32, label = Label.OPTIONAL)
	public int subPayTypeBitMap;
	/**
	 * Flags 1, 2, 4 and 8, combined by OR. This field is optional, unlike the required bit-maps
	 * above it.
	 */
	@SerializeField(format = "1= 走实时风控;2= 可以实时支付;4= 支付Apply;8 = 预授权;", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 14, type = Datatype.INT32, label = Label.OPTIONAL)
	public int paySettingsBitMap;
	/**
	 * The allowed and excluded payment ways are both lists of PaymentWayItem, optional, and start
	 * empty.
	 */
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "PaymentWayItem", type = SerializeType.List)
	@ProtoBufferField(tag = 15, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<PaymentWayItem> whitePaymentWayIDList;
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "PaymentWayItem", type = SerializeType.List)
	@ProtoBufferField(tag = 16, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<PaymentWayItem> blackPaymentWayIDList;
	@SerializeField(format = "", index = 16, length = 0, require = false, serverType = "CardNumSegmentItem", type = SerializeType.List)
	@ProtoBufferField(tag = 17, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<CardNumSegmentItem> cardNumSegmentList;
	/**
	 * The format assigns bit 1 to InvoiceInfo and bit 2 to CouponInfo, so 3 would flag both.
	 */
	@SerializeField(format = "1= 使用发票 (InvoiceInfo);2= 使用优惠券 (CouponInfo)预留", index = 17, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 18, type = Datatype.INT32, label = Label.OPTIONAL)
	public int useItemFlagBitMap;
	/**
	 * NullableClass lets the ordered format accept an absent object, yet the constructor still
	 * creates an instance for each of these three fields.
	 */
	@SerializeField(format = "", index = 18, length = 0, require = false, serverType = "HotelContinuePaymentCouponInformation", type = SerializeType.NullableClass)
	@ProtoBufferField(tag = 19, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelContinuePaymentCouponInformation couponInfoModel;
	@SerializeField(format = "", index = 19, length = 0, require = false, serverType = "HotelContinuePaymentInvoiceInformation", type = SerializeType.NullableClass)
	@ProtoBufferField(tag = 20, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelContinuePaymentInvoiceInformation invoiceInfoModel;
	@SerializeField(format = "", index = 20, length = 0, require = false, serverType = "HotelContinuePaymentGuaranteeInformation", type = SerializeType.NullableClass)
	@ProtoBufferField(tag = 21, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelContinuePaymentGuaranteeInformation guaranteeInfoModel;
	/**
	 * Declared DateTime in the ordered format but carried as a string in protobuf, and kept as a
	 * String here.
	 */
	@SerializeField(format = "", index = 21, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	@ProtoBufferField(tag = 22, type = Datatype.STRING, label = Label.OPTIONAL)
	public String creditCardLastDate;
	@SerializeField(format = "", index = 22, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 23, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title;
	@SerializeField(format = "", index = 23, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 24, type = Datatype.STRING, label = Label.OPTIONAL)
	public String subTitle;
	@SerializeField(format = "", index = 24, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 25, type = Datatype.STRING, label = Label.OPTIONAL)
	public String recall;
	/**
	 * Only this field lacks a SerializeField annotation, so it has a protobuf tag but no position
	 * in the ordered format.
	 */
	@ProtoBufferField(tag = 26, type = Datatype.STRING, label = Label.OPTIONAL)
	public String discountIdList;
	public HotelContinuePaymentInformationModel() {
		// Sets the service code inherited from CtripBusinessBean. Each model in this package
		// assigns its own fixed value, and some leave it empty.
		super.realServiceCode = "15006901";
		payRequestId = "";
		orderId = 0;
		externalNo = "";
		amount = new PriceType();
		currency = ""; 
		displayAmount = new PriceType();
		displayCurrency = ""; 
		busType = 0;
		payType = 0;
		useEType = 0;
		subPayType = 0;
		payTypeBitMap = 0;
		subPayTypeBitMap = 0;
		paySettingsBitMap = 0;
		whitePaymentWayIDList = new ArrayList<PaymentWayItem>();
		blackPaymentWayIDList = new ArrayList<PaymentWayItem>();
		cardNumSegmentList = new ArrayList<CardNumSegmentItem>();
		useItemFlagBitMap = 0;
		couponInfoModel = new HotelContinuePaymentCouponInformation();
		invoiceInfoModel = new HotelContinuePaymentInvoiceInformation();
		guaranteeInfoModel = new HotelContinuePaymentGuaranteeInformation();
		creditCardLastDate = "";
		title = "";
		subTitle = "";
		recall = "";
		discountIdList = "";
	}
}
