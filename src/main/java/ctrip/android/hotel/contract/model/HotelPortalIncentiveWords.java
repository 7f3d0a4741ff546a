/*
 * Carries one incentive text for the portal, with an INT32 type and optional icon, color and link
 * strings, all under protobuf tags 1 to 5.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelPortalIncentiveWords extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int type = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String incentiveWords = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String incentiveWordsIcon = "";

    /**
     * Color is kept as an uninterpreted string, and this bean does no checking. Any format check
     * has to happen wherever the value is used.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
    public String incentiveWordsColor = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
    public String incentiveWordsUrl = "";

    public HotelPortalIncentiveWords(){
        super.realServiceCode = "";
    }
}
