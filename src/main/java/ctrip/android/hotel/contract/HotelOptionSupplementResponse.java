/*
 * Reply bean for service code 17030301, returning a result code with its message and a repeated
 * list of HotelOptionInformation, the same element type the request sends.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelOptionInformation;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelOptionSupplementResponse extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public ResponseHead head;

	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int result;

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String resultMessage;

	/**
	 * Tag 3 here, while the request carries the same list under tag 2, so each class keeps its own
	 * numbering.
	 */
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelOptionInformation> optionInfomation;

	/**
	 * head and the list start as fresh objects and strings as empty, so none is null after
	 * construction.
	 */
	public HotelOptionSupplementResponse() {
		head = new ResponseHead();
        result = 0;
        resultMessage = "";
        optionInfomation = new ArrayList<HotelOptionInformation>();
		super.realServiceCode = "17030301";
	}
}
