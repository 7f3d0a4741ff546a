/*
 * Holds reference invoice details on the same dual-annotation pattern as HotelOrderInvoiceModel.
 * These are the title, body, mailing address and recipient, shipping choices, a merged-delivery
 * order id, and company tax and bank fields. It has neither needInvoice nor isContainOrderDetail.
 * As a result its tags run one lower than the invoice model's up to orderID and two lower from
 * invoiceType on; for example, email is tag 15 here and 17 there. Fields therefore cannot be
 * mapped between the two types by tag number. SerializeField covers tags 1 to 15 (index 0 to 14),
 * and all of them are required. This includes invoiceType, taxPayNumber and email, which the
 * invoice model sends only through protobuf. The company, bank and invoiceTitleType fields have
 * protobuf tags only.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 *描述：发票参考信息
* @appinternalservicecode 15003701
 */
public class HotelOrderInvoiceRefModel extends CtripBusinessBean implements Cloneable
 {


	/**
	 * 发票抬头
     **/
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 0, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title = "";
	/**
	 * 发票体
     **/
	@SerializeField(require = true, type = SerializeType.Default, index = 1, serverType = "Int32", format = "1 = 代订房费;2 = 代订住宿费", length = 4)
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int invoicebody = 0;
	/**
	 * 详细地址
     **/
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 2, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String address = "";
	/**
	 * 省份名称 Province name Required
     **/
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 3, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String provinceName = "";
	/**
	 * 城市名称 City name Required
     **/
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 4, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cityName = "";
	/**
	 * 区域名称 District name Required
     **/
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 5, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String districtName = "";
	/**
	 * 收件人
     **/
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 6, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String receiver = "";
	/**
	 * 邮编
     **/
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 7, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
	public String postCode = "";
	/**
	 * 收件人电话
     **/
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 8, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
	public String mobilephone = "";
	/**
	 * 发票邮递类型
     **/
	@SerializeField(require = true, type = SerializeType.Int10, index = 9, serverType = "", format = "10000=平邮;1=EMS ;2=顺丰", length = 0)
	@ProtoBufferField(tag = 10, type = Datatype.INT32, label = Label.OPTIONAL)
	public int postType = 0;
	/**
	 * 运费支付方式
     **/
	@SerializeField(require = true, type = SerializeType.Int10, index = 10, serverType = "", format = "10000=免费;1=收费;2=积分;3=到付;4=捆绑", length = 0)
	@ProtoBufferField(tag = 11, type = Datatype.INT32, label = Label.OPTIONAL)
	public int postPayType = 0;
	/**
	 * 配送合并的订单号
     **/
	@SerializeField(require = true, type = SerializeType.Int20, index = 11, serverType = "", format = "配送合并的订单号", length = 0)
	@ProtoBufferField(tag = 12, type = Datatype.INT64, label = Label.OPTIONAL)
	public long orderID = 0;
	/**
	 * 发票类型
     **/
	@SerializeField(require = true, type = SerializeType.Int4, index = 12, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 13, type = Datatype.INT32, label = Label.OPTIONAL)
	public int invoiceType = 0;
	/**
	 * 纳税人识别号
     **/
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 13, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 14, type = Datatype.STRING, label = Label.OPTIONAL)
	public String taxPayNumber = "";
	/**
	 * 邮箱
     **/
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 14, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
	public String email = "";
	/**
	 * 公司名
     **/
	@ProtoBufferField(tag = 16, type = Datatype.STRING, label = Label.OPTIONAL)
	public String companyName = "";
	/**
	 * 公司地址
     **/
	@ProtoBufferField(tag = 17, type = Datatype.STRING, label = Label.OPTIONAL)
	public String companyAddress = "";
	/**
	 * 公司电话
     **/
	@ProtoBufferField(tag = 18, type = Datatype.STRING, label = Label.OPTIONAL)
	public String companyPhone = "";
	/**
	 * 银行开户行
     **/
	@ProtoBufferField(tag = 19, type = Datatype.STRING, label = Label.OPTIONAL)
	public String bankName = "";
	/**
	 * 银行帐户
     **/
	@ProtoBufferField(tag = 20, type = Datatype.STRING, label = Label.OPTIONAL)
	public String bankAccount = "";
	/**
	 * 发票抬头类型
     **/
	@ProtoBufferField(tag = 21, type = Datatype.INT32, label = Label.OPTIONAL)
	public int invoiceTitleType = 0;


	/**
	 * Sets service code 15003701. Unlike in the invoice model, postType and postPayType are marked
	 * required here, yet they still default to 0, which falls outside their listed codes (10000,
	 * 1, 2 and 10000, 1 to 4). An unset instance therefore sends 0 for both. orderID is a long
	 * carried as INT64, and its format text describes it as the order number merged for delivery.
	 */
	public HotelOrderInvoiceRefModel() {
		super.realServiceCode = "15003701";
	}
}
