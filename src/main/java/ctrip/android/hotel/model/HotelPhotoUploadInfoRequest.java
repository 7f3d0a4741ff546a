/*
 * Carries the query for photo upload information: a request head, an int service version, the
 * hotel ID, a source page tag and a room ID. All four body fields are INT32 and start at 0. Note
 * that serviceVersion is an int here, while HotelOrderStatusListRequest keeps its serviceVersion
 * as a long.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelPhotoUploadInfoRequest extends CtripBusinessBean implements Cloneable {
	public HotelPhotoUploadInfoRequest() {
		// Shares this service code with HotelPhotoUploadInfoResponse.
		super.realServiceCode = "15102201";
	}

	
	/** 
	  request head object
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
	public RequestHead head = new RequestHead();
	
	/** 
	 <p>接口版本号<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int serviceVersion = 0;
	
	/** 
	 <p>酒店ID<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int hotelID = 0;
	
	/** 
	 <p>来源页面标识<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
	public int fromTag = 0;
	
	/** 
	 <p>Room id<p><p><p>
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
	public int roomId = 0;
}
