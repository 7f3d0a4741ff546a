/*
 * Holds an occupant's name and ID number as two optional ProtoBufferField strings, tags 1 and 2,
 * with a clone() that copies them.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOptionaRequiredInfoHolderInfo extends CtripBusinessBean implements Cloneable {
    /**入住人姓名 */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String holderName;
    /** 身份证号码 */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String credentialNo;

    /**
     * No constructor here sets realServiceCode, and both fields start as null rather than empty
     * strings, so readers must handle null; clone() copies the references and returns null on
     * failure.
     */
    @Override
    public HotelOptionaRequiredInfoHolderInfo clone() {
        HotelOptionaRequiredInfoHolderInfo sr = null;
        try {
            sr = (HotelOptionaRequiredInfoHolderInfo) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sr;
    }
}
