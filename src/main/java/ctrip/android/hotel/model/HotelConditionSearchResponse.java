/*
 * A response bean carrying a list of category item models, read from serializer index 0 as server
 * type CategoryItem. clone sets the copy's list from BusinessListUtil.cloneList. The constructor
 * sets service code 15100002, the same as HotelConditionSearchRequest.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.CategoryItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotelConditionSearchResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * The list starts empty, not null. It is not marked required.
	 */
	@SerializeField(index=0,serverType="CategoryItem",type=SerializeType.List)
    public ArrayList<CategoryItemModel> categoryList = new ArrayList<CategoryItemModel>();  //品牌列表
	/**
	 * If super.clone throws, null is returned after logging. A failure in cloneList leaves the
	 * copy's list unreplaced.
	 */
	@Override
    public HotelConditionSearchResponse clone(){
    	HotelConditionSearchResponse _cloneResonse = null;
    	try{
           _cloneResonse = (HotelConditionSearchResponse)super.clone();

           _cloneResonse.categoryList = (ArrayList<CategoryItemModel>)BusinessListUtil.cloneList(categoryList);
    	}
    	catch (Exception ex)
        {
            BusinessLogUtil.d("Exception", ex);
        }
    	return _cloneResonse;
    }
	public HotelConditionSearchResponse() {
		super();
		realServiceCode="15100002";
	}
}
