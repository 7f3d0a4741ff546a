/*
 * A request bean that sends only a required service version. The constructor sets service code
 * 15004601, which HotelFavoriteStatSearchResponse also uses.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelFavoriteStatSearchRequest extends CtripBusinessBean implements Cloneable{
	/**
	 * This is the only serialized field, so clone needs nothing beyond the superclass copy.
	 */
	@SerializeField(index=0,type=SerializeType.Int4,require=true)
    public int serviceVersion = 0;
	@Override
    public HotelFavoriteStatSearchRequest clone(){
		HotelFavoriteStatSearchRequest _cloneRequest = null;
    	try{
           _cloneRequest = (HotelFavoriteStatSearchRequest)super.clone();
    	}
    	catch (Exception ex)
        {
            BusinessLogUtil.d("Exception", ex);
        }
    	return _cloneRequest;
    }
	public HotelFavoriteStatSearchRequest() {
		super();
		realServiceCode="15004601";
	}
}
