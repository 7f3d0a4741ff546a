/*
 * A one-field bean holding a price tag's name, mapped to JSON key TagName and protobuf tag 1, with
 * an empty-string default.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelPackagePriceTag extends CtripBusinessBean implements Cloneable {
    @JSONField(name="TagName",serialize=true)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String tagName = "";

    public HotelPackagePriceTag() {
        super.realServiceCode = "";
    }
}
