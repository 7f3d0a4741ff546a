/*
 * Groups the presale policy tags for a package: a repeated list of guarantee tags and a single
 * appointment tag, both HotelPackagePolicyTag messages.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelPresalePolicyInfo extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "GuaranteeTags")
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelPackagePolicyTag> guaranteeTags = new ArrayList<>();          //  担保政策标签

    /**
     * Unlike a plain reference, this message field starts as a new, default-constructed tag
     * instead of null.
     */
    @JSONField(name = "AppointmentTag")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelPackagePolicyTag appointmentTag = new HotelPackagePolicyTag();

    public HotelPresalePolicyInfo(){
        super.realServiceCode = "";
    }
}
