/*
 * Holds the input for the invoice delivery-fee merge check as a plain bean with fifteen public
 * fields. Each field has a non-null default and two annotations: one for the indexed
 * SerializeField layout and one for a protocol buffer tag. In every field the tag equals the index
 * plus one, so index 0 pairs with tag 1 and index 14 with tag 15; a new field should take index 15
 * and tag 16 to keep that pattern. controlBitMap holds the flag values 1, 4, 8 and 16, which
 * combine by addition, so a modified early-morning order is 4 + 16 = 20.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.AllianceEntity;
import ctrip.android.hotel.contract.model.HotelOrderInvoiceRef;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 发票邮寄费的合单校验
 */
public class InvoiceDeliveryFeeMergeCheckRequest extends CtripBusinessBean implements Cloneable
{

	/**
	 * This is the only constructor. Apart from the field initializers, it does one thing: it binds
	 * the object to its remote service.
	 */
	public InvoiceDeliveryFeeMergeCheckRequest()
	{
		// Writes the service code into the inherited realServiceCode field.
		// InvoiceDeliveryFeeMergeCheckResponse sets the identical literal, so request and reply
		// stay paired only while both strings match and are changed together.
		super.realServiceCode = "15003701";
	}
	
	//服务版本号
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.INT32)
	public int serviceVersion = 0;
	
	//酒店ID
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.INT32)
	public int hotelID = 0;
	
	//房型ID
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=3, type=ProtoBufferField.Datatype.INT32)
	public int roomID = 0;
	
	/**
	 * checkAVID is the only int ID here marked require = false, while hotelID and roomID are
	 * required. Like the other ints, it starts at 0 when a caller never assigns it.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=4, type=ProtoBufferField.Datatype.INT32)
	public int checkAVID = 0;
	
	//产品ID
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=5, type=ProtoBufferField.Datatype.STRING)
	public String ratePlanID = "";
	
	//入住时间
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Date)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=6, type=ProtoBufferField.Datatype.STRING)
	public String checkInDate = "";
	
	//离店时间
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Date)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=7, type=ProtoBufferField.Datatype.STRING)
	public String checkOutDate = "";
	
	//支付方式 (0 = 网上预付 ；1 = 前台现付)
	@SerializeField(format = "0=PP=网上预付;1=FG=前台现付", index = 7, length = 0, require = true, serverType = "HotelPayType", type = SerializeType.Enum)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=8, type=ProtoBufferField.Datatype.ENUM)
	public HotelPayTypeEnum payEType = HotelPayTypeEnum.NULL;
	
	//子支付类型 (1 = 付款给携程;  2 = 付款给酒店 ; 3 = 现转预付)
	@SerializeField(format = "1 = 付款给携程;;2 = 付款给酒店;;3 = 现转预付;", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=9, type=ProtoBufferField.Datatype.INT32)
	public int subPayType = 0;
	
	//订单控制位 (1 = 惠选酒店；4 = 凌晨订单 ；8 = 延住订单;16 = 修改订单 )
	@SerializeField(format = "1 = 惠选酒店；;4 = 凌晨订单；;8 = 延住订单;16 = 修改订单;", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=10, type=ProtoBufferField.Datatype.INT32)
	public int controlBitMap = 0;
	
	//原始订单号
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=11, type=ProtoBufferField.Datatype.STRING)
	public String originalOrderID = "";
	
	//订单的发票关系列表
	@SerializeField(format = "", index = 11, length = 0, require = true, serverType = "HotelOrderInvoiceRef", type = SerializeType.List)
	@ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=12, type=ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<HotelOrderInvoiceRef> invoicesList = new ArrayList<HotelOrderInvoiceRef>();
	
	//资源来源标识
	@SerializeField(format = "", index = 12, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=13, type=ProtoBufferField.Datatype.INT32)
	public int shadowID = 0;
	
	//供应商补充信息
	@SerializeField(format = "", index = 13, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=14, type=ProtoBufferField.Datatype.STRING)
	public String supplierCtx = "";
	
	//联盟信息
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "AllianceEntity", type = SerializeType.NullableClass)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=15, type=ProtoBufferField.Datatype.MESSAGE)
	public AllianceEntity allianceInfoModel = new AllianceEntity();
}
