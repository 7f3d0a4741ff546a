/*
 * Carries a title, a title text, promotion words and a selection flag. The protobuf annotations
 * and fastjson names map these fields onto the wire and onto JSON keys.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class LoanType extends CtripBusinessBean implements Cloneable {

    /**
     * The JSONField name fixes the JSON key, so renaming the Java field keeps the key "title"
     * unchanged.
     */
    @JSONField(name = "title")
    @ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
    public String title = "";

    @JSONField(name = "titleText")
    @ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
    public String titleText = "";

    @JSONField(name = "promotionWords")
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
    public String promotionWords = "";

    /**
     * Starts false, and boolean fields take tag 4 while the three strings take tags 1 to 3.
     */
    @JSONField(name = "isSelected")
    @ProtoBufferField(tag = 4, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isSelected = false;

    public LoanType() {
        super.realServiceCode = "";
    }

}
