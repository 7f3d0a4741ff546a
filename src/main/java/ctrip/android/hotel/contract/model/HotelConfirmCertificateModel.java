/*
 * Wraps one repeated list of confirm item settings in a protobuf bean. The list starts empty, so a
 * message without items yields an empty list rather than null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelConfirmCertificateModel extends CtripBusinessBean implements Cloneable {
    public HotelConfirmCertificateModel() {
        super.realServiceCode = "";
    }

    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelConfirmItemSetting> confirmList = new ArrayList<>();

}
