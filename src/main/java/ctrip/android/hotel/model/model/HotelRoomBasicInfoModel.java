/*
 * Carries one labelled line of room information: an item type code, a title, a value and extra
 * text. As in the average-price model, each field has both a SerializeField index and a protobuf
 * tag, and the index is always the tag minus one. Only the type code is marked required; the three
 * strings default to empty.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelRoomBasicInfoModel extends CtripBusinessBean implements Cloneable {
	/**
	 * The format text maps codes to item kinds, for example 1 for breakfast count, 4 for area and
	 * 6 for floor. The listed codes skip from 18 to 21, so 19 and 20 have no described meaning
	 * here.
	 */
	@SerializeField(format = "1=几早;2=床型说明;3=取消类型;4=面积;5=可住人数;6=楼层;7=加床;8=床宽;9=宽带;10=入住证件限制;11=返现或送券活动说明;12=最早最晚到店描述;13=房型描述;14=补充信息;15=促销活动说明;16=礼品活动描述;17：无烟房描述;18：有窗信息及房型缺陷描述;21=人气;22=优选;23=宽带标签;24=特推;25=可用优惠券;26=每日早餐明细;27=服务指标;28=确认时长等车", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4) @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32) public int    itemType 	 	 = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic) @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING) public String itemTitle	 = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic) @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING) public String itemValue    = "";
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic) @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING) public String additionalInfo    = "";


	/**
	 * 构造
	 */
	public HotelRoomBasicInfoModel() {
		super.realServiceCode = "15002103";
	}
	
}
