/*
 * Describes a product entry with lists of ids and attribute names, a DOUBLE price, title and point
 * texts, an INT32 type and a list of HotelStoreProduct entries, at tags 1 to 8.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class YouMayWantProductDetail extends CtripBusinessBean implements Cloneable {

	/**
	 * productID is REPEATED, a list of strings rather than one id, and attrName is a separate
	 * list; nothing here keeps their lengths equal.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 1, type = Datatype.STRING)
	public ArrayList<String> productID = new ArrayList<String>();

	@ProtoBufferField(label = Label.REPEATED, tag = 2, type = Datatype.STRING)
	public ArrayList<String> attrName = new ArrayList<String>();

	/**
	 * realPrice is a double starting at 0.0, so it is subject to binary floating-point rounding;
	 * for example, 0.1 plus 0.2 gives 0.30000000000000004.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.DOUBLE)
	public double realPrice = 0.0D;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String title = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String lowestPoint = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
	public String lowestPointTitle = "";
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
	public int wantType = 0;

	@ProtoBufferField(label = Label.REPEATED, tag = 8, type = Datatype.MESSAGE)
	public ArrayList<HotelStoreProduct> productList = new ArrayList<HotelStoreProduct>();
	
	public YouMayWantProductDetail() {
		super.realServiceCode ="";
	}
}
