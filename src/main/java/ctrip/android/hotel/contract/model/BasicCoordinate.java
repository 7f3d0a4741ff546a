/*
 * Holds a geographic point as a protobuf-mapped bean: a coordinate-system enum plus latitude and
 * longitude carried as strings. A point that was never set therefore cannot be told apart from one
 * with blank values.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.enumclass.BasicCoordinateTypeEnum;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class BasicCoordinate extends CtripBusinessBean implements Cloneable{

    /**
     * The coordinate type starts as BasicCoordinateTypeEnum.NULL, so a new instance names no
     * coordinate system until one is assigned.
     */
    @ProtoBufferField(tag = 1,
            type = Datatype.ENUM,
            label = Label.OPTIONAL)
    public BasicCoordinateTypeEnum coordinateEType = BasicCoordinateTypeEnum.NULL;
    /**
     * 纬度
     */
    @ProtoBufferField(tag = 2,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String latitude = "";
    /**
     * 经度
     */
    @ProtoBufferField(tag = 3,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String longitude = "";

    public BasicCoordinate(){
        realServiceCode = "";
    }
}
