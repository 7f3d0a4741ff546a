/*
 * Holds the three integer parameters of a district lookup request, each marked for serialization,
 * under the same service code that DistrictExpoInfoSearchResponse sets. The constructor zeroes
 * every field, and clone has no nested objects to copy.
 */
package ctrip.android.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictExpoInfoSearchRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(
		index = 0,
		length = 0,
		require = true,
		format = "",
		type = SerializeType.Int4,
		serverType = ""
	)
	public int serviceVersion;

	@SerializeField(
		index = 1,
		length = 0,
		require = true,
		format = "",
		type = SerializeType.Int10,
		serverType = ""
	)
	public int cityID;

	@SerializeField(
		index = 2,
		length = 0,
		require = true,
		format = "",
		type = SerializeType.Int10,
		serverType = ""
	)
	public int districtID;

	public DistrictExpoInfoSearchRequest() {
		// DistrictExpoInfoSearchResponse sets this same code, which pairs the request with its
		// response.
		this.realServiceCode = "15005001";
		this.serviceVersion = 0;
		this.cityID = 0;
		this.districtID = 0;
	}

	@Override
	public DistrictExpoInfoSearchRequest clone() {
		DistrictExpoInfoSearchRequest newObject = null;
		try
		{ 
			newObject = (DistrictExpoInfoSearchRequest)super.clone();
		}
		catch(Exception e)
		{			
			// On failure the error is logged and null is returned, so callers of clone must handle
			// a null result.
			BusinessLogUtil.d("Exception",e);
		}
		return newObject;
	}
}
