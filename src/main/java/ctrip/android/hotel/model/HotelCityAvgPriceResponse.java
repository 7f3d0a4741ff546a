/*
 * Reply bean for the average-price lookup, with no head field: a result code, a message, a city id
 * and two text fields, all filled by protobuf tag.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelCityAvgPriceResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Defaults to 0. With no ResponseHead in this class, this field and resultMessage are the only
     * status fields a caller can read.
     */
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, tag = 1, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, tag = 2, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";
    @ProtoBufferField(type = ProtoBufferField.Datatype.INT32, tag = 3, label = ProtoBufferField.Label.OPTIONAL)
    public int cityID = 0;
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, tag = 4, label = ProtoBufferField.Label.OPTIONAL)
    public String cityOrderPriceDesc = "";
    @ProtoBufferField(type = ProtoBufferField.Datatype.STRING, tag = 5, label = ProtoBufferField.Label.OPTIONAL)
    public String recommendKeyWord = "";


    public HotelCityAvgPriceResponse() {
        realServiceCode = "15500101";
    }
}
