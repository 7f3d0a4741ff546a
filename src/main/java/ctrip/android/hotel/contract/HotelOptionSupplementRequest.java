/*
 * Request bean for service code 17030301, carrying a hotel id, a repeated list of
 * HotelOptionInformation, and check-in and check-out dates held as strings;
 * HotelOptionSupplementResponse uses the same code and the same list type.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelOptionInformation;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelOptionSupplementRequest extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public RequestHead head;

	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int hotelID;

	/**
	 * Repeated message field; the constructor starts it as an empty list, so callers can add
	 * entries without creating it first.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelOptionInformation> optionInfomation;

	/**
	 * Dates are plain strings defaulting to empty; nothing here checks their format.
	 */
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String checkInDate;

	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String checkOutDate;

	public HotelOptionSupplementRequest() {
		head = new RequestHead();
        hotelID = 0;
        optionInfomation = new ArrayList<HotelOptionInformation>();
        checkInDate = "";
        checkOutDate = "";
		super.realServiceCode = "17030301";
	}
}
