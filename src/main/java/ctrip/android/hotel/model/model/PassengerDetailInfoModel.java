/*
 * Holds one guest entry as stored in OutlandRoomInfoModel.passengerInfos: the room index, full
 * name, gender, adult flag and age. Every protobuf tag is the SerializeField index plus one.
 * roomIndex, gender and adultFlag are marked required, while fullName and age are not.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PassengerDetailInfoModel extends CtripBusinessBean implements Cloneable {

    /**
     * age defaults to 0, so an entry that never set an age looks the same as one with an age of
     * zero.
     */
    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int age = 0;

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String gender = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String fullName = "";

    /**
     * roomIndex links this guest to a room within the parent booking; the class itself sets no
     * range for it.
     */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int roomIndex = 0;

    /**
     * adultFlag is a string rather than a boolean, and its allowed values are not fixed here.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String adultFlag = "";

    public PassengerDetailInfoModel() {
        this.realServiceCode = "17000301";
    }
}
