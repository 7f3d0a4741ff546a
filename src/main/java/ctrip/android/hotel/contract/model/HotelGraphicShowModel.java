/*
 * Pairs an integer threshold with a repeated list of HotelGraphicShowImageInfo entries; they
 * default to zero and an empty list, so a bean with no data iterates nothing.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelGraphicShowModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int hotelGraphicShowThreshold = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelGraphicShowImageInfo> imageList = new ArrayList();

    public HotelGraphicShowModel() {
        super.realServiceCode = "";
    }
}
