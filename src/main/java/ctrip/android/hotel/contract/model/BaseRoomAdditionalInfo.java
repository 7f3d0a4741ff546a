/*
 * Pairs a base room id with its selling-point text under tags 1 and 2, as a protobuf-mapped bean.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class BaseRoomAdditionalInfo extends CtripBusinessBean implements Cloneable{

    /**
     * 房型ID
     */
    @ProtoBufferField(tag = 1,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int baseRoomID = 0;
    /**
     * 房型亮点
     */
    @ProtoBufferField(tag = 2,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String sellingPoint = "";

    public BaseRoomAdditionalInfo(){
        // Unlike the other beans shown here, this constructor sets realServiceCode to a fixed
        // non-empty code instead of an empty string.
        realServiceCode = "17100202";
    }
}
