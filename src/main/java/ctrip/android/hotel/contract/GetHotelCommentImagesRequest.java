/*
 * Paged request for a hotel's comment images, sending hotelId, pageNum and pageSize with no head
 * field.
 */
package ctrip.android.hotel.contract;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class GetHotelCommentImagesRequest extends CtripBusinessBean implements Cloneable {
	/**
	 * 酒店id
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int hotelId;
	/**
	 * 当前页
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int pageNum;
	/**
	 * 每页size
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
	public int pageSize;

	public GetHotelCommentImagesRequest() {
		this.hotelId = 0;
		// Both paging values start at 0 and are sent as given. Nothing in this bean checks that
		// pageSize is positive.
		this.pageNum = 0;
		this.pageSize = 0;
		this.realServiceCode = "17100702";
	}
}
