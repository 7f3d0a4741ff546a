/*
 * Request to delete browse records identified by sub-hotel IDs, with planned check-in and
 * check-out date strings sent alongside. The ID list is repeated at tag 1 and starts empty, while
 * both dates default to empty strings. The constructor fixes realServiceCode.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 删除浏览记录的请求
 * 
 */
public class ClearRoomBrowseRequest extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
	public RequestHead head = new RequestHead();

	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<Integer> subHotelIds = new ArrayList<Integer>();// 要删除的记录的subhotelid

	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String checkInDate = ""; // 计划入住日期

	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String checkOutDate = "";// 计划离店日期

	public ClearRoomBrowseRequest() {
		realServiceCode = "17600701";
	}
}
