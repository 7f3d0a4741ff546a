/*
 * Describes a concession as an int mark, a currency string and two PriceType amounts. Each field
 * carries two annotations, so the same object fits both the positional SerializeField scheme and
 * protobuf. The two numberings stay in step: index is always tag minus one, so currency is index 1
 * and tag 2.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * {zh} 优惠信息 2.0 {/zh}
 * {en}Concessional Information V2{/en}
 **/

@SuppressWarnings({"unused", "serial", "MismatchedReadAndWriteOfArray"})
public class ConcessionalInformationV2 extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, length = 0, format = "", serverType = "", type = SerializeType.Int4, require = true)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int concessionalMark = 0;

    // require is true on every field here except currency, which is also the only one of Dynamic
    // type.
    @SerializeField(index = 1, length = 0, format = "", serverType = "", type = SerializeType.Dynamic, require = false)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String currency = "";

    // Both PriceType fields start as new instances, so a fresh object never holds null amounts.
    @SerializeField(index = 2, length = 0, format = "", serverType = "", type = SerializeType.Price, require = true)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.Price)
    public PriceType rebateCash = new PriceType();

    @SerializeField(index = 3, length = 0, format = "", serverType = "", type = SerializeType.Price, require = true)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.Price)
    public PriceType concessionalPrice = new PriceType();

    // Unlike every other model shown here, this constructor sets realServiceCode to a fixed
    // non-empty code instead of an empty string.
    public ConcessionalInformationV2() {
        super.realServiceCode = "15002103";
    }
}
