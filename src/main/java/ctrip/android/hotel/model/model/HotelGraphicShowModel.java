/*
 * Bundles an integer threshold with a repeated list of HotelGraphicShowImageInfo entries
 * describing the images for a hotel's graphic display.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 
 * 酒店图文展示信息
 *
 */
public class HotelGraphicShowModel extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int hotelGraphicShowThreshold = 0;

	/**
	 * The repeated message field starts as an empty ArrayList rather than null, so it can be
	 * iterated or appended to right after construction.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelGraphicShowImageInfo> imageList = new ArrayList<HotelGraphicShowImageInfo>();

	public HotelGraphicShowModel() {
		realServiceCode = "";
	}
}
