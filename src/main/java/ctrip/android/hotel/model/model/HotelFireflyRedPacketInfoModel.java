/*
 * Groups a master hotel ID, a city ID and a page ID with the red-packet payload. The two IDs use
 * SerializeType.Int10 for one serializer and protobuf INT32 for the other, and both default to 0.
 * redPacketInfoModel is declared NullableClass with require = false and server type RedPacketInfo,
 * so that serializer treats it as optional. Even so, the field is initialised with a new
 * FireflyRedPacketInfo and is not null on a fresh instance. The constructor sets the same service
 * code as HotelFireflyRedPacketDescriptionModel.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelFireflyRedPacketInfoModel extends CtripBusinessBean implements
        Cloneable{
    public HotelFireflyRedPacketInfoModel() {
        super();
        this.realServiceCode = "17100202";
    }
    /**
     * 主有效酒店ID
     */
    @SerializeField(
            format = "",
            index = 0,
            serverType = "",
            type = SerializeType.Int10,
            length = 0,
            require = true
    )
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int masterHotelID = 0;
    /**
     * 城市ID
     */
    @SerializeField(
            format = "",
            index = 1,
            serverType = "",
            type = SerializeType.Int10,
            length = 0,
            require = true
    )
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int cityId = 0;
    /**
     * 页面ID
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
    public String pageId = "";
    /**
     * 红包数据
     */
    @SerializeField(
            format = "",
            index = 3,
            serverType = "RedPacketInfo",
            type = SerializeType.NullableClass,
            length = 0,
            require = false
    )
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FireflyRedPacketInfo redPacketInfoModel = new FireflyRedPacketInfo();

}
