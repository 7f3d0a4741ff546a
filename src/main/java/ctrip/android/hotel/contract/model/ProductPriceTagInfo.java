/*
 * Pairs a numeric price tag id under tag 1 with its title under tag 2. No @JSONField names are
 * declared.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class ProductPriceTagInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int tagId = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String tagTitle = "";

    /**
     * A new instance holds id 0 and an empty title.
     */
    public ProductPriceTagInfo() {
        super.realServiceCode = "";
    }
}
