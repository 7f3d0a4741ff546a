/*
 * Holds a type code and one string value, each with a required SerializeField index and a protobuf
 * tag one higher than that index.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * The format for blackType lists codes 1 to 4, so its default of 0 matches none of them until it
 * is set; itemValue starts as an empty string.
 */
public class HotelBlackInformationModel extends CtripBusinessBean implements Cloneable {
    //请求类型	1 = 入住人名;2 = 联系人名;3 = 联系手机号;4 = 账号
    @SerializeField(format = "1 = 入住人名;2 = 联系人名;3 = 联系手机号;4 = 账号" ,index = 0,length = 0,require = true,serverType = "",type = SerializeType.Int4)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.INT32,tag = 1)
    public int blackType = 0;
    // 字段值
    @SerializeField(format = "",index = 1,length = 0,require = true,serverType = "",type = SerializeType.Dynamic)
    @ProtoBufferField(label = Label.OPTIONAL,type = Datatype.STRING,tag = 2)
    public String itemValue = "";

    public HotelBlackInformationModel() {
        // Stamps the inherited realServiceCode with this class's fixed code.
        super.realServiceCode = "17000301";
    }
}
