/*
 * Holds six string fields under tags 1 to 6, each starting empty, with no numbers or nested
 * messages. Even wifiPrice is text, so any arithmetic on it needs parsing first.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ServiceInformation extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String wifiPrice = "";
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String wifiUrl = "";
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cityGuideUrl = "";
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String buyPageUrl = "";
	/**
	 * The two sellRate fields are plain text as well; an empty value here cannot be told apart
	 * from a field that was never set.
	 */
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String sellRateDesc = "";
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String sellRateCity = "";

	public ServiceInformation() {
		super.realServiceCode = "";
	}
}
