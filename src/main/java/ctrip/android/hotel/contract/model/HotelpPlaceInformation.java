/*
 * Holds one place entry as a bean: its name, type, distance and arrival text, coordinates and time
 * note. Two serializers read it through field annotations: the SerializeField layout orders fields
 * by index, and the protobuf layout identifies them by tag. Every field starts as an empty string,
 * so a newly built instance holds no nulls.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelpPlaceInformation extends CtripBusinessBean implements Cloneable{


	@SerializeField(format = "", index = 0, length = 0, serverType = "", type = SerializeType.Dynamic, require=true)
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String placeName="";
	@SerializeField(format = "", index = 1, length = 0, serverType = "", type = SerializeType.Dynamic, require=true)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String placeType="";
	@SerializeField(format = "", index = 2, length = 0, serverType = "", type = SerializeType.Dynamic, require=true)
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String distanceRemark="";
	@SerializeField(format = "", index = 3, length = 0, serverType = "", type = SerializeType.Dynamic, require=true)
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String arrivalWay="";
	/**
	 * Longitude is declared as a length-16 decimal for the indexed serializer but travels as a
	 * string under protobuf tag 5, so any numeric use needs parsing first.
	 */
	@SerializeField(format = "", index = 4, length = 16, serverType = "decimal", type = SerializeType.Decimal, require=true)
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String longitude="";
	@SerializeField(format = "", index = 5, length = 16, serverType = "decimal", type = SerializeType.Decimal, require=true)
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String latitude="";
	/**
	 * Only this field is marked require=false; the six fields above are all required in the
	 * indexed layout.
	 */
	@SerializeField(format = "", index = 6, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String timeRemark="";

	
	/**
	 * Fixes realServiceCode on the base class to a constant code string for every instance.
	 */
	public HotelpPlaceInformation(){
	   super.realServiceCode = "15100202";   	
	}
}
