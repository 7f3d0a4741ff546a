/*
 * Gives the validity window of a hotel package in two forms, under protobuf tags 1 to 4: start and
 * end date strings, and start and end values in milliseconds.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelPackageEffectiveDateInfo extends CtripBusinessBean implements Cloneable{
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name = "StartDate")
    public String startDate = "";
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    @JSONField(name = "EndDate")
    public String endDate = "";
    /**
     * The millisecond fields are INT64 values held in longs and start at 0. Nothing in this class
     * keeps them in step with the date strings or checks that start comes before end.
     */
    @ProtoBufferField(tag = 3, type = Datatype.INT64, label = Label.OPTIONAL)
    @JSONField(name = "StartMilliseconds")
    public long startMilliseconds = 0;
    @ProtoBufferField(tag = 4, type = Datatype.INT64, label = Label.OPTIONAL)
    @JSONField(name = "EndMilliseconds")
    public long endMilliseconds = 0;

    public HotelPackageEffectiveDateInfo(){
        this.realServiceCode = "";
    }
}
