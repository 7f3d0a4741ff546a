/*
 * One block of the price breakdown, used for both roomPrice and taxFee in PriceFloat. It holds a
 * list of PriceFloatGroup entries, its own PriceFloatSum total and an int fold flag.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class PriceFloatModule extends CtripBusinessBean implements Cloneable {

    @JSONField(name = "PriceGroup")
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<PriceFloatGroup> priceGroup;

    /**
     * This priceSum belongs to the module and is separate from the priceSum on PriceFloat. No code
     * here adds up group prices to fill either one.
     */
    @JSONField(name = "PriceSum")
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public PriceFloatSum priceSum;

    @JSONField(name = "IsFoldable")
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int isFoldable;

    /**
     * The list and the sum start as new objects, and isFoldable starts at 0.
     */
    public PriceFloatModule() {
        this.priceGroup = new ArrayList<PriceFloatGroup>();
        this.priceSum = new PriceFloatSum();
        this.isFoldable = 0;
        super.realServiceCode = "";
    }

}
