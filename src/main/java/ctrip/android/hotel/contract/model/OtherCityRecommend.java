/*
 * Holds a city recommendation as a protobuf message serialized by CtripBusinessBean through the
 * annotated tags 1 to 6. It carries a title and keyword plus the city's id, name, country and time
 * zone. Declaration order does not follow tag order; for example, cityName is declared third but
 * is tag 6.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class OtherCityRecommend extends CtripBusinessBean implements Cloneable {

    /**
     * timeZone is a plain INT32 defaulting to 0, and this class applies no unit or range check to
     * it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int timeZone = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
    public int countryId = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String cityName = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int cityId = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String keyword = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String title = "";

    public OtherCityRecommend() {
        this.realServiceCode = "";
    }
}
