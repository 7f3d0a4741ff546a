/*
 * Wraps a single optional string, sosoUrl, under tag 1 as a protobuf message bean; the constructor
 * sets the inherited realServiceCode to an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelNearbyFacilityOptionInformation extends CtripBusinessBean implements Cloneable{

	@ProtoBufferField(tag=1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String sosoUrl = "";

	public HotelNearbyFacilityOptionInformation(){
		super.realServiceCode = "";
	}		
}
