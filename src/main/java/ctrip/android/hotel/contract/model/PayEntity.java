/*
 * Bundles a validity flag, a nested PayPlatformInfo and a pay link string for protobuf mapping.
 * Their defaults are false, an empty nested object and an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class PayEntity extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.BOOL)
    public boolean valid; //可用性
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public PayPlatformInfo payinfo; //参数结构信息
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String payLink;

    public PayEntity()
    {
        super.realServiceCode = "";
        valid = false;
        // The nested object is built eagerly, so payinfo's fields can be read right after
        // construction without a null check.
        payinfo = new PayPlatformInfo();
        payLink = "";

    }
}
