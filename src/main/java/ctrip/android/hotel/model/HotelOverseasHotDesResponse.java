/*
 * Holds the reply for overseas hot destinations: a status code, a message and a list of
 * destination items at tags 1 to 3. Unlike most responses here, it declares no head field at tag
 * 255.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelOverseasHotDesItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelOverseasHotDesResponse extends CtripBusinessBean implements Cloneable {
	public HotelOverseasHotDesResponse() {
		// Uses the code that HotelOverseasHotDesRequest passes to its superclass constructor.
		super.realServiceCode = "15007301";
	}

	
	/** 
	 <p>返回状态码<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int result = 0;
	
	/** 
	 <p>返回消息<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String resultMessage = "";
	
	/** 
	 <p>卡片列表<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<HotelOverseasHotDesItem> hotelOverseasHotDesItemList = new ArrayList<HotelOverseasHotDesItem>();
}
