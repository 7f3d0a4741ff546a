/*
 * Holds the reply paired with HotelFlagShipInfoSearchRequest by the same service code: a status
 * code and message, one header-information message, three repeated lists, and login-related flags
 * and strings. Every field starts as a non-null default (empty strings, empty lists, fresh nested
 * objects), so code reading a freshly built instance finds empty values rather than null. Tags 1
 * to 10 and 255 fix each field's place in the encoded message, so renumbering one breaks decoding
 * against the peer.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelFlagShipHeadInformation;
import ctrip.android.hotel.contract.model.HotelFlagShipMemberRightsInformation;
import ctrip.android.hotel.contract.model.HotelFlagShipSubBrandDetailInformation;
import ctrip.android.hotel.contract.model.HotelFlagShipVendorInformation;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelFlagShipInfoSearchResponse extends CtripBusinessBean
		implements Cloneable {

	public HotelFlagShipInfoSearchResponse() {
		super();
		realServiceCode = "17300103";
	}

	/**
	 * Tag 255 keeps the shared response head apart from the body tags, which run from 1 upward.
	 */
	@ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public ResponseHead head = new ResponseHead();
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int result = 0;
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String resultMessage = "";
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public HotelFlagShipHeadInformation headInfo = new HotelFlagShipHeadInformation();
	/**
	 * Repeated message fields map to ArrayList, and each starts empty; the element type has to
	 * match the message the peer declares for that tag.
	 */
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<HotelFlagShipMemberRightsInformation> memberRightsList = new ArrayList<HotelFlagShipMemberRightsInformation>();
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<HotelFlagShipSubBrandDetailInformation> subBrandsList = new ArrayList<HotelFlagShipSubBrandDetailInformation>();
	@ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<HotelFlagShipVendorInformation> vendorDetailList = new ArrayList<HotelFlagShipVendorInformation>();
	/**
	 * Declared INT32 while tag 8 is BOOL, so the Java type and the annotated Datatype have to
	 * change together, or the field no longer matches tag 7.
	 */
	@ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int isLoginVip = 0;

	@ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
	public boolean enableLogout = false;

	/**
	 * On a freshly built instance both URL strings are empty, not null, so a caller tests for
	 * emptiness before using them.
	 */
	@ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String loginUrl = "";

	@ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String enrollUrl = "";

}
