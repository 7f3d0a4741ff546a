/*
 * Holds an average room price of one kind, with type 1 for room rate or 2 for tax, given in the
 * current currency and in CNY, plus the currency code. Each field carries two mappings: a
 * SerializeField whose index 0 to 3 sets its position in that serialized order, and a
 * ProtoBufferField whose tag is that index plus one. Type and both amounts are required in the
 * SerializeField form but the currency code is not, while in the protobuf form all four are
 * optional.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelRoomAvgPrice extends CtripBusinessBean implements Cloneable {

    public HotelRoomAvgPrice() {
        super.realServiceCode = "15002103";
    }

    /**
     * 价格类型：1-房价 2-税费
     */
    @SerializeField(format = "1=房价;2=税费;", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(tag =  1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int type = 0;

    /**
     * 当前货币平均价格
     */
    @SerializeField(format = "#0", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag =  2, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType amount = new PriceType();

    /**
     * 人民币平均价格
     */
    @SerializeField(format = "#0", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
    @ProtoBufferField(tag =  3, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType cNYAmount = new PriceType();

    /**
     * 当前货币代码
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(tag =  4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String currencyCode = "";

}
