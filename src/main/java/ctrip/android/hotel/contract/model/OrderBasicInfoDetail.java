/*
 * Groups extra order details: customer points and comment level as text, a list of
 * ABTestResultModel entries, a no-meal tip, and a nested NoMealModel.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class OrderBasicInfoDetail extends CtripBusinessBean implements Cloneable{
	/*酒店积分*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String hotelCustomerPoint = "";
	/*酒店点评*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String hotelCommentLevel = "";
	/*ABTest结果*/
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<ABTestResultModel> aBTestResult = new ArrayList<>();
	/*无早无餐提示文案*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String mealInspriedOrderTip = "";
	/*无餐补信息*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
	public NoMealModel noMealInfo = new NoMealModel();
/**
 * noMealInfo is built by its initializer, so on a new instance it is a NoMealModel with an empty
 * title and url rather than null. aBTestResult is likewise an empty list.
 */
public OrderBasicInfoDetail(){
					 this.realServiceCode = "";

		}

}
