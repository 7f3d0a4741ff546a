/*
 * Carries a room's facility items in two repeated lists of HotelBaseRoomFacilityItem, facilityList
 * at tag 2 and facilityListV2 at tag 3, and both start empty. The constructor sets realServiceCode
 * to a fixed numeric code, the same one HotelRoomOriPrice uses.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelRoomFacilityDetail extends CtripBusinessBean implements Cloneable
{
	@ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.MESSAGE)
	public ArrayList<HotelBaseRoomFacilityItem> facilityList = new ArrayList<HotelBaseRoomFacilityItem>();
	@ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.MESSAGE)
	public ArrayList<HotelBaseRoomFacilityItem> facilityListV2 = new ArrayList<HotelBaseRoomFacilityItem>();

	public HotelRoomFacilityDetail()
	{
		super.realServiceCode = "15002103";
	}
}
