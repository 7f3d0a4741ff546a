/*
 * Describes a banner button's label and its text and fill colours as three string fields. Each
 * field has a capitalised JSON key such as ButtonDesc and a protobuf tag from 1 to 3.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class BannerButtonModel extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "ButtonDesc")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String buttonDesc;
    @JSONField(name = "ButtonTextColor")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String buttonTextColor;
    @JSONField(name = "ButtonFillColor")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String buttonFillColor;

    /**
     * Starts all three strings empty rather than null, and sets the inherited realServiceCode to
     * an empty string as well.
     */
    public BannerButtonModel(){
        this.buttonDesc = "";
        this.buttonTextColor = "";
        this.buttonFillColor = "";
        
        super.realServiceCode = "";
    }
}
