/*
 * Builds a protobuf zone lookup: a list of zone ids at tag 1 and a city id at tag 2, plus the head
 * at tag 255. It shares realServiceCode with HotelZoneInfoSearchResponse.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelZoneInfoSearchRequest extends CtripBusinessBean implements Cloneable
{

	@ProtoBufferField(tag = 255,label = Label.OPTIONAL,type = Datatype.MESSAGE)
	public RequestHead head = new RequestHead();

	/**
	 * Repeated int32 values are held boxed in an ArrayList<Integer>, which starts empty.
	 */
	@ProtoBufferField(tag = 1,label = Label.REPEATED,type = Datatype.INT32)
	public ArrayList<Integer> zoneIdList = new ArrayList<Integer>();

	@ProtoBufferField(tag = 2,label = Label.OPTIONAL,type = Datatype.INT32)
	public int cityId = 0;


	public HotelZoneInfoSearchRequest() {
		this.realServiceCode = "15005203";
	}
	
}
