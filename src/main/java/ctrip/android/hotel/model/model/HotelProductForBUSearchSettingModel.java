/*
 * Holds the settings for a product search: city and district IDs, check-in and check-out dates,
 * and an order ID. The first four fields have both protobuf tags and SerializeField indexes 0 to
 * 3. orderID has only a protobuf tag.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelProductForBUSearchSettingModel extends CtripBusinessBean implements Cloneable {
    /**
     * Both IDs default to 0 until a caller sets them.
     */
    @ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
    @SerializeField(index = 0, type = SerializeType.Int10, require = true, format = "", length = 0, serverType = "")
    public int cityID = 0;
    @ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.INT32)
    @SerializeField(index = 1, type = SerializeType.Int10, require = true, format = "", length = 0, serverType = "")
    public int districtID = 0;
    /**
     * Stored as a String while the indexed mapping types it as Date; checkOutDate follows the same
     * rule.
     */
    @ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.STRING)
    @SerializeField(index = 2, type = SerializeType.Date, require = true, format = "", length = 0, serverType = "")
    public String checkInDate = "";
    @ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.STRING)
    @SerializeField(index = 3, type = SerializeType.Date, require = true, format = "", length = 0, serverType = "")
    public String checkOutDate = "";
    /**
     * A 64-bit long and the only INT64 field here. It has no indexed SerializeField mapping.
     */
    @ProtoBufferField(tag = 5, label = Label.OPTIONAL, type = Datatype.INT64)
    public long orderID = 0;

    public HotelProductForBUSearchSettingModel() {
        super.realServiceCode = "15004401";
    }
}
