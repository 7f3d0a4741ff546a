/*
 * Holds the search key for one hotel's base product: city, district, check-in date, check-out date
 * and an order ID. The first four fields carry both a required SerializeField entry and a protobuf
 * tag. orderID has only a protobuf tag, so it travels only in the protobuf form.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 酒店基础产品产品level信息---酒店
 */
public class HotelProductForBUSearchSetting extends CtripBusinessBean implements Cloneable {

    /**
     * The SerializeField index values run 0 to 3 and give the order of the fields in that form; a
     * further field would take index 4 rather than reuse one.
     */
    @SerializeField(serverType = "", require = true, format = "", index = 0, length = 0, type = SerializeType.Int10)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int cityID = 0;
    @SerializeField(serverType = "", require = true, format = "", index = 1, length = 0, type = SerializeType.Int10)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int districtID = 0;
    /**
     * Dates are held as strings, typed Date for the SerializeField form and STRING for protobuf,
     * with an empty string as the unset value.
     */
    @SerializeField(serverType = "", require = true, format = "", index = 2, length = 0, type = SerializeType.Date)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkInDate = "";
    @SerializeField(serverType = "", require = true, format = "", index = 3, length = 0, type = SerializeType.Date)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String checkOutDate = "";
    /**
     * orderID is a 64-bit long matching INT64, so order numbers beyond the int range fit.
     */
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long orderID = 0;

    /**
     * Fixes the service code in the constructor, so every instance carries it without any setup by
     * the caller.
     */
    public HotelProductForBUSearchSetting() {
        this.realServiceCode = "15004401";
    }
}
