/*
 * Request with no head message on tag 255, unlike the other requests in this package: its tags run
 * from 1 to 6 over a search-setting message, a repeated list of BasicCoordinate positions, city,
 * hotel name and address strings, and an int hotelDataType.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.BasicCoordinate;
import ctrip.android.hotel.model.model.HotelProductForBUSearchSetting;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelUseCarRequest extends CtripBusinessBean implements Cloneable {

    public HotelUseCarRequest() {
        super.realServiceCode = "15902501";
    }

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE, tag = 1)
    public HotelProductForBUSearchSetting searchSetting = new HotelProductForBUSearchSetting();

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 2)
    public ArrayList<BasicCoordinate> hotelPositionList = new ArrayList();

    /**
     * cityName and hotelName have no initializer and stay null until assigned, while hotelAddress
     * starts as empty text, so the three string fields do not share a default.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 3)
    public String cityName;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 4)
    public String hotelName;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 5)
    public String hotelAddress = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 6)
    public int hotelDataType;

}
