/*
 * Carries a place's name, type, distance and arrival text, coordinates and a time note as a bean
 * mapped by SerializeField index and by protobuf tag, with each tag one above its index (index 0
 * to tag 1 through index 6 to tag 7).
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

@SuppressWarnings("serial") 
public class HotelpPlaceInformationModel extends CtripBusinessBean implements
		Cloneable {

	public HotelpPlaceInformationModel() {
		super.realServiceCode = "15100202";
	}

	/**
	 * Fields at index 0 to 5 set require = true in the SerializeField mapping while their protobuf
	 * label stays OPTIONAL; only timeRemark at index 6 is not required.
	 */
	@SerializeField(index = 0, require = true, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String placeName = "";

	@SerializeField(index = 1, require = true, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String placeType = "";

	@SerializeField(index = 2, require = true, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String distanceRemark = "";

	@SerializeField(index = 3, require = true, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String arrivalWay = "";

	/**
	 * Coordinates are kept as strings: the indexed mapping declares a decimal of length 16 and
	 * protobuf a STRING, so a caller that needs a number must parse the text itself.
	 */
	@SerializeField(index = 4, require = true, type = SerializeType.Decimal, serverType = "decimal", length = 16)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 5, type = ProtoBufferField.Datatype.STRING)
	public String longitude = "";

	@SerializeField(index = 5, require = true, type = SerializeType.Decimal, serverType = "decimal", length = 16)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 6, type = ProtoBufferField.Datatype.STRING)
	public String latitude = "";


	@SerializeField(index = 6, require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 7, type = ProtoBufferField.Datatype.STRING)
	public String timeRemark = "";
}
