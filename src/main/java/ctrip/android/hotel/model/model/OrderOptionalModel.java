/*
 * Describes one optional add-on product of an order: id, name, unit, description, currency code,
 * amounts in two currencies, quantity, memo, ticket add-on details, category, required-info
 * entries, ticket info entries and an extra type. Fields with tags 1 to 12 carry both annotations,
 * with SerializeField index equal to tag minus one. xTicketInfoList (tag 13) and optionalExtType
 * (tag 14) are protobuf-only. The constructor only sets realServiceCode.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelXTicketInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * Two money values sit side by side: cNYAmount and amount are each a PriceType created at field
 * initialization, while currencyCode is a separate string. Converting between the two amounts
 * happens nowhere in this class; they are stored as delivered.
 */
public class OrderOptionalModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 商品ID
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int4", type = 	SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
	public int optionalID = 0;

	/**
	 * 商品名称
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String optionalName = "";

	/**
	 * 商品单位
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String unit = "";

	/**
	 * 商品描述
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String hotelDescription = "";

	/**
	 * 当地货币货币代码
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "Dynamic", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String currencyCode = "";

	/**
	 * 人民币金额
	 */
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "Money", type = SerializeType.Price)
	@ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.Price, label = Label.OPTIONAL)
	public PriceType cNYAmount = new PriceType();

	/**
	 * 当地货币金额
	 */
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "Money", type = SerializeType.Price)
	@ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.Price, label = Label.OPTIONAL)
	public PriceType amount = new PriceType();

	/**
	 * 数量
	 */
	@SerializeField(format = "", index = 7, length = 0, require = true, serverType = "Int4", type = SerializeType.Int4)
	@ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
	public int quantity = 0;

	/**
	 * 备注
	 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String memo = "";

	/**
	 * 门票附加信息
	 */
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "HotelTicketOptionAddInformation", type = SerializeType.NullableClass)
	@ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelTicketOptionAddInformationModel ticketOptionAddInfoModel = new HotelTicketOptionAddInformationModel();

	/**
	 * 商品品类ID：0 其他，1  酒店服务，2  租车，3  机票， 4  景点门票
	 */
	@SerializeField(format = "", index = 10, length = 0, require = true, serverType = "Int4", type = SerializeType.Int4)
	@ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
	public int categoryId = 0;


	/**
	 * 附加信息必填项
	 */
	@SerializeField(format = "", index = 11, length = 0, require = true, serverType = "List", type = SerializeType.Int4)
	@ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelOrderOptionRequiredInfoModel> requiredInfoList = new ArrayList<>();

	/**
	 * 酒店景点需要的信息
	 */
	@ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelXTicketInfoModel> xTicketInfoList = new ArrayList<>();

	/**
	 * Optional Type:0普通optional,1Express Check-in,2Late Check-out
	 */
	@ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
	public int optionalExtType = 0;


	/**
	 * Field initializers run first, so a new instance already holds non-null PriceType objects, a
	 * non-null ticketOptionAddInfoModel despite its NullableClass serialize type, and two empty
	 * lists. categoryId and optionalExtType both start at 0, which their field docs list as the
	 * "other" and "ordinary" cases.
	 */
	public OrderOptionalModel() {
		super();
		super.realServiceCode = "15101401";
	}
}
