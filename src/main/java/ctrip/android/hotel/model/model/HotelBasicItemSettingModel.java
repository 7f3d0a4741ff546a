/*
 * Holds one key/value style item of five strings and two ints, laid out for protobuf by tags 1 to
 * 7 and, for the strings only, by SerializeField indexes; the constructor only sets the inherited
 * service code.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * The string fields use indexes 0 to 3 and 6, each one below its tag (itemDesc has index 6 and tag
 * 7). Indexes 4 and 5 are unused because itemType and itemContentType have protobuf tags only.
 * Every SerializeField here is optional, and all fields default to 0 or an empty string.
 */
public class HotelBasicItemSettingModel extends CtripBusinessBean implements Cloneable {
    //字段键
    @SerializeField(format = "",index = 0,length = 0,require = false,serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.STRING,tag = 1)
    public String itemKey = "";
    //字段值
    @SerializeField(format = "",index = 1,length = 0,require = false,serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.STRING,tag = 2)
    public String itemValue = "";
    //字段名称
    @SerializeField(format = "",index = 2,length = 0,require = false,serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.STRING,tag = 3)
    public String itemName = "";
    //字段编码
    @SerializeField(format = "", index = 3,length = 0,require = false,serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.STRING,tag = 4)
    public String itemCode = "";
    //字段类型
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.INT32,tag = 5)
    public int itemType = 0;
    //字段内容类型
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.INT32,tag = 6)
    public int itemContentType = 0;
    //字段描述
    @SerializeField(format = "",index = 6,length = 0,require = false,serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.STRING,tag = 7)
    public String itemDesc = "";

    public HotelBasicItemSettingModel() {
        // HotelCommentReplyInformationModel sets the same code string, so the code alone does not
        // tell the two classes apart.
        super.realServiceCode = "15100501";
    }
}
