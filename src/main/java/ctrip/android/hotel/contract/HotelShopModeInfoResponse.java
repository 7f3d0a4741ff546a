/*
 * Response bean for the shop-mode info call, holding a response head, an integer result, one
 * HotelShopModeInfoDetail per returned entry, and a star value. Business fields use tags 1 to 3
 * and the head uses tag 255. Every field starts at zero or as an empty, non-null object.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelShopModeInfoDetail;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelShopModeInfoResponse extends CtripBusinessBean implements Cloneable{

	@ProtoBufferField(tag = 255,type=Datatype.MESSAGE, label = Label.OPTIONAL)
	public ResponseHead head = new ResponseHead();

	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int result = 0;

	/**
	 * Repeated message field; its declared type must stay HotelShopModeInfoDetail to match the
	 * list's element type.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public java.util.ArrayList<HotelShopModeInfoDetail> hotelShopModeInfo = new java.util.ArrayList<HotelShopModeInfoDetail> ();

	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int star = 0;

	/**
	 * Uses the same realServiceCode value as HotelShopModeInfoRequest.
	 */
	public HotelShopModeInfoResponse(){
		realServiceCode = "15100205";
	}

}
