/*
 * Describes a points-reward block made of header strings, a point total and remark lines. It also
 * holds two repeated message lists, HotelMemberPointRewardItem entries and PointRewardPromotion
 * entries. Because each item can hold child items, the item list here is the root of a tree built
 * from HotelMemberPointRewardItem.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelMemberPointReward extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String title = "";

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String desc = "";

	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<HotelMemberPointRewardItem> childMemberPointRewardItem = new java.util.ArrayList<HotelMemberPointRewardItem>();

	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String rewardTip = "";

	/**
	 * int32 total with a default of 0; as a plain int it cannot tell an absent value from an
	 * explicit 0.
	 */
	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
	public int totalAvailablePoint = 0;

	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String resultMessage = "";

	/**
	 * REPEATED STRING, so each remark is one list element, kept in the order stored.
	 */
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.REPEATED)
	public java.util.ArrayList<java.lang.String> remarks = new java.util.ArrayList<java.lang.String>();

	@ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<PointRewardPromotion> pointRewardPromotion = new java.util.ArrayList<PointRewardPromotion>();

	/**
	 * addDesc and addDescTitle take the last tags, 9 and 10; any new field needs a tag above 10 so
	 * existing tags keep their wire meaning.
	 */
	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String addDesc = "";

	@ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String addDescTitle = "";

	public HotelMemberPointReward() {
		realServiceCode = "";
	}
}
