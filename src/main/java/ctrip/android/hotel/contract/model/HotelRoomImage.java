/*
 * Describes one room picture with four strings at tags 1 to 4, smallImageUrl, imageUrl, picTitle
 * and picSource, each defaulting to empty. HotelRoomInformation holds a list of these as
 * roomImageList, and realServiceCode is left empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelRoomImage extends CtripBusinessBean implements Cloneable
{
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String smallImageUrl = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String imageUrl = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String picTitle = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String picSource = "";

	public HotelRoomImage()
	{
		super.realServiceCode = "";
	}
}
