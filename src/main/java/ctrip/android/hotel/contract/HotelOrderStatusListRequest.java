/*
 * Request bean for the order-status list, built only from protobuf fields: a RequestHead under tag
 * 255 and five body fields under tags 1–5. It shares its realServiceCode with
 * HotelOrderStatusListResponse, and all fields start at non-null defaults.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelOrderStatusListRequest extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag=255,
            type = Datatype.MESSAGE,
            label = Label.OPTIONAL)
    public RequestHead head = new RequestHead();

    /**
     * Here serviceVersion is a 64-bit long declared INT64, unlike the INT32 serviceVersion in
     * HotelOrderDetailSearchRequest.
     */
    @ProtoBufferField(tag=1,
            type = Datatype.INT64,
            label = Label.OPTIONAL)
    public long serviceVersion = 0l;

    /**
     * flag is also INT64, so bit values above 31 fit.
     */
    @ProtoBufferField(tag=2,
            type = Datatype.INT64,
            label = Label.OPTIONAL)
    public long flag = 0l;

    @ProtoBufferField(tag=3,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int scene = 0;

    @ProtoBufferField(tag=4,
            type = Datatype.BOOL,
            label = Label.OPTIONAL)
    public boolean isDisplayHomestay = false;

    @ProtoBufferField(tag=5,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String buFrom = "";


    public HotelOrderStatusListRequest() {
        super.realServiceCode = "15006802";
    }
}
