/*
 * Holds one promotion entry as a CtripBusinessBean whose fields map to ProtoBufferField tags 1 to
 * 3: a name string, an INT32 method code and an amount typed as Price and held in a PriceType.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class PromotionDetail extends CtripBusinessBean implements Cloneable {

    //标题
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String promotionName = "";

    //活动方式
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int promotionMethod = 0;

    //活动金额
    @ProtoBufferField(tag = 3, type = Datatype.Price, label = Label.OPTIONAL)
    public PriceType promotionAmount = new PriceType();

    /**
     * Blanks realServiceCode after the base constructor; fields start as empty text, zero and a
     * fresh PriceType, so an instance is usable before any data is set.
     */
    public PromotionDetail() {
        super();
        this.realServiceCode = "";
    }

}
