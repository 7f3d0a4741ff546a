/*
 * Describes one line of a package price breakdown with title, description and price texts plus an
 * integer deduction type. Instances fill the priceItems list of HotelPackagePriceInfo.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelPackagePriceItemInfo extends CtripBusinessBean implements Cloneable {
    @JSONField(name="Title",serialize=true)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String title = "";

    @JSONField(name="DescTitle",serialize=true)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String descTitle = "";

    @JSONField(name="Desc",serialize=true)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String desc = "";

    @JSONField(name="PriceDesc",serialize=true)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String priceDesc = "";

    /**
     * The JSON key is spelled OriginalPriceDec, and the Java name follows it. Renaming the
     * annotation changes which payload key is matched.
     */
    @JSONField(name="OriginalPriceDec",serialize=true)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String originalPriceDec = "";

    /**
     * INT32 with default 0. The class defines no constants for its values, so 0 is also what
     * results when a payload leaves it out.
     */
    @JSONField(name="DeductionType",serialize=true)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int deductionType = 0;

    public HotelPackagePriceItemInfo() {
        super.realServiceCode = "";
    }
}
