/*
 * Holds a voucher configuration item as four optional strings (key, value, name and code),
 * annotated for both SerializeField and protobuf.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 代金券配置项
 */
public class HotelCouponItemSettingModel extends CtripBusinessBean implements Cloneable{
	/**
	 * The SerializeField indexes 0 to 3 run one behind the protobuf tags 1 to 4. The two
	 * numberings are set separately, so adding or moving a field means updating both annotations.
	 */
	@SerializeField (format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String itemKey = "";
	@SerializeField (format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String itemValue = "";
	@SerializeField (format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String itemName = "";
	@SerializeField (format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String itemCode = "";
	
	/**
	 * The constructor only sets the inherited realServiceCode, and all four strings start empty.
	 */
	public HotelCouponItemSettingModel(){
		realServiceCode = "15003801";
	}

}
