/*
 * Describes one line of a price breakdown with title, description and price strings plus an
 * integer deductionType. It is a protobuf-annotated bean that MallProductPriceInfo lists under tag
 * 10.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MallProductPriceItemInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";

    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String descTitle = "";

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String desc = "";

    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String priceDesc = "";

    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String originalPriceDec = "";

    /**
     * An integer code starting at 0; this class gives no meaning to its values, so any mapping
     * lives in the code that reads it.
     */
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
    public int deductionType = 0;

    public MallProductPriceItemInfo() {
        super.realServiceCode = "";
    }

}
