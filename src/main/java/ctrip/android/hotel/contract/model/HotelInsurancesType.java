/*
 * Groups insurance products into one category, with title, description, link and icon fields
 * beside a repeated insurances list of HotelInsurancesModel entries. Tags run from 1 to 14 without
 * gaps. Scalars default to zero or empty strings, lists to empty ArrayLists and priceDetailEffect
 * to a new PriceDetailEffect, so nested members start non-null. The constructor sets the inherited
 * realServiceCode to the empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelInsurancesType extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String insuranceTypeTitle = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String insuranceTypeDescription = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String detailUrl = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
	public int insuranceType = 0;
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
	public int flag = 0;
	/**
	 * An INT32 that defaults to 0; nothing in this class ties it to the size of the insurances
	 * list.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.INT32)
	public int maxQty = 0;
	/**
	 * Repeated message field nesting HotelInsurancesModel objects, which links a category to its
	 * products.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 7, type = Datatype.MESSAGE)
	public ArrayList<HotelInsurancesModel> insurances = new ArrayList<HotelInsurancesModel>();
	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
	public String iconUrl = "";
	@ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.STRING)
	public String insuranceTypeDescriptionOn = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 10, type = Datatype.INT32)
	public int promotionType = 0;

	/**
	 * Uses the same promotionType and promotionPriceList pairing as
	 * HotelInsurancesInformationListItem, with HotelTinyPrice elements.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 11, type = Datatype.MESSAGE)
	public ArrayList<HotelTinyPrice> promotionPriceList = new ArrayList<>();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 12, type = Datatype.MESSAGE)
	public PriceDetailEffect priceDetailEffect = new PriceDetailEffect();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 13, type = Datatype.STRING)
	public String jumpIcon = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 14, type = Datatype.STRING)
	public String insuranceTip = "";

	public HotelInsurancesType() {
		this.realServiceCode = "";
	}
}
