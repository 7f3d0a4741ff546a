/*
 * Describes one operation entry: an integer status flag, a name, a message and a jump url. These
 * use SerializeField indexes 0 to 3 and protobuf tags 1 to 3 plus 4, with none of them required.
 * OrderStatusModel keeps a repeated list of these in its operationList field.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class OperationInfoModel extends CtripBusinessBean implements Cloneable {

	/**
	 * operationStatusflag is the only integer here and the only field serialized as Int10. The
	 * three text fields use Dynamic, matching the INT32/STRING split in their protobuf types.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
	public int operationStatusflag = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String operationStatusName = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String operationStatusMsg = "";

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String jumpUrl = "";
	
	/**
	 * The constructor stores the same code string that the OrderStatusModel constructor also
	 * stores in realServiceCode.
	 */
	public OperationInfoModel() {
		super();
		super.realServiceCode = "15006802";
	}
}
