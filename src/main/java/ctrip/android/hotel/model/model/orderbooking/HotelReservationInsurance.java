/*
 * Groups insurance options for a reservation: a title, a fold flag with its display text, and a
 * repeated list of HotelInsurancesType messages under tag 4.
 */
package ctrip.android.hotel.model.model.orderbooking;

import ctrip.android.hotel.contract.model.HotelInsurancesType;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelReservationInsurance extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String title;

    /**
     * The initializer creates this list empty. Its tag, 4, is higher than those of the two scalar
     * fields declared after it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelInsurancesType> insuranceTypes = new ArrayList<>();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.BOOL)
    public boolean isInsuranceFold = false;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String insuranceFoldDisplayText = "";

    /**
     * Only title is set here. The list, flag and fold text keep their initializer values: an empty
     * list, false and an empty string.
     */
    public HotelReservationInsurance() {
        this.title = "";
        super.realServiceCode = "17020201";
    }
}
