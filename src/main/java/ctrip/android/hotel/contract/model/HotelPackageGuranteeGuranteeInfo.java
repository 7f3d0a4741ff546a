/*
 * Carries a package's guarantee setting as an integer gurantee code under tag 1 and a
 * guaranteeMessage text under tag 2.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelPackageGuranteeGuranteeInfo extends CtripBusinessBean implements Cloneable{
    /**
     * The field and its JSON key spell Gurantee, while the message field and its key spell
     * Guarantee. Each key is matched exactly as spelled here.
     */
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @JSONField(name = "Gurantee")
    public int gurantee = 0;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name = "GuaranteeMessage")
    public String guaranteeMessage = "";

    public HotelPackageGuranteeGuranteeInfo(){
        this.realServiceCode = "";
    }
}
