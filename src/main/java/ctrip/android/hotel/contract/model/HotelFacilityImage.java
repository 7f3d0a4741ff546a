/*
 * Groups facility pictures under one title and an int picture type id, and holds the images
 * themselves as a repeated list of HotelBasicImage messages.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelFacilityImage extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String imageTitle = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int pictureTypeID = 0;

    /**
     * Empty list by default, so a fresh object can be looped over without a null check.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelBasicImage> hotelBasicImage= new ArrayList<>();



    public HotelFacilityImage() {
        super.realServiceCode = "";
    }
}
