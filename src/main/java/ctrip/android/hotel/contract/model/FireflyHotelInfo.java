/*
 * Describes one hotel in the Firefly campaign as a protobuf message, and FireflyInfo nests it at
 * tag 1. It holds integer IDs for the hotel, city, product and master hotel; name, short name and
 * URL strings; a HotelTinyPrice lowest-price message; and a price description. Fields start at
 * zero, empty strings or a fresh HotelTinyPrice.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 萤火虫活动酒店信息
 */
public class FireflyHotelInfo extends CtripBusinessBean implements Cloneable {
//	ä¸­ä»ID
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int hotelID = 0;

//	åŸŽå¸‚ID
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int cityID = 0;

//	äº§å“ID
	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int productID = 0;

//	ä¸»é…’åº—ID
	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int masterHotelID = 0;

//	é…’åº—ä¸­æ–‡å
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelName = "";

//	é…’åº—ç®€ç§°
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelShortName = "";

//	é…’åº—URL
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelURL = "";

//	é…’åº—æœ€ä½Žå”®ä»·
	@ProtoBufferField(tag = 8, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelTinyPrice hotelLowestPrice = new HotelTinyPrice();

//	çº¢åŒ…ä»·æ ¼æè¿°æ–‡æ¡ˆæè¿°
	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
	public String priceDesc = "";
	
	public FireflyHotelInfo() {
		super();
		// This runs after every field initializer and after the base constructor, so the value
		// replaces whatever CtripBusinessBean set. FireflyInfo uses the same code.
		super.realServiceCode = "17100701";
	}

}
