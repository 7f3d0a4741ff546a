/*
 * Groups room-level display data: a name and a link, a list of HotelRoomImageModel pictures,
 * basic-info rows and three facility lists. Only roomName is marked require = true; the other
 * fields are optional. Every list starts empty, so code reading a freshly built instance can
 * iterate without null checks. SerializeField index n pairs with protobuf tag n + 1 for every
 * field.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelRoomInformationModel extends CtripBusinessBean implements
		Cloneable {
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 0, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String roomName = "";
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 1, length = 0, require = false, serverType = "")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String roomUrl = "";
	/**
	 * Each entry is a HotelRoomImageModel, the picture type defined alongside this class.
	 */
	@SerializeField(format = "", type = SerializeType.List, serverType = "HotelRoomImage", index = 2, length = 0, require = false)
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelRoomImageModel> roomImageList = new ArrayList<HotelRoomImageModel>();
	@SerializeField(format = "", type = SerializeType.List, serverType = "HotelRoomBasicInfo", index = 3, length = 0, require = false)
	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelRoomBasicInfoModel> roomBasicInfoList = new ArrayList<HotelRoomBasicInfoModel>();
	/**
	 * hotelFacilityList and hotelFacilityListV2 share the element type HotelFacilityDicItemModel
	 * and the serverType HotelFacilityItem. They differ only in position: index 4 with tag 5,
	 * versus index 6 with tag 7.
	 */
	@SerializeField(format = "", type = SerializeType.List, serverType = "HotelFacilityItem", index = 4, length = 0, require = false)
	@ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelFacilityDicItemModel> hotelFacilityList = new ArrayList<HotelFacilityDicItemModel>();
	/**
	 * Here the protobuf annotation precedes the SerializeField one, and annotation order has no
	 * effect in Java. The pair is index 5 with tag 6.
	 */
	@ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
	@SerializeField(format = "", type = SerializeType.List, serverType = "HotelFacilityItem", index = 5, length = 0, require = false)
	public ArrayList<HotelFacilityItemModel> hotelHotFacilitylist = new ArrayList<>();
	@SerializeField(format = "", type = SerializeType.List, serverType = "HotelFacilityItem", index = 6, length = 0, require = false)
	@ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelFacilityDicItemModel> hotelFacilityListV2 = new ArrayList<>();

	public HotelRoomInformationModel() {
		realServiceCode = "15006001";
	}
}
