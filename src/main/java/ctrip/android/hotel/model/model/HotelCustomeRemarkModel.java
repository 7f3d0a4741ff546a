/*
 * Holds one selectable remark option as public fields read and written through two annotation
 * sets. @SerializeField gives each field's position (index 0 to 6) and encoding, and
 * @ProtoBufferField gives its protobuf tag and wire type. In every field here the protobuf tag is
 * the index plus one: key is index 0 and tag 1, and isSelected is index 6 and tag 7. Strings start
 * as "" and the flag as false, so a freshly built instance holds no null field.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelCustomeRemarkModel extends CtripBusinessBean implements
        Cloneable {

    /**
     * Calling super() first lets the base bean finish its own setup before realServiceCode is
     * overwritten. HotelDailyTinyPriceModel and HotelEntranceInformationModel set the same code
     * string.
     */
    public HotelCustomeRemarkModel() {
        super();
        this.realServiceCode = "15101401";
    }

    /**
     * 数据key
     */
    @SerializeField(
            format = "",
            index = 0,
            serverType = "",
            type = SerializeType.Dynamic,
            length = 0,
            require = true
    )
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String key = "";
    /**
     * 选项id
     */
    @SerializeField(
            format = "",
            index = 1,
            serverType = "",
            type = SerializeType.Dynamic,
            length = 0,
            require = true
    )
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String remarkId = "";
    /**
     * 选项标题
     */
    @SerializeField(
            format = "",
            index = 2,
            serverType = "",
            type = SerializeType.Dynamic,
            length = 0,
            require = true
    )
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String title = "";
    /**
     * 选项描述，悬浮中展示
     */
    @SerializeField(
            format = "",
            index = 3,
            serverType = "",
            type = SerializeType.Dynamic,
            length = 0,
            require = true
    )
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hotelDescription = "";
    /**
     * 下拉框选中标题
     */
    @SerializeField(
            format = "",
            index = 4,
            serverType = "",
            type = SerializeType.Dynamic,
            length = 0,
            require = true
    )
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String displayTitle = "";
    /**
     * optionType carries no description; it is encoded as SerializeType.Int4 at index 5 and as a
     * protobuf INT32 at tag 6, and it holds 0 until a value is assigned.
     */
    @SerializeField(
            format = "",
            index = 5,
            serverType = "",
            type = SerializeType.Int4,
            length = 0,
            require = true
    )
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int optionType = 0;
    /**
     * 存储状态
     */
    @SerializeField(
            format = "",
            index = 6,
            serverType = "",
            type = SerializeType.Boolean,
            length = 0,
            require = true
    )
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isSelected = false;


}
