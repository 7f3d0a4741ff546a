/*
 * Holds an order's invoice request and its delivery: whether an invoice is wanted, title and body,
 * recipient address and phone with masked copies, delivery fee and post codes, plus tax, company,
 * bank, subscription and action fields. Fields at index 0 to 22 are mapped both by SerializeField
 * index and by protobuf tag, each tag being the index plus one (tags 1 to 23). Fields from tag 24
 * onward carry only a protobuf tag, so the indexed mapping describes none of them. Every field
 * starts at 0, false, an empty string, a new PriceType or an empty list.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class InvoiceInformationModel extends CtripBusinessBean implements
		Cloneable {
	/**
	 * Sets the inherited realServiceCode before any field is filled.
	 */
	public InvoiceInformationModel() {
		super.realServiceCode = "15101401";
	}

	/**
	 * A required flag defaulting to false; nothing in the class clears or checks the other fields
	 * when it is false.
	 */
	@SerializeField(index = 0, require = true, type = SerializeType.Boolean)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 1, type = ProtoBufferField.Datatype.BOOL)
	public boolean needInvoice = false;

	@SerializeField(index = 1, require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String invoiceDisplayText = "";

	@SerializeField(index = 2, require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String provinceName = "";

	@SerializeField(index = 3, require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String cityName = "";

	@SerializeField(index = 4, require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 5, type = ProtoBufferField.Datatype.STRING)
	public String locationName = "";

	@SerializeField(index = 5, require = true, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 6, type = ProtoBufferField.Datatype.STRING)
	public String title = "";

	@SerializeField(index = 6, require = true, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 7, type = ProtoBufferField.Datatype.STRING)
	public String invoicebody = "";

	@SerializeField(index = 7, require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 8, type = ProtoBufferField.Datatype.STRING)
	public String remark = "";

	/**
	 * Format codes are 1 for an invoice issued by the hotel and 2 for one issued by the booking
	 * company; the field is optional, and its default 0 matches neither.
	 */
	@SerializeField(index = 8, require = false, type = SerializeType.Int4, format = "1=酒店开票;2=携程开票")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 9, type = ProtoBufferField.Datatype.INT32)
	public int invoiceWay = 0;

	@SerializeField(index = 9, require = true, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 10, type = ProtoBufferField.Datatype.STRING)
	public String revPerName = "";

	/**
	 * address and maskAddress are both required and independent, so writing one leaves the other
	 * as it was; the same holds for mobilephone and maskMobilephone.
	 */
	@SerializeField(index = 10, require = true, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 11, type = ProtoBufferField.Datatype.STRING)
	public String address = "";

	@SerializeField(index = 11, require = true, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 12, type = ProtoBufferField.Datatype.STRING)
	public String maskAddress = "";

	/**
	 * Unlike the Dynamic strings around it, postCode uses SerializeType.Default with serverType
	 * String and length 8 in the indexed mapping, while protobuf sees a plain STRING.
	 */
	@SerializeField(index = 12, require = false, type = SerializeType.Default, serverType = "String", length = 8)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 13, type = ProtoBufferField.Datatype.STRING)
	public String postCode = "";

	@SerializeField(index = 13, require = true, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 14, type = ProtoBufferField.Datatype.STRING)
	public String mobilephone = "";

	@SerializeField(index = 14, require = true, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 15, type = ProtoBufferField.Datatype.STRING)
	public String maskMobilephone = "";

	@SerializeField(index = 15, require = true, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 16, type = ProtoBufferField.Datatype.STRING)
	public String deliveryTypeName = "";

	/**
	 * The class does not compute this text from the deliveryFee PriceType below; the two are set
	 * separately.
	 */
	@SerializeField(index = 16, require = true, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 17, type = ProtoBufferField.Datatype.STRING)
	public String deliveryFeeDisplayText = "";

	@SerializeField(index = 17, require = true, type = SerializeType.Price)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 18, type = ProtoBufferField.Datatype.Price)
	public PriceType deliveryFee = new PriceType();

	/**
	 * Uses the same codes as InvoiceDetailInformationOfReadModel.postType: 10000 surface mail, 1
	 * EMS, 2 a courier.
	 */
	@SerializeField(index = 18, require = true, type = SerializeType.Int10, format = "10000=平邮;1=EMS ;2=顺丰")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 19, type = ProtoBufferField.Datatype.INT32)
	public int postType = 0;

	/**
	 * Codes are 10000 free, 1 charged, 2 points, 3 pay on delivery and 4 bundled; the default 0 is
	 * none of them.
	 */
	@SerializeField(index = 19, require = true, type = SerializeType.Int10, format = "10000=免费;1=收费;2=积分;3=到付;4=捆绑")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 20, type = ProtoBufferField.Datatype.INT32)
	public int postPayType = 0;

	@SerializeField(index = 20, require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 21, type = ProtoBufferField.Datatype.STRING)
	public String postNo = "";

	@SerializeField(index = 21, require = false, type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 22, type = ProtoBufferField.Datatype.STRING)
	public String postStatusRemark = "";

	/**
	 * Int20 in the indexed mapping and INT64 in protobuf, held in a long: the only 64-bit field in
	 * the class.
	 */
	@SerializeField(index = 22, require = false, type = SerializeType.Int20)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 23, type = ProtoBufferField.Datatype.INT64)
	public long referenceOrderID = 0;	
	
	
	/**
	 * From here on no field has a SerializeField annotation, so these values exist only in the
	 * protobuf mapping; tags continue at 24, one past referenceOrderID's 23.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 24, type = ProtoBufferField.Datatype.INT32)
	public int invoiceType = 0;

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 25, type = ProtoBufferField.Datatype.STRING)
	public String taxPayNumber = "";

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 26, type = ProtoBufferField.Datatype.STRING)
	public String specialContent = "";

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 27, type = ProtoBufferField.Datatype.INT32)
	public int invoiceSubscribeType = 0;
	
	/**
	 * invoiceSubscribleTime is a string while subscribeStartTime and subscribeEndTime are ints;
	 * the class sets no format, unit or range for any of them and does not keep them consistent.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 28, type = ProtoBufferField.Datatype.STRING)
	public String invoiceSubscribleTime = "";

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 29, type = ProtoBufferField.Datatype.INT32)
	public int subscribeStartTime = 0;

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 30, type = ProtoBufferField.Datatype.INT32)
	public int subscribeEndTime = 0;
	
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 31, type = ProtoBufferField.Datatype.STRING)
	public String invoiceInfoDesc = "";
	  
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 32, type = ProtoBufferField.Datatype.STRING)
	public String invoiceTypeDesc = "";
	
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 33, type = ProtoBufferField.Datatype.STRING)
	public String invoiceHelpLink = "";
	
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 34, type = ProtoBufferField.Datatype.INT32)
	public int invoiceTypeStatus = 0;
	
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 35, type = ProtoBufferField.Datatype.STRING)
	public String email = "";
	
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 36, type = ProtoBufferField.Datatype.STRING)
	public String actionSel = "";
	
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 37, type = ProtoBufferField.Datatype.INT32)
	public int actionType = 0;
	
	/**
	 * A string, although referenceOrderID above is a long; the class does no conversion between
	 * them.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 38, type = ProtoBufferField.Datatype.STRING)
	public String subOrderID = "";
	
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 39, type = ProtoBufferField.Datatype.STRING)
	public String companyName = "";
	
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 40, type = ProtoBufferField.Datatype.STRING)
	public String companyAddress = "";
	
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 41, type = ProtoBufferField.Datatype.STRING)
	public String companyPhone = "";
	
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 42, type = ProtoBufferField.Datatype.STRING)
	public String bankName = "";
	
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 43, type = ProtoBufferField.Datatype.STRING)
	public String bankAccount = "";

	/**
	 * Starts as an empty list, not null; elements are HotelActionModel messages under the repeated
	 * tag 44.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED , tag = 44, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<HotelActionModel> invoiceActionList = new ArrayList<HotelActionModel>();

	/**
	 * Tag 45 has no field in this class, and any added field needs a tag not already used here,
	 * because protobuf tags within one message must be unique.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 46, type = ProtoBufferField.Datatype.INT32)
	public int invoiceTitleType = 0;

}
