/*
 * Describes one reward tied to an order: an int rewardID, a title, a repeated list of description
 * strings and an int type, tagged 1 to 4.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class OrderPointReward extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int rewardID = 0;
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";
    /**
     * Repeated field, so several description lines are kept in order; the list starts empty rather
     * than null.
     */
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.REPEATED)
    public ArrayList<String> descriptions = new ArrayList();
    @ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
    public int type = 0;

    public OrderPointReward() {
        this.realServiceCode = "";
    }
}
