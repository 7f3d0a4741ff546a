/*
 * Bundles a title, a CountDown, a HotelMarketingInfo and display strings with a boolean flag as a
 * protobuf-annotated bean. Nested messages start as new instances, so they are non-null on a
 * freshly built object.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class MarketingModule extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String title = "";

	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public CountDown countDown = new CountDown();

	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public HotelMarketingInfo hotelInfo = new HotelMarketingInfo();

	/**
	 * Tag numbers jump from 3 to 7 here, so a new field needs a tag not already taken in this
	 * class, and that tag must then stay fixed.
	 */
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String desc = "";

	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
	public String icon = "";

	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
	public String jumpUrl = "";

	@ProtoBufferField(tag = 10, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean hasMarketingModule = false;

	public MarketingModule()
	{
		super.realServiceCode = "";
	}
}
