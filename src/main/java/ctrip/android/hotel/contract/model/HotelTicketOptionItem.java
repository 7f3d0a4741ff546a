/*
 * Pairs an option type code with its value for one traveller detail, each field annotated for both
 * the SerializeField and the protobuf handlers.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Both fields are marked required in SerializeField, and the format text on itemID lists what each
 * code means, for example 1 Chinese name, 7 ID number and 30 provided later; itemValue is typed
 * Dynamic with no format.
 */
public class HotelTicketOptionItem extends CtripBusinessBean implements Cloneable{
	//可选项类型
	 @SerializeField(index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4, format = "1 中文姓名;2 英文姓名;3 姓名;4 国籍;5 证件类型;6 性别;7 证件号;8 出生日期;9 出生地;10 证件有效期;11 联系电话;13 身份证;14 护照;15 学生证;16 军官证;17 驾驶证;18 回乡证;19 台胞证;20 港澳通行证;21 国际海员证;22 外国人永久居留证;23 旅行证;24 台湾通行证;25 士兵证;26 临时身份证;27 户口簿;28 警官证;29 其它;30 稍后提供")
	@ProtoBufferField(tag=1,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int itemID  = 0;
	//可选项值
	 @SerializeField(index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic, format = "")
	@ProtoBufferField(tag=2,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String itemValue  = "";
  
	public HotelTicketOptionItem() {
		super.realServiceCode = "17000301";
	}
	 
}
