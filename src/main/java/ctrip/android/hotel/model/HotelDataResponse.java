/*
 * Holds the reply to HotelDataRequest under the same service code 17400101. It carries a response
 * head, a result code and message, and the returned HotelDownloadableData list. The constructor
 * starts the list and the message empty, so a reply with no items leaves an empty list rather than
 * null.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelDownloadableData;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelDataResponse extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public ResponseHead head;

	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int result;

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String resultMessage;

	/**
	 * This list is tag 3 here but tag 1 in HotelDataRequest. Tags only need to be unique within
	 * one message, so the different numbers do not conflict.
	 */
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelDownloadableData> downloadableData;

	public HotelDataResponse() {
		super.realServiceCode = "17400101";
		head = new ResponseHead();
		result = 0;
		resultMessage = "";
		downloadableData = new ArrayList<HotelDownloadableData>();
	}

}
