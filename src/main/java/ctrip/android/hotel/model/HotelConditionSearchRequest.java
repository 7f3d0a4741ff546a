/*
 * A request bean that sends a service version, a city id, an optional district id and a query
 * category. clone relies only on the superclass copy because every field is an int. The
 * constructor sets service code 15100002, which HotelConditionSearchResponse also uses.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelConditionSearchRequest extends CtripBusinessBean implements Cloneable{
	@SerializeField(index=0,type=SerializeType.Int4,require=true)
    public int serviceVersion = 0;
	@SerializeField(index=1,type=SerializeType.Int10,require=true)
    public int cityID = 0; //城市ID
	/**
	 * This is the only field without require=true, so 0 is a valid value when no district is
	 * chosen.
	 */
	@SerializeField(index=2,type=SerializeType.Int10)
    public int distinctID = 0; //区ID
	/**
	 * The format documents only the value 1 (brand query). Other values have no meaning stated
	 * here.
	 */
	@SerializeField(index=3,type=SerializeType.Int4,require=true,format="1=品牌查询")
    public int dataFor = 0; //查询分类,1:品牌查询
	@Override
    public HotelConditionSearchRequest clone(){
    	HotelConditionSearchRequest _cloneRequest = null;
    	try{
           _cloneRequest = (HotelConditionSearchRequest)super.clone();
    	}
    	catch (Exception ex)
        {
            BusinessLogUtil.d("Exception", ex);
        }
    	return _cloneRequest;
    }
	public HotelConditionSearchRequest() {
		super();
		realServiceCode="15100002";
	}
}
