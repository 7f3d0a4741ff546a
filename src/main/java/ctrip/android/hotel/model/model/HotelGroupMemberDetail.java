/*
 * Holds four string fields describing a membership with one vendor. Each field is mapped twice, by
 * a zero-based SerializeField index and by a protobuf tag that is the index plus one. For example,
 * index 0 is tag 1.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelGroupMemberDetail extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, require = true, type = SerializeType.Dynamic)
	@ProtoBufferField(tag=1,type= Datatype.STRING,label=Label.OPTIONAL)
	public String vendorCode = "";

	/**
	 * Only this field is marked require = false; the other three are required in the
	 * SerializeField mapping.
	 */
	@SerializeField(index = 1, require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(tag=2,type= Datatype.STRING,label=Label.OPTIONAL)
	public String vendorMemberNo = "";

	@SerializeField(index = 2, require = true, type = SerializeType.Dynamic)
	@ProtoBufferField(tag=3,type= Datatype.STRING,label=Label.OPTIONAL)
	public String vendorMemberLevel = "";

	@SerializeField(index = 3, require = true, type = SerializeType.Dynamic)
	@ProtoBufferField(tag=4,type= Datatype.STRING,label=Label.OPTIONAL)
	public String vendorMemberLevelRemark = "";

	/**
	 * Unlike the beans that leave it empty, this constructor sets realServiceCode to a fixed
	 * non-empty code.
	 */
	public HotelGroupMemberDetail() {
		realServiceCode = "15101401";
	}
}
