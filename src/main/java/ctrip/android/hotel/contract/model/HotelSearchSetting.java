/*
 * Holds a search location and stay as four int region IDs and two date strings. The
 * ProtoBufferField tags do not follow declaration order: cityID is tag 1 though it is declared
 * fourth, so moving a field within the class leaves its tag unchanged.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelSearchSetting extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String checkInDate;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String checkOutDate;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
    public int countryID;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int cityID;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int districtID;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
    public int provinceID;

    /**
     * Starts all four IDs at zero and both dates as empty strings, never null; no date format is
     * checked here.
     */
    public HotelSearchSetting() {
        this.cityID = 0;
        this.districtID = 0;
        this.checkInDate = "";
        this.checkOutDate = "";
        this.provinceID = 0;
        this.countryID = 0;
        this.realServiceCode = "";
    }
}
