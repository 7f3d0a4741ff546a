/*
 * Carries one comment keyword with its occurrence count. The constructor sets a service code, and
 * clone() copies through super.clone(), logging and returning null on failure.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *  酒店点评关键词信息
 */
public class HotelCommentKeywordInformationModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * The keyword is optional while count is required, so a bean can hold a count with an empty
	 * keyword string.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String keyword = "";
	
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int count = Integer.parseInt("0");

	public HotelCommentKeywordInformationModel() {		
		super.realServiceCode = "15005501";
	}


	@Override
	public HotelCommentKeywordInformationModel clone() {
		HotelCommentKeywordInformationModel object = null;
		try {
			object = (HotelCommentKeywordInformationModel) super.clone();
		}
		catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
