/*
 * Holds the voice search reply in the SerializeField layout, with indexes 0 to 7 and no protobuf
 * tags. Its realServiceCode is the same as HotelVoiceSearchRequest's, which ties the pair
 * together. Scalar fields start at 0 or an empty string, while the byte arrays start as null.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelVoiceQueryParameter;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

import java.util.ArrayList;

public class HotelVoiceSearchResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(format="",index=0,length=0,require=true,serverType="",type=SerializeType.Int4)
	public int resultCode = 0;
	
	@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String resultMessage = "";
	
	@SerializeField(format="",index=2,length=0,require=true,serverType="String",type=SerializeType.Dynamic)
	public String session = "";

	/**
	 * The format text lists numbered hotel kinds: 3 domestic, 4 group-buy, 5 overseas and 15
	 * special-price. The field is required.
	 */
	@SerializeField(format=";;3. 国内酒店;4. 团购酒店;5. 海外酒店;15. 特价酒店;",index=3,length=0,require=true,serverType="",type=SerializeType.Int10)
	public int businessType = 0;

	@SerializeField(format="",index=4,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String businessCode = "";

	/**
	 * Unlike the String fields, this and responseData default to null rather than an empty value,
	 * so callers must check for null before reading their length.
	 */
	@SerializeField(format="",index=5,length=0,require=false,serverType="",type=SerializeType.ByteArray)
	public byte[] requestData = null;

	@SerializeField(format="",index=6,length=0,require=false,serverType="",type=SerializeType.ByteArray)
	public byte[] responseData = null;

	/**
	 * A List-typed field whose element type is named in serverType. It starts as an empty list,
	 * not null.
	 */
	@SerializeField(format="",index=7,length=0,require=false,serverType="HotelVoiceQueryParameter",type=SerializeType.List)
	public ArrayList<HotelVoiceQueryParameter> queryParameterList = new ArrayList<HotelVoiceQueryParameter>();
		
	public HotelVoiceSearchResponse() {
		this.realServiceCode = "15004901";
	}
}
