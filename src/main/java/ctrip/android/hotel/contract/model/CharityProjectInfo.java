/*
 * Three optional strings at tags 1 to 3, each set to empty by the constructor. Even donationAmount
 * is a string, so it is stored exactly as given and needs parsing before any sum.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * \u516c\u76ca\u6d3b\u52a8\u4fe1\u606f
 *
 */
public class CharityProjectInfo extends CtripBusinessBean implements Cloneable {

    public CharityProjectInfo() {
        super.realServiceCode = "";

        donationAmount = "";
        charityIntroduction = "";
        // All three defaults are empty strings, and none of the fields is marked as required by
        // its annotation.
        icon = "";
    }

    /**
     * \u6350\u51fa\u91d1\u989d
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 1,
        type = Datatype.STRING
    )
    public String donationAmount;

    /**
     * \u6350\u51fa\u91d1\u989d\u4ecb\u7ecd
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 2,
        type = Datatype.STRING
    )
    public String charityIntroduction;

    /**
     * \u6350\u51fa\u91d1\u989dicon
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 3,
        type = Datatype.STRING
    )
    public String icon;
}
