/*
 * Holds everything the client reads about an order's invoice as one protobuf-tagged bean. That
 * covers the request flag, title and tax data, postal delivery details, subscription times, status
 * codes and texts. It also nests messages for action options (HotelAction), split invoices
 * (InvoiceSplitedInformation) and a pop-up (InvoicePopUpInfo). Each public field is bound to a
 * fixed tag and wire type through @ProtoBufferField and starts at a non-null default, so a new
 * instance can be read before decoding. The class has no logic, so no code here keeps related
 * fields such as splitedNumber and invoiceSplitedInfo in step.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 发票信息
 */
public class InvoiceInformation extends CtripBusinessBean implements
		Cloneable {

	/**
	 * Field initializers have already run when this body executes. It only sets the inherited
	 * realServiceCode, as the other nested beans in this package do, while ItemDetail sets a
	 * non-empty code.
	 */
	public InvoiceInformation() {
		super.realServiceCode = "";
	}

	/**
	 * 1：开发票选择
	 */
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
	public boolean needInvoice = false;

	/**
	 * 2：请填写发票抬头
	 */
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String invoiceDisplayText = "";

	/**
	 * Tags 3 to 5 hold province, city and location as separate free-text strings. Nothing here
	 * checks them against each other or joins them into one address.
	 */
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String provinceName = "";

	/**
	 * City under tag 4, decoded independently of provinceName, so either can be filled while the
	 * other stays "".
	 */
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String cityName = "";

	/**
	 * Location text under tag 5, the last of the three place fields.
	 */
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String locationName = "";

	/**
	 * Tag 6 is a string separate from invoiceDisplayText under tag 2. Setting one never fills the
	 * other.
	 */
	@ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String title = "";

	/**
	 * 7：明细
	 */
	@ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String invoicebody = "";

	/**
	 * Free-text remark under tag 8. Like every STRING field in this class it starts as "", so a
	 * length check needs no null test on a new instance.
	 */
	@ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String remark = "";

	/**
	 * INT32 code under tag 9. This class defines none of its values, and 0 is only the initial
	 * value before decoding.
	 */
	@ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int invoiceWay = 0;

	/**
	 * Recipient name under tag 10, one of the postal fields together with address, postCode and
	 * mobilephone.
	 */
	@ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String revPerName = "";

	/**
	 * Tag 11 carries the address and tag 12 a masked form as an independent string. No code here
	 * derives the masked text from the full one, so each is set on its own.
	 */
	@ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String address = "";

	/**
	 * Decoded separately from address, so it can differ from it or stay "" while address is
	 * filled.
	 */
	@ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String maskAddress = "";

	/**
	 * Postal code kept as a STRING rather than a number, so leading zeros and non-digit characters
	 * survive.
	 */
	@ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String postCode = "";

	/**
	 * Tag 14 holds the phone number and tag 15 a masked form, paired the same way as address and
	 * maskAddress.
	 */
	@ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String mobilephone = "";

	/**
	 * An independent string, so changing mobilephone does not update it.
	 */
	@ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String maskMobilephone = "";

	/**
	 * Same name as deliveryTypeName in InvoiceDetailInformationOfRead, but under tag 16 here
	 * instead of tag 1. Code that copies between the two classes has to match by field, not by
	 * tag.
	 */
	@ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String deliveryTypeName = "";

	/**
	 * Display text for the fee, separate from the PriceType deliveryFee under tag 18. Nothing here
	 * formats one from the other, so they can disagree if only one is set.
	 */
	@ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String deliveryFeeDisplayText = "";

	/**
	 * Tag 18 uses the framework's Price wire type and so must remain a PriceType. After
	 * construction it is a new instance, never null.
	 */
	@ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
	public PriceType deliveryFee = new PriceType();

	/**
	 * INT32 code under tag 19. The field of the same name in InvoiceDetailInformationOfRead is tag
	 * 3, so the two wire layouts differ.
	 */
	@ProtoBufferField(tag = 19, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int postType = 0;

	/**
	 * Tag 20 here versus tag 4 in InvoiceDetailInformationOfRead. Both are plain ints with 0 as
	 * the initial value.
	 */
	@ProtoBufferField(tag = 20, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int postPayType = 0;

	/**
	 * Tags in this class run from 1 to 65 without gaps. A new field needs an unused tag, because
	 * reusing or renumbering one would make encoded data land in the wrong field.
	 */
	@ProtoBufferField(tag = 21, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String postNo = "";

	/**
	 * 22：该发票无需开具普通发票
	 */
	@ProtoBufferField(tag = 22, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String postStatusRemark = "";

	/**
	 * 23：关联订单号
	 */
	@ProtoBufferField(tag = 23, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
	public long referenceOrderID = 0l;

	/**
	 * 24：发票类型0:普票 1:增票
	 */
	@ProtoBufferField(tag = 24, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int invoiceType = 0;

	/**
	 * 25：纳税人识别号
	 */
	@ProtoBufferField(tag = 25, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String taxPayNumber = "";

	/**
	 * 26：特殊情况描述
	 */
	@ProtoBufferField(tag = 26, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String specialContent = "";

	/**
	 * 27：是否订阅电子发票(0未订阅 1订阅)
	 */
	@ProtoBufferField(tag = 27, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int invoiceSubscribeType = 0;

	/**
	 * 28：发票订阅时间
	 */
	@ProtoBufferField(tag = 28, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String invoiceSubscribleTime = "";

	/**
	 * 29：发票订阅开始时间
	 */
	@ProtoBufferField(tag = 29, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int subscribeStartTime = 0;

	/**
	 * 30：发票订阅结束时间
	 */
	@ProtoBufferField(tag = 30, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int subscribeEndTime = 0;

	/**
	 * 31：特殊情况下需要如下特殊信息开具发票
	 */
	@ProtoBufferField(tag = 31, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String invoiceInfoDesc = "";

	/**
	 * 32：显示发票类型
	 */
	@ProtoBufferField(tag = 32, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String invoiceTypeDesc = "";

	/**
	 * 33：发票帮助地址
	 */
	@ProtoBufferField(tag = 33, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String invoiceHelpLink = "";

	/**
	 * 34：发票类型状态：0：拒绝；1-支持默认；2-可申请状态；3：支持申请；4：可修改
	 */
	@ProtoBufferField(tag = 34, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int invoiceTypeStatus = 0;

	/**
	 * 35：邮箱
	 */
	@ProtoBufferField(tag = 35, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String email = "";

	/**
	 * 36：查看物流
	 */
	@ProtoBufferField(tag = 36, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String actionSel = "";

	/**
	 * 37：点击发票操作类型，0无操作，1点击编辑，2点击发票申请
	 */
	@ProtoBufferField(tag = 37, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int actionType = 0;

	/**
	 * 38：子订单ID
	 */
	@ProtoBufferField(tag = 38, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String subOrderID = "";

	/**
	 * 39：公司名称
	 */
	@ProtoBufferField(tag = 39, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String companyName = "";

	/**
	 * 40：公司地址
	 */
	@ProtoBufferField(tag = 40, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String companyAddress = "";

	/**
	 * 41：公司电话
	 */
	@ProtoBufferField(tag = 41, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String companyPhone = "";

	/**
	 * 42：开户银行
	 */
	@ProtoBufferField(tag = 42, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String bankName = "";

	/**
	 * 43：银行账号
	 */
	@ProtoBufferField(tag = 43, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String bankAccount = "";

	/**
	 * 44：开发票的选项列表
	 */
	@ProtoBufferField(tag = 44, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<HotelAction> invoiceActionList = new ArrayList<HotelAction>();

	/**
	 * 45：实时获取申请，客服跳转、不能开发票等链接地址
	 */
	@ProtoBufferField(tag = 45, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String actionUrl = "";

	/**
	 * 46：发票抬头类型
	 */
	@ProtoBufferField(tag = 46, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int invoiceTitleType = 0;

	/**
	 * 47：修改发票入口开关；true展示入口，false不展示入口
	 */
	@ProtoBufferField(tag = 47, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
	public boolean displayModifyInvoice = false;

	/**
	 * 48：修改发票是否可点击；true可点击，false不可点击
	 */
	@ProtoBufferField(tag = 48, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
	public boolean canModifyInvoice = false;

	/**
	 * 49：客户当前的国家代码
	 */
	@ProtoBufferField(tag = 49, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String countryCode = "";

	/**
	 * 50：一起开发票的订单数量，<=1代表不能合并开发票
	 */
	@ProtoBufferField(tag = 50, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int mergedOrderCount = 0;

	/**
	 * 51：true 代表可以合并，否则不可以合并
	 */
	@ProtoBufferField(tag = 51, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
	public boolean canMergeInvoice = false;

	/**
	 * 52：发票详情文案
	 */
	@ProtoBufferField(tag = 52, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String invoicebodyNew = "";

	/**
	 * 53：发票开具税率=开具税率必须*100,比如0.06(6%)就返6
	 */
	@ProtoBufferField(tag = 53, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int invoicebodyTax = 0;

	/**
	 * 54：true 代表可以分拆发票，否则不可以分拆发票
	 */
	@ProtoBufferField(tag = 54, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
	public boolean canSplitedInvoice = false;

	/**
	 * 55：已分拆的发票总金额
	 */
	@ProtoBufferField(tag = 55, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String splitedInvoiceAmount = "";

	/**
	 * 56：发票已分拆几个
	 */
	@ProtoBufferField(tag = 56, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int splitedNumber = 0;

	/**
	 * 57：已分拆的发票信息
	 */
	@ProtoBufferField(tag = 57, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<InvoiceSplitedInformation> invoiceSplitedInfo = new ArrayList<InvoiceSplitedInformation>();

	/**
	 * 58：剩余可与发票金额
	 */
	@ProtoBufferField(tag = 58, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String invoiceAmount = "";

	/**
	 * 59：发票新版状态展示文案 （与invoiceTypeStatus 对应）
包括 0:"仅支持电子普票"; 1:"暂不支持开发票"; 2:"电子普票未开下载"; 3:"点击下载发票"; 4:"电子发票已开下载"; 5:"点击补开发票";6:"可补开电子发票"; 7:"补开申请审核中"; 8:"补开电子发票已发送邮箱";9:"修改发票信息"
	 */
	@ProtoBufferField(tag = 59, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String invoiceNewStatusText = "";

	/**
	 * 60：发票展示状态：1.有发票红点，2.修改,点击编辑，不带红点，3.无入口
	 */
	@ProtoBufferField(tag = 60, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int invoiceShowStatus = 0;

	/**
	 * 61：发票开票描述
	 */
	@ProtoBufferField(tag = 61, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String invoicePolicyDesc = "";

	/**
	 * 62：发票变更弹层信息
	 */
	@ProtoBufferField(tag = 62, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public InvoicePopUpInfo invoicePopUpInfo = new InvoicePopUpInfo();

	/**
	 * 63：开票主体知识链接
	 */
	@ProtoBufferField(tag = 63, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String billingKnowledgeUrl = "";

	/**
	 * 64：开票名称
	 */
	@ProtoBufferField(tag = 64, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String billingPartyName = "";

	/**
	 * 65：开票名称
	 */
	@ProtoBufferField(tag = 65, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String billingPartyNameOnFloatingLayer = "";
}
