/*
 * Describes one recommended destination: the destination text, a city ID and name, a list of
 * points of interest, a reason for the recommendation, a picture and a hybrid page URL.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 酒店推荐目的地
 */
public class HotelRecommendDestinationItem extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String dest = "";
    /**
     * A city ID of 0 is the default, and cityName is empty until set.
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int cityID = 0;
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String cityName = "";
    /**
     * Because the field is REPEATED, it is held as a list; it starts as an empty ArrayList rather
     * than null, so a fresh instance can be iterated directly.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<String> pois = new ArrayList<>();
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String rcdReason = "";
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String pic = "";
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String hybridUrl = "";

    public HotelRecommendDestinationItem() {
        this.realServiceCode = "";
    }
}
