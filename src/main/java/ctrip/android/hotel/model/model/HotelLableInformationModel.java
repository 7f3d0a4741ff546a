/*
 * Models a label used during order submission. It holds a flag code (1 or 2 per its format text),
 * content, jump-link and image-link strings, and an isShow boolean that defaults to false. Every
 * field has both annotations, with indices 0 to 4 matching tags 1 to 5. On the string fields and
 * isShow, the format attribute holds descriptive text rather than a list of codes.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * <p>提交订单_标签属性信息</p>
 */
public class HotelLableInformationModel extends CtripBusinessBean implements Cloneable {

    /**1=红包,2=广告位**/
    @SerializeField(index = 0, require = true, format = "1 = 红包;2 = 广告位", length = 0, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int flag = 0;
    /**内容**/
    @SerializeField(index = 1, require = false, format = "内容", length = 0, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String content = "";
    /**跳转Url**/
    @SerializeField(index = 2, require = false, format = "跳转Url", length = 0, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String jumpUrl = "";
    /**图片Url**/
    @SerializeField(index = 3, require = false, format = "图片Url", length = 0, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String imageUrl = "";
    /**是否显示**/
    @SerializeField(index = 4, require = true, format = "是否显示", length = 0, serverType = "", type = SerializeType.Boolean)
    @ProtoBufferField(tag = 5, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isShow = false;

    public HotelLableInformationModel() {
        // Sets a service-code string that differs from the other order-submission models in this
        // package.
        super.realServiceCode = "15400101";
    }
}
