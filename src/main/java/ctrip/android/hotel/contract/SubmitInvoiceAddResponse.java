/*
 * Holds the reply of the invoice submission service: a result code and message, a delivery status,
 * a sub-order id and a jump type. These are mapped to tags 1 to 5, with the head at 255, and the
 * constructor binds the reply to the code of SubmitInvoiceAddRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class SubmitInvoiceAddResponse extends CtripBusinessBean implements Cloneable {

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
	 public String invoiceDeliveryStatus = "";

	 /**
	  * The sub-order id here is a STRING, while the request side carries order ids as
	  * MergeOrderIds messages.
	  */
	 @ProtoBufferField(tag = 4,
	 		label = Label.OPTIONAL,
	 		type = Datatype.STRING)
	 public String subOrderID = "";

	 @ProtoBufferField(tag = 5,
	 		label = Label.OPTIONAL,
	 		type = Datatype.INT32)
	 public int jumpType = 0;

	 public SubmitInvoiceAddResponse(){
	 realServiceCode = "15003802";
	 }
}
