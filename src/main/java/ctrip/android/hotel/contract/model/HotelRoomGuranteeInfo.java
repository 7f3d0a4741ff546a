/*
 * Pairs an int gurantee code at tag 1, default 0, with a guaranteeMessage string at tag 2, default
 * empty. HotelRoomDataInfo embeds one of these as its guranteeList field, and realServiceCode is
 * left empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelRoomGuranteeInfo extends CtripBusinessBean implements Cloneable
{
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int gurantee = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String guaranteeMessage = "";

	public HotelRoomGuranteeInfo()
	{
		super.realServiceCode = "";
	}
}
