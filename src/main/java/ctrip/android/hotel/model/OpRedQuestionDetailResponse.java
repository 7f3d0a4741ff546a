/*
 * Holds the reply for service code 17302501, the same code OpRedQuestionDetailRequest sets.
 * BusinessHotelV2 reads the int field named result by reflection and passes it to an error
 * handler, so that field's name and int type must be kept.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.common.HotelCommonSimpleResultResponse;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class OpRedQuestionDetailResponse extends HotelCommonSimpleResultResponse {
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32 )
    public int result = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING )
    public String resultMessage = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.BOOL )
    public boolean immediateManualService = false;

    public OpRedQuestionDetailResponse() {
        super("17302501");
    }
}
