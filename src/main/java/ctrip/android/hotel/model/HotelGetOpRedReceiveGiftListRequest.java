/*
 * Holds a request for the op-red receive-gift list, carrying the same user fields as the detail
 * request plus a requestCount, under the service code that HotelGetOpRedReceiveGiftListResponse
 * also uses.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.OpRedUserValue;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelGetOpRedReceiveGiftListRequest extends CtripBusinessBean
		implements Cloneable {

	public HotelGetOpRedReceiveGiftListRequest() {
		super();
		realServiceCode = "17301701";
	}

	@ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public RequestHead head = new RequestHead();
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int serviceVersion;
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String opUserId = "";
	/**
	 * requestCount takes tag 3, which pushes value and bu to tags 4 and 5; these numbers differ
	 * from HotelGetOpRedDetailRequest, so the two classes cannot share tag constants.
	 */
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int requestCount;
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public OpRedUserValue value = new OpRedUserValue();
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String bu = "";

}
