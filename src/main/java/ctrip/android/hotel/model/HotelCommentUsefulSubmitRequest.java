/*
 * A request bean that sends a service version, a hotel id, a comment id and user info, at
 * serializer indexes 0 to 3. clone separately copies the user info model, the only reference-type
 * field. The constructor sets service code 15005301, which HotelCommentUsefulSubmitResponse also
 * uses.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelUserInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelCommentUsefulSubmitRequest extends CtripBusinessBean implements Cloneable{
	/**
	 * This is a required Int4 with a default of 0. The bean does not pick a version itself, so
	 * callers set it.
	 */
	@SerializeField(index=0,type=SerializeType.Int4,require=true)
    public int serviceVersion = 0;
	@SerializeField(index=1,type=SerializeType.Int10,require=true)
    public int hotelId = 0;
	@SerializeField(index=2,type=SerializeType.Int10,require=true)
    public int commentId = 0; //点评ID
	/**
	 * This is a NullableClass, so it may be null. It is the only field clone copies on its own.
	 */
	@SerializeField(index=3,serverType="HotelUserInfo", type=SerializeType.NullableClass)
    public HotelUserInfoModel hotelUserInfoModel = new HotelUserInfoModel(); //用户信息
	
	@Override
    public HotelCommentUsefulSubmitRequest clone(){
		HotelCommentUsefulSubmitRequest _cloneRequest = null;
    	try{
           _cloneRequest = (HotelCommentUsefulSubmitRequest)super.clone();
           // The null check stops clone from calling clone on a null model. When the model is
           // null, the copy's field is left as super.clone produced it.
           if(hotelUserInfoModel!=null)
            	_cloneRequest.hotelUserInfoModel = (HotelUserInfoModel)hotelUserInfoModel.clone();
    	}
    	catch (Exception ex)
        {
            BusinessLogUtil.d("Exception", ex);
        }
    	return _cloneRequest;
    }
	public HotelCommentUsefulSubmitRequest() {
		super();
		realServiceCode="15005301";
	}
}
