/*
 * Holds one zone entry as a bean whose public fields are mapped twice, by SerializeField index for
 * the indexed encoding and by ProtoBufferField tag for protobuf; each field with both annotations
 * has a tag one above its index.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

@SuppressWarnings("serial") 
public class HotelZoneMetroItemModel extends CtripBusinessBean implements Cloneable {

	public HotelZoneMetroItemModel() {
		// Sets the inherited realServiceCode on every construction, so each instance carries it
		// before any field is filled.
		super.realServiceCode = "15005201";
	}

	@SerializeField(index = 0, require = false, type = SerializeType.Int10)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int zoneInforId = 0;

	@SerializeField(index = 1, require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String remark = "";

	/**
	 * Starts as an empty list rather than null; serverType names the element type for the indexed
	 * mapping, while the Java elements are HotelZoneMetroDataModel.
	 */
	@SerializeField(index = 2, require = false, type = SerializeType.List, serverType = "HotelZoneMetroData")
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED , tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<HotelZoneMetroDataModel> hotelZoneMetroDataList = new ArrayList<HotelZoneMetroDataModel>();

	/**
	 * Has only a protobuf tag, so the indexed mapping does not describe this field.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String remarkEn = "";
}
