/*
 * Describes the request of the invoice submission service. It gathers the hotel, room, rate plan
 * and stay dates, the payment type, the invoices, the orders the invoice covers and any split of
 * the invoice, with each field mapped to a numbered tag. The constructor binds it to the service
 * code it shares with SubmitInvoiceAddResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.AllianceEntity;
import ctrip.android.hotel.contract.model.HotelOrderInvoiceRef;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.contract.model.InvoiceSplitedInformation;
import ctrip.android.hotel.contract.model.MergeOrderIds;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class SubmitInvoiceAddRequest extends CtripBusinessBean implements Cloneable {

	 @ProtoBufferField(tag = 255,
	 		label = Label.OPTIONAL,
	 		type = Datatype.MESSAGE)
	 public RequestHead head = new RequestHead();

	 @ProtoBufferField(tag = 1,
	 		label = Label.OPTIONAL,
	 		type = Datatype.INT32)
	 public int serviceVersion = 0;

	 @ProtoBufferField(tag = 2,
	 		label = Label.OPTIONAL,
	 		type = Datatype.INT32)
	 public int hotelID = 0;

	 @ProtoBufferField(tag = 3,
	 		label = Label.OPTIONAL,
	 		type = Datatype.INT32)
	 public int roomID = 0;

	 @ProtoBufferField(tag = 4,
	 		label = Label.OPTIONAL,
	 		type = Datatype.STRING)
	 public String checkAVID = "";

	 @ProtoBufferField(tag = 5,
	 		label = Label.OPTIONAL,
	 		type = Datatype.STRING)
	 public String ratePlanID = "";

	 @ProtoBufferField(tag = 6,
	 		label = Label.OPTIONAL,
	 		type = Datatype.STRING)
	 public String checkInDate = "";

	 @ProtoBufferField(tag = 7,
	 		label = Label.OPTIONAL,
	 		type = Datatype.STRING)
	 public String checkOutDate = "";

	 /**
	  * The enum starts at HotelPayTypeEnum.NULL rather than a Java null, so a fresh request always
	  * holds a pay type value.
	  */
	 @ProtoBufferField(tag = 8,
	 		label = Label.OPTIONAL,
	 		type = Datatype.ENUM)
	 public HotelPayTypeEnum payEType = HotelPayTypeEnum.NULL;

	 @ProtoBufferField(tag = 9,
	 		label = Label.OPTIONAL,
	 		type = Datatype.INT32)
	 public int subPayType = 0;

	 /**
	  * This flag is an INT32 rather than a BOOL, so it can carry more than two values. It starts
	  * at 0.
	  */
	 @ProtoBufferField(tag = 10,
	 		label = Label.OPTIONAL,
	 		type = Datatype.INT32)
	 public int isContainOrderDetail = 0;

	 /**
	  * This field and the ones at tags 15 and 16 are repeated, and all three start as empty lists.
	  * Callers therefore add entries to an existing list instead of meeting null.
	  */
	 @ProtoBufferField(tag = 11,
	 		label = Label.REPEATED,
	 		type = Datatype.MESSAGE)
	 public ArrayList<HotelOrderInvoiceRef> invoices = new ArrayList<HotelOrderInvoiceRef>();

	 /**
	  * A single nested message is created eagerly, so a fresh request has a non-null allianceInfo.
	  */
	 @ProtoBufferField(tag = 12,
	 		label = Label.OPTIONAL,
	 		type = Datatype.MESSAGE)
	 public AllianceEntity allianceInfo = new AllianceEntity();

	 @ProtoBufferField(tag = 13,
	 		label = Label.OPTIONAL,
	 		type = Datatype.STRING)
	 public String extendPaymentInfor = "";

	 /**
	  * This is an INT32 starting at 0, and its values are not defined in this class.
	  */
	 @ProtoBufferField(tag = 14,
	 		label = Label.OPTIONAL,
	 		type = Datatype.INT32)
	 public int invoiceOpearte = 0;

	 @ProtoBufferField(tag = 15,
	 		label = Label.REPEATED,
	 		type = Datatype.MESSAGE)
	 public ArrayList<MergeOrderIds> orderIds = new ArrayList<MergeOrderIds>();

	 @ProtoBufferField(tag = 16,
	 		label = Label.REPEATED,
	 		type = Datatype.MESSAGE)
	 public ArrayList<InvoiceSplitedInformation> invoiceSplited = new ArrayList<InvoiceSplitedInformation>();


	 public SubmitInvoiceAddRequest(){
	 realServiceCode = "15003802";
	 }
}
