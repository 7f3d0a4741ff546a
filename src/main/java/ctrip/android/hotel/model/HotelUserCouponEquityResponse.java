/*
 * Reply to HotelUserCouponEquityRequest under the same service code, naming the imported Label and
 * Datatype directly in its annotations: a result code and message, an int status, title, URL and
 * button-title strings, and an int endHours.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelUserCouponEquityResponse extends CtripBusinessBean implements Cloneable {
    public HotelUserCouponEquityResponse() {
        super.realServiceCode = "17602001";
    }

    @ProtoBufferField(label = Label.OPTIONAL, type = Datatype.MESSAGE, tag = 255)
    public ResponseHead head = new ResponseHead();

    /**
     * Tags 1 to 7 follow field order with no gaps, and every field starts as 0 or empty text, so
     * an unfilled reply reads as result 0 with blank strings.
     */
    @ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 1)
    public int result = 0;
    @ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 2)
    public String resultMessage = "";
    @ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 3)
    public int status = 0;
    @ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 4)
    public String title = "";
    @ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 5)
    public String url = "";
    @ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 6)
    public String btnTitle = "";
    @ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 7)
    public int endHours = 0;

}
