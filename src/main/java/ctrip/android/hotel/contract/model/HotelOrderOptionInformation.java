/*
 * Groups the add-on options offered on an order. It has an exposure flag, a resident count, a
 * repeated list of HotelOptionInformation entries, a title, and folding controls for the list. The
 * list starts empty, the flags start false, and realServiceCode is set to an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelOrderOptionInformation extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.BOOL)
    public boolean isExpose = false;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
    public int residentCount = 0;
    @ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.MESSAGE)
    public ArrayList<HotelOptionInformation> addOptionList = new ArrayList();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String title = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.BOOL)
    public boolean isOptionFold = false;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String optionFoldDisplayText = "";
    /**
     * sellingPointFlag is a string, not a boolean, so callers compare its text value.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    public String sellingPointFlag = "";

    public HotelOrderOptionInformation() {
        super.realServiceCode = "";
    }
}
