/*
 * Data bean with a string field at tag 1, another at tag 2, three INT32 fields at tags 3 to 5 and
 * a last string at tag 6. The constructor gives every field an empty string or 0.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * BrandAdInfo
 *
 */
public class BrandAdInfo extends CtripBusinessBean implements Cloneable {

    /**
     * The constructor comes before the field declarations. None of the fields has an initializer,
     * so the assignments here are their only defaults, and the order of declaration does not
     * change them.
     */
    public BrandAdInfo() {
        super.realServiceCode = "";

        picUrl = "";
        detailUrl = "";
        showPosition = 0;
        pageNum = 0;
        brandAdId = 0;
        traceAdContextId = "";
    }

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 1,
        type = Datatype.STRING
    )
    public String picUrl;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 2,
        type = Datatype.STRING
    )
    public String detailUrl;

    /**
     * \u63a8\u8350\u4f4d\u7f6e
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 3,
        type = Datatype.INT32
    )
    public int showPosition;

    /**
     * \u63a8\u8350\u9875\u7801
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 4,
        type = Datatype.INT32
    )
    public int pageNum;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 5,
        type = Datatype.INT32
    )
    public int brandAdId;

    /**
     * \u5e7f\u544a\u57cb\u70b9ID
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 6,
        type = Datatype.STRING
    )
    public String traceAdContextId;
}
