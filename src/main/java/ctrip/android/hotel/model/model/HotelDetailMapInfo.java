/*
 * Holds a start and an end navigation point plus an integer border type for a hotel map, under
 * protobuf tags 1 to 3.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelNavigationPoint;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelDetailMapInfo extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelNavigationPoint naviStart;
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelNavigationPoint naviEnd;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int borderType;
    
    /**
     * Each point gets its own new HotelNavigationPoint, so changing naviStart never alters
     * naviEnd. borderType defaults to 0.
     */
    public HotelDetailMapInfo() {
        this.naviStart = new HotelNavigationPoint();
        this.naviEnd = new HotelNavigationPoint();
        this.borderType = 0;
        super.realServiceCode = "";
    }
}
