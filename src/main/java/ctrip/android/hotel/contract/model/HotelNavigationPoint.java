/*
 * Describes a named navigation point with a type string, an id string, a name string and a
 * repeated list of BasicCoordinate messages under tag 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelNavigationPoint extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String type = "";

	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String iD = "";

	/**
	 * Starts empty and keeps coordinates in the order stored; an empty list means the point
	 * carries no coordinates.
	 */
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public java.util.ArrayList<BasicCoordinate> coordinates = new java.util.ArrayList<BasicCoordinate>();

	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public java.lang.String name = "";

	public HotelNavigationPoint() {
		realServiceCode = "";
	}
}
