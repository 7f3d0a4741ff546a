/*
 * Holds guarantee and linked points data for continuing a payment: a flag, a points amount and a
 * remark, all optional and annotated for both SerializeField and protobuf.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 担保、关联积分信息
 */
public class HotelContinuePaymentGuaranteeInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * The format text defines 1 as points guarantee allowed. Unlike operateTypeBitMap and
	 * pushFlagBitMap, this flag is not required.
	 */
	@SerializeField (format = "1=可以积分担保", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int flagBitMap = 0;
	/**
	 * This holds the guarantee points amount as an int defaulting to 0, so on a new instance an
	 * absent value and a zero amount look the same.
	 */
	@SerializeField (format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int payGuranteeIntegral = 0;
	@SerializeField (format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String guranteeRemark = "";
	
	public HotelContinuePaymentGuaranteeInformationModel(){
		realServiceCode = "15006901";
	}

}
