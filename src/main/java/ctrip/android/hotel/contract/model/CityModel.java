/*
 * Pairs an INT32 identifier at tag 1 with a name string at tag 2, which start as 0 and empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * \u57ce\u5e02\u4fe1\u606f
 *
 */
public class CityModel extends CtripBusinessBean implements Cloneable {

    public CityModel() {
        super.realServiceCode = "";

        // The id starts at 0, so a new instance holds 0 until an id is set.
        cityId = 0;
        name = "";
    }

    /**
     * \u57ce\u5e02ID
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 1,
        type = Datatype.INT32
    )
    public int cityId;

    /**
     * \u57ce\u5e02\u540d\u5b57
     */
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 2,
        type = Datatype.STRING
    )
    public String name;
}
