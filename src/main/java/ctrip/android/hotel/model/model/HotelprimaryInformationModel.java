/*
 * Holds a hotel's identifying data (type code, city, master and own hotel IDs, name and image
 * count) as a bean mapped by SerializeField index and protobuf tag, where each tag is the index
 * plus one.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

@SuppressWarnings("serial") 
public class HotelprimaryInformationModel extends CtripBusinessBean  implements Cloneable{
	public HotelprimaryInformationModel(){
		super.realServiceCode = "15102202";
	}
	
 	/**
 	 * The format lists codes 1 (ordinary domestic), 2 (ordinary overseas) and 4 (special-offer
 	 * hotel); the default 0 is none of them, so an instance not yet filled can be told apart from
 	 * any listed type.
 	 */
 	@SerializeField(index = 0,require = true,type = SerializeType.Int4, format = "1=普通国内;2=普通海外;4=特惠酒店")
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int hotelDataType = 0;
 	
 	@SerializeField(index = 1,require = true,type = SerializeType.Int10)	
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int cityID = 0;
 	
 	/**
 	 * masterHotelID and hotelID are separate required ints, and nothing in this class ties one to
 	 * the other.
 	 */
 	@SerializeField(index = 2,require = true,type = SerializeType.Int10)	
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 3, type = ProtoBufferField.Datatype.INT32)
	public int masterHotelID = 0;
 	
 	@SerializeField(index = 3,require = true,type = SerializeType.Dynamic)	
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String hotelName = "";
 	
 	@SerializeField(index = 4,require = true,type = SerializeType.Int10)	
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 5, type = ProtoBufferField.Datatype.INT32)
	public int imageCount = 0;
 	
 	@SerializeField(index = 5,require = true,type = SerializeType.Int10)	
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL , tag = 6, type = ProtoBufferField.Datatype.INT32)
	public int hotelID = 0;
}
