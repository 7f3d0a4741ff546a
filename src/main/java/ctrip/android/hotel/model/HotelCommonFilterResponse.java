/*
 * Holds the reply to the common filter query. It has status fields, an allSuccess flag, the
 * returned filter items and a list of top hotels, each bound to a protobuf tag. It shares service
 * code 17400301 with HotelCommonFilterRequest. Both lists start empty and both strings start
 * empty, so filters and topHotels can be iterated without null checks.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.LocalTopHotelInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelCommonFilterResponse extends CtripBusinessBean implements
		Cloneable {

	@ProtoBufferField(tag = 255, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public ResponseHead head;

	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int result;

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String resultMessage;

	/**
	 * Defaults to false, so a reply that omits tag 3 reads as not all successful.
	 */
	@ProtoBufferField(tag = 3, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean allSuccess;

	/**
	 * Each HotelCommonFilterItem is one repeated message entry under tag 4, and their order in the
	 * list follows the order decoded.
	 */
	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelCommonFilterItem> filters;

	@ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<LocalTopHotelInfo> topHotels;

	public HotelCommonFilterResponse() {
		super.realServiceCode = "17400301";
		head = new ResponseHead();
		result = 0;
		resultMessage = "";
		allSuccess = false;
		filters = new ArrayList<HotelCommonFilterItem>();
		topHotels = new ArrayList<LocalTopHotelInfo>();
	}

}
