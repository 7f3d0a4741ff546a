/*
 * Holds one answer to a question as a protobuf-mapped bean: the question type, the question id and
 * the chosen options. Each field is bound to its wire tag number.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class AnswerItem extends CtripBusinessBean implements Cloneable{

    @ProtoBufferField(tag = 1,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int questionType = 0;
    @ProtoBufferField(tag = 2,
            type = Datatype.STRING,
            label = Label.OPTIONAL)
    public String questionId = "";
    /**
     * The options list starts empty, so callers can append OptionItem entries without a null
     * check.
     */
    @ProtoBufferField(tag = 3,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    public ArrayList<OptionItem> optionItemList = new ArrayList<OptionItem>();

    public AnswerItem(){
        realServiceCode = "";
    }
}
