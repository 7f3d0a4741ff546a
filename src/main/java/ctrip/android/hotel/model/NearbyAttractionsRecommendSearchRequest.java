/*
 * Request for nearby attraction suggestions holding only a service version and a city id, both
 * required and both 0 by default. It uses the same service code as
 * NearbyAttractionsRecommendSearchResponse. clone returns a plain field copy, or null after
 * logging if super.clone throws.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class NearbyAttractionsRecommendSearchRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * 方法版本
	 * 
	 */
	@SerializeField(type = SerializeType.Int4,require=true, index = 0)
	public int serviceVersion = 0;
	/**
	 * 城市ID
	 * 
	 */
	@SerializeField(type = SerializeType.Int10,require=true, index = 1)
	public int cityID = 0;

	public NearbyAttractionsRecommendSearchRequest(){
		this.realServiceCode = "15003601";
	}

	@Override
	public NearbyAttractionsRecommendSearchRequest clone() {
		NearbyAttractionsRecommendSearchRequest bean = null;
		try {
			bean = (NearbyAttractionsRecommendSearchRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}


}
