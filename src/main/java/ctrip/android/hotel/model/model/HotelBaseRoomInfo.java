/*
 * Holds one base room type's data as a business bean. The ProtoBufferField annotation on each
 * public field pairs it with a tag number, a wire type and a label. Repeated tags are backed by
 * ArrayLists that start out empty, and string fields start as "" rather than null. Callers can
 * therefore iterate or read them without null checks. The hot facilities list reuses
 * HotelFacilityItemModel from this package. The constructor's only work is setting the inherited
 * realServiceCode.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelContentDictionaries;
import ctrip.android.hotel.contract.model.HotelFacilityDicItem;
import ctrip.android.hotel.contract.model.HotelRoomTagInfo;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 酒店base房型信息
 *
 */
public class HotelBaseRoomInfo extends CtripBusinessBean implements Cloneable{
	/**
	 * 起价
	 */
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String minRoomPrice = "";
	/**
	 * base Room ID
	 */
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int baseRoomID;
	/**
	 * base Room 名称
	 */
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String baseRoomName = "";
	/**
	 * base Room 相关点评数
	 */ 
	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int baseRoomCommentNumber = 0;
	/**
	 * base Room tag
	 */
	@ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelRoomTagInfo> tagList = new ArrayList<HotelRoomTagInfo>();
	/**
	 * base Room 简介
	 */
	@ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelContentDictionaries> textDicts = new ArrayList<HotelContentDictionaries>();
	/**
	 * BaseRoom大图
	 */
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String baseRoomCoverUrl = "";
	/**
	 * 图片列表
	 */
	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.REPEATED)
	public ArrayList<String> imageList = new ArrayList<String>();
	/**
	 * 房间设施
	 */
	@ProtoBufferField(tag = 9, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelFacilityDicItem> roomFacilities = new ArrayList<HotelFacilityDicItem>();
	/**
	 * 热门设施
	 */
	@ProtoBufferField(tag = 10, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelFacilityItemModel> hotFacilities = new ArrayList<HotelFacilityItemModel>();
	/**
	 * 外层返回的baseroom
	 */
	@ProtoBufferField(tag = 11, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isBaseRoomOfQuerySubRoom;
	/**
	 * ctor
	 */
	public HotelBaseRoomInfo() {
		// The fixed code goes into the inherited realServiceCode field. HotelBasicRoom sets the
		// same value, while HotelFacilityItemModel sets a different one.
		this.realServiceCode = "17100212";
	}
}
