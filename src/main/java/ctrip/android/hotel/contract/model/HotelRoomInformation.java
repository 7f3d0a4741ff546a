/*
 * Groups a room's display content: its name and link, an image list, a basic-info list, three
 * facility lists, a reserve prompt, and nested Japan meal and calendar models. Every field starts
 * non-null, and realServiceCode is set empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelRoomInformation extends CtripBusinessBean implements Cloneable
{
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String roomName = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String roomUrl = "";
	@ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.MESSAGE)
	public ArrayList<HotelRoomImage> roomImageList = new ArrayList<HotelRoomImage>();
	@ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
	public ArrayList<HotelRoomBasicInfo> roomBasicInfoList = new ArrayList<HotelRoomBasicInfo>();
	/**
	 * Three lists share the HotelFacilityItem type under tags 5, 6 and 7 and are told apart only
	 * by field, so an item added to the wrong list is encoded under that list's tag.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.MESSAGE)
	public ArrayList<HotelFacilityItem> hotelFacilityList = new ArrayList<HotelFacilityItem>();
	@ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.MESSAGE)
	public ArrayList<HotelFacilityItem> hotelHotelFacilityList = new ArrayList<HotelFacilityItem>();
	@ProtoBufferField(label = Label.REPEATED, tag = 7, type = Datatype.MESSAGE)
	public ArrayList<HotelFacilityItem> hotelFacilityListV2 = new ArrayList<HotelFacilityItem>();
	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
	public String reservePrompt = "";
	/**
	 * japanMealInfo and calendarRoom use the same model types as HotelRoomDataInfo's tags 46 and
	 * 59.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.MESSAGE)
	public JapanMealModel japanMealInfo = new JapanMealModel();
	@ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.MESSAGE)
	public CalendarRoomModel calendarRoom = new CalendarRoomModel();

	public HotelRoomInformation()
	{
		super.realServiceCode = "";
	}
}
