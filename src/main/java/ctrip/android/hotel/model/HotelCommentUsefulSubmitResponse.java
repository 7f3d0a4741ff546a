/*
 * A response bean that carries a required result code and an optional message. The constructor
 * sets service code 15005301, which matches HotelCommentUsefulSubmitRequest.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelCommentUsefulSubmitResponse extends CtripBusinessBean implements Cloneable{
	@SerializeField(index=0,type=SerializeType.Int4,require=true)
    public int resultCode = 0;//返回编码
	@SerializeField(index=1,type=SerializeType.Dynamic)
    public String resultMessage = "";//返回信息
	/**
	 * Both fields are an int and a String, so no field-by-field copy follows super.clone. An
	 * exception is logged and null is returned.
	 */
	@Override
    public HotelCommentUsefulSubmitResponse clone(){
		HotelCommentUsefulSubmitResponse _cloneResponse = null;
    	try{
           _cloneResponse = (HotelCommentUsefulSubmitResponse)super.clone();
    	}
    	catch (Exception ex)
        {
            BusinessLogUtil.d("Exception", ex);
        }
    	return _cloneResponse;
    }
	public HotelCommentUsefulSubmitResponse() {
		super();
		realServiceCode="15005301";
	}
}
