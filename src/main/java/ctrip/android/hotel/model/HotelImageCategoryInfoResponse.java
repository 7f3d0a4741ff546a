/*
 * Reply with a repeated list of image sub-category entries that starts empty; its service code
 * matches HotelImageCategoryInfoRequest.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelImageSubCategory;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelImageCategoryInfoResponse extends CtripBusinessBean implements Cloneable
{
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public java.util.ArrayList<HotelImageSubCategory> imageCategoryInfo = new java.util.ArrayList<>();

	public HotelImageCategoryInfoResponse()
	{
		this.realServiceCode = "15102301";
	}
}
