/*
 * Request for a hotel's image categories, identified by hotel id, city id, country type and a
 * source value, all int fields defaulting to 0. It carries no request head, only tags 1 to 4.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelImageCategoryInfoRequest extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int hotelId = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int cityId = 0;

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int countryType = 0;

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int sourceFrom = 0;

	public HotelImageCategoryInfoRequest()
	{
		this.realServiceCode = "15102301";
	}
}
