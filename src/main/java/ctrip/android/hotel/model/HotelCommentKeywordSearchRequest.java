/*
 * Names a required hotel and an optional keyword for a comment keyword search. The constructor
 * sets an empty keyword and hotel 0, and clone copies both fields with no nested objects.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotelCommentKeywordSearchRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(
		index = 0,
		length = 0,
		require = false,
		format = "",
		type = SerializeType.Dynamic,
		serverType = ""
	)
	public String keyWord;

	@SerializeField(
		index = 1,
		length = 0,
		require = true,
		format = "",
		type = SerializeType.Int10,
		serverType = ""
	)
	public int hotelId;

	public HotelCommentKeywordSearchRequest() {
		this.realServiceCode = "15005501";
		// The optional keyword defaults to an empty string rather than null.
		this.keyWord = "";
		this.hotelId = 0;
	}

	@Override
	public HotelCommentKeywordSearchRequest clone() {
		HotelCommentKeywordSearchRequest newObject = null;
		try
		{ 
			newObject = (HotelCommentKeywordSearchRequest)super.clone();
		}
		catch(Exception e)
		{			
			// Logs the error and returns null if cloning fails.
			BusinessLogUtil.d("Exception",e);
		}
		return newObject;
	}
}
