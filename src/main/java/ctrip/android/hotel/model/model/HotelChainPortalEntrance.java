/*
 * Carries one entrance link as five optional protobuf strings (title, subtitle, icon, jump target
 * and action code) under tags 1 to 5; the constructor empties every string and leaves the service
 * code empty.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelChainPortalEntrance extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String title;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String subTitle;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String icon;

    /**
     * jumpUrl and actionCode are plain strings here; nothing in this class checks or parses their
     * contents, so callers must handle an empty value.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String jumpUrl;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String actionCode;

    public HotelChainPortalEntrance() {
        title = "";
        subTitle = "";
        icon = "";
        jumpUrl = "";
        actionCode = "";
        super.realServiceCode = "";
    }
}
