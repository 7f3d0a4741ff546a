/*
 * Groups sale description lines under an int type code, with a repeated list of plain strings and
 * a repeated list of SaleDescStyleList messages.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelStoreProductSaleDesc extends CtripBusinessBean implements Cloneable{
	/* 类型*/
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int type = 0;
	
	/* 售卖描述*/
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.REPEATED)
	public ArrayList<String> saleDescList = new ArrayList<String>();
	
	/**
	 * Tag 3 holds styled label entries next to the plain strings of tag 2. The two lists are
	 * separate fields, and this class does not tie their lengths together.
	 */
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<SaleDescStyleList> labelList = new ArrayList<SaleDescStyleList>();
	
	public HotelStoreProductSaleDesc() {
		super.realServiceCode = "";
	}
}
