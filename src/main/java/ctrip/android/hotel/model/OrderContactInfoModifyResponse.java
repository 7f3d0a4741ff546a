/*
 * Reply for service code 17300601. The field result has no initializer, so it holds Java's int
 * default of 0 until decoding sets it, and BusinessHotelV2 reads this int by name through
 * reflection to choose error handling.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class OrderContactInfoModifyResponse extends HotelCommonSimpleResultResponse {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32 )
    public int result;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING )
    public String resultMessage = "";

    public OrderContactInfoModifyResponse() {
        super("17300601");
    }
}
