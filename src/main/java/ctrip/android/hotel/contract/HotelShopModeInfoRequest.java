/*
 * Request bean carrying a request head and a list of hotel IDs, each field described by its
 * protobuf tag, type and label. The constructor sets the same realServiceCode that
 * HotelShopModeInfoResponse sets.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelShopModeInfoRequest extends CtripBusinessBean implements Cloneable{

	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public RequestHead head = new RequestHead();

	/**
	 * Repeated field holding one hotel ID per element; it starts as an empty list, not null.
	 */
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.REPEATED)
	public java.util.ArrayList<Integer> hotelIds = new java.util.ArrayList<Integer> ();

	public HotelShopModeInfoRequest(){
		realServiceCode = "15100205";
	}

}
