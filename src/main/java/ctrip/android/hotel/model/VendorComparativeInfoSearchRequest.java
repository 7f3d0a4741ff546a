/*
 * Request comparing vendor offers for one hotel and stay: hotel id, check-in and check-out dates
 * of wire type Date, a search type, a flag bitmap, a client environment string and an optional
 * alliance model. searchType lists 1, 2 and 4 as its values, but its default of 0 is none of them.
 * The constructor sets this class's service code, and clone copies the alliance model when it is
 * present.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.AllianceEntityModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * clientEnvironmentInfo follows the template in its format. For example, a 1080 by 1920 pixel
 * screen on wifi running android 7.1 gives "swidth:1080,sheight:1920,wifi:1,os:android,osver:7.1".
 * It is required, so an empty default string must be replaced before sending.
 */
public class VendorComparativeInfoSearchRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * 国内酒店HotelID
	 * 
	 */
	@SerializeField(type = SerializeType.Int10,require=true, index = 0)
	public int hotelID = 0;
	/**
	 * 入住日期
	 * 
	 */
	@SerializeField(type = SerializeType.Date,require=true, index = 1)
	public String checkInDate = "";
	/**
	 * 离店日期
	 * 
	 */
	@SerializeField(type = SerializeType.Date,require=true, index = 2)
	public String checkOutDate = "";
	/**
	 * 1 = 国内酒店;2 = 海外酒店;4 = 凌晨
	 * 
	 */
	@SerializeField(format = "1 = 国内酒店;2 = 海外酒店;4 = 凌晨", type = SerializeType.Int4, require=false, index = 3)
	public int searchType = 0;
	/**
	 * 1=返前 ;  返后（不包含1）;（预留 客户端传入）
	 * 
	 */
	@SerializeField(format = "1=返前 ;  返后（不包含1）;（预留 客户端传入）", type = SerializeType.Int10, require=false, index = 4)
	public int searchFlagBitMap = 0;
	/**
	 * swidth:{0},sheight:{1},wifi:{2},os:{3},osver:{4};{0} = 屏幕宽(像素);{1}= 屏幕高(像素);{2}=1-wifi，0-非wifi;{3}=ios/android/H5;{4}=6.1/7.1等
	 * 
	 */
	@SerializeField(format = "swidth:{0},sheight:{1},wifi:{2},os:{3},osver:{4};{0} = 屏幕宽(像素);{1}= 屏幕高(像素);{2}=1-wifi，0-非wifi;{3}=ios/android/H5;{4}=6.1/7.1等", type = SerializeType.Dynamic,require=true, index = 5)
	public String clientEnvironmentInfo = "";
	/**
	 * 联盟信息对象
	 * 
	 */
	@SerializeField(type = SerializeType.NullableClass, serverType = "AllianceEntity",require=false, index = 6)
	public AllianceEntityModel allianceInfoModel = new AllianceEntityModel();

	public VendorComparativeInfoSearchRequest(){
		this.realServiceCode = "15005901";
	}

	@Override
	public VendorComparativeInfoSearchRequest clone() {
		VendorComparativeInfoSearchRequest bean = null;
		try {
			bean = (VendorComparativeInfoSearchRequest) super.clone();
			// allianceInfoModel is a NullableClass field and public, so it can be null; the copy
			// then keeps the null from super.clone. Its clone needs no cast here, unlike the
			// facility model in the price list response.
			if(allianceInfoModel != null){
				bean.allianceInfoModel = allianceInfoModel.clone();
			}
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}


}
