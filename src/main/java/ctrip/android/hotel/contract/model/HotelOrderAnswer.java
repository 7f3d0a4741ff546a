/*
 * Carries a questionnaire entry for an order: its id, title, link and button text, each under
 * protobuf tags 1 to 4. HotelOrderAnswerInfo uses the same tags and types, but its URL field is
 * spelled hotelAnswerInfoURL and its service code is empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelOrderAnswer extends CtripBusinessBean implements Cloneable{
    /**
     * 问卷ID
     */
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32,
            label = ProtoBufferField.Label.OPTIONAL)
    public int askId = 0;
    /**
     * 问卷标题
     */
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String askTitle = "";
    /**
     * 问卷调查 URL
     */
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String hotelAnswerInfoUrl = "";
    /**
     * 问卷调查按钮文案
     */
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.STRING,
            label = ProtoBufferField.Label.OPTIONAL)
    public String hotelAnswerButton = "";

    public HotelOrderAnswer(){
        // Unlike most beans here, this one sets realServiceCode to a fixed non-empty code, which
        // code reading the inherited field will see.
        realServiceCode = "15006802";
    }


}
