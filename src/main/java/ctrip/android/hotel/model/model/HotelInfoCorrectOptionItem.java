/*
 * Represents one option in a hotel-info correction list: a numeric key, content text and a jump
 * URL. Each field is annotated for both the positional serializer and protobuf.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelInfoCorrectOptionItem extends CtripBusinessBean implements Cloneable {

    public HotelInfoCorrectOptionItem() {
        this.realServiceCode = "17690001";
    }

    @SerializeField(index = 0, length = 0, require = true, serverType = "", format = "1 = 酒店名有误;2 = 酒店地址有误         3 = 酒店电话有误        4 = 酒店已停业          5 = 我要补充", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int key = 0;

    @SerializeField(index = 1, length = 0, require = false, serverType = "", format = "内容", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String content = "";

    @SerializeField(index = 2, length = 0, require = false, serverType = "", format = "跳转Url", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String jumpUrl = "";
}
