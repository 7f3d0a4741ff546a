/*
 * Describes one operation on a hotel: which hotel and city, which operation type, a stay date
 * range and a price trace string. The operation type is an enum sent as a protobuf ENUM field. The
 * constructor sets the service code shared with HotelFavorOperateResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelFavorOperateRequest extends CtripBusinessBean implements Cloneable 
{

	@ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
	public RequestHead head = new RequestHead();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int serviceVersion = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int cityId = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
	public int hotelID = 0;

	/**
	 * Defaults to the enum constant OperateTypeEnum.NULL, not to a Java null, so the field is
	 * never null before a caller sets it.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.ENUM)
	public OperateTypeEnum operateType = OperateTypeEnum.NULL;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String checkInDate = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
	public String checkOutDate = "";

	/**
	 * Empty by default, so an unset value is sent as an empty string rather than left out as null.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
	public String minPriceTraceInfo = "";

	public HotelFavorOperateRequest()
	{
		this.realServiceCode = "15002802";
	}


}
