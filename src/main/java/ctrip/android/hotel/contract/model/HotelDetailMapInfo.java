/*
 * Holds a navigation start point and end point as nested HotelNavigationPoint messages under tags
 * 1 and 2, plus an int borderType under tag 3. Both points start as fresh default instances, never
 * null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelDetailMapInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelNavigationPoint naviStart = new HotelNavigationPoint();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public HotelNavigationPoint naviEnd = new HotelNavigationPoint();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int borderType = 0;

    public HotelDetailMapInfo() {
        super.realServiceCode = "";
    }

}
