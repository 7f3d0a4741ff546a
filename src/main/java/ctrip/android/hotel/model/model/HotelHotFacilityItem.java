/*
 * Pairs an integer facility key with a short facility name under protobuf tags 1 and 2.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelHotFacilityItem extends CtripBusinessBean implements Cloneable {
	
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int itemKey = 0;
	
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String facilityShortName = "";
	
	/**
	 * Sets the same fixed non-empty realServiceCode that HotelGroupRoomBindingInformation uses.
	 */
	public HotelHotFacilityItem() {
		realServiceCode = "15002103";
	}
}
