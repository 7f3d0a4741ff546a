/*
 * Holds five display strings, a title, background, message, icon type and jump URL. The bean can
 * be read through protobuf tags and through fastjson.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MemberPerception extends CtripBusinessBean implements Cloneable
{

	/**
	 * The JSON keys are capitalised, for example "Title" for the field title, so JSON input must
	 * use these exact names rather than the Java field names.
	 */
	@JSONField(name = "Title")
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title = "";

	@JSONField(name = "Background")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String background = "";

	@JSONField(name = "Message")
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String message = "";

	@JSONField(name = "IconType")
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String iconType = "";

    @JSONField(name = "JumpUrl")
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
    public String jumpUrl = "";

    public MemberPerception()
    {
        super.realServiceCode = "";
    }

}
