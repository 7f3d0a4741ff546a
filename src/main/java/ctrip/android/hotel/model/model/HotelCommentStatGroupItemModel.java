/*
 * Describes one group of comment statistics as an int type code plus a list of
 * HotelBasicItemSettingModel items, with both fields annotated for the SerializeField encoding and
 * for protobuf.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 统计组内项列表
 */
public class HotelCommentStatGroupItemModel extends CtripBusinessBean implements Cloneable{
	/**
	 * The format text lists 1 for travel type, 2 for guest impression, 3 for the room type list
	 * and 4 for the floating tag list. The default of 0 on a new instance is none of these.
	 */
	@SerializeField (format = "1= 出游类型;2= 住客印象;3= 房型列表; 4= 浮动标签列表", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int type = 0;
	/**
	 * This is a repeated protobuf message. A new instance starts with an empty list, not null.
	 */
	@SerializeField (format = "", index = 1, length = 0, require = false, serverType = "HotelBasicItemSetting", type = SerializeType.List)
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<HotelBasicItemSettingModel> itemsList = new java.util.ArrayList<HotelBasicItemSettingModel>();
	
	public HotelCommentStatGroupItemModel(){
		realServiceCode = "15100501";
	}

}
