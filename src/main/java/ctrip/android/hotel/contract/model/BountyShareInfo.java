/*
 * Holds ten optional fields that map to protobuf-style fields by their ProtoBufferField tags,
 * numbered 1 to 10 in declaration order: nine strings and one INT32. The constructor puts every
 * field into a known empty state, so a caller can test a new instance with isEmpty() or a check
 * against 0 instead of a null check. The tag numbers identify the fields in encoded data, so
 * renumbering one would break data encoded under the old numbers.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class BountyShareInfo extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 1,
        type = Datatype.STRING
    )
    public String homeTitle;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 2,
        type = Datatype.STRING
    )
    public String homeRewardPic;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 3,
        type = Datatype.STRING
    )
    public String homeSharePic;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 4,
        type = Datatype.STRING
    )
    public String desc;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 5,
        type = Datatype.STRING
    )
    public String detailUrl;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 6,
        type = Datatype.STRING
    )
    public String jumpUrl;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 7,
        type = Datatype.STRING
    )
    public String amount;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 8,
        type = Datatype.STRING
    )
    public String bountyAmount;

    /**
     * This is the only non-string field. The constructor leaves it at 0, so a new instance reports
     * 0 until a value is set.
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 9,
        type = Datatype.INT32
    )
    public int typeID;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 10,
        type = Datatype.STRING
    )
    public String btntext;

    public BountyShareInfo() {
        // The inherited service code is set to an empty string before the bean's own fields are
        // filled.
        super.realServiceCode = "";

        homeTitle = "";
        homeRewardPic = "";
        homeSharePic = "";
        desc = "";
        detailUrl = "";
        jumpUrl = "";
        amount = "";
        bountyAmount = "";
        typeID = 0;
        btntext = "";
    }

}
