/*
 * Models one filter as a protobuf bean. The data, extra and operation fields are nested messages
 * that start as fresh empty instances, so reading them on a new bean never meets null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelCommonFilterItem extends CtripBusinessBean implements Cloneable {
    public HotelCommonFilterItem() {
        super.realServiceCode = "";
    }

    @ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelCommonFilterData data = new HotelCommonFilterData();

    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelCommonFilterExtraData extra = new HotelCommonFilterExtraData();

    @ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
    public HotelCommonFilterOperation operation = new HotelCommonFilterOperation();

    /**
     * Repeated field of this same type, so items nest into a tree of any depth; an empty list
     * marks a leaf.
     */
    @ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelCommonFilterItem> subItems = new ArrayList<>();

}
