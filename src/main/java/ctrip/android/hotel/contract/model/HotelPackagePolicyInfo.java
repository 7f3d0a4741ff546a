/*
 * Carries the policy data of one package product: confirmation duration, cancellation, points and
 * general policy as strings, plus one nested guarantee message. Fields map to JSON keys and
 * protobuf tags 1 to 6 through their annotations, and each field has a non-null default.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelPackagePolicyInfo extends CtripBusinessBean implements Cloneable {
    /**
     * The duration is kept as a STRING rather than a number, so any arithmetic on it has to parse
     * it first.
     */
    @JSONField(name="ConfirmDuration",serialize=true)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String confirmDuration = "";

    @JSONField(name="ConfirmDurationDesc",serialize=true)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String confirmDurationDesc = "";

    @JSONField(name="CancelPolicy",serialize=true)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String cancelPolicy = "";

    /**
     * Single nested message (OPTIONAL, not REPEATED) created in the initialiser, so a fresh
     * instance can be read without a null check.
     */
    @JSONField(name="GuranteeInfo",serialize=true)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelPackageGuranteeGuranteeInfo guranteeInfo = new HotelPackageGuranteeGuranteeInfo();

    @JSONField(name="PointsPolicy",serialize=true)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String pointsPolicy = "";

    @JSONField(name="PolicyInfo",serialize=true)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String policyInfo = "";

    public HotelPackagePolicyInfo() {
        super.realServiceCode = "";
    }
}
