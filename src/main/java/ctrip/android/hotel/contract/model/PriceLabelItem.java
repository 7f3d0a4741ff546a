/*
 * Describes one text segment of a price label: its text, its colour as a string and an int flag
 * for negative display. Each is mapped to a protobuf tag and a fastjson key.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PriceLabelItem extends CtripBusinessBean implements Cloneable {
    /**
     * 划线价格普通文本全部内容
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "PriceText")
    public String priceText = "";

    /**
     * 普通文本的字色
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    @JSONField(name = "PriceTextColor")
    public String priceTextColor = "";

    /**
     * 是否负向展示
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    @JSONField(name = "IsNegative")
    public int isNegative = 0;

    /**
     * Strings start empty and isNegative starts at 0, so an unset segment has no text, no colour
     * and no flag.
     */
    public PriceLabelItem() {
        super.realServiceCode = "";
    }
}
