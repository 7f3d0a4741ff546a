/*
 * A request bean that sends a service version, a formatted client environment string, a required
 * search setting model and optional alliance info. clone copies each non-null model separately
 * after the superclass copy. The constructor sets service code 15004701, which
 * HotelFavorListSearchV2Response also uses.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.AllianceEntityModel;
import ctrip.android.hotel.model.model.HotelFavorSearchSettingModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelFavorListSearchV2Request extends CtripBusinessBean implements Cloneable{
	@SerializeField(index=0,type=SerializeType.Int4,require=true)
    public int serviceVersion = 0; //服务版本
	/**
	 * The string follows the format pattern. For example, a 1080x1920 screen on wifi running
	 * android 7.1 gives "swidth:1080,sheight:1920,wifi:1,os:android,osver:7.1". The value 0 in the
	 * wifi slot means not on wifi.
	 */
	@SerializeField(index=1,type=SerializeType.Dynamic,require=true,format="swidth:{0},sheight:{1},wifi:{2},os:{3},osver:{4};{0} = 屏幕宽(像素);{1}= 屏幕高(像素);{2}=1-wifi，0-非wifi;{3}=ios/android/H5;{4}=6.1/7.1等")
    public String clientEnvironmentInfo = ""; //客户端环境信息
	/**
	 * The field is marked require=true but typed NullableClass, and it defaults to a new, empty
	 * settings model.
	 */
	@SerializeField(index=2,serverType="HotelFavorSearchSetting",type=SerializeType.NullableClass,require=true)
    public HotelFavorSearchSettingModel favorSearchSettingModel = new HotelFavorSearchSettingModel(); //收藏查询设置实体
	@SerializeField(index=3,serverType="AllianceEntity",type=SerializeType.NullableClass)
    public AllianceEntityModel allianceInfoModel = new AllianceEntityModel(); //联盟信息

	/**
	 * The two model clones are assigned without casts, so their clone methods return the model
	 * types directly. A null model is skipped. Any exception is logged and returns the copy as far
	 * as it got, or null if super.clone threw.
	 */
	@Override
    public HotelFavorListSearchV2Request clone(){
		HotelFavorListSearchV2Request _cloneRequest = null;
    	try{
           _cloneRequest = (HotelFavorListSearchV2Request)super.clone();
           if(favorSearchSettingModel!=null)
            	_cloneRequest.favorSearchSettingModel = favorSearchSettingModel.clone();
           if(allianceInfoModel!=null)
            	_cloneRequest.allianceInfoModel = allianceInfoModel.clone();
    	}
    	catch (Exception ex)
        {
            BusinessLogUtil.d("Exception", ex);
        }
    	return _cloneRequest;
    }
	public HotelFavorListSearchV2Request() {
		super();
		realServiceCode="15004701";
	}
}
