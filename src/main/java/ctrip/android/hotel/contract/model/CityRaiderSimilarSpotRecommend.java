/*
 * Carries one recommended spot as a protobuf-style bean. Five optional strings sit at tags 1 to 5,
 * and a repeated list of HotelTagInformation messages sits at tag 6. Each field starts empty
 * rather than null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class CityRaiderSimilarSpotRecommend extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String poiId = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String poiName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String poiEnName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String poiIcon = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String popularity = "";
    /**
     * Type MESSAGE means each element is itself an annotated HotelTagInformation bean, not a
     * string. The list starts empty, so callers can iterate over it without a null check.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 6, type = Datatype.MESSAGE)
    public ArrayList<HotelTagInformation> pOIFeatureTagList = new ArrayList();

    public CityRaiderSimilarSpotRecommend() {
        super.realServiceCode = "";
    }
}
