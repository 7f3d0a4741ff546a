/*
 * Holds a cash-ticket entry as a protobuf message bean: a title string, an icon flag and a
 * gift-ticket string, mapped to wire tags 1 to 3.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelCashTicket extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String cashTicketTitle;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.BOOL)
    public boolean showIcon;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String giftTicket;

    /**
     * Starts both strings empty and the flag false, so a freshly built bean has no null fields
     * before any decoding fills them.
     */
    public HotelCashTicket() {
        cashTicketTitle = "";
        showIcon = false;
        giftTicket = "";
        super.realServiceCode = "";
    }
}
