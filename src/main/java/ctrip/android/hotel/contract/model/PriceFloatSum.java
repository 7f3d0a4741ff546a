/*
 * Carries a summed price float: one PriceFloatItem total under tag 1 and a repeated list of extra
 * PriceFloatItem entries under tag 2. Each field is also named for fastjson by its @JSONField key.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class PriceFloatSum extends CtripBusinessBean implements Cloneable {
    /**
     * 总浮动价格
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "PriceSum")
    public PriceFloatItem priceSum = new PriceFloatItem();

    /**
     * 额外浮动
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    @JSONField(name = "ExtraPriceSum")
    public ArrayList<PriceFloatItem> extraPriceSum = new ArrayList<>();

    /**
     * Both fields start non-null, so a fresh bean reads as an empty total with no extras, and
     * callers can iterate extraPriceSum without a null check.
     */
    public PriceFloatSum() {
        super.realServiceCode = "";
    }
}
