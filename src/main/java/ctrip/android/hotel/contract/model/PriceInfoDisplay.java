/*
 * Groups the price-display data: an int switch, the struck-through label texts in PriceLabel and
 * the float details in PriceFloat. Each is mapped to a protobuf tag and a fastjson key.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PriceInfoDisplay extends CtripBusinessBean implements Cloneable {
    /**
     * 是否开启新增客户端信息的展示
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    @JSONField(name = "IsEnable")
    public int isEnable = 0;

    /**
     * 划线价格文案信息
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "PriceLabel")
    public PriceLabel priceLabel = new PriceLabel();

    /**
     * 价格浮动信息
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "PriceFloat")
    public PriceFloat priceFloat = new PriceFloat();

    /**
     * The nested messages are built eagerly, so priceLabel and priceFloat can be read on a new
     * instance without null checks. isEnable starts at 0.
     */
    public PriceInfoDisplay() {
        super.realServiceCode = "";
    }
}
