/*
 * Describes one labeled feature group: an integer label id and name, a repeated list of
 * HotelToOneEndItem messages, and picture fields for a normal image, a selected image, a start
 * color and an end color. All fields are optional protobuf values that start at 0, empty strings
 * or an empty list.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelToOneEndItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelToFeatureSubjectItem extends CtripBusinessBean implements Cloneable {

    public HotelToFeatureSubjectItem() {
        super.realServiceCode = "";
    }

    @ProtoBufferField(tag=1,type=Datatype.INT32,label=Label.OPTIONAL)
    public int labelId = 0;
    @ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
    public String labelName = "";
    @ProtoBufferField(tag=3,type=Datatype.MESSAGE,label=Label.REPEATED)
    public ArrayList<HotelToOneEndItem> hotelToOneEndItemList = new ArrayList<>();
    @ProtoBufferField(tag=4,type=Datatype.STRING,label=Label.OPTIONAL)
    public String picUrl = "";
    @ProtoBufferField(tag=5,type=Datatype.STRING,label=Label.OPTIONAL)
    public String picStartColor = "";
    @ProtoBufferField(tag=6,type=Datatype.STRING,label=Label.OPTIONAL)
    public String picEndColor = "";
    /**
     * Tag 7 holds an image address separate from picUrl at tag 4.
     */
    @ProtoBufferField(tag=7,type=Datatype.STRING,label=Label.OPTIONAL)
    public String selectPicUrl = "";

}
