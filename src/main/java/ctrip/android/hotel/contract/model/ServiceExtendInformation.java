/*
 * Each field carries two descriptors: a protobuf tag, and a SerializeField entry giving a type, a
 * positional index and a required flag. The two descriptions must stay aligned. The constructor
 * sets a fixed, non-empty inherited service code.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ServiceExtendInformation extends CtripBusinessBean implements Cloneable {
	
	/**
	 * SerializeField indexes 0, 1 and 2 follow declaration order and line up with protobuf tags 1,
	 * 2 and 3. A new field needs both the next index and the next tag, or the two descriptions
	 * drift apart.
	 */
	@SerializeField(type = SerializeType.Int10, format = "", index = 0, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag=1,type=Datatype.INT32,label=Label.OPTIONAL)
	public int hotelNum = 0;
	@SerializeField(type = SerializeType.Dynamic, format = "", index = 1, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
	public String hotelAQInfo = "";
	@SerializeField(type = SerializeType.Dynamic, format = "", index = 2, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag=3,type=Datatype.STRING,label=Label.OPTIONAL)
	public String hotelAnswerInfo = "";
	
	/**
	 * Unlike most beans here, this constructor fills the inherited service code with a fixed
	 * non-empty value instead of an empty string.
	 */
	public ServiceExtendInformation() {
		super.realServiceCode = "15005003";
	}
}
