/*
 * Protobuf-mapped request bean holding a batch ID string (tag 1) and a sequence number (tag 2),
 * with a copy method.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelBacthRefreshRequest extends CtripBusinessBean implements Cloneable
{
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String         bacthID    = "";

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int            bacthSeqNo = 0;

	/**
	 * Returns null, after printing the stack trace, if the superclass clone throws.
	 */
	public HotelBacthRefreshRequest clone()
	{
		HotelBacthRefreshRequest o = null;
		try
		{
			o = (HotelBacthRefreshRequest)super.clone();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return o;
	}
}
