/*
 * Describes one zone for map display as a protobuf-mapped bean: its outline and its center are
 * repeated BasicCoordinate messages, alongside a sale ratio, name, hotel count, numeric id and the
 * zone's filter items.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class ZoneMapModel extends CtripBusinessBean implements Cloneable
{

	/**
	 * Repeated fields start as empty lists rather than null, so a message with no coordinates
	 * still yields a list that can be iterated.
	 */
	@ProtoBufferField(tag = 1, type = Datatype.MESSAGE, label = Label.REPEATED) 
	public ArrayList<BasicCoordinate> zoneCoordinate = new ArrayList<BasicCoordinate>();
	
	@ProtoBufferField(tag = 2, type = Datatype.DOUBLE, label = Label.OPTIONAL) 
	public double zoneSaleRatios = 0.00;
	
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL) 
	public String zoneName = "";
	
	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL) 
	public int hotelNum = 0;
	
	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL) 
	public int zoneId = 0;
	
	@ProtoBufferField(tag = 6, type = Datatype.MESSAGE, label = Label.REPEATED) 
	public ArrayList<BasicCoordinate> zoneCenterCoordinate = new ArrayList<BasicCoordinate>();
	
	/**商圈筛选项*/
	@ProtoBufferField(tag = 7, type = Datatype.MESSAGE, label = Label.REPEATED) 
	public ArrayList<HotelCommonFilterItem> filterItems = new ArrayList<HotelCommonFilterItem>();
	
	public ZoneMapModel()
	{
			super();
			// Clears the inherited realServiceCode after the base constructor, as ZoneDetailModel
			// also does.
			super.realServiceCode = "";
	}
}
