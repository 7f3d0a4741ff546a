/*
 * Request bean for the overseas list header, carrying a header plus a city id and a scene value,
 * both INT32 and defaulting to 0. Its constructor sets the code shared with
 * OverseaHotelListHeadResponse.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class OverseaHotelListHeadRequest extends CtripBusinessBean implements Cloneable {
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1,type = ProtoBufferField.Datatype.INT32)
    public int cityId = 0;
    /**
     * scene is passed through as an int; the bean gives no meaning to its values.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2,type = ProtoBufferField.Datatype.INT32)
    public int scene = 0;

    public OverseaHotelListHeadRequest() {
        this.realServiceCode = "15100108";
    }
}
