/*
 * Request for an emergency notice, sending a SearchInfo message on tag 1 and the head on tag 255.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.android.hotel.contract.model.SearchInfo;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class EmergencyNoticeServiceRequest extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
	public RequestHead head;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.MESSAGE)
	public SearchInfo searchInfo;

	public EmergencyNoticeServiceRequest() {
		this.head = new RequestHead();
		// Created here so callers fill the nested SearchInfo in place instead of assigning a new
		// one.
		this.searchInfo = new SearchInfo();
		this.realServiceCode = "17007001";
	}
}
