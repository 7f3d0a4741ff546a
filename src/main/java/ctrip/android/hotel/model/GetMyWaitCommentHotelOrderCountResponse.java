/*
 * Holds one serialized integer count, declared with serverType Int32, under the same service code
 * as GetMyWaitCommentHotelOrderCountRequest. The constructor starts it at 0, and clone needs no
 * nested copying.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class GetMyWaitCommentHotelOrderCountResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(
		index = 0,
		length = 0,
		require = true,
		format = "",
		type = SerializeType.Int4,
		serverType = "Int32"
	)
	public int totalCount;

	public GetMyWaitCommentHotelOrderCountResponse() {
		this.realServiceCode = "15901701";
		// 0 is both the default and a valid count, so a 0 here does not show whether the response
		// was filled in.
		this.totalCount = 0;
	}

	@Override
	public GetMyWaitCommentHotelOrderCountResponse clone() {
		GetMyWaitCommentHotelOrderCountResponse newObject = null;
		try
		{ 
			newObject = (GetMyWaitCommentHotelOrderCountResponse)super.clone();
		}
		catch(Exception e)
		{			
			BusinessLogUtil.d("Exception",e);
		}
		return newObject;
	}
}
