/*
 * Pairs a description string at tag 1 with an INT32 code at tag 2. The constructor starts them at
 * empty and 0.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * \u8bc1\u4ef6\u6821\u9a8c\u4fe1\u606f
 *
 */
public class CertificateCheckInfo extends CtripBusinessBean implements Cloneable {

    public CertificateCheckInfo() {
        super.realServiceCode = "";

        certificateDesc = "";
        // The code starts at 0, so a 0 that was set and a code that was never set look the same in
        // this field alone.
        certificateCode = 0;
    }

    /**
     * \u8bc1\u4ef6\u6821\u9a8c\u8bf4\u660e
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 1,
        type = Datatype.STRING
    )
    public String certificateDesc;

    /**
     * \u8bc1\u4ef6\u6821\u9a8c\u4ee3\u7801
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 2,
        type = Datatype.INT32
    )
    public int certificateCode;
}
