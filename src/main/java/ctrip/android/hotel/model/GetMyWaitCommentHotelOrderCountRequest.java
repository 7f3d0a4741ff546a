/*
 * Request bean for a count of hotel orders waiting for a comment. It has one serialized version
 * number and the same service code as its response class, and clone copies it with no nested
 * objects.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class GetMyWaitCommentHotelOrderCountRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(
		index = 0,
		length = 0,
		require = true,
		format = "",
		type = SerializeType.Int4,
		serverType = ""
	)
	public int serviceVersion;

	public GetMyWaitCommentHotelOrderCountRequest() {
		this.realServiceCode = "15901701";
		this.serviceVersion = 0;
	}

	@Override
	public GetMyWaitCommentHotelOrderCountRequest clone() {
		GetMyWaitCommentHotelOrderCountRequest newObject = null;
		try
		{ 
			newObject = (GetMyWaitCommentHotelOrderCountRequest)super.clone();
		}
		catch(Exception e)
		{			
			// Logs the error and returns null if cloning fails.
			BusinessLogUtil.d("Exception",e);
		}
		return newObject;
	}
}
