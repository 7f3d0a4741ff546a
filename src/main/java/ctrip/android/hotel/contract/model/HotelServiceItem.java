/*
 * Holds a title, subtitle, icon string and a repeated list of IMContentItem entries. Fields are
 * declared in reverse tag order, from 4 down to 1.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class HotelServiceItem extends CtripBusinessBean implements Cloneable {
    /**
     * contentList is the only REPEATED field here, at tag 4.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<IMContentItem> contentList;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String goldIMIcon;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String subTitle;
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String title;

    /**
     * The content list starts empty, not null, and the three strings start empty.
     */
    public HotelServiceItem() {
        this.title = "";
        this.subTitle = "";
        this.goldIMIcon = "";
        this.contentList = new ArrayList();
        this.realServiceCode = "";
    }
}
