/*
 * Seven optional string fields at tags 1 to 7. Every field is a string, including those that look
 * numeric, so values are stored exactly as given and must be parsed before any arithmetic. The
 * constructor sets all seven to empty, so no field is null on a new instance.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * \u73b0\u91d1\u7ea2\u5305\u8fd4\u73b0\u4fe1\u606f
 *
 */
public class CashBackInfo extends CtripBusinessBean implements Cloneable {

    /**
     * The defaults are empty strings, not null, so a check for an unset field should use
     * isEmpty().
     */
    public CashBackInfo() {
        super.realServiceCode = "";

        couponCashBack = "";
        couponCashBackDesc = "";
        directCashBack = "";
        directCashBackDesc = "";
        cashBackTime = "";
        // The last two assignments cover tags 6 and 7, the pair of strings declared at the end of
        // the class.
        checkCashBack = "";
        checkCashBackUrl = "";
    }

    /**
     * \u4f18\u60e0\u5238\u6700\u5927\u8fd4\u73b0\u91d1\u989d
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 1,
        type = Datatype.STRING
    )
    public String couponCashBack;

    /**
     * \u4f18\u60e0\u5238\u6700\u5927\u8fd4\u73b0\u91d1\u989d\u63cf\u8ff0
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 2,
        type = Datatype.STRING
    )
    public String couponCashBackDesc;

    /**
     * \u4e0b\u5355\u76f4\u8fbe\u9001\u73b0\u91d1\u91d1\u989d
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 3,
        type = Datatype.STRING
    )
    public String directCashBack;

    /**
     * \u4e0b\u5355\u76f4\u8fbe\u9001\u73b0\u91d1\u91d1\u989d\u63cf\u8ff0
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 4,
        type = Datatype.STRING
    )
    public String directCashBackDesc;

    /**
     * \u73b0\u91d1\u6253\u6b3e\u65f6\u95f4
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 5,
        type = Datatype.STRING
    )
    public String cashBackTime;

    /**
     * \u67e5\u770b\u8fd4\u73b0\u5185\u5bb9
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 6,
        type = Datatype.STRING
    )
    public String checkCashBack;

    /**
     * \u67e5\u770b\u8fd4\u73b0URL
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 7,
        type = Datatype.STRING
    )
    public String checkCashBackUrl;
}
