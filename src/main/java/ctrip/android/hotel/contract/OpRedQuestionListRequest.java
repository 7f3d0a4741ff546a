/*
 * Holds the fields of a protobuf request message whose public members a caller fills before
 * sending, each annotated with its wire tag and type. The constructor fixes the service code on
 * the inherited realServiceCode field, and OpRedQuestionListResponse sets the identical value.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.OpRedUserValue;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class OpRedQuestionListRequest extends CtripBusinessBean implements Cloneable {

    /**
     * The head sits at tag 255, apart from the business tags 1 to 10. Every field starts non-null,
     * so a bean sent untouched carries empty strings, zeros, false and empty nested messages
     * rather than nulls.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 255, type = ProtoBufferField.Datatype.MESSAGE)
    public RequestHead head = new RequestHead();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
    public String bu = "";

    /**
     * orderId and sessionId are INT64 on the wire and Java long here; 0L is the untouched default,
     * and nothing in the bean rejects it.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT64)
    public long orderId = 0L;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
    public String keyword = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT64)
    public long sessionId = 0L;

    /**
     * The nested value message is built eagerly, so callers can set its members directly without
     * creating it first.
     */
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
    public OpRedUserValue value = new OpRedUserValue();

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
    public String caseValue = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.BOOL)
    public boolean generalQuestion = false;

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING)
    public String preSaleInfo = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
    public String msgId = "";

    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 10, type = ProtoBufferField.Datatype.BOOL)
    public boolean newQuestion = false;

    public OpRedQuestionListRequest() {
        // The code string is kept as written; OpRedQuestionListResponse sets the same string.
        this.realServiceCode = "17302401";
    }
}
