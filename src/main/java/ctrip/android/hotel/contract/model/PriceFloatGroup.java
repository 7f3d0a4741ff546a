/*
 * One group inside a PriceFloatModule's priceGroup list. It holds a title, a subtitle, a
 * PriceLabelItem price and a list of PriceFloatSection entries, which in turn hold PriceFloatItem
 * rows. So the breakdown nests as module, then group, then section, then item.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class PriceFloatGroup extends CtripBusinessBean implements Cloneable {

    @JSONField(name = "Title")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String title;

    @JSONField(name = "SubTitle")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String subTitle;

    @JSONField(name = "Price")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public PriceLabelItem price;

    @JSONField(name = "PriceFloatSection")
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<PriceFloatSection> priceFloatSection;

    /**
     * isFoldable is an int rather than a boolean and starts at 0. The same flag also appears on
     * PriceFloatModule and PriceFloatSection, and each level keeps its own value.
     */
    @JSONField(name = "IsFoldable")
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int isFoldable;

    /**
     * The price and the section list start as new objects, so an empty group still has a price
     * bean and a list of size 0.
     */
    public PriceFloatGroup() {
        this.title = "";
        this.subTitle = "";
        this.price = new PriceLabelItem();
        this.priceFloatSection = new ArrayList<PriceFloatSection>();
        this.isFoldable = 0;
        super.realServiceCode = "";
    }

}
