/*
 * Holds an INT32 type code at tag 1 and a string number at tag 2, which start as 0 and empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * \u8bc1\u4ef6
 *
 *
 */
public class CertificateModel extends CtripBusinessBean implements Cloneable {

    public CertificateModel() {
        super.realServiceCode = "";

        cardType = 0;
        // The number is a string, so leading zeros and letters are kept exactly as given.
        cardNo = "";
    }

    /**
     * \u8bc1\u4ef6\u7c7b\u578b
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 1,
        type = Datatype.INT32
    )
    public int cardType;

    /**
     * \u8bc1\u4ef6\u53f7\u7801
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 2,
        type = Datatype.STRING
    )
    public String cardNo;
}
