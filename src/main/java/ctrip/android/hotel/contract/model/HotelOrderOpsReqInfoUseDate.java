/*
 * Describes one selectable use date for an optional item. It holds a raw date string, a display
 * string, a nested HotelTinyPrice, a validity flag and the text shown for that validity.
 * HotelOrderOptionRequiredInfo holds these in its useDateList.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOrderOpsReqInfoUseDate extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String date = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String dateDisplay = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.MESSAGE)
    public HotelTinyPrice price = new HotelTinyPrice();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.BOOL)
    public boolean valid = false;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String validDisplayStr = "";

    public HotelOrderOpsReqInfoUseDate() {
        super.realServiceCode = "";
    }
}
