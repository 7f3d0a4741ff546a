/*
 * Holds the reply for service code 17300701, passed to the parent constructor. Its int field
 * result is the one BusinessHotelV2 finds by name and feeds to an error handler, while
 * resultMessage is a string at tag 2.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class OrderConfirmEmailResendResponse extends HotelCommonSimpleResultResponse implements Cloneable {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32 )
    public int result = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING )
    public String resultMessage = "";

    public OrderConfirmEmailResendResponse() {
        super("17300701");
    }
}
