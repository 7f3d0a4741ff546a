/*
 * Holds the reply to the receive-gift list request under the same service code: a result and
 * message, then two repeated lists that both use HotelOpRedGiftModel as their element type. Both
 * lists start empty and differ only by their tags, 3 and 4.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelOpRedGiftModel;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelGetOpRedReceiveGiftListResponse extends CtripBusinessBean
		implements Cloneable {

	public HotelGetOpRedReceiveGiftListResponse() {
		super();
		realServiceCode = "17301701";
	}

	@ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public ResponseHead head = new ResponseHead();
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int result;
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String resultMessage = "";
	/**
	 * Same element type as giftDetailList, so swapping tags 3 and 4 would swap the two lists'
	 * contents after decoding without any type error.
	 */
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<HotelOpRedGiftModel> giftCategoryList = new ArrayList<HotelOpRedGiftModel>();
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<HotelOpRedGiftModel> giftDetailList = new ArrayList<HotelOpRedGiftModel>();

}
