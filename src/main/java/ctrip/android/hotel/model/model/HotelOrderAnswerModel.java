/*
 * Holds one question-and-answer entry for a hotel order: a numeric id, the question text and a
 * jump link. Only protobuf tags 1 to 3 describe it, and each field starts at 0 or an empty string
 * rather than null.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 *描述：问答信息
* @appinternalservicecode 15006802
 */
public class HotelOrderAnswerModel extends CtripBusinessBean implements Cloneable
{

    /**
     * 问答id
     **/
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
    public int askId = 0;
    /**
	 * 问答内容
     **/
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String askTitle = "";
    /**
	 * 问答跳转url
     **/
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String hotelAnswerInfoUrl = "";

    /**
     * The constructor ties every instance to service code 15006802, matching the class Javadoc.
     */
    public HotelOrderAnswerModel(){
        super.realServiceCode = "15006802";
    }
}
