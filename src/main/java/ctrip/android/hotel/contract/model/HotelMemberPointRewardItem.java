/*
 * Describes one point-reward option as a protobuf bean with 30 tagged fields. These cover ids,
 * display text, point cost, usage limits and quantities, price strings and nested messages.
 * childMemberPointRewardItem holds more instances of this same class, so items form a tree of any
 * depth. Each nested single message is created in its field initializer, so building one item also
 * builds a PriceDetailEffect, a FreePointRewardInfo and a HotelTagInformation.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelMemberPointRewardItem extends CtripBusinessBean implements Cloneable {

	/**
	 * The three id fields at tags 1 to 3 are int32 values and default to 0.
	 */
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int prepayCampaignID = 0;

	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int tagID = 0;

	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int rewardID = 0;

	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String title = "";

	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String iconUrl = "";

	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String encourage = "";

	@ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
	public int costPoints = 0;

	/**
	 * unitName is typed INT32, while unitNameDesc at tag 18 is a STRING; they are separate fields
	 * with separate tags.
	 */
	@ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
	public int unitName = 0;

	/**
	 * useLimited and useLowLimited are independent ints defaulting to 0; nothing in this bean
	 * relates them to each other or to useQuantity and defaultQuantity.
	 */
	@ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
	public int useLimited = 0;

	@ProtoBufferField(tag = 10, type = Datatype.INT32, label = Label.OPTIONAL)
	public int useLowLimited = 0;

	@ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String effectDate = "";

	@ProtoBufferField(tag = 12, type = Datatype.INT32, label = Label.OPTIONAL)
	public int useQuantity = 0;

	@ProtoBufferField(tag = 13, type = Datatype.INT32, label = Label.OPTIONAL)
	public int countNum = 0;

	/**
	 * Self-referencing list: each child is another HotelMemberPointRewardItem with its own child
	 * list, so code walking the tree must recurse. A new item starts with an empty child list,
	 * which ends the recursion at that node.
	 */
	@ProtoBufferField(tag = 14, type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<HotelMemberPointRewardItem> childMemberPointRewardItem = new java.util.ArrayList<HotelMemberPointRewardItem>();

	@ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String currencyCode = "";

	/**
	 * amount and deductPrice are STRING fields, so any arithmetic needs parsing first; an unset
	 * value is the empty string, not zero.
	 */
	@ProtoBufferField(tag = 16, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String amount = "";

	@ProtoBufferField(tag = 17, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String deductPrice = "";

	@ProtoBufferField(tag = 18, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String unitNameDesc = "";

	/**
	 * Created together with the item, so priceDetailEffect is non-null on a fresh bean; freeInfo
	 * and addValueRewardTag are created the same way.
	 */
	@ProtoBufferField(tag = 19, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public PriceDetailEffect priceDetailEffect = new PriceDetailEffect();

	@ProtoBufferField(tag = 20, type = Datatype.INT32, label = Label.OPTIONAL)
	public int defaultQuantity = 0;

	@ProtoBufferField(tag = 21, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String annotation = "";

	@ProtoBufferField(tag = 22, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isHighLight = false;

	@ProtoBufferField(tag = 23, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String remainingRoom = "";

	/**
	 * rewardTags is a list of HotelTagInformation, while addValueRewardTag at tag 30 holds a
	 * single instance of the same type.
	 */
	@ProtoBufferField(tag = 24, type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<HotelTagInformation> rewardTags = new java.util.ArrayList<HotelTagInformation>();

	@ProtoBufferField(tag = 25, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public FreePointRewardInfo freeInfo = new FreePointRewardInfo();

	@ProtoBufferField(tag = 26, type = Datatype.INT32, label = Label.OPTIONAL)
	public int crossPoint = 0;

	@ProtoBufferField(tag = 27, type = Datatype.INT32, label = Label.OPTIONAL)
	public int chooseType = 0;

	@ProtoBufferField(tag = 28, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isKeepButtonStatus = false;

	@ProtoBufferField(tag = 29, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String rewardStockNervous = "";

	@ProtoBufferField(tag = 30, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelTagInformation addValueRewardTag = new HotelTagInformation();

	/**
	 * Only resets realServiceCode; all other defaults come from the field initializers above,
	 * which run before this constructor body.
	 */
	public HotelMemberPointRewardItem() {
		realServiceCode = "";
	}
}
