/*
 * Describes one city for a strategy view as a protobuf-style bean. It has four optional strings,
 * an INT32 cityID at tag 5 and a repeated string list at tag 6, all starting at empty or zero
 * values.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class CityStrategyInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String cityName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String picture = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String labels = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String jumpUrl = "";
    /**
     * cityID is the only numeric field here. Its default of 0 is what a reader sees when the
     * message omits tag 5.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
    public int cityID = 0;
    /**
     * lunBoPictures starts as an empty list, so iterating over it is valid even when tag 6 was
     * absent.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.STRING)
    public ArrayList<String> lunBoPictures = new ArrayList();

    public CityStrategyInfo() {
        super.realServiceCode = "";
    }
}
