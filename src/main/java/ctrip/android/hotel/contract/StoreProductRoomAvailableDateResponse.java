/*
 * Holds the reply listing when a store product's room is available. It carries check-in and
 * check-out strings, a night count, the start and end of a range, the unsuitable dates with a
 * description, and a price. It is a plain tagged data object, bound by the constructor to the
 * service code of StoreProductRoomAvailableDateRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class StoreProductRoomAvailableDateResponse extends CtripBusinessBean implements Cloneable {

	 @ProtoBufferField(tag = 255,
	 		label = Label.OPTIONAL,
	 		type = Datatype.MESSAGE)
	 public ResponseHead head = new ResponseHead();

	 @ProtoBufferField(tag = 1,
	 		label = Label.OPTIONAL,
	 		type = Datatype.INT32)
	 public int result = 0;

	 @ProtoBufferField(tag = 2,
	 		label = Label.OPTIONAL,
	 		type = Datatype.STRING)
	 public String resultMessage = "";

	 @ProtoBufferField(tag = 3,
	 		label = Label.OPTIONAL,
	 		type = Datatype.STRING)
	 public String checkInDate = "";

	 @ProtoBufferField(tag = 4,
	 		label = Label.OPTIONAL,
	 		type = Datatype.STRING)
	 public String checkOutDate = "";

	 /**
	  * nights is a separate INT32 and is not computed here from checkInDate and checkOutDate.
	  * Nothing in this class keeps the three values consistent.
	  */
	 @ProtoBufferField(tag = 5,
	 		label = Label.OPTIONAL,
	 		type = Datatype.INT32)
	 public int nights = 0;

	 @ProtoBufferField(tag = 6,
	 		label = Label.OPTIONAL,
	 		type = Datatype.STRING)
	 public String startDate = "";

	 @ProtoBufferField(tag = 7,
	 		label = Label.OPTIONAL,
	 		type = Datatype.STRING)
	 public String endDate = "";

	 /**
	  * The unsuitable dates are a repeated string field with one entry per date. On a fresh
	  * instance they sit in an empty list.
	  */
	 @ProtoBufferField(tag = 8,
	 		label = Label.REPEATED,
	 		type = Datatype.STRING)
	 public ArrayList<String> unsuitableDateList = new ArrayList<String>();

	 @ProtoBufferField(tag = 9,
	 		label = Label.OPTIONAL,
	 		type = Datatype.STRING)
	 public String unsuitableDateDescription = "";

	 /**
	  * The price uses the Price datatype with a PriceType holder, not a plain number or string. It
	  * starts as a new PriceType, so a fresh instance has a non-null roomPrice.
	  */
	 @ProtoBufferField(tag = 10,
			 label = Label.OPTIONAL,
			 type = Datatype.Price)
	 public PriceType roomPrice = new PriceType();

	 public StoreProductRoomAvailableDateResponse(){
	 realServiceCode = "17000713";
	 }
}
