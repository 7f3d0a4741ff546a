/*
 * Describes the answer options for a question as a protobuf-mapped bean: an answer type, a
 * required flag and the repeated OptionItem entries, each bound to a tag number.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class AnswerOption extends CtripBusinessBean implements Cloneable{

    @ProtoBufferField(tag = 1,
            type = Datatype.INT32,
            label = Label.OPTIONAL)
    public int answerType = 0;
    @ProtoBufferField(tag = 2,
            type = Datatype.BOOL,
            label = Label.OPTIONAL)
    public boolean isRequired = false;
    @ProtoBufferField(tag = 3,
            type = Datatype.MESSAGE,
            label = Label.REPEATED)
    public ArrayList<OptionItem> optionItem = new ArrayList<OptionItem>();

    /**
     * Sets the inherited realServiceCode to an empty string. Every other value comes from the
     * field initializers above.
     */
    public AnswerOption(){
        realServiceCode = "";
    }
}
