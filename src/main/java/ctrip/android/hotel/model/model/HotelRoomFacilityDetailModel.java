/*
 * Holds a room's facility items in two parallel lists, under tags 2 and 3, plus a dictionary list.
 * The dictionary list has no protobuf annotation and so lies outside the tag mapping. All three
 * lists start empty.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelRoomFacilityDetailModel extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE) public ArrayList<HotelBaseRoomFacilityItemModel> facilityList = new ArrayList<>();
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE) public ArrayList<HotelBaseRoomFacilityItemModel> facilityListV2 = new ArrayList<>();
	/**
	 * The facility texts by key, which the room list reads the rooms' facility keys against.
	 */
	public ArrayList<HotelFacilityContentItemModel> roomFacilityDictionariesList = new ArrayList<>();


	/**
	 * 构造
	 */
	public HotelRoomFacilityDetailModel() {
		// Sets the same inherited service code as the average-price and basic-info models.
		super.realServiceCode = "15002103";
	}

}
