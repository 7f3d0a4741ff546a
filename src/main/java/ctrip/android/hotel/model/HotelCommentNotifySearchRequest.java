/*
 * A request bean whose four serialized fields, in index order 0 to 3, are user info, a flag
 * bitmap, a date and a page index. clone copies the user info model separately from the superclass
 * copy. The constructor sets service code 15006601, which is also the code used by
 * HotelCommentNotifySearchResponse.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelUserInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelCommentNotifySearchRequest extends CtripBusinessBean implements Cloneable{
	@SerializeField(index=0,serverType="HotelUserInfo", type=SerializeType.NullableClass)
    public HotelUserInfoModel hotelUserInfoModel = new HotelUserInfoModel(); //用户信息
	/**
	 * Per its format text, the value 1 means "set as already pushed". The field is required and is
	 * sent as Int10.
	 */
	@SerializeField(index=1,type=SerializeType.Int10,format="1=设置已推送",require=true)
    public int flagBitMap = 0; //标志位
	/**
	 * The wire type is DateTime, but the value is held as a String that defaults to "".
	 */
	@SerializeField(index=2,type=SerializeType.DateTime)
    public String notifyDate = ""; //请求时间
	@SerializeField(index=3,type=SerializeType.Int10,require=true)
    public int pageIndex = 0; //页码
	@Override
    public HotelCommentNotifySearchRequest clone(){
    	HotelCommentNotifySearchRequest _cloneRequest = null;
    	try{
           _cloneRequest = (HotelCommentNotifySearchRequest)super.clone();
           // The field is a NullableClass, so it may be null. In that case nothing is cloned and
           // the copy keeps what super.clone gave it.
           if(hotelUserInfoModel!=null)
            	_cloneRequest.hotelUserInfoModel = (HotelUserInfoModel)hotelUserInfoModel.clone();
    	}
    	catch (Exception ex)
        {
            BusinessLogUtil.d("Exception", ex);
        }
    	return _cloneRequest;
    }
	public HotelCommentNotifySearchRequest() {
		super();
		realServiceCode="15006601";
	}
}
