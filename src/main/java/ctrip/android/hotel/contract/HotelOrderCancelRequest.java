/*
 * Request bean under service code 15101501 for the order-cancel call, carrying the order id, a
 * refund item id, a free-text reason, the integer fields userReason and operateFrom, a timeout
 * flag and a pay result string; HotelOrderCancelResponse uses the same code.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOrderCancelRequest extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public RequestHead head;

	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int serviceVersion;

	@ProtoBufferField(tag = 2, type = Datatype.INT64, label = Label.OPTIONAL)
	public long orderId;

	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int refundItemID;

	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String reason;

	@ProtoBufferField(tag = 5, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isTimeoutCancel;

	/**
	 * userReason and operateFrom are plain integers whose codes are not defined here; 0 is their
	 * default.
	 */
	@ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
	public int userReason;

	@ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
	public int operateFrom;

	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
	public String payResult;

	/**
	 * All strings start empty and numbers at 0, so an unset orderId reads as 0 and head is already
	 * a fresh RequestHead.
	 */
	public HotelOrderCancelRequest() {
		head = new RequestHead();
        serviceVersion = 0;
        orderId = 0;
        refundItemID = 0;
        reason = "";
        isTimeoutCancel = false;
        userReason = 0;
        operateFrom = 0;
        payResult = "";
		super.realServiceCode = "15101501";
	}
}
