/*
 * Holds the reply to the saved-information request: a result code and message, plus three repeated
 * lists of contacts, addresses and passengers, each tagged for protobuf. The constructor gives
 * every field a non-null default, so code reading a fresh bean finds an empty message and empty
 * lists rather than null.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelCommonAddress;
import ctrip.android.hotel.contract.model.HotelCommonContact;
import ctrip.android.hotel.contract.model.HotelCommonPassenger;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelCommonInfoResponse extends CtripBusinessBean implements Cloneable {
	/**
	 * The response head uses tag 255, mirroring the request head, so it stays clear of the body
	 * tags 1 to 5.
	 */
	@ProtoBufferField(tag = 255, label = Label.OPTIONAL, type = Datatype.MESSAGE) 
	public ResponseHead head;

	public HotelCommonInfoResponse(){
		head = new ResponseHead();

		result = 0;
		resultMessage = "";
		// Tags 3, 4 and 5 are REPEATED, so each maps to a list of messages, and an empty list
		// means no entries of that kind.
		commonContacts = new ArrayList<HotelCommonContact>();
		commonAddress = new ArrayList<HotelCommonAddress>();
		commonPassengers = new ArrayList<HotelCommonPassenger>();
		// This matches the service code set in HotelCommonInfoRequest.
		super.realServiceCode = "17300302";
	}

	/** 返回值
	 * 
	 */
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int result;
	/** 错误信息
	 * 
	 */
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING) 
	public String resultMessage;
	/** 常用联系人
	 * 
	 */
	@ProtoBufferField(tag = 3, label = Label.REPEATED, type = Datatype.MESSAGE) 
	public ArrayList<HotelCommonContact> commonContacts;
	/** 常用地址
	 * 
	 */
	@ProtoBufferField(tag = 4, label = Label.REPEATED, type = Datatype.MESSAGE) 
	public ArrayList<HotelCommonAddress> commonAddress;
	/** 常用乘客
	 * 
	 */
	@ProtoBufferField(tag = 5, label = Label.REPEATED, type = Datatype.MESSAGE) 
	public ArrayList<HotelCommonPassenger> commonPassengers;
}
