/*
 * Describes the request body sent under service code 17302501. Each public field carries a
 * ProtoBufferField annotation giving its wire tag, type and OPTIONAL label, which the protobuf
 * handler uses to encode it. The constructor stores the code in realServiceCode. BusinessHotel and
 * BusinessHotelV2 parse that code to route the request and to look up the response class
 * registered for it.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelBasicItemSetting;
import ctrip.android.hotel.contract.model.OpRedUserValue;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class OpRedQuestionDetailRequest extends CtripBusinessBean implements Cloneable {
    /**
     * The request head uses tag 255, kept apart from body tags 1 through 11, so a new body field
     * needs a tag not already taken here.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    /**
     * Every field starts as an empty string, zero or a fresh empty message rather than null, so
     * callers only set what they need.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING )
    public String ctripUid = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING )
    public String threadId = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING )
    public String groupId = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.MESSAGE )
    public HotelBasicItemSetting questionModel = new HotelBasicItemSetting();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT64 )
    public long orderId = 0L;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING )
    public String bu = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING )
    public String guid = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.INT64 )
    public long sessionId = 0L;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.MESSAGE )
    public OpRedUserValue value = new OpRedUserValue();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING )
    public String caseValue = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.STRING )
    public String preSaleInfo = "";

    /**
     * Every instance carries this same code; changing it sends the request to a different service
     * and response type.
     */
    public OpRedQuestionDetailRequest() {
        this.realServiceCode = "17302501";
    }
}
