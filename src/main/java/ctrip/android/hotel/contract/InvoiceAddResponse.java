/*
 * Reply bean for InvoiceAddRequest, sharing its service code. It holds a response head, a result
 * code and message, four repeated lists covering delivery modes, order invoices, invoice types and
 * invoice details, plus a switch flag and a policy text. Each list starts as an empty ArrayList,
 * so a fresh instance has no null collections.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelInvoiceDeliveryModeInformation;
import ctrip.android.hotel.contract.model.HotelInvoiceType;
import ctrip.android.hotel.contract.model.HotelOrderInvoiceRef;
import ctrip.android.hotel.contract.model.InvoiceInformation;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class InvoiceAddResponse extends CtripBusinessBean implements Cloneable{
	public InvoiceAddResponse(){
		super.realServiceCode = "15003702";
	}
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.MESSAGE,
		tag = 255
	)
	
	public ResponseHead head = new ResponseHead();
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT32,
		tag = 1
	)
	
	public int result = 0;
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.STRING,
		tag = 2
	)
	
	public String resultMessage = "";
	
	/**
	 * Sent as an int, not a bool, unlike newInvoiceSwitch at tag 8; this class does not define
	 * which values are allowed.
	 */
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT32,
		tag = 3
	)
	
	public int isContainOrderDetail = 0;
	
	/**
	 * Tags 4 to 7 are four independent repeated lists, each of a different model type; no code
	 * here links their sizes or order.
	 */
	@ProtoBufferField(
		label =ProtoBufferField.Label.REPEATED,
		type =ProtoBufferField.Datatype.MESSAGE,
		tag = 4
	)
	
	public ArrayList<HotelInvoiceDeliveryModeInformation> invoiceDeliveryModeList = new ArrayList<>();
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.REPEATED,
		type =ProtoBufferField.Datatype.MESSAGE,
		tag = 5
	)
	
	public ArrayList<HotelOrderInvoiceRef> invoices = new ArrayList<>();
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.REPEATED,
		type =ProtoBufferField.Datatype.MESSAGE,
		tag = 6
	)
	
	public ArrayList<HotelInvoiceType> invoiceTypeList = new ArrayList<>();
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.REPEATED,
		type =ProtoBufferField.Datatype.MESSAGE,
		tag = 7
	)
	
	public ArrayList<InvoiceInformation> invoiceInformationList = new ArrayList<>();
	
	/**
	 * Boolean that starts false on a new instance.
	 */
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.BOOL,
		tag = 8
	)
	
	public boolean newInvoiceSwitch = false;
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.STRING,
		tag = 9
	)
	
	public String invoicePolicyDesc = "";
	
}
