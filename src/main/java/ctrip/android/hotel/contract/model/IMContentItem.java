/*
 * Carries one IM content item under protobuf tags 1 to 5: a title, content, sub-content, a level
 * string and an integer rank. Strings default to an empty string and the rank to 0.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 首屏IM对象
 */
public class IMContentItem extends CtripBusinessBean implements Cloneable {


	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title="";
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String content="";
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String subContent="";
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String contentLevel="";
	/**
	 * The rank is a separate INT32 under tag 5 and starts at 0; the level under tag 4 is carried
	 * as a string.
	 */
	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
	public int contentRank=0;

	
	public IMContentItem(){
	   super.realServiceCode = "";   	
	}
}
