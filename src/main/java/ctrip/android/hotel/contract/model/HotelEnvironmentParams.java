/*
 * Holds two client-side strings sent as protobuf fields tagged 1 and 2, both starting empty rather
 * than null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelEnvironmentParams extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String clientInfo = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String roomsCrawlerValue = "";



    /**
     * Sets only the inherited realServiceCode, because both strings already hold their empty
     * defaults.
     */
    public HotelEnvironmentParams() {
        super.realServiceCode = "";
    }
}
