/*
 * Protobuf-annotated request carrying one hotel ID under tag 1. It is sent with the
 * realServiceCode that HotelSpecialInfoResponse also sets.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelSpecialInfoRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * 酒店ID
	 */
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int hotelID = 0;

	public HotelSpecialInfoRequest(){
		realServiceCode = "17900001";
	}

}
