/*
 * Pairs a name string with a repeated list of HotelTinyPrice messages under tag 2; the list starts
 * empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelPaidTotalPrice extends CtripBusinessBean implements Cloneable {


    @ProtoBufferField( tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String name = "";


    /**
     * A REPEATED MESSAGE list that is empty on a new instance, so callers can iterate it without a
     * null check.
     */
    @ProtoBufferField( tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)

    public ArrayList<HotelTinyPrice> priceType = new ArrayList<HotelTinyPrice>();


    /**
     * Leaves the service code empty.
     */
    public HotelPaidTotalPrice() {
         super.realServiceCode  = "";
    }

}
