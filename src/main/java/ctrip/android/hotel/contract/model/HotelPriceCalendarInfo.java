/*
 * Pairs a date string with a minimum pre-tax price string for one calendar day, both kept as text
 * and defaulting to empty; nothing here parses or validates the date or the price.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelPriceCalendarInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String date;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String minPriceBeforeTax;

    public HotelPriceCalendarInfo() {
        this.date = "";
        this.minPriceBeforeTax = "";
        this.realServiceCode = "";
    }
}
