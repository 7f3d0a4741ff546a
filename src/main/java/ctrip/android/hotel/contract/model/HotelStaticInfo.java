/*
 * Holds a hotel's id, name, data type, picture string, city name and a repeated BasicItemSetting
 * list. Tags in declaration order are 2, 1, 4, 6, 3, 5, so position in the class says nothing
 * about the tag.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelStaticInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String hotelName;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int hotelId;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String logPic;
    /**
     * hotelShareFeatureList is the only REPEATED field and starts as an empty list, not null.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<BasicItemSetting> hotelShareFeatureList;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int hotelDataType;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String cityName;

    /**
     * hotelId and hotelDataType start at zero and the three strings start empty.
     */
    public HotelStaticInfo() {
        this.hotelId = 0;
        this.hotelName = "";
        this.hotelDataType = 0;
        this.logPic = "";
        this.cityName = "";
        this.hotelShareFeatureList = new ArrayList();
        this.realServiceCode = "";
    }
}
