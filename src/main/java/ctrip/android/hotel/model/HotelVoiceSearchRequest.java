/*
 * Builds a voice search request using only the SerializeField layout, with no protobuf tags.
 * Fields run from index 0 to 3, and the first three are required. Its realServiceCode matches
 * HotelVoiceSearchResponse.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.AllianceEntity;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class HotelVoiceSearchRequest  extends CtripBusinessBean implements Cloneable {
	
	@SerializeField(format="",index=0,length=0,require=true,serverType="",type=SerializeType.Int4)
	public int serviceVersion = 0;
	
	/**
	 * The format text describes a comma-separated key:value string: screen width and height in
	 * pixels, a wifi flag of 1 or 0, the OS name and the OS version.
	 */
	@SerializeField(format="swidth:{0},sheight:{1},wifi:{2},os:{3},osver:{4};{0} = 屏幕宽(像素);{1}= 屏幕高(像素);{2}=1-wifi，0-非wifi;{3}=ios/android/H5;{4}=6.1/7.1等",index=1,length=0,require=true,serverType="",type=SerializeType.Dynamic)
	public String clientEnvironmentInfo = "";
	
	@SerializeField(format="",index=2,length=0,require=true,serverType="String",type=SerializeType.Dynamic)
	public String sourceJsonData = "";
	
	@SerializeField(format="",index=3,length=0,require=false,serverType="AllianceEntity",type=SerializeType.NullableClass)
	public AllianceEntity allianceInfoModel = new AllianceEntity();
	
	public HotelVoiceSearchRequest() {
		this.realServiceCode = "15004901";
	}

}
