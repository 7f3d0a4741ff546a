/*
 * Describes a top local hotel for protobuf transport as a nested hotel-information message plus
 * Chinese and English display names, all optional fields tagged 1 to 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class LocalTopHotelInfo extends CtripBusinessBean implements Cloneable {
    /**
     * The nested message is created eagerly, so reading hotelInfo on a new instance yields an
     * empty object rather than null.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.MESSAGE)

    public AutoCompleteHotelInformation hotelInfo = new AutoCompleteHotelInformation();    //酒店信息 //如果是酒店类型，则必需保证该字段有值
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)

    public String hotelName = "";    //酒店名称
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)

    public String hotelEName = "";    //酒店英文名称

    public LocalTopHotelInfo() {
        this.realServiceCode = "";
    }
}
