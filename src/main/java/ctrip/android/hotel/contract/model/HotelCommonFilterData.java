/*
 * Describes one filter entry: string id, type, title, value and subType, a 64-bit scene bitmap, a
 * scenario type, child and parent values, an integer filterType and an icon. Defaults are empty
 * strings and zeros, and the constructor leaves the service code empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;

public class HotelCommonFilterData extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String filterID = "";
    /**
     * The string type here and the integer filterType further down are separate fields, and this
     * bean does not keep them in step.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String type = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String title = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String value = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String subType = "";
    /**
     * sceneBitMap is a long that holds up to 64 flag bits, so narrowing it to int before testing
     * bits drops the upper 32.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = Datatype.INT64)
    public long sceneBitMap = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String scenarioType = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    public String childValue = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = Datatype.STRING)
    public String parentValue = "";
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = Datatype.INT32)
    public int filterType = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 11, type = Datatype.STRING)
    public String filterItemIcon = "";

    public HotelCommonFilterData() {
        this.realServiceCode = "";
    }
}
