/*
 * Describes a request for the available dates of a store product's room, identified by productId.
 * The head sits at tag 255, and the constructor binds the request to the code it shares with
 * StoreProductRoomAvailableDateResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class StoreProductRoomAvailableDateRequest extends CtripBusinessBean implements Cloneable {

	 @ProtoBufferField(tag = 255,
	 		label = Label.OPTIONAL,
	 		type = Datatype.MESSAGE)
	 public RequestHead head = new RequestHead();

	 /**
	  * productId is an INT32 that starts at 0, and the flag at tag 2 starts false.
	  */
	 @ProtoBufferField(tag = 1,
	 		label = Label.OPTIONAL,
	 		type = Datatype.INT32)
	 public int productId = 0;
	/**
	 * 是否长龙功能
	 */
	 @ProtoBufferField(tag = 2,
			 label = Label.OPTIONAL,
			 type = Datatype.BOOL)
	 public boolean isChangLong = false;

	 public StoreProductRoomAvailableDateRequest(){
	 realServiceCode = "17000713";
	 }
}
