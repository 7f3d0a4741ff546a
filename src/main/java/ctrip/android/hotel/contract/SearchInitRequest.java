/*
 * Request bean for the search-init call. It carries a generic request head and a hotel-specific
 * head, then the hotel, physical room and sale room ids, an overseas flag kept as a string, and a
 * request type. These map to protobuf tags 255 and 1 to 6.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelRequestHead;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class SearchInitRequest extends CtripBusinessBean implements Cloneable
{
	/**
	 * The generic head takes tag 255, far from the body tags 1 to 6, matching the head slot of
	 * every other request and response bean shown.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
	public RequestHead head = new RequestHead();

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
	public HotelRequestHead hotelHead = new HotelRequestHead();

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int hotelId = 0;

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String isOversea = "";

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
	public int physicalRoomId = 0;

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
	public int saleRoomId = 0;

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
	public int requestType = 0;


    /**
     * Uses service code 17705001, the same one SearchInitResponse sets, which pairs this request
     * with that reply. Int fields default to 0 and strings to empty when unset.
     */
    public SearchInitRequest() {
		super.realServiceCode = "17705001";
	}
    
}
