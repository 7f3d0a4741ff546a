/*
 * Holds one zone's details as a protobuf-mapped bean. Each public field carries a ProtoBufferField
 * tag from 1 to 9 with its wire type. Every field is optional, so it starts at an empty string or
 * zero and keeps that value when a message omits it.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ZoneDetailModel extends CtripBusinessBean implements Cloneable
{

	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL) 
	public String filterId = "";
	
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL) 
	public String zoneName = "";
	
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL) 
	public String zoneDesc = "";
	
	@ProtoBufferField(tag = 4, type = Datatype.DOUBLE, label = Label.OPTIONAL) 
	public double zoneSaleRatios = 0.00;
	
	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL) 
	public int zoneHotelCount = 0;
	
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL) 
	public String zoneUrl = "";
	
	@ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL) 
	public int type = 0;
	
	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL) 
	public String pictureUrl = "";
	
	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL) 
	public String iconUrl = "";
	
	public ZoneDetailModel()
	{
			super();
			// The inherited realServiceCode is reset to an empty string after the base constructor
			// runs.
			super.realServiceCode = "";
	}
}
