/*
 * Holds one customer detail for a ticket as a numeric item code and its value as a string,
 * described for both the SerializeField and the protobuf encodings.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelTicketOptionItem extends CtripBusinessBean implements Cloneable {

    public HotelTicketOptionItem() {
        super.realServiceCode = "17000301";
    }

    /**
     * The format text lists the item codes with their meanings, for example 1 for Chinese name, 7
     * for document number, 14 for passport and 30 for provided later, and it has no entry for 12.
     */
    @SerializeField(index=0,format="1 中文姓名;2 英文姓名;3 姓名;4 国籍;5 证件类型;6 性别;7 证件号;8 出生日期;9 出生地;10 证件有效期;11 联系电话;13 身份证;14 护照;15 学生证;16 军官证;17 驾驶证;18 回乡证;19 台胞证;20 港澳通行证;21 国际海员证;22 外国人永久居留证;23 旅行证;24 台湾通行证;25 士兵证;26 临时身份证;27 户口簿;28 警官证;29 其它;30 稍后提供",length = 0,type=SerializeType.Int4,require=true,serverType="")
    @ProtoBufferField(tag=1,type=Datatype.INT32,label=Label.OPTIONAL)
    public int itemID = 0;
    @SerializeField(index=1,length = 0,format="",type=SerializeType.Dynamic,require=true,serverType="")
    @ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
    public String itemValue = "";

}
