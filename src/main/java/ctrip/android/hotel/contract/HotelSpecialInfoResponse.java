/*
 * Counterpart of HotelSpecialInfoRequest, holding a result code, a result message and a
 * special-info string under tags 1 to 3. It declares no head field.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelSpecialInfoResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * 结果
	 */
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int result = 0;

	/**
	 * 结果信息
	 */
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String resultMessage = "";

	/**
	 * Free-form text with no documented format; it defaults to an empty string rather than null.
	 */
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String specialInfo = "";

	public HotelSpecialInfoResponse(){
		realServiceCode = "17900001";
	}

}
