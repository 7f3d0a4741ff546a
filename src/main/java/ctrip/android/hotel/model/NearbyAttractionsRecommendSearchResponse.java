/*
 * Reply with attraction suggestions: a view-more link string and a list of attraction models.
 * Neither is required, and they default to an empty string and an empty list. clone copies the
 * bean and reassigns the list from BusinessListUtil.cloneList, so the list field is set apart from
 * the original's.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelNearbyAttractionsInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class NearbyAttractionsRecommendSearchResponse extends CtripBusinessBean implements Cloneable{

	/**
	 * 查看更多链接
	 * 
	 */
	@SerializeField(type = SerializeType.Dynamic,require=false, index = 0)
	public String viewMoreCtripUrl = "";
	/**
	 * 景点信息
	 * 
	 */
	@SerializeField(type = SerializeType.List, serverType = "HotelNearbyAttractionsInformation", require=false, index = 1)
	public ArrayList<HotelNearbyAttractionsInformationModel> attractionsList = new ArrayList<HotelNearbyAttractionsInformationModel>();

	public NearbyAttractionsRecommendSearchResponse(){
		this.realServiceCode = "15003601";
	}
	@Override
	public NearbyAttractionsRecommendSearchResponse clone() {
		NearbyAttractionsRecommendSearchResponse bean = null;
		try {
			bean = (NearbyAttractionsRecommendSearchResponse) super.clone();
			// The link is a String, so sharing it with the original is harmless; only the list
			// needs its own copy.
			bean.attractionsList = BusinessListUtil.cloneList(attractionsList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return bean;
	}


}
