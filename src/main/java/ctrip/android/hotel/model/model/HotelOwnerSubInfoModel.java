/*
 * Holds one small linked item, an icon URL, a title and a jump URL, as three required strings at
 * serialize indexes 0 to 2 and protobuf tags 1 to 3. HotelOwnerInforamtionModel embeds two of
 * these, one for the owner and one for the hotel.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOwnerSubInfoModel extends CtripBusinessBean implements Cloneable {
    public HotelOwnerSubInfoModel() {
        // Assigns the same service code as the HotelOwnerInforamtionModel that embeds it.
        super.realServiceCode = "15100202";
    }

    /**
     * All three fields default to empty strings, so an unset item holds no icon, title or link
     * target, yet no null either.
     */
    @SerializeField(index = 0, type = SerializeType.Dynamic, length = 0, require = true,
            serverType = "", format = "")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String iconUrl = "";  // icon地址
    @SerializeField(index = 1, type = SerializeType.Dynamic, length = 0, require = true,
            serverType = "", format = "")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String titleName = "";  // title名称
    @SerializeField(index = 2, type = SerializeType.Dynamic, length = 0, require = true,
            serverType = "", format = "")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String jumpUrl = "";  // 跳转url
}
