/*
 * Describes one room tag: a HotelTagInformation from the contract package, a description and two
 * integer scene values. Unlike the other models here, it has no SerializeField annotations, so its
 * four fields exist only under protobuf tags 1 to 4.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelTagInformation;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelTagDetailModel extends CtripBusinessBean implements Cloneable {
	/**
	 * roomTagInfoModel starts as a new HotelTagInformation, so it is not null before data is
	 * filled in.
	 */
	@ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelTagInformation roomTagInfoModel = new HotelTagInformation();
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String tagDescription = "";
	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int ignoreScene = 0;
	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int roomFloatScene = 0;

	public HotelTagDetailModel() {
		realServiceCode = "15002103";
	}
}
