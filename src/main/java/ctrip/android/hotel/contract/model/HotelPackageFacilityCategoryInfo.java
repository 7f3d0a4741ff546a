/*
 * Groups hotel package facilities under one category, holding an integer id, a name and a repeated
 * list of HotelPackageFacilityInfo entries under protobuf tag 3.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelPackageFacilityCategoryInfo extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    @JSONField(name = "Id")
    public int id = 0;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name = "Name")
    public String name = "";
    /**
     * Each instance gets its own empty ArrayList, and each entry is a full
     * HotelPackageFacilityInfo message.
     */
    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
    @JSONField(name = "FacilityInfos")
    public ArrayList<HotelPackageFacilityInfo> facilityInfos = new ArrayList<>();

    public HotelPackageFacilityCategoryInfo(){
        this.realServiceCode = "";
    }
}
