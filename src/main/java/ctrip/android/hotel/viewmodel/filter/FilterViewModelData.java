/*
 * Serializable view-model record around a HotelCommonFilterItem held in realData, plus UI flags
 * for user action, expansion, visibility and a fake-node marker. The constructor and field
 * initializers leave realData and matchCityInformation non-null and isVisibile true, while the
 * other flags start false.
 */
package ctrip.android.hotel.viewmodel.filter;

import ctrip.android.hotel.contract.model.HotelCommonFilterItem;
import ctrip.android.hotel.contract.model.MatchCityInformation;

import java.io.Serializable;

public class FilterViewModelData implements Serializable {
	
	public HotelCommonFilterItem realData;

	public int roomFilterFastFilterStyleType;
	/**
	 * 该项筛选条件是否被用户操作过
	 */
	public boolean isUserAction;

	public boolean fakeNode;/*是否是“全部”节点，不是真实的数据*/

	public boolean isExpanded;
	
	public String baiduUID;
	public boolean isVisibile = true;
	public MatchCityInformation matchCityInformation = new MatchCityInformation();
	public boolean needClearAllFilterExceptAdult = false;

	public FilterViewModelData(){
		realData = new HotelCommonFilterItem();
	}
}
