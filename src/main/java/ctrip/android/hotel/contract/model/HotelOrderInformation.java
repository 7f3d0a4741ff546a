/*
 * Describes a booked stay: hotel, room, number of rooms, arrival and departure, and guests. Each
 * field carries two annotations, SerializeField for one format and ProtoBufferField for protobuf.
 * The constructor sets a fixed non-empty service code.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * The two annotations use parallel numbering in which each SerializeField index equals the
 * protobuf tag minus one. For example, checkInDate has index 3 and tag 4, and clients has index 5
 * and tag 6. A new field needs both numbers set in step, and no number may repeat. SerializeField
 * marks checkInDate and checkOutDate as DateTime, but the Java fields are Strings, so date text is
 * stored as-is. SerializeField also marks every field as require = true.
 */
public class HotelOrderInformation extends CtripBusinessBean  implements  Cloneable{
    /**
     * 酒店名称
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String hotelName = "";
    /**
     * 房型名称
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String roomName = "";
    /**
     * 房间数量
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32,
            label = ProtoBufferField.Label.OPTIONAL)
    public int quantity = 0;
    /**
     * 到店时间
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String checkInDate = "";
    /**
     * 离店时间
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String checkOutDate = "";
    /**
     * 入住人
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String clients = "";

    public HotelOrderInformation(){
        // Assigns a fixed non-empty code to the inherited realServiceCode, in the same way
        // HotelOrderAnswer does, while the other fields keep their defaults.
        realServiceCode = "15004301";
    }
}
