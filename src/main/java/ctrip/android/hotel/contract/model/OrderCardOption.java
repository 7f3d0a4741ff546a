/*
 * Describes one action option on an order card: an int type, a repeated list of BasicCoordinate
 * messages, phone strings, a jump URL, a name, an icon and a comment status, message and tip, each
 * marked with a protobuf tag, type and label.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class OrderCardOption extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int orderOptionType = 0;
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<BasicCoordinate> coordinateItemList = new ArrayList();
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> telPhone = new ArrayList();
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
    public String jumpUrl = "";
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String optionName = "";
    @ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
    public String icon = "";
    @ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
    public int commentStatus = 0;
    @ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
    public String commentMsg = "";
    @ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
    public String commentTip = "";

    public OrderCardOption() {
        this.realServiceCode = "";
    }
}
