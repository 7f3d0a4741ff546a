/*
 * Wraps a single integer, itemValue, for hotel search use.
 */
package ctrip.android.hotel.model.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 酒店搜索   公用
 *
 */
public class BasicInt10Model extends CtripBusinessBean implements Cloneable {
	/**
	 * Declared as SerializeType.Int10 for the SerializeField path, while the protobuf side still
	 * encodes it as INT32 under tag 1.
	 */
	@SerializeField(require=true, index=0, type=SerializeType.Int10, serverType = "", format = "", length = 0)
	@ProtoBufferField(tag=1,type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int itemValue = 0;
	
	public BasicInt10Model(){
		super.realServiceCode = "15005101";
	}
}
