/*
 * Pairs an integer item type with a string item value as a generic type-and-value setting. Both
 * fields are required at SerializeField indexes 0 and 1 and map to protobuf tags 1 and 2.
 */
package ctrip.android.hotel.model.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 公用
 *
 */
public class BasicItemSettingModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(require=true, index=0, type=SerializeType.Int4, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag=1,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int itemType = 0;
	/**
	 * Encoded as Dynamic for SerializeField and as STRING for protobuf; it defaults to an empty
	 * string, not null.
	 */
	@SerializeField(require=true, index=1, type=SerializeType.Dynamic, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag=2,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String itemValue = "";
	
	/**构造方法*/
	public BasicItemSettingModel(){
		super.realServiceCode = "15005901";
	}
}
