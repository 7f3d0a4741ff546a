/*
 * Request bean for adding an invoice to an order. It carries a request head, the order, hotel,
 * city and room identifiers, the checkAVID and rate-plan strings, the stay dates as strings, the
 * pay type and sub-type, alliance data, a VAT flag and an invoice way. All fields are optional and
 * start at zero, false, an empty string, a new object or the NULL enum constant.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.AllianceEntity;
import ctrip.android.hotel.contract.model.HotelPayTypeEnum;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class InvoiceAddRequest extends CtripBusinessBean implements Cloneable{
	public InvoiceAddRequest(){
		super.realServiceCode = "15003702";
	}
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.MESSAGE,
		tag = 255
	)
	
	public RequestHead head = new RequestHead();
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT32,
		tag = 1
	)
	
	public int serviceVersion = 0;
	
	/**
	 * The only INT64 field here, held in a long so that order IDs beyond the int range fit.
	 */
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT64,
		tag = 2
	)
	
	public long orderId = 0;
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT32,
		tag = 3
	)
	
	public int hotelID = 0;
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT32,
		tag = 4
	)
	
	public int cityID = 0;
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT32,
		tag = 5
	)
	
	public int roomID = 0;
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.STRING,
		tag = 6
	)
	
	public String checkAVID = "";
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.STRING,
		tag = 7
	)
	
	public String ratePlanID = "";
	
	/**
	 * The date is sent as a plain string; this class sets no format, so caller and service must
	 * agree on one.
	 */
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.STRING,
		tag = 8
	)
	
	public String checkInDate = "";
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.STRING,
		tag = 9
	)
	
	public String checkOutDate = "";
	
	/**
	 * Defaults to the enum constant HotelPayTypeEnum.NULL, not a Java null, so the field always
	 * holds an enum value on a new instance.
	 */
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.ENUM,
		tag = 10
	)
	
	public HotelPayTypeEnum payEType = HotelPayTypeEnum.NULL;
	
	/**
	 * A separate int beside payEType; nothing here constrains the two to match.
	 */
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT32,
		tag = 11
	)
	
	public int subPayType = 0;
	
	/**
	 * A nested message at tag 12 that starts as a new AllianceEntity object rather than null.
	 */
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.MESSAGE,
		tag = 12
	)
	
	public AllianceEntity allianceInfo = new AllianceEntity();
	
	/**
	 * Boolean at tag 13 that starts false, so a request is non-VAT unless this is set.
	 */
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.BOOL,
		tag = 13
	)
	
	public boolean isVatSpecialInvoice = false;
	
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT32,
		tag = 14
	)
	
	public int invoiceWay = 0;
	
}
