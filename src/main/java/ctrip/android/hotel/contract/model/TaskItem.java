/*
 * Holds one task card as seven strings, title, subtitle, image, description, jump URL, status and
 * button, plus a repeated list of nested Extention messages, on protobuf tags 1 to 8 with
 * capitalised JSON keys.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * Unlike the integer status in TaskBasicInfo, status here is declared as STRING on the wire and in
 * Java, so the two cannot be assigned to each other without conversion.
 */
public class TaskItem extends CtripBusinessBean implements Cloneable
{
    //标题
    @ProtoBufferField( label = Label.OPTIONAL, tag = 1,type = Datatype.STRING)
    @JSONField(name="Title")
    public String title = "";

    //副标题
    @ProtoBufferField( label = Label.OPTIONAL, tag = 2,type = Datatype.STRING)
    @JSONField(name="SubTitle")
    public String subTitle = "";

    //图片
    @ProtoBufferField( label = Label.OPTIONAL, tag = 3,type = Datatype.STRING)
    @JSONField(name="Image")
    public String image = "";

    //描述
    @ProtoBufferField( label = Label.OPTIONAL, tag = 4,type = Datatype.STRING)
    @JSONField(name="Description")
    public String description = "";

    //跳转地址
    @ProtoBufferField( label = Label.OPTIONAL, tag = 5,type = Datatype.STRING)
    @JSONField(name="JumpUrl")
    public String jumpUrl = "";

    //状态
    @ProtoBufferField( label = Label.OPTIONAL, tag = 6,type = Datatype.STRING)
    @JSONField(name="Status")
    public String status = "";

    //按钮
    @ProtoBufferField( label = Label.OPTIONAL, tag = 7,type = Datatype.STRING)
    @JSONField(name="Button")
    public String button = "";

    //扩展信息
    @ProtoBufferField( label = Label.REPEATED, tag = 8,type = Datatype.MESSAGE)
    @JSONField(name="Extensions")
    public ArrayList<Extention> extensions = new ArrayList<Extention>();


    public TaskItem() {
        super();
        // Set after super() and after the field initializers, leaving every new card with empty
        // strings, an empty extensions list and an empty realServiceCode.
        realServiceCode = "";
    }
}
