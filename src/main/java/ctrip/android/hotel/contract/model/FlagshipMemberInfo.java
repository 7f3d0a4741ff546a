/*
 * Holds flagship-store member details as a protobuf message: group title, card value and logo URL
 * strings, a registration flag, an integer group ID and a source tag. The card value is kept as a
 * string, and a fresh instance reads as not registered with group ID zero.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 旗舰店会员信息
 * @file FlagshipMemberInfo.java
 */
public class FlagshipMemberInfo extends CtripBusinessBean implements Cloneable {
	public FlagshipMemberInfo() {
		super();
		super.realServiceCode = "";
	}

//	群名称
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String groupTitle = "";

//	券面值
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cardValue = "";

//	Logo
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String logoUrl = "";

//	是否注册
	@ProtoBufferField(tag = 4, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isRegistered = false;

//	MGR群ID
	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
	public int mgrGroupId = 0;
	
	//	SourceFromTag
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String sourceFromTag = "";

}
