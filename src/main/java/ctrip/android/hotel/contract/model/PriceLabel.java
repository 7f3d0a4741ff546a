/*
 * Bundles four PriceLabelItem parts of a struck-through price line under tags 1 to 4: the full
 * text, the deleted price, the trailing description and an extra note.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Every part uses the same item type, so each segment carries its own text, colour string and
 * negative-display flag, and can be styled independently of the others.
 */
public class PriceLabel extends CtripBusinessBean implements Cloneable {
    /**
     * 划线价格普通文本全部内容
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "DisplayPrice")
    public PriceLabelItem displayPrice = new PriceLabelItem();

    /**
     * 删除线划线普通文本内容
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "DeletePrice")
    public PriceLabelItem deletePrice = new PriceLabelItem();

    /**
     * 划线价后面的文本描述
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "PriceDesc")
    public PriceLabelItem priceDesc = new PriceLabelItem();

    /**
     * 划线价格后面的额外补充信息
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "PriceExtraDesc")
    public PriceLabelItem priceExtraDesc = new PriceLabelItem();

    /**
     * All four parts start as empty items rather than null, so a label with no data still has four
     * readable segments.
     */
    public PriceLabel() {
        super.realServiceCode = "";
    }
}
