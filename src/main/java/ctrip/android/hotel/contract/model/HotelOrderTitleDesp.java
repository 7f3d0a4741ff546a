/*
 * Bundles four display strings as optional protobuf fields tagged 1 to 4: a title, a description,
 * a button label and a detail URL. Every field defaults to an empty string and the service code is
 * left empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOrderTitleDesp extends CtripBusinessBean implements Cloneable {


    @ProtoBufferField( tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String title = "";


    @ProtoBufferField( tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String desp = "";


    /**
     * Like the other fields, defaults to an empty string rather than null, so callers can test its
     * length without a null check.
     */
    @ProtoBufferField( tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String btnStr = "";


    @ProtoBufferField( tag = 4, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)

    public String detailURL = "";


    /**
     * Sets an empty inherited service code.
     */
    public HotelOrderTitleDesp() {
         super.realServiceCode  = "";
    }

}
