/*
 * Holds one map point as an integer coordinate type code plus latitude and longitude. Each field's
 * JSON key is its own lower-case name, and the fields take protobuf tags 1 to 3.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class BasicCoordinateInfo extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "coordinateType")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int coordinateType;
    /**
     * Latitude and longitude are carried as strings, so callers must parse them before doing any
     * arithmetic.
     */
    @JSONField(name = "latitude")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String latitude;
    @JSONField(name = "longitude")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String longitude;

    public BasicCoordinateInfo(){
        this.coordinateType = 0;
        this.latitude = "";
        this.longitude = "";
        
        super.realServiceCode = "";
    }
}
