/*
 * Carries a recommendation's type and its condition items as two protobuf-annotated int fields,
 * tags 1 and 2, which both stay at 0 until set.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class RecommendInformation extends CtripBusinessBean implements Cloneable{

	/**
	 * Clears the inherited realServiceCode to an empty string on construction; the int fields get
	 * their defaults from their initializers.
	 */
	public RecommendInformation(){
		super.realServiceCode = "";
	}

	/**
	 * 推荐类型
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 1 ,type = Datatype.INT32)
	public int recommendType = 0;
	/**
	 * 推荐条件项
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 2 ,type = Datatype.INT32)
	public int eliminateConditionItems = 0;
}
