/*
 * Holds one reward entry as public, protobuf-annotated fields, each with a default so a newly
 * built object never holds a null string or price. Amounts come as PriceType in two forms, the
 * local amount and the CNY amount, next to a currency code. The texts, summary and date are plain
 * strings.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelRewardEntityModel extends CtripBusinessBean implements Cloneable {
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT64) public long					rewardId	= 0L;
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.Price) public PriceType			amount 	 	= new PriceType();
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.Price) public PriceType			cNYAmount 	= new PriceType();
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING) public String				currencyCode	= "";
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING) public String				mainText	= "";
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING) public String				subText 	= "";
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING) public String				summary	= "";
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.STRING) public String				rewardDate	= "";


	/**
	 * 构造
	 */
	public HotelRewardEntityModel() {
		// Sets the inherited service code to a fixed value, so every instance reports the same
		// code and nothing has to set it after construction.
		super.realServiceCode = "15020104";
	}

}
