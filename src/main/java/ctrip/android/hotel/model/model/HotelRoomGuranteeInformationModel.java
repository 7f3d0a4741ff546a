/*
 * Holds the guarantee terms for a room offer: the guarantee kind and method, the arrival-time
 * window and its texts, the deposit amounts and the ladder cancellation rows. Each field has a
 * SerializeField index for the index-based format and a ProtoBufferField tag for protobuf. All
 * fields start non-null, so an absent value reads as an empty string, zero, false or an empty
 * list. guaranteeType defaults to 0, the no-guarantee code in its format. guranteeWay also
 * defaults to 0, which none of its listed codes 1 to 7 use.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.LadderCancelPolicyTableItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelRoomGuranteeInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * N = 无担保; G = 信用卡担保; M = 手机担保; P = 预付
	 */
	@SerializeField(format = "0 = N无担保; ;1 = G信用卡担保; ;2 = M手机担保; ;3 = P预付;", type = SerializeType.Int4, index = 0, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int guaranteeType = 0;

	/**
	 * arrivalTimeText and arrivalTimeAbbrText are two independent strings, and nothing here
	 * derives the short text from the full one.
	 */
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 1, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String arrivalTimeText = "";// 完整描述

	@SerializeField(format = "", type = SerializeType.Dynamic, index = 2, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String arrivalTimeAbbrText = "";// 简单描述


	/**
	 * Declared as DateTime for the index-based format but held as a String and sent as a protobuf
	 * STRING, so no time parsing happens in this class.
	 */
	@SerializeField(format = "", type = SerializeType.DateTime, index = 3, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String earliestArrivalTime = "";

	/**
	 * Together with earliestArrivalTime this bounds the arrival window; nothing here checks that
	 * the earliest value comes before the latest.
	 */
	@SerializeField(format = "", type = SerializeType.DateTime, index = 4, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String latestArrivalTime = "";

    /**
     * Entries are typed HotelTinyPrice on the server side and map to HotelTinyPriceModel; the list
     * is created empty, so iterating a fresh instance needs no null check.
     */
    @SerializeField(format = "",type = SerializeType.List, serverType = "HotelTinyPrice", index = 5, length = 0, require = true)
    @ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<HotelTinyPriceModel> guaranteePriceList = new ArrayList<>(); //担保金列表

	/*
	 * 1 FULL 全额担保 2 FIRSTDAY 首日一律担保 3 RushHour 峰时担保 4 PPFIRSTDAY 预付扣首日 5 PPFULL 预付扣全额
	 * 6 MOBILEFIRST 手机担保 7 VENDORSPECIALREQUIRED Booking 酒店的特有担保
	 */
	@SerializeField(format = "1 = Full 全额担保;"
			+ ";2 = FirstDay 首日一律担保;"
			+ ";3 = RushHour 峰时担保;"
			+ ";4 = PPFirstDay 预付扣首日;"
			+ ";5 = PPFull 预付扣全额;"
			+ ";6 = MobileFirst 手机担保;"
			+ ";7 = VendorSpecialRequired booking酒店的特有担保;", type = SerializeType.Int4, index = 6, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
	public int guranteeWay = 0;
	@SerializeField(format = "", type = SerializeType.Dynamic, index = 7, length = 0, require = true, serverType = "")
	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
	public String guranteeRemark = "";
	/**
	 * From here on the fields have no SerializeField index, so isSelected, isUrgentOrder,
	 * ladderType and ladderPolicyInfo travel only under protobuf tags 9 to 12.
	 */
	@ProtoBufferField(tag = 9, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isSelected = false;
    @ProtoBufferField(tag = 10, type = Datatype.BOOL, label = Label.OPTIONAL)
    public boolean isUrgentOrder = false;
    /**
     * ladderType is a plain int with no listed codes, unlike guaranteeType and guranteeWay.
     */
    @ProtoBufferField(tag = 11, type = Datatype.INT32, label = Label.OPTIONAL)
    public int ladderType = 0;
    /**
     * A repeated message list of LadderCancelPolicyTableItem rows from the contract package; it
     * starts empty.
     */
    @ProtoBufferField(tag = 12, type = Datatype.MESSAGE, label = Label.REPEATED)
    public ArrayList<LadderCancelPolicyTableItem> ladderPolicyInfo = new ArrayList<LadderCancelPolicyTableItem>();

	/**
	 * Sets the inherited realServiceCode to this model's fixed code when the object is built.
	 */
	public HotelRoomGuranteeInformationModel() {
		realServiceCode = "15020104";
	}
}
