/*
 * Describes one facility of a hotel package with an id, a name, a fee type, a display flag and an
 * icon, mapped to protobuf tags 1 to 5 and capitalised JSON keys. Instances appear in the
 * facilityInfos list of HotelPackageFacilityCategoryInfo.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelPackageFacilityInfo extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @JSONField(name = "Id")
    public int id = 0;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name = "Name")
    public String name = "";
    /**
     * facilityFeeType is a bare int that starts at 0, and this class defines no meaning for its
     * values.
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    @JSONField(name = "FacilityFeeType")
    public int facilityFeeType = 0;
    /**
     * isNotNormalShow is a BOOL field that starts false, so a new instance has the flag off.
     */
    @ProtoBufferField(tag = 4, type = Datatype.BOOL, label = Label.OPTIONAL)
    @JSONField(name = "IsNotNormalShow")
    public boolean isNotNormalShow = false;
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name = "Icon")
    public String icon = "";

    public HotelPackageFacilityInfo(){
        this.realServiceCode = "";
    }
}
