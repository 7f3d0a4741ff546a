/*
 * Holds the reply to the common info request. It carries a result code, a message and three
 * repeated lists of contacts, addresses and passengers, each mapped to its own protobuf tag. It
 * shares service code 17300302 with HotelCommonInfoRequest, whose three onlyNeedDefault flags are
 * named after these lists.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelCommonAddress;
import ctrip.android.hotel.contract.model.HotelCommonContact;
import ctrip.android.hotel.contract.model.HotelCommonPassenger;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelCommonInfoResponse extends CtripBusinessBean implements
		Cloneable {

	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public ResponseHead head;

	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int result;

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String resultMessage;

	/**
	 * Each list starts empty in the constructor, so a reply with no entries for tags 3, 4 or 5
	 * leaves an empty list rather than null.
	 */
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelCommonContact> commonContacts;

	/**
	 * The name is singular, unlike the other two lists, yet the field is repeated like them and
	 * can hold several addresses.
	 */
	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelCommonAddress> commonAddress;

	@ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelCommonPassenger> commonPassengers;

	/**
	 * The head starts as a new ResponseHead, so it is non-null even before any reply is decoded
	 * into this bean.
	 */
	public HotelCommonInfoResponse() {
		super.realServiceCode = "17300302";
		head = new ResponseHead();
		result = 0;
		resultMessage = "";
		commonContacts = new ArrayList<HotelCommonContact>();
		commonAddress = new ArrayList<HotelCommonAddress>();
		commonPassengers = new ArrayList<HotelCommonPassenger>();
	}

}
