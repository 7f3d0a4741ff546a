/*
 * Builds the request for downloadable hotel data. The caller adds HotelDownloadableData entries to
 * the repeated list at tag 1, and the constructor supplies an empty head and an empty list.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelDownloadableData;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelDataRequest extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(tag = 255, label = Label.OPTIONAL, type = Datatype.MESSAGE) 
	public RequestHead head;

	public HotelDataRequest(){
		head = new RequestHead();

		// An empty list sends no entries at tag 1.
		downloadableData = new ArrayList<HotelDownloadableData>();
		super.realServiceCode = "17400101";
	}

	/** 可下载数据
	 * 
	 */
	@ProtoBufferField(tag = 1, label = Label.REPEATED, type = Datatype.MESSAGE) 
	public ArrayList<HotelDownloadableData> downloadableData;
}
