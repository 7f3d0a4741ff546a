/*
 * Describes the insurance section of a booking as protobuf-tagged fields. It holds a title, a fold
 * flag with its display text, a repeated list of HotelInsurancesType entries, and a compensation
 * text.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelReservationInsurance extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String title = "";

    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
    public boolean isInsuranceFold = false;

    /**
     * Goes with the isInsuranceFold flag under tag 2. The class stores both but does not require
     * the text to be set when the flag is true.
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String insuranceFoldDisplayText = "";

    /**
     * Starts as an empty list, so iterating it on a new object runs zero times.
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<HotelInsurancesType> insuranceTypes = new ArrayList<>();

    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String insuranceCompensate = "";

    public HotelReservationInsurance() {
        super.realServiceCode = "";
    }

}
