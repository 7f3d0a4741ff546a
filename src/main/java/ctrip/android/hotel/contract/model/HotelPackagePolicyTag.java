/*
 * A one-field bean holding a policy tag's display name, mapped to JSON key DisplayName and
 * protobuf tag 1, with an empty-string default.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelPackagePolicyTag extends CtripBusinessBean implements Cloneable {
    @JSONField(name="DisplayName",serialize=true)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String displayName = "";

    public HotelPackagePolicyTag() {
        super.realServiceCode = "";
    }
}
