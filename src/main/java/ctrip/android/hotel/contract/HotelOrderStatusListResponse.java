/*
 * Response bean for the order-status list: a ResponseHead under tag 255, a status code and
 * message, a total count, a repeated list of OrderStatus and a boolean. It shares its
 * realServiceCode with HotelOrderStatusListRequest, and every field starts at a non-null default.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.OrderStatus;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelOrderStatusListResponse extends CtripBusinessBean implements Cloneable {

    @ProtoBufferField(tag=255,
            type = Datatype.MESSAGE,
            label = Label.OPTIONAL)
    public ResponseHead head = new ResponseHead();

    @ProtoBufferField(tag=1,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int result = 0;

    @ProtoBufferField(tag=2,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String resultMessage = "";

    /**
     * A 64-bit total kept apart from orderSummaryList; nothing here ties it to the list's size.
     */
    @ProtoBufferField(tag=3,
            type = Datatype.INT64,
            label = Label.OPTIONAL)
    public long orderTotal = 0l;

    /**
     * Repeated message list at tag 4; it stays empty if no entries arrive.
     */
    @ProtoBufferField(tag=4,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    public ArrayList<OrderStatus> orderSummaryList = new ArrayList<OrderStatus>();

    @ProtoBufferField(tag=5,
            type = Datatype.BOOL,
            label = Label.OPTIONAL)
    public boolean isOpenCard = false;


    public HotelOrderStatusListResponse() {
        super.realServiceCode = "15006802";
    }
}
