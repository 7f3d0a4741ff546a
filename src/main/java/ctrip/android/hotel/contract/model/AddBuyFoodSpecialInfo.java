/*
 * Describes the food-specific part of an add-on product: a score, invoice and purchase-limit
 * texts, min and max purchase counts, cuisine names, a list name, tag records, booking tips and
 * integer food types. Each field has two bindings, a fastjson JSONField key in upper camel case
 * and a protobuf tag, so the same object can be filled from JSON or from protobuf.
 * AddBuyProductInfo embeds it at tag 6.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class AddBuyFoodSpecialInfo extends CtripBusinessBean implements Cloneable
{
	/**
	 * Stored as a double on both sides, so a missing score reads as 0.0, the same as a real zero.
	 */
	@JSONField(name = "CommentScore")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.DOUBLE)
	public double commentScore = 0.0D;

	@JSONField(name = "InvoiceText")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String invoiceText = "";

	@JSONField(name = "BuyLimitText")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String buyLimitText = "";

	/**
	 * Both bounds default to 0 when absent, so an unset range reads as 0 to 0.
	 */
	@JSONField(name = "MinBuyNum")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.INT32)
	public int minBuyNum = 0;

	@JSONField(name = "MaxBuyNum")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
	public int maxBuyNum = 0;

	@JSONField(name = "CuisineNames")
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 6, type = ProtoBufferField.Datatype.STRING)
	public ArrayList<String> cuisineNames = new ArrayList<String>();

	@JSONField(name = "GourmetListName")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
	public String gourmetListName = "";

	/**
	 * Each element is an AddBuyProductTagInfo whose id, type and name are all strings.
	 */
	@JSONField(name = "Tags")
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 8, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<AddBuyProductTagInfo> tags = new ArrayList<AddBuyProductTagInfo>();

	@JSONField(name = "AppointmentTips")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 9, type = ProtoBufferField.Datatype.STRING)
	public String appointmentTips = "";

	/**
	 * Repeated INT32 values are held as boxed Integer elements in an ArrayList that starts empty.
	 */
	@JSONField(name = "FoodTypes")
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 10, type = ProtoBufferField.Datatype.INT32)
	public ArrayList<Integer> foodTypes = new ArrayList<Integer>();


    /**
     * The service code is the empty string; this bean is reached as a nested message inside
     * AddBuyProductInfo.
     */
    public AddBuyFoodSpecialInfo() {
		super.realServiceCode = "";
	}
    
}
