/*
 * Request bean for service code 17400001 that holds destination and user city IDs and coordinates,
 * check-in and check-out strings, a country value, a dawn flag, a 64-bit query bitmap and a
 * repeated list of query settings, each tagged for protobuf serialization. Its clone gives the
 * copy its own head and coordinate objects.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.model.model.HotelQuerySettingModel;
import ctrip.android.hotel.contract.model.RequestHead;
import ctrip.business.CtripBusinessBean;
import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelIndividualFilterRequest extends CtripBusinessBean implements
		Cloneable {

	/**
	 * head Info
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 0xFF, type = Datatype.MESSAGE)
	public RequestHead head = new RequestHead();
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int destCityId = 0;
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.INT32)
	public int userCityId = 0;
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.MESSAGE)
	public BasicCoordinateModel destCity = new BasicCoordinateModel();
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.MESSAGE)
	public BasicCoordinateModel userCity = new BasicCoordinateModel();
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String checkIn = "";
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
	public String checkOut = "";
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.INT32)
	public int country = 0;
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.BOOL)
	public boolean isBeforeDawn = false;
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 9, type = Datatype.INT64)
	public long queryBitmap = 0;
	
	/**
	 * The list starts empty rather than null. clone does not copy it, so a clone and its original
	 * share this list, and edits through one show in the other.
	 */
	@ProtoBufferField(label=Label.REPEATED,tag=10,type=Datatype.MESSAGE)
	public ArrayList<HotelQuerySettingModel> querySetting = new ArrayList<HotelQuerySettingModel>();
	

	public HotelIndividualFilterRequest() {
		super();

		super.realServiceCode = "17400001";
	}

	@Override
	public HotelIndividualFilterRequest clone() {
		HotelIndividualFilterRequest variable = null;
		try {
			// super.clone() copies fields shallowly, so head, destCity and userCity are replaced
			// with their own clones; changing a copy's coordinates then leaves the original
			// intact. Primitives and strings need no copying. On an exception the trace is printed
			// and null is returned.
			variable = (HotelIndividualFilterRequest) super.clone();

			if (head != null) {
				variable.head = (RequestHead) head.clone();
			}
			if (destCity != null) {
				variable.destCity = destCity.clone();
			}
			if (userCity != null) {
				variable.userCity = userCity.clone();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return variable;
	}
}
