/*
 * Holds two title strings, a list of CalendarPackage sub-messages and a list of plain strings, at
 * tags 1 to 4. Both lists start empty, so a new object never has a null list.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class CalendarRoomModel extends CtripBusinessBean implements Cloneable {

    public CalendarRoomModel() {
        super.realServiceCode = "";

        title = "";
        roomTitle = "";
        // The diamond form infers CalendarPackage from the field type and builds the same kind of
        // empty list as the explicit form on the next line.
        packageDesc = new ArrayList<>();
        photoList = new ArrayList<String>();
    }

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 1,
        type = Datatype.STRING
    )
    public String title;

    @ProtoBufferField(
        label = Label.OPTIONAL,
        tag = 2,
        type = Datatype.STRING
    )
    public String roomTitle;

    @ProtoBufferField(
        label = Label.REPEATED,
        tag = 3,
        type = Datatype.MESSAGE
    )
    public ArrayList<CalendarPackage> packageDesc;

    /**
     * In this REPEATED STRING field each element is encoded as its own string entry, whereas each
     * element of packageDesc is a whole sub-message.
     */
    @ProtoBufferField(
        label = Label.REPEATED,
        tag = 4,
        type = Datatype.STRING
    )
    public ArrayList<String> photoList;

}
