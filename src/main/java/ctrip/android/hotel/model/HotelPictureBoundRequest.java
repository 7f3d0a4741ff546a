/*
 * Builds the request for service code 15102102. Each field carries two annotations: SerializeField
 * gives an index and serializer type, and ProtoBufferField gives a wire tag. The tag is always the
 * index plus one; for example, clientIP is index 3 and tag 4. A new field needs both chosen
 * consistently. The constructor starts the bit map at 0 and the image list and both strings empty.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelImageUrlModel;
import ctrip.android.hotel.model.model.HotelLiteInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelPictureBoundRequest extends CtripBusinessBean implements Cloneable{
    
	/**
	 * Int4 with require true. Its format text ties value 1 to a user hotel-image upload, and the
	 * constructor's 0 sets no bits.
	 */
	@SerializeField(
    		type = SerializeType.Int4,
    		require = true,
    		index = 0,
    		length = 0,
    		serverType = "",
    		format = "1=用户上传酒店图片"
    	)
    @ProtoBufferField(
    		tag=1,
    		type=Datatype.INT32,
    		label=Label.OPTIONAL
    	)
    public int controlBitMap;

	
    
	/**
	 * A list whose elements SerializeField names HotelImageUrl by serverType and protobuf marks as
	 * repeated messages. It starts empty, not null.
	 */
	@SerializeField(
    		type = SerializeType.List,
    		require = true,
    		index = 1,
    		length = 0,
    		serverType = "HotelImageUrl",
    		format = ""
    	)
    @ProtoBufferField(
    		tag=2,
    		type=Datatype.MESSAGE,
    		label=Label.REPEATED
    	)
    public ArrayList<HotelImageUrlModel> imageUrlList;

	
    
	/**
	 * userToken and clientIP are Dynamic strings at indexes 2 and 3, and both start empty.
	 */
	@SerializeField(
    		type = SerializeType.Dynamic,
    		require = true,
    		index = 2,
    		length = 0,
    		serverType = "",
    		format = ""
    	)
    @ProtoBufferField(
    		tag=3,
    		type=Datatype.STRING,
    		label=Label.OPTIONAL
    	)
    public String userToken;

	
    
	@SerializeField(
    		type = SerializeType.Dynamic,
    		require = true,
    		index = 3,
    		length = 0,
    		serverType = "",
    		format = ""
    	)
    @ProtoBufferField(
    		tag=4,
    		type=Datatype.STRING,
    		label=Label.OPTIONAL
    	)
    public String clientIP;

	
    
	/**
	 * This is the only field with require = false and NullableClass, yet the constructor still
	 * fills it with an empty HotelLiteInfoModel.
	 */
	@SerializeField(
    		type = SerializeType.NullableClass,
    		require = false,
    		index = 4,
    		length = 0,
    		serverType = "HotelLiteInfo",
    		format = ""
    	)
    @ProtoBufferField(
    		tag=5,
    		type=Datatype.MESSAGE,
    		label=Label.OPTIONAL
    	)
    public HotelLiteInfoModel hotelInfoModel;

	
	public HotelPictureBoundRequest()
	{
                super.realServiceCode = "15102102";

		this.controlBitMap = 0;
		this.imageUrlList = new ArrayList<HotelImageUrlModel>();
		this.userToken = "";
		this.clientIP = "";
		this.hotelInfoModel = new HotelLiteInfoModel();
	}
}
