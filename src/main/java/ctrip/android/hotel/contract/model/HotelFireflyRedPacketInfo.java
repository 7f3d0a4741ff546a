/*
 * Ties a red packet to a hotel and a page through two int ids and a page id string, and carries a
 * nested FireflyRedPacketInfo message.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelFireflyRedPacketInfo extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int masterHotelID = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
    public int cityId = 0;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String pageId = "";

    /**
     * Created up front as a new FireflyRedPacketInfo, so reading its fields on a fresh object
     * needs no null check.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
    public FireflyRedPacketInfo redPacketInfo = new FireflyRedPacketInfo();

    public HotelFireflyRedPacketInfo() {
        super.realServiceCode = "";
    }
}
