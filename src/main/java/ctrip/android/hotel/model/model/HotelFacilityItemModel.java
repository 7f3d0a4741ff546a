/*
 * Holds one facility's title and description. Both fields carry two annotations: a SerializeField
 * entry, marked required with a dynamic type, and a ProtoBufferField entry. The SerializeField
 * index is always one less than the protobuf tag, so itemTitle is index 0 and tag 1, and
 * itemDescription is index 1 and tag 2. HotelBaseRoomInfo uses this type for its hot facilities
 * list.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 房间设施
 *
 */
public class HotelFacilityItemModel extends CtripBusinessBean implements Cloneable{
	/**
	 * 设施项目名
	 */
	@SerializeField(index=0, type=SerializeType.Dynamic, format="", length = 0, require=true, serverType = "")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String itemTitle = "";
	
	/**
	 * 设施项目描述
	 */
	@SerializeField(index=1, type=SerializeType.Dynamic, format="", length = 0, require=true, serverType = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String itemDescription = "";
	
	/**
	 * ctor
	 */
	public HotelFacilityItemModel() {
		// This bean's service code differs from the one set by the two room beans in this package.
		this.realServiceCode = "15005901";
	}
}
