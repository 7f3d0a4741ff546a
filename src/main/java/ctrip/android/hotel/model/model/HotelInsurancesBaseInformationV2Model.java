/*
 * Second form of the insurance model. Here insurancesID is a string, policyholders is marked
 * require = true, and a list of traveler-owner types is added on tag 5. The promotion fields of
 * HotelInsurancesBaseInformationModel are absent, and isUseScore moves to tag 6. The constructor
 * assigns the same realServiceCode as that model, so the two share one code while differing in
 * fields and in tag 1's type.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.model.basicModel.BasicTravelOwnerTypeModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelInsurancesBaseInformationV2Model extends CtripBusinessBean implements Cloneable {

	/**
	 * Tag 1 holds a STRING here, while the other insurance model puts an INT32 on tag 1, so the
	 * two models disagree on that field's type. Unlike that model's ID, this one starts as an
	 * empty string rather than 0.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String insurancesID = "";

	/**
	 * 保险类型
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int insurancesType = 0;

	/**
	 * 投保人
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String policyholders = "";

	/**
	 * 费用
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "HotelTinyPrice", type = SerializeType.List)
	@ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
	public ArrayList<HotelTinyPriceModel> costList = new ArrayList<HotelTinyPriceModel>();

	/**
	 * 酒店旅行者分类
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "BasicTravelOwnerType", type = SerializeType.List)
	@ProtoBufferField(label = Label.REPEATED, tag = 5, type = Datatype.MESSAGE)
	public ArrayList<BasicTravelOwnerTypeModel> hotelTravelOwnerList = new ArrayList<>();

	/**
	 * Like tags 5 to 7 in the first insurance model, this tag carries only the protobuf
	 * annotation; isUseScore starts false.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.BOOL)
	public boolean isUseScore = false;

	/**
	 * Assigns the same fixed code as HotelInsurancesBaseInformationModel; all other fields keep
	 * their declared defaults.
	 */
	public HotelInsurancesBaseInformationV2Model() {
		super.realServiceCode = "17000301";
	}
}
