/*
 * Pairs a serviceTagId with a tagContent string under tags 1 and 2, both defaulting to empty. The
 * constructor sets the inherited realServiceCode to an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOpRedTagInfo extends CtripBusinessBean implements Cloneable{

	@ProtoBufferField(tag=1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String serviceTagId = "";

	@ProtoBufferField(tag=2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String tagContent = "";

	public HotelOpRedTagInfo(){
		super.realServiceCode = "";
	}		
}
