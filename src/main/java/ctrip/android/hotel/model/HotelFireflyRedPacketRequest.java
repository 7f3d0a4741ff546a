/*
 * Holds the protobuf-mapped request for service 15500202, carrying a red packet ID string, an
 * integer master hotel id and a page ID string on wire tags 1 to 3.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelFireflyRedPacketRequest extends CtripBusinessBean implements Cloneable {

    public HotelFireflyRedPacketRequest() {
        super.realServiceCode = "15500202";
    }

    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String redPacketID = "";

    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
    public int masterHotelId = 0;

    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String pageID = "";

    @Override
    public HotelFireflyRedPacketRequest clone() {

        // Every field is an int or an immutable String, so the shallow copy from super.clone
        // shares no mutable state with the original; on exception it logs and returns null.
        HotelFireflyRedPacketRequest result = null;
        try {
            result = (HotelFireflyRedPacketRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }

}
