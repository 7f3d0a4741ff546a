/*
 * Pairs an integer room-tip key with its text value, plus dataVersion and operateType integers.
 * All four fields are required and mapped in declaration order by SerializeField index 0 to 3 and
 * by protobuf tags 1 to 4.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 房型提示信息实体
 * 
 */

public class RoomLiteralInfoModel extends CtripBusinessBean implements Cloneable{
	/**
	 * 房型提示key
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int literalKey = 0;

	/**
	 * 房型提示value
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String literalValue = "";

	/**
	 * Written with SerializeType.Int4, unlike literalKey, which uses Int10. It stays 0 until set.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
	public int dataVersion = 0;

	/**
	 * Also required and Int4, with a default of 0.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
	public int operateType = 0;
	
	/**
	 * Sets the inherited realServiceCode, which is unique to this class among the models alongside
	 * it.
	 */
	public RoomLiteralInfoModel()
    {
        super.realServiceCode = "15902301";
    }
}
