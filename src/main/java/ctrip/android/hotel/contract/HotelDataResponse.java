/*
 * Holds the reply to the downloadable-data request: a result code and message, followed by a list
 * of the same HotelDownloadableData type that the request sends. The constructor sets non-null
 * defaults, and the service code 17400101 matches HotelDataRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelDownloadableData;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelDataResponse extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag = 255, label = Label.OPTIONAL, type = Datatype.MESSAGE) 
	public ResponseHead head;

	public HotelDataResponse(){
		head = new ResponseHead();

		result = 0;
		resultMessage = "";
		// The list sits at tag 3 here but at tag 1 in HotelDataRequest, because tags 1 and 2 carry
		// the result fields.
		downloadableData = new ArrayList<HotelDownloadableData>();
		super.realServiceCode = "17400101";
	}

	/** 返回值
	 * 
	 */
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32) 
	public int result;
	/** 错误信息
	 * 
	 */
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING) 
	public String resultMessage;
	/** 可下载数据
	 * 
	 */
	@ProtoBufferField(tag = 3, label = Label.REPEATED, type = Datatype.MESSAGE) 
	public ArrayList<HotelDownloadableData> downloadableData;
}
