/*
 * Names an event landmark and lists the coordinates that outline it. The constructor sets a
 * service code, and clone() copies the bean through super.clone() and then reassigns the
 * coordinate list from BusinessListUtil.cloneList.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 *  事件地标坐标信息
 */
public class EventLandMarkModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String landMarkName = "";
	
	/**
	 * Required and kept in list order; it starts empty rather than null, so iteration is safe on a
	 * fresh bean.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "BasicCoordinate", type = SerializeType.List)
	public ArrayList<BasicCoordinateModel> coordinateItemList = new ArrayList<BasicCoordinateModel>();
	

	public EventLandMarkModel() {		
		super.realServiceCode = "15003101";
	}


	@SuppressWarnings("unchecked")
	@Override
	public EventLandMarkModel clone() {
		EventLandMarkModel object = null;
		try {
			object = (EventLandMarkModel) super.clone();
			// Without this reassignment, the copy would keep the reference that super.clone()
			// produced.
			object.coordinateItemList = (ArrayList<BasicCoordinateModel>) BusinessListUtil.cloneList(coordinateItemList);
		}
		catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
