/*
 * Describes an operations status capsule: a status code, an enable flag and a content code. Each
 * field carries two mappings, a SerializeField index and a protobuf tag, and the two must stay in
 * step: index 0 pairs with tag 1, index 1 with tag 2, and index 2 with tag 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class OperateStatusBar extends CtripBusinessBean implements Cloneable{
	/*从运营接口返回的胶囊id，空/xxx*/
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String statusCode = "";
	/*是否生效，true/false*/
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.BOOL)
	public boolean enable = false;
	/*从运营接口返回的胶囊文案id，空/xxx*/
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String contentCode = "";
/**
 * Sets a non-empty realServiceCode, unlike the other beans shown here, which all use an empty
 * string. enable starts as false.
 */
public OperateStatusBar(){
					 this.realServiceCode = "15006401";

		}

}
