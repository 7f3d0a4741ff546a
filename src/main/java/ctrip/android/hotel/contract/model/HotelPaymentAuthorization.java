/*
 * Holds a title, a subtitle and a repeated list of HotelSubPaymentAuthorization messages under tag
 * 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelPaymentAuthorization extends CtripBusinessBean implements Cloneable {


    @ProtoBufferField( tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String title = "";


    @ProtoBufferField( tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String subTitle = "";


    /**
     * The list starts empty, so a new instance reports zero sub-authorizations rather than null.
     */
    @ProtoBufferField( tag = 3, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)

    public ArrayList<HotelSubPaymentAuthorization> subPaymentAuthorizations = new ArrayList<HotelSubPaymentAuthorization>();


    /**
     * Leaves the inherited service code empty.
     */
    public HotelPaymentAuthorization() {
         super.realServiceCode  = "";
    }

}
