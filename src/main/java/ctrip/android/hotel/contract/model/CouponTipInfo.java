/*
 * Bean carrying four optional string fields on protobuf tags 1 to 4. Each also maps to a
 * capitalized fastjson key, so the JSON key differs from the Java name, for example "CouponType"
 * for couponType.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CouponTipInfo extends CtripBusinessBean implements Cloneable {

    @JSONField(name = "CouponType")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String couponType = "";
    @JSONField(name = "ToastIcon")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String toastIcon = "";
    @JSONField(name = "ToastDesc")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String toastDesc = "";
    @JSONField(name = "TipType")
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String tipType = "";

    /**
     * Clears the inherited realServiceCode to an empty string; every string field already starts
     * empty rather than null.
     */
    public CouponTipInfo() {
        this.realServiceCode = "";
    }
}
