/*
 * Each of the four fields carries two mappings: a SerializeField index from 0 to 3 and a
 * ProtoBufferField tag from 1 to 4. Each index is its tag minus one; for example, gear has index 0
 * and tag 1, and cGName has index 3 and tag 4. The string fields use the Dynamic serialize type
 * and the INT32 fields use Int4.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CarRentalRecommendDetail extends CtripBusinessBean implements Cloneable {

    @SerializeField(type = SerializeType.Dynamic, index = 0, length = 0, require = false,
            serverType = "", format = "")
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 1,
        type = Datatype.STRING
    )
    public String gear;

    /**
     * This field is marked require = true in its SerializeField, unlike the two string fields. The
     * constructor gives it 0, so it holds a value even before one is set.
     */
    @SerializeField(type = SerializeType.Int4, index = 1, length = 0, require = true,
            serverType = "", format = "")
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 2,
        type = Datatype.INT32
    )
    public int luggageCount;

    @SerializeField(type = SerializeType.Int4, index = 2, length = 0, require = true,
            serverType = "", format = "")
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 3,
        type = Datatype.INT32
    )
    public int peopleCount;

    @SerializeField(type = SerializeType.Dynamic, index = 3, length = 0, require = false,
            serverType = "", format = "")
    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 4,
        type = Datatype.STRING
    )
    public String cGName;

    public CarRentalRecommendDetail() {
        // Unlike the other beans here, which set realServiceCode to an empty string, this bean
        // stores a fixed non-empty code in the base class field.
        super.realServiceCode = "15004401";

        gear = "";
        luggageCount = 0;
        peopleCount = 0;
        cGName = "";
    }

}
