/*
 * Holds city strategy control settings as a protobuf-style bean. Three INT32 fields at tags 1 to 3
 * are followed by seven optional strings at tags 4 to 10. Tags run without gaps in declaration
 * order, and every field starts at 0 or an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CityStrategyControlInfo extends CtripBusinessBean implements Cloneable {
    /**
     * sale, cityStrategy and rank are plain ints that default to 0. Nothing in this class
     * restricts their range or checks their values.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int sale = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int cityStrategy = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT32)
    public int rank = 0;
    /**
     * The string fields from here through tag 10 start as empty strings, so an unset value reads
     * as blank rather than null.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String cityUrl = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String cityDesc = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String cityLink = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String cityBgUrl = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String saleBgUrl = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
    public String rankBgUrl = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)
    public String cityWelCome = "";

    public CityStrategyControlInfo() {
        super.realServiceCode = "";
    }
}
