/*
 * Carries one hotel for a search: a hotel id, a data type and a city id, plus the original price
 * both as a PriceType and as a HotelPriceSummary message.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelPriceSummary;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 
 * 搜索中酒店信息
 */
public class HotelIdSearchSetting extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag=1, type=Datatype.INT32, label = Label.OPTIONAL)
	public int hotelId = 0;
	
	@ProtoBufferField(tag=2, type=Datatype.INT32, label = Label.OPTIONAL)
	public int hotelDataType = 0;
	
	@ProtoBufferField(tag=3, type=Datatype.INT32, label = Label.OPTIONAL)
	public int cityID = 0;
	
	/**
	 * Uses the Price datatype rather than MESSAGE, and starts as a new PriceType, so it is
	 * non-null after construction.
	 */
	@ProtoBufferField(tag=4, type=Datatype.Price, label=Label.OPTIONAL)
	public PriceType originalPrice = new PriceType();
			
	@ProtoBufferField(tag=5, type=Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelPriceSummary originalPriceSummary = new HotelPriceSummary();

	public HotelIdSearchSetting(){
		realServiceCode = "";
	}

}
