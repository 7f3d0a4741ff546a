/*
 * Holds one reservation note as a title plus a list of description strings, and fills the
 * reservationNotes list of HotelPackageProductInfo.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelPackageReservationNote extends CtripBusinessBean implements Cloneable {
    @JSONField(name="Title",serialize=true)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String title = "";

    /**
     * Desc is a REPEATED STRING field, so one note can carry several description lines, kept in
     * payload order.
     */
    @JSONField(name="Desc",serialize=true)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<String> desc = new ArrayList<String>();

    public HotelPackageReservationNote() {
        super.realServiceCode = "";
    }
}
