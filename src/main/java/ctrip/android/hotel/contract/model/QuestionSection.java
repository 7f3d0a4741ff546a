/*
 * Holds a titled section of questions as a CtripBusinessBean, with the title at tag 1 and a
 * REPEATED list of HotelBasicItemSetting messages at tag 2.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * The list holds HotelBasicItemSetting elements, not QuestionItem, and starts empty.
 */
public class QuestionSection extends CtripBusinessBean implements Cloneable {

    //分组名称
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";

    //问题列表
    @ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelBasicItemSetting> questionList = new ArrayList();

    public QuestionSection() {
        super();
        this.realServiceCode = "";
    }
}
