/*
 * Describes a special-price entry for both the index-based serializer and protobuf. Each field's
 * SerializeField index is one less than its protobuf tag. A flag says whether special-price hotels
 * are sold, a rate and two titles give the display text, and activity with url pick what the entry
 * does.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class PriceInformatonModel extends CtripBusinessBean implements Cloneable {

    /**
     * Per its format, 1 means special-price hotels are not sold and 2 means they are. The default
     * 0 is neither.
     */
    @SerializeField(require = true, serverType = "", format = "1 = 不售特价酒店;2 = 售特价酒店", index = 0, type = SerializeType.Int4, length = 0)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
    public int saleSpecialPrice = 0;

    /**
     * This is Decimal2 for the index serializer but a string for protobuf, so the rate stays as
     * text such as "0.0" and readers parse it themselves.
     */
    @SerializeField(require = true, serverType = "", format = "", index = 1, type = SerializeType.Decimal2, length = 0)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String lowestSpecialRate = "0.0";

    @SerializeField(require = true, serverType = "", format = "", index = 2, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String specialTitle = "";

    @SerializeField(require = true, serverType = "", format = "", index = 3, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String specialSubTitle = "";

    @SerializeField(require = true, serverType = "", format = "特价入口行为 0：默认 1：跳转H5", index = 4, type = SerializeType.Int4, length = 0)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
    public int activity = 0;

    /**
     * This is the only optional field here. Per its format it holds the H5 address used when
     * activity is 1, and it stays empty otherwise.
     */
    @SerializeField(require = false, serverType = "", format = "当Activity = 1，H5 URL值", index = 5, type = SerializeType.Dynamic, length = 0)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
    public String url = "";

    public PriceInformatonModel() {
        super();
        realServiceCode = "15100102";
    }
}
