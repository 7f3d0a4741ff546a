/*
 * Request body for service code 17602601, the code PostQuestionaireResponse also uses. It carries
 * a head at tag 255, a hotel id, a uid string and an order id at tags 1 to 3, and a list of
 * AnswerItem messages at tag 4.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.AnswerItem;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class PostQuestionaireRequest extends CtripBusinessBean implements Cloneable{

    @ProtoBufferField(label = Label.OPTIONAL, tag = 255, type = Datatype.MESSAGE)
    public RequestHead head = new RequestHead();
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
    public int hotelID = 0;
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String uid = "";
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT64)
    public long orderID = 0;
    /**
     * The REPEATED label makes tag 4 a list, which starts as an empty ArrayList rather than null
     * so callers can add items to it directly.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
    public ArrayList<AnswerItem> answerItemList = new ArrayList<AnswerItem>();

    public PostQuestionaireRequest() {
        this.realServiceCode = "17602601";
    }
}
