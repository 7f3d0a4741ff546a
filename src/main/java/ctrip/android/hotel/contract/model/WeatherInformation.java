/*
 * Wraps a list of WeatherDayInformation entries with a background picture, a city name and a
 * more-link URL, at tags 1 to 4.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class WeatherInformation extends CtripBusinessBean implements Cloneable {

	/**
	 * weatherDayInfo is REPEATED MESSAGE and starts as an empty list. The class neither limits how
	 * many days it holds nor checks their order.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 1, type = Datatype.MESSAGE)
	public ArrayList<WeatherDayInformation> weatherDayInfo = new ArrayList<WeatherDayInformation>();

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String backGroundPic = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String cityName = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String moreUrl = "";

	public WeatherInformation() {
		super.realServiceCode ="";
	}
}
