/*
 * Wraps one description string, hotelDescription, under protobuf tag 1 only, with no
 * SerializeField annotation.
 */
package ctrip.android.hotel.model.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 公用
 *
 */
public class BasicString extends CtripBusinessBean implements Cloneable {
	/*描述*/
	@ProtoBufferField(tag=1,type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String hotelDescription = "";
	
	/**构造方法*/
	public BasicString(){
		super.realServiceCode = "17300301";
	}
}
