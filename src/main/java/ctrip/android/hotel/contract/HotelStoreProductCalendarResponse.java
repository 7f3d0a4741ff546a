/*
 * Response to HotelStoreProductCalendarRequest that gives a date window as start and end strings.
 * It also lists the StoreProductCalendar entries for unavailable dates and carries a
 * HotelStoreTicket. Every field starts non-null, and the constructor sets the same realServiceCode
 * as the request.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelStoreTicket;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.android.hotel.contract.model.StoreProductCalendar;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelStoreProductCalendarResponse extends CtripBusinessBean implements Cloneable{
	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public ResponseHead head = new ResponseHead();

	/**
	 * Both window bounds are STRING values, so their date format comes from the sender, not from
	 * this bean.
	 */
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String startDate = "";

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String endDate = "";

	/**
	 * One StoreProductCalendar per unavailable entry; the list starts empty.
	 */
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<StoreProductCalendar> noAvailableDate = new java.util.ArrayList<StoreProductCalendar>();

	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelStoreTicket storeTicket = new HotelStoreTicket();

	public HotelStoreProductCalendarResponse(){
		realServiceCode = "17611003";
	}

}
