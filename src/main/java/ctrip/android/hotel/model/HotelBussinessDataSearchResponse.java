/*
 * Holds the returned business data entries as one required list of HotelBusinessDataSync items,
 * under the service code of HotelBussinessDataSearchRequest. The constructor starts with an empty
 * list, and clone replaces the copy's list with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelBusinessDataSync;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class HotelBussinessDataSearchResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(
		index = 0,
		length = 0,
		require = true,
		format = "",
		type = SerializeType.List,
		serverType = "HotelBusinessDataSync"
	)
	public ArrayList<HotelBusinessDataSync> hotelBusinessDataSyncList;

	public HotelBussinessDataSearchResponse() {
		this.realServiceCode = "15901901";
		this.hotelBusinessDataSyncList = new ArrayList<HotelBusinessDataSync>();
	}

	@Override
	public HotelBussinessDataSearchResponse clone() {
		HotelBussinessDataSearchResponse newObject = null;
		try
		{ 
			newObject = (HotelBussinessDataSearchResponse)super.clone();
			// If this throws, the returned copy keeps the list reference that super.clone() gave
			// it.
			newObject.hotelBusinessDataSyncList = BusinessListUtil.cloneList(hotelBusinessDataSyncList);
		}
		catch(Exception e)
		{			
			BusinessLogUtil.d("Exception",e);
		}
		return newObject;
	}
}
