/*
 * Carries twelve optional display strings: bottom copy and explanation, left and right bottom
 * copy, button text, a title, an inspiration pop-up text, special-price copy and description,
 * other title and copy, and a third-party type. Each maps to one protobuf STRING tag, numbered 1
 * to 12 in declaration order, and to a PascalCase JSON key. Every field starts as an empty string,
 * so an unset text on a new instance reads as "" rather than null.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

//特殊展示文案
public class SpecialDisplayText extends CtripBusinessBean implements Cloneable
{
    //底部提示文案
    @ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
    @JSONField(name = "BottomCopy")
    public String bottomCopy = "";

    //底部说明文案
    @ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
    @JSONField(name = "BottomExplanation")
    public String bottomExplanation = "";

    //底部右侧文案
    @ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
    @JSONField(name = "BottomRightCopy")
    public String bottomRightCopy = "";

    //底部左侧文案
    @ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
    @JSONField(name = "BottomLeftCopy")
    public String bottomLeftCopy = "";

    //按钮文案
    @ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
    @JSONField(name = "ButtonText")
    public String buttonText = "";

    //文案
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
    @JSONField(name = "Title")
    public String title = "";

    //灵感弹窗
    @ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
    @JSONField(name = "InspirePop")
    public String inspirePop = "";

    //特价文案
    @ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
    @JSONField(name = "SpecialCopy")
    public String specialCopy = "";

    //特价描述
    @ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
    @JSONField(name = "SpecialDescription")
    public String specialDescription = "";

    //特殊信息
    @ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.STRING)
    @JSONField(name = "OtherTitle")
    public String otherTitle = "";

    //额外信息
    @ProtoBufferField(label = Label.OPTIONAL, tag = 11, type = Datatype.STRING)
    @JSONField(name = "OtherCopy")
    public String otherCopy = "";

    //第三方类型
    @ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.STRING)
    @JSONField(name = "ThirdPartyType")
    public String thirdPartyType = "";


    /**
     * fastjson reads and writes each field under its JSONField name, so bottomCopy appears as
     * BottomCopy and renaming the Java field leaves the JSON key unchanged.
     */
    public SpecialDisplayText() {
        super();
        realServiceCode = "";
    }
}
