/*
 * Leaf row of the price breakdown, found in PriceFloatSection's priceItems. It holds a title, a
 * description, an extra title and a PriceLabelItem price, each under its own tag and capitalised
 * JSON key.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PriceFloatItem extends CtripBusinessBean implements Cloneable {

    @JSONField(name = "Title")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String title;

    @JSONField(name = "Desc")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String desc;

    @JSONField(name = "ExtraTitle")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String extraTitle;

    /**
     * The price is a nested PriceLabelItem message, not a number, so how the amount is shown is
     * decided by that bean's fields.
     */
    @JSONField(name = "Price")
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public PriceLabelItem price;

    /**
     * The text fields start empty and the price starts as a new PriceLabelItem.
     */
    public PriceFloatItem() {
        this.title = "";
        this.desc = "";
        this.extraTitle = "";
        this.price = new PriceLabelItem();
        super.realServiceCode = "";
    }

}
