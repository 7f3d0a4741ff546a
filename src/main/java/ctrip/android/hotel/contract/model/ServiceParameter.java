/*
 * Models one id, name and value triple, all strings. Each field is described twice: once by a
 * protobuf tag and once by a SerializeField entry with a positional index and a required flag.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ServiceParameter extends CtripBusinessBean implements Cloneable {
	
	/**
	 * Positional indexes 0 to 2 track protobuf tags 1 to 3. A new field must take the next value
	 * of each so the two descriptions stay aligned.
	 */
	@SerializeField(type = SerializeType.Dynamic, format = "", index = 0, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag=1,type=Datatype.STRING,label=Label.OPTIONAL)
	public String paraID = "";
	@SerializeField(type = SerializeType.Dynamic, format = "", index = 1, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
	public String paraName = "";
	@SerializeField(type = SerializeType.Dynamic, format = "", index = 2, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag=3,type=Datatype.STRING,label=Label.OPTIONAL)
	public String paraValue = "";
	
	/**
	 * Sets the same fixed service code as ServiceExtendInformation, not the empty code most beans
	 * here use.
	 */
	public ServiceParameter() {
		super.realServiceCode = "15005003";
	}
}
