/*
 * Describes one insurance item: an int ID, a type, a policyholder string and a list of cost
 * entries. It also has a score-use flag, a promotion type and a list of promotion prices. Its
 * constructor sets the same realServiceCode as HotelInsurancesBaseInformationV2Model.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelInsurancesBaseInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * insurancesID is an int on INT32 tag 1 here, while the V2 model holds it as a string on a
	 * STRING tag 1.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int insurancesID = 0;

	/**
	 * 保险类型
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int insurancesType = 0;

	/**
	 * 投保人
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String policyholders = "";

	/**
	 * 费用
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "HotelTinyPrice", type = SerializeType.List)
	@ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
	public ArrayList<HotelTinyPriceModel> costList = new ArrayList<HotelTinyPriceModel>();

	/**
	 * Tags 5 to 7 carry only the protobuf annotation and no SerializeField index; isUseScore
	 * starts false.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.BOOL)
	public boolean isUseScore = false;

    /**
     * promotionType starts at 0, like the other int fields in this class.
     */
    @ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
	public int promotionType = 0;

    /**
     * Reuses HotelTinyPriceModel, the element type of costList, and starts as an empty list rather
     * than null.
     */
    @ProtoBufferField(label = Label.REPEATED, tag = 7, type = Datatype.MESSAGE)
    public ArrayList<HotelTinyPriceModel> promotionPriceList = new ArrayList<>();

	/**
	 * Shares the code 17000301 with the V2 insurance model.
	 */
	public HotelInsurancesBaseInformationModel() {
		super.realServiceCode = "17000301";
	}
}
