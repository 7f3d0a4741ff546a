/*
 * Describes the request for hot theme recommendations for a city and a country, with a position
 * and stay dates. Every string field defaults to an empty string, so an unset string field holds
 * an empty string rather than null.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelHotThemeRecommendRequest extends CtripBusinessBean implements Cloneable {

    /**
     * Sets the service code that HotelHotThemeRecommendResponse and HotelThemeInformation also
     * set.
     */
    public HotelHotThemeRecommendRequest () {
        this.realServiceCode = "15500302";
    }
    @ProtoBufferField(tag = 255, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public RequestHead   head = new RequestHead();

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int   cityID = 0;

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int   countryID = 0;

    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String   position = "";

    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String   checkInDate = "";

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String   checkOutDate = "";
}
