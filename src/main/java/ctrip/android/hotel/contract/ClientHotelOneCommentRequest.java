/*
 * Request for one hotel's comment data: hotelId plus a travelType integer. Unlike most request
 * beans here it declares no head, and its tags begin at 3.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ClientHotelOneCommentRequest extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
	public int hotelId;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
	public int travelType;

	public ClientHotelOneCommentRequest() {
		this.hotelId = 0;
		this.travelType = 0;
		this.realServiceCode = "15100601";
	}
}
