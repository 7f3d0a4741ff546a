/*
 * Builds a request carrying a request head and a list of HotelDownloadableData items. It uses
 * service code 17400101, which it shares with HotelDataResponse.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelDownloadableData;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelDataRequest extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public RequestHead head;

	/**
	 * The same element type appears as tag 3 of HotelDataResponse, so items from a reply can be
	 * placed straight into this list.
	 */
	@ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelDownloadableData> downloadableData;

	public HotelDataRequest() {
		super.realServiceCode = "17400101";
		head = new RequestHead();
		// Starts empty, so a request built without adding items sends no entries for tag 1.
		downloadableData = new ArrayList<HotelDownloadableData>();
	}

}
