/*
 * Groups comment statistic items under an integer type, holding them in a repeated list of
 * HotelBasicItemSetting messages that starts empty; the constructor leaves the service code empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;

import java.util.ArrayList;

public class HotelCommentStatGroupItem extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int type = 0;
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 2, type = Datatype.MESSAGE)
    public ArrayList<HotelBasicItemSetting> items = new ArrayList<>();

    public HotelCommentStatGroupItem() {
        this.realServiceCode = "";
    }
}
