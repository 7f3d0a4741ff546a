/*
 * Holds one day's weather as five optional string fields at tags 1 to 5, among them todayTem and
 * todayIcon. WeatherInformation keeps a list of these.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class WeatherDayInformation extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.STRING)
	public String todayDD = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String todayDN = "";

	/**
	 * todayTem is a string, not a number, so no unit or range is enforced here, and its default is
	 * an empty string.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String todayTem = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String todayIcon = "";

	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String todayLabel = "";

	public WeatherDayInformation() {
		super.realServiceCode ="";
	}
}
