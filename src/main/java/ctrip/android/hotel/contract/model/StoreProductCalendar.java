/*
 * Holds one calendar date string under tag 1 as a protobuf-mapped bean; the field defaults to an
 * empty string and no date format is enforced here.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class StoreProductCalendar extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
    public String cDate = "";

    public StoreProductCalendar() {
        super.realServiceCode = "";
    }
}
