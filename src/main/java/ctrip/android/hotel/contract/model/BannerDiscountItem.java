/*
 * Carries the text and colours of one discount entry on a banner: a title, corner, main and sub
 * descriptions, and background and text colours. Each of the six string fields has a capitalised
 * JSON key and a protobuf tag from 1 to 6 in declaration order.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class BannerDiscountItem extends CtripBusinessBean implements Cloneable {
    @JSONField(name = "Title")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    public String title;
    /**
     * The annotation fixes the JSON key as CornDesc, so renaming the field alone leaves the key a
     * sender must use unchanged.
     */
    @JSONField(name = "CornDesc")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    public String cornDesc;
    @JSONField(name = "MainDesc")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    public String mainDesc;
    @JSONField(name = "SubDesc")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    public String subDesc;
    @JSONField(name = "BackgroundColor")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    public String backgroundColor;
    @JSONField(name = "TextColor")
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    public String textColor;

    /**
     * Every field begins as an empty string, never null.
     */
    public BannerDiscountItem(){
        this.title = "";
        this.cornDesc = "";
        this.mainDesc = "";
        this.subDesc = "";
        this.backgroundColor = "";
        this.textColor = "";
        
        super.realServiceCode = "";
    }
}
