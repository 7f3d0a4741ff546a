/*
 * Represents one labelled item of room basic information: an integer item type, a title, a value,
 * extra notes and an icon id, mapped to protobuf tags 1 to 5 in that order. All fields are
 * optional and start at 0 or an empty string, so unset fields read as those defaults rather than
 * null unless null is assigned.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelRoomBasicInfo extends CtripBusinessBean implements Cloneable {

    public HotelRoomBasicInfo() {
        super.realServiceCode = "";
    }

    /**
     * 项目类型
     */
    @ProtoBufferField(tag =  1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int itemType = 0;

    /**
     * 项目标题
     */
    @ProtoBufferField(tag =  2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String itemTitle = "";

    /**
     * 项目值
     */
    @ProtoBufferField(tag =  3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String itemValue = "";

    /**
     * 补充说明
     */
    @ProtoBufferField(tag =  4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String additionalInfo = "";

    /**
     * 项目图标Id
     */
    @ProtoBufferField(tag =  5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String iconId = "";

}
