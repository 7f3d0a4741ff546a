/*
 * Summarizes an order: its id, order and stay dates, hotel and a flag. It carries two parallel
 * serialization schemas: SerializeField for the framework's indexed format and ProtoBufferField
 * for protobuf. For each field the protobuf tag equals the SerializeField index plus one. For
 * example, orderId is index 0 and tag 1, and flag is index 6 and tag 7, so both schemas keep the
 * same field order. Unlike the other classes here, the constructor sets a nonempty
 * realServiceCode.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class OrderSummary extends CtripBusinessBean implements Cloneable {

    /**
     * flag is the only field marked require = false. Its format string lists labels for the values
     * 1, 2 and 8, but nothing in this class checks that the stored int is one of them.
     */
    @SerializeField(format = "1 = \u56fd\u5185\u9152\u5e97;2 = \u60e0\u9009\u8ba2\u5355;8 = \u6d77\u5916\u9152\u5e97", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
    public int flag = 0;

    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String hotelName = "";

    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int hotelId = 0;

    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Date)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String checkOutDate = "";

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Date)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate = "";

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Date)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String orderDate = "";

    /**
     * The SerializeType is chosen per field (Int20 here, Int10 for hotelId, Int4 for flag)
     * separately from the protobuf datatype. Editing one annotation does not update the other, so
     * the two encodings can drift apart.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64)
    public long orderId = 0;

    public OrderSummary() {
        this.realServiceCode = "15006802";
    }
}
