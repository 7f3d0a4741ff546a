/*
 * Carries the text of a comment notification: hotel name, content, usefulness note and creation
 * time. The constructor sets a service code, and clone() copies through super.clone(), returning
 * null after logging if that throws.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *  点评通知详情
 */
public class HotelCommentNotifyDetailModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String hotelName = "";
	
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String content = "";
	
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String usefulDescription = "";
	
	/**
	 * This date uses the DateTime serialize type with no format, unlike createDate in
	 * CommentDetailInfoModel, which uses Default with a 14-character yyyyMMddHHmmss pattern.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
	public String createDate = "";

	public HotelCommentNotifyDetailModel() {		
		super.realServiceCode = "15006601";
	}


	@Override
	public HotelCommentNotifyDetailModel clone() {
		HotelCommentNotifyDetailModel object = null;
		try {
			object = (HotelCommentNotifyDetailModel) super.clone();
		}
		catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
