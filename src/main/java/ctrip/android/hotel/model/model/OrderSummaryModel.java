/*
 * Holds one summary row of a hotel order: the order and hotel identifiers, the hotel name, a type
 * flag, and the order, check-in and check-out dates kept as strings. Every field's protobuf tag is
 * its SerializeField index plus one, so a new field needs both numbers kept in step.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class OrderSummaryModel extends CtripBusinessBean implements Cloneable {

    /**
     * The date fields are typed SerializeType.Date for the positional format but STRING for
     * protobuf; this class does not parse or check them.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Date)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String checkOutDate = "";

    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String hotelName = "";

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Date)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate = "";

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Date)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String orderDate = "";

    /**
     * The format lists codes 1 (domestic hotel), 2 and 8 (overseas hotel); the default 0 is none
     * of them, so an unset flag matches no category.
     */
    @SerializeField(format = "1 = 国内酒店;2 = 惠选订单;8 = 海外酒店", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int flag = 0;

    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int hotelId = 0;

    /**
     * orderId is the only 64-bit field (Int20 / INT64), while hotelId is a 32-bit int. An order
     * number above 2147483647 fits here but would overflow an int.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    public long orderId = 0;

    public OrderSummaryModel() {
        this.realServiceCode = "15006802";
    }
}
