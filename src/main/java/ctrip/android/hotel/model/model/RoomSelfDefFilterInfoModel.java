/*
 * Holds one custom room filter label: a display name, an image sign code, a queryBit filter value,
 * and a type that says where it shows (1 for the filter page, 2 for the room list page, per its
 * format). The SerializeField annotations fix each field's index from 0 to 3, whether it is
 * required, and its wire type.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *  15002103
 */
public class RoomSelfDefFilterInfoModel extends CtripBusinessBean implements Cloneable{

	//name=自定义筛选标签的名称
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String name = "";

	//signCode=标签图片标识
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String signCode = "";

	//queryBit=筛选条件
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int queryBit = 0;

	//type=1=筛选页展示;2=房型列表页展示
	@SerializeField(format = "1=筛选页展示;2=房型列表页展示;", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int type = 0;


	public RoomSelfDefFilterInfoModel() {
		// Every instance carries this fixed service code through the inherited realServiceCode
		// field.
		super.realServiceCode = "15002103";
	}

	@Override
	public RoomSelfDefFilterInfoModel clone() {
		// Starts as null, so if super.clone() throws, the catch only logs the error and null is
		// returned; callers must check for null.
		RoomSelfDefFilterInfoModel tempModel = null;
		try {
			tempModel = (RoomSelfDefFilterInfoModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return tempModel;
	}
}
