/*
 * Builds the request that looks up payment info for continuing an order. Its fields carry both
 * SerializeField and ProtoBufferField annotations, so the same fields are described for two
 * encodings. In every field the SerializeField index is the protobuf tag minus one: index 0 is tag
 * 1 and index 4 is tag 5. Both descriptions therefore list the fields in the same order. The
 * constructor sets service code 15006901, shared with HotelContinuePaymentInfoSearchResponse, and
 * fills each nested message with an empty object.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.AllianceEntity;
import ctrip.android.hotel.contract.model.HotelUserInfo;
import ctrip.android.hotel.contract.model.HotelVendorMemberInformation;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelContinuePaymentInfoSearchRequest extends
		CtripBusinessBean implements Cloneable {

	/**
	 * The three nested messages are NullableClass with require false, while orderId and
	 * IsPaymentAgain are marked require true.
	 */
	@SerializeField(format = "", index = 0, length = 0, serverType = "HotelUserInfo", require = false, type = SerializeType.NullableClass)
	@ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelUserInfo hotelUserInfo;

	@SerializeField(format = "", index = 1, length = 0, serverType = "AllianceEntity", require = false, type = SerializeType.NullableClass)
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public AllianceEntity allianceInfoModel;

	@SerializeField(format = "", index = 2, length = 0, serverType = "HotelVendorMemberInformation", require = false, type = SerializeType.NullableClass)
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelVendorMemberInformation vendorMemberInfoModel;

	/**
	 * This is a Java long and INT64 for protobuf, while SerializeField types it as Int20. The
	 * default 0L is what gets sent if no order id is set.
	 */
	@SerializeField(format = "", index = 3, length = 0, serverType = "", require = true, type = SerializeType.Int20)
	@ProtoBufferField(tag = 4, type = Datatype.INT64, label = Label.OPTIONAL)
	public long orderId;

	/**
	 * Marked required for SerializeField and false by default, so an unset flag is sent as false
	 * rather than left out.
	 */
	@SerializeField(format = "", index = 4, length = 0, serverType = "", require = true, type = SerializeType.Boolean)
	@ProtoBufferField(tag = 5, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean IsPaymentAgain;

	public HotelContinuePaymentInfoSearchRequest() {
		super.realServiceCode = "15006901";
		hotelUserInfo = new HotelUserInfo();
		allianceInfoModel = new AllianceEntity();
		vendorMemberInfoModel = new HotelVendorMemberInformation();
		orderId = 0L;
		IsPaymentAgain = false;
	}

}
