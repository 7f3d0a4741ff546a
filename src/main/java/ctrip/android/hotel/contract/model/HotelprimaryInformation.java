/*
 * Describes a hotel's primary data: a data-type flag, city, master and own hotel IDs, name and
 * image count. In the indexed serializer, SerializeField index fixes the field order 0 to 5; in
 * protobuf, tags 1 to 6 do. The int fields start at 0 and the name at an empty string.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelprimaryInformation extends CtripBusinessBean implements Cloneable{


	/**
	 * The format string lists the flag values 1, 2 and 4, labelled as domestic, overseas and
	 * special-offer hotels; 3 has no label.
	 */
	@SerializeField(format = "1=普通国内;2=普通海外;4=特惠酒店", index = 0, length = 0, serverType = "", type = SerializeType.Int4, require=true)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int hotelDataType=0;
	/**
	 * cityID, masterHotelID, imageCount and hotelID use Int10 in the indexed serializer while
	 * hotelDataType uses Int4; all are INT32 in protobuf.
	 */
	@SerializeField(format = "", index = 1, length = 0, serverType = "", type = SerializeType.Int10, require=true)
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int cityID=0;
	@SerializeField(format = "", index = 2, length = 0, serverType = "", type = SerializeType.Int10, require=true)
	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int masterHotelID=0;
	@SerializeField(format = "", index = 3, length = 0, serverType = "", type = SerializeType.Dynamic, require=true)
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelName="";
	@SerializeField(format = "", index = 4, length = 0, serverType = "", type = SerializeType.Int10, require=true)
	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
	public int imageCount=0;
	@SerializeField(format = "", index = 5, length = 0, serverType = "", type = SerializeType.Int10, require=true)
	@ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
	public int hotelID=0;

	
	/**
	 * Sets this bean's own constant realServiceCode on the base class.
	 */
	public HotelprimaryInformation(){
	   super.realServiceCode = "15102202";   	
	}
}
