/*
 * Collects registration input for a group membership: group type, Chinese and English name parts,
 * email, and an optional phone country code and number. All fields are protobuf-only and default
 * to empty strings or 0. The clone override follows the same pattern as GroupMemberInfoModel.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 注册会员
 *
 */
public class GroupVipRegistInfoModel extends CtripBusinessBean  implements
		Cloneable {
	/**
	 * 团队type
	 */
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int groupTypeId = 0;

	/**
	 * 姓
	 */
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String cSurName = "";

	/**
	 * 名
	 */
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String cName = "";

	/**
	 * 英文名
	 */
	@ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String eFirstName = "";

	/**
	 * 英文姓
	 */
	@ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String eLastName = "";

	/**
	 * 邮箱
	 */
	@ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String email = "";


	/**
	 * 手机国家码   选填
	 */
	@ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String countryCode = "";

	/**
	 * 手机号码 选填
	 */
	@ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String contactNo = "";


	public GroupVipRegistInfoModel() {
		super();
		// "17000301" is separate from GroupMemberInfoModel's code, although both beans carry
		// groupTypeId at tag 1.
		super.realServiceCode = "17000301";
	}
   
	/**
	 * Copies through super.clone() with a cast; any exception is printed and null is returned, so
	 * callers must handle a null copy.
	 */
	@Override
	public GroupVipRegistInfoModel clone() {
		GroupVipRegistInfoModel food = null;
		try {
			food = (GroupVipRegistInfoModel)super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return food;
	}
}
