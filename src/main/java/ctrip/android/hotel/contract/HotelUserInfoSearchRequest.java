/*
 * Request holding a HotelUserInfo and a HotelUserInfoSearchInformation. Each field carries both a
 * SerializeField annotation (indexes 0 and 1, not required) and a ProtoBufferField annotation
 * (tags 1 and 2), so the same bean is described for both encoding styles. A new field needs both
 * annotations to be covered by each style.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelUserInfo;
import ctrip.android.hotel.contract.model.HotelUserInfoSearchInformation;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 保存用户查询信息
 *
 */
public class HotelUserInfoSearchRequest extends CtripBusinessBean implements Cloneable{

    /**
     * 用户信息
     */
    @SerializeField(format = "", serverType = "HotelUserInfo",index = 0, length = 0, require = false, type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelUserInfo hotelUserInfo;
	/**
	 * 用户查询信息
	 */
    @SerializeField(format = "", serverType = "HotelUserInfoSearchInformation",index = 1, length = 0, require = false, type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public HotelUserInfoSearchInformation searchInfoModel;

    public HotelUserInfoSearchRequest(){
		// Both fields are typed NullableClass but start as empty objects, so they stay non-null
		// unless a caller clears them.
		hotelUserInfo = new HotelUserInfo(); // API.HotelUserInfo
		searchInfoModel = new HotelUserInfoSearchInformation(); // API.HotelUserInfoSearchInformation
		
		// Set after the fields so the bean is complete before it is used; no head field is
		// declared here.
		realServiceCode = "15006501";
    }

}
