/*
 * Carries one option of a hotel-information correction, described for two serializers at once:
 * each field's SerializeField index is its protobuf tag minus one (index 0 to tag 1, index 1 to
 * tag 2, index 2 to tag 3).
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelInfoCorrectOptionItem extends CtripBusinessBean implements Cloneable{
    public HotelInfoCorrectOptionItem(){
       // Unlike the other beans in this package shown here, this one fixes a non-empty
       // realServiceCode at construction.
       this.realServiceCode ="17690001";
    }

    /**
     * This is the only field marked require = true; the format text lists codes 1 to 5, and 0 is
     * only the unset default.
     */
    @SerializeField(
            format = "1 = 酒店名有误;2 = 酒店地址有误         3 = 酒店电话有误        4 = 酒店已停业          5 = 我要补充",
            index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int key = 0;

        @SerializeField(
            format = "内容",
            index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";

        @SerializeField(
            format = "跳转Url",
            index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String jumpUrl = "";

}
