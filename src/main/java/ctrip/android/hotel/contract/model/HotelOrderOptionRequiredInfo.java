/*
 * Describes one input that an optional item requires, identified by itemId, itemType and itemName.
 * It has placeholder and current value strings, a min and max range, and the nested structures the
 * input may need. These are a list of HotelOrderOpsReqInfoUseDate dates, one
 * HotelOrderOpsReqInfoHolder, and a list of HotleOptionCarSelection cars. Each nested list starts
 * empty and the holder starts as an empty instance, so none of them is null after construction.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelOrderOptionRequiredInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int itemId = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int itemType = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String itemName = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String placeHolder = "";
    /**
     * The value is kept as a string even though minValue and maxValue are ints, so any numeric
     * check must parse it first.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String itemValue = "";
    /**
     * Both bounds default to 0, so an unset range reads as 0 to 0.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
    public int minValue = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
    public int maxValue = 0;
    @ProtoBufferField(label = Label.REPEATED, tag = 8, type = Datatype.MESSAGE)
    public ArrayList<HotelOrderOpsReqInfoUseDate> useDateList = new ArrayList();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.MESSAGE)
    public HotelOrderOpsReqInfoHolder holder = new HotelOrderOpsReqInfoHolder();
    @ProtoBufferField(label = Label.REPEATED, tag = 10, type = Datatype.MESSAGE)
    public ArrayList<HotleOptionCarSelection> carList = new ArrayList<>();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.STRING)
    public String itemNote = "";

    public HotelOrderOptionRequiredInfo() {
        super.realServiceCode = "";
    }
}
