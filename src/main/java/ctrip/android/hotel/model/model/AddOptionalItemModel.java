/*
 * Carries one add-on chosen for an order, described twice: SerializeField gives its place in an
 * indexed serialized layout and ProtoBufferField gives its protobuf tag. The first eight fields
 * pair index n with tag n+1. After that the two numberings part: refundCash uses index 10 with tag
 * 11, while addOptionalItemId (tag 9) and invoiceType (tag 10) have only protobuf tags. A new
 * field needs a free tag and, if it is also serialized by index, a free index.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class AddOptionalItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * The required Int32 fields use Default encoding with fixed length 4, while the string fields
     * use Dynamic with length 0.
     */
    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int categoryID = 0;

    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int optionID = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String customerRemark = "";

    @SerializeField(format = "", index = 3, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int quantity = 0;

    /**
     * The nested ticket info and requiredInfoList start as empty, non-null objects, so right after
     * construction readers can use them without a null check.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "HotelTicketOptionUsed", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelTicketOptionUsedModel ticketOptionAddInfoModel = new HotelTicketOptionUsedModel(); // optional


    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "List", type = SerializeType.List)
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelOrderOptionRequiredInfoModel> requiredInfoList = new ArrayList<>(); // optional


    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "Int32", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int optionalExtType = 0; // optional

    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String resourceID = ""; // optional
    /**
     * refundCash has no initializer, so it stays null until assigned; every other reference field
     * here starts non-null.
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag = 11, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType refundCash;
    @ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
    public int addOptionalItemId;
    @ProtoBufferField(tag = 10, type = Datatype.INT32, label = Label.OPTIONAL)
    public int invoiceType;
    public AddOptionalItemModel() {
        realServiceCode = "17000301";
    }

}
