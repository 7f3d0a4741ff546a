/*
 * Holds a filter's operation settings as a protobuf bean: three boolean flags, an int mode, two
 * repeated string id lists and a repeated list of related filter data. Scalars default to false or
 * 0 and lists to empty, matching protobuf defaults for unset fields.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelCommonFilterOperation extends CtripBusinessBean implements Cloneable {
    public HotelCommonFilterOperation() {
        super.realServiceCode = "";
    }

    @ProtoBufferField(tag = 1, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean needStore = false;

    @ProtoBufferField(tag = 2, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isRoomFilter = false;

    @ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
    public int mode = 0;

    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> selfMutexIds = new ArrayList<>();

    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> otherMutexIds = new ArrayList<>();

    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelCommonFilterData> relatedFilterDataList = new ArrayList<>();

    /**
     * Tag 7 is not used, which is allowed because tags need not be contiguous. Each tag must stay
     * fixed, since the tag, not the field order, identifies the value on the wire.
     */
    @ProtoBufferField(tag = 8, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isLocalFilter = false;

}
