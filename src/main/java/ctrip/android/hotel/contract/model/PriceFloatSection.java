/*
 * One section within a PriceFloatGroup. It has a title with a main price, a secondary extraDesc
 * and subExtraDesc text pair, a subPrice, a list of PriceFloatItem rows and its own int fold flag.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class PriceFloatSection extends CtripBusinessBean implements Cloneable {

    @JSONField(name = "Title")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String title;

    @JSONField(name = "ExtraDesc")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String extraDesc;

    /**
     * price and subPrice are both PriceLabelItem messages under tags 3 and 5. Tag 4, subExtraDesc,
     * sits between them, so the tag order follows pairs of text and price.
     */
    @JSONField(name = "Price")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public PriceLabelItem price;

    @JSONField(name = "SubExtraDesc")
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String subExtraDesc;

    @JSONField(name = "SubPrice")
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public PriceLabelItem subPrice;

    /**
     * Each encoded PriceFloatItem becomes one element of this list, in wire order.
     */
    @JSONField(name = "PriceItems")
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<PriceFloatItem> priceItems;

    @JSONField(name = "IsFoldable")
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int isFoldable;

    /**
     * Both price beans and the item list start as new objects, and strings start empty, so an
     * unfilled section renders nothing without null checks.
     */
    public PriceFloatSection() {
        this.title = "";
        this.extraDesc = "";
        this.price = new PriceLabelItem();
        this.subExtraDesc = "";
        this.subPrice = new PriceLabelItem();
        this.priceItems = new ArrayList<PriceFloatItem>();
        this.isFoldable = 0;
        super.realServiceCode = "";
    }

}
