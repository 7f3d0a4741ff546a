/*
 * Holds a score question with its lowest and highest score, the user's chosen score and comment, a
 * hint for the comment box and a pass-through string. Only question carries a SerializeField
 * (index 0, required) besides its protobuf tag. The other six fields are mapped by protobuf tags
 * alone.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class NetPromoterScoreModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * 问题文案，为必须字段
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String question = "";

	/**
	 * 最低分
	 */
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
	public int minScore = 0;

	/**
	 * 最高分
	 */
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
	public int maxScore = 0;

	/**
	 * 用户选择的分数，未选择为-1
	 */
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = Label.OPTIONAL)
	public int score = -1;

	/**
	 * 评论框里的文字，如：给我们建议
	 */
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String commentHint = "";

	/**
	 * 用户输入的评价
	 */
	@ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String comment = "";

	/**
	 * 透传信息
	 */
	@ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = Label.OPTIONAL)
	public String transparent = "";
	

	/**
	 * A new instance has minScore and maxScore both 0 and score at -1, the "not chosen" marker, so
	 * an unset score lies outside even this default 0 to 0 range. Code that tests for a choice
	 * should compare score against -1 rather than rely on the bounds.
	 */
	public NetPromoterScoreModel() {
    	super();
    	super.realServiceCode = "17503101 ";
    }
}
