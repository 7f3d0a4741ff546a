/*
 * Describes the invoice a guest asks for with a hotel order. It records whether one is needed, its
 * title and body, and the postal address and recipient. It also holds shipping choices and company
 * tax and bank details. Tags 1 to 14 carry both SerializeField and ProtoBufferField, with each
 * index equal to its tag minus one. Tags 15 to 24, from invoiceType onward, carry only the
 * protobuf annotation, so those fields travel only on the protobuf path. needInvoice is a protobuf
 * BOOL that the other path treats as length 1, with 1 meaning needed and 0 not needed. Every field
 * starts at false, 0 or an empty string.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 *描述：发票信息
* @appinternalservicecode 17000301
 */
public class HotelOrderInvoiceModel extends CtripBusinessBean implements Cloneable
 {


	/**
	 * 是否需要发票
     **/
	@SerializeField(require = true, type = SerializeType.Default, index = 0, serverType = "Boolean", format = "1 = 需要发票;0 = 不需要发票", length = 1)
	@ProtoBufferField(tag = 1, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean needInvoice = false;
	/**
	 * 发票抬头
     **/
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 1, serverType = "String", format = "", length = 0)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title = "";
	/**
	 * 发票体
     **/
	@SerializeField(require = true, type = SerializeType.Default, index = 2, serverType = "Int32", format = "1 = 代订房费;2 = 代订住宿费", length = 4)
	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int invoicebody = 0;
	/**
	 * 详细地址
     **/
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 3, serverType = "String", format = "详细地址", length = 0)
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String address = "";
	/**
	 * 省份名称 Province name Required
     **/
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 4, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String provinceName = "";
	/**
	 * 城市名称 City name Required
     **/
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 5, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cityName = "";
	/**
	 * 区域名称 District name Required
     **/
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 6, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String districtName = "";
	/**
	 * 收件人
     **/
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 7, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
	public String receiver = "";
	/**
	 * 邮编
     **/
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 8, serverType = "String", format = "", length = 0)
	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
	public String postCode = "";
	/**
	 * 收件人电话
     **/
	@SerializeField(require = true, type = SerializeType.Dynamic, index = 9, serverType = "String", format = "", length = 0)
	@ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
	public String mobilephone = "";
	/**
	 * 发票邮递类型
     **/
	@SerializeField(require = false, type = SerializeType.Int10, index = 10, serverType = "", format = "10000=平邮;1=EMS ;2=顺丰", length = 0)
	@ProtoBufferField(tag = 11, type = Datatype.INT32, label = Label.OPTIONAL)
	public int postType = 0;
	/**
	 * 运费支付方式
     **/
	@SerializeField(require = false, type = SerializeType.Int10, index = 11, serverType = "", format = "10000=免费;1=收费;2=积分;3=到付;4=捆绑", length = 0)
	@ProtoBufferField(tag = 12, type = Datatype.INT32, label = Label.OPTIONAL)
	public int postPayType = 0;
	/**
	 * 发票关联的订单id
     **/
	@SerializeField(require = false, type = SerializeType.Int20, index = 12, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 13, type = Datatype.INT64, label = Label.OPTIONAL)
	public long referenceOrderID = 0;
	/**
	 * 是否包含行程信息
     **/
	@SerializeField(require = true, type = SerializeType.Int10, index = 13, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag = 14, type = Datatype.INT32, label = Label.OPTIONAL)
	public int isContainOrderDetail = 0;
	/**
	 * 发票类型
     **/
	@ProtoBufferField(tag = 15, type = Datatype.INT32, label = Label.OPTIONAL)
	public int invoiceType = 0;
	/**
	 * 纳税人识别号
     **/
	@ProtoBufferField(tag = 16, type = Datatype.STRING, label = Label.OPTIONAL)
	public String taxPayNumber = "";
	/**
	 * 邮箱
     **/
	@ProtoBufferField(tag = 17, type = Datatype.STRING, label = Label.OPTIONAL)
	public String email = "";
	/**
	 * 公司名
     **/
	@ProtoBufferField(tag = 18, type = Datatype.STRING, label = Label.OPTIONAL)
	public String companyName = "";
	/**
	 * 公司地址
     **/
	@ProtoBufferField(tag = 19, type = Datatype.STRING, label = Label.OPTIONAL)
	public String companyAddress = "";
	/**
	 * 公司电话
     **/
	@ProtoBufferField(tag = 20, type = Datatype.STRING, label = Label.OPTIONAL)
	public String companyPhone = "";
	/**
	 * 银行开户行
     **/
	@ProtoBufferField(tag = 21, type = Datatype.STRING, label = Label.OPTIONAL)
	public String bankName = "";
	/**
	 * 银行帐户
     **/
	@ProtoBufferField(tag = 22, type = Datatype.STRING, label = Label.OPTIONAL)
	public String bankAccount = "";
	/**
	 * 发票抬头类型
     **/
	@ProtoBufferField(tag = 23, type = Datatype.INT32, label = Label.OPTIONAL)
	public int invoiceTitleType = 0;
	/**
	 * 发票方式
     **/
	@ProtoBufferField(tag = 24, type = Datatype.INT32, label = Label.OPTIONAL)
	public int invoiceWay = 0;



	/**
	 * Assigns service code 17000301, the same value HotelOrderContactInformationModel uses. Each
	 * coded int defaults to 0, a value none of their format strings list: invoicebody lists 1 and
	 * 2, postType lists 10000, 1 and 2, and postPayType lists 10000 and 1 to 4. A caller that
	 * leaves them unset therefore sends 0. postType, postPayType and referenceOrderID are the only
	 * SerializeField entries marked require=false. referenceOrderID is a long mapped to INT64, so
	 * ids beyond the int range are kept.
	 */
	public HotelOrderInvoiceModel() {
		super.realServiceCode = "17000301";
	}
}
