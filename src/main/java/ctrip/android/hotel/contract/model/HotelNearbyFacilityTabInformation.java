/*
 * Carries one tab record as a protobuf bean: a 64-bit flag under tag 1, and tabName and tabDesc
 * strings under tags 2 and 3, all defaulting to zero or empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelNearbyFacilityTabInformation extends CtripBusinessBean implements Cloneable{

	/**
	 * INT64 maps to a Java long, so the flag keeps its full 64-bit range.
	 */
	@ProtoBufferField(tag=1, type = Datatype.INT64, label = Label.OPTIONAL)
	public long flag = 0;

	@ProtoBufferField(tag=2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String tabName = "";

	@ProtoBufferField(tag=3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String tabDesc = "";

	public HotelNearbyFacilityTabInformation(){
		super.realServiceCode = "";
	}		
}
