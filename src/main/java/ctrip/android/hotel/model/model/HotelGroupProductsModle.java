/*
 * Pairs an integer POI id and POI type with a repeated list of 64-bit product ids, all as protobuf
 * fields.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelGroupProductsModle extends CtripBusinessBean implements Cloneable {

	/**
	 * The tag is a char literal; '\001' widens to the int 1, so the three tags here are 1, 2 and
	 * 3.
	 */
	@ProtoBufferField(tag='\001', type=Datatype.INT32, label = Label.OPTIONAL)
	public int poiId = 0;

	@ProtoBufferField(tag='\002', type=Datatype.INT32, label = Label.OPTIONAL)
	public int poiType = 0;

	@ProtoBufferField(tag='\003', type=Datatype.INT64, label = Label.REPEATED)
	public ArrayList<Long> groupProducts = new ArrayList<Long>();

	public HotelGroupProductsModle() {
		realServiceCode = "";
	}
}
