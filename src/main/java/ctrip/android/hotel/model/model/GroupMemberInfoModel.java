/*
 * Holds a user's group-membership state: group type, login and registration flags, a tip, Chinese
 * and English name parts, a remark and a logout flag, using protobuf tags 1–10 only. The clone
 * override returns the concrete type so callers can copy the bean without a cast.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 查询是否是团队成员
 */
public class GroupMemberInfoModel extends CtripBusinessBean  implements
		Cloneable {

	/**
	 * Int group type under tag 1, the same tag and name used in GroupVipRegistInfoModel, so the
	 * two beans can be matched by group type.
	 */
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int groupTypeId = 0;

	/**
	 * 是否已登录
	 */
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
	public boolean isLogin = false;

	/**
	 * 是否需要注册
	 */
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
	public boolean isNeedRegist = false;

	/**
	 * 会员tip
	 */
	@ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String memberTip = "";

	/**
	 * 中文姓
	 */
	@ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String cNSurName = "";

	/**
	 * 中文名
	 */
	@ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String cNName = "";

	/**
	 * 英文名
	 */
	@ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String firstName = "";

	/**
	 * 英文姓
	 */
	@ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String lastName = "";


	@ProtoBufferField(tag = 9, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String memberRemark = "";

	/**
	 * Tag 10 boolean; it defaults to false, so logout stays off unless the payload sets it.
	 */
	@ProtoBufferField(tag = 10, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
	public boolean isEnableLogout = false;


	public GroupMemberInfoModel() {
		super();
		// "17020104" is specific to this bean; it is set after super() so it overrides the base
		// value.
		super.realServiceCode = "17020104";
	}

	/**
	 * Delegates to super.clone() and casts the result; if that throws, the stack trace is printed
	 * and null is returned, so a caller must check for null before using the copy.
	 */
	@Override
	public GroupMemberInfoModel clone() {
		GroupMemberInfoModel food = null;
		try {
			food = (GroupMemberInfoModel)super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return food;
	}
}
