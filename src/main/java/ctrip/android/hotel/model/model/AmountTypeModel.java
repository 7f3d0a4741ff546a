/*
 * Represents an amount in a currency together with an exchange value. The format text names code 1
 * as RMB and code 2 as the local currency.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class AmountTypeModel extends CtripBusinessBean implements Cloneable {

    /**
     * priceType starts at 0, which is neither code in the format text.
     */
    @SerializeField(format = "1=RMB=人民币;2=Local=本币", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int priceType = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String currency = "";

    /**
     * price and exchange are held as decimal strings that start at "0.0" and are serialized as
     * Decimal6, so callers must parse them to get a number.
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Decimal6)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String price = "0.0";

    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Decimal6)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String exchange = "0.0";

    public AmountTypeModel() {
        realServiceCode = "15020104";
    }
}
