/*
 * Middle level of the portal combination payload, nested inside HotelPortalCombinationEntity,
 * holding a repeated list of HotelPortalCombinationSubModel items along with a position and two
 * INT32 values.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelPortalCombinationModel extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String position = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;

    /**
     * size is a plain wire field defaulting to 0; nothing in this class ties it to
     * subItems.size(), so the two can differ.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
    public int size = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<HotelPortalCombinationSubModel> subItems = new ArrayList<>();

    public HotelPortalCombinationModel(){
        super.realServiceCode = "";
    }
}
