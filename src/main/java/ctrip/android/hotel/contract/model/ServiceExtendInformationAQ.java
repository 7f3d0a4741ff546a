/*
 * Holds a count and four strings under protobuf tags 1 to 5, with no SerializeField descriptors.
 * The two strings under tags 2 and 3 share their names with fields in ServiceExtendInformation.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class ServiceExtendInformationAQ extends CtripBusinessBean implements Cloneable {
	
	/**
	 * answerNum is a 32-bit count that starts at zero, so an empty result and an unset field read
	 * the same.
	 */
	@ProtoBufferField(tag=1,type=Datatype.INT32,label=Label.OPTIONAL)
	public int answerNum = 0;
	@ProtoBufferField(tag=2,type=Datatype.STRING,label=Label.OPTIONAL)
	public String hotelAQInfo = "";
	@ProtoBufferField(tag=3,type=Datatype.STRING,label=Label.OPTIONAL)
	public String hotelAnswerInfo = "";
	@ProtoBufferField(tag=4,type=Datatype.STRING,label=Label.OPTIONAL)
	public String hotelAnswerInfoURL = "";
	@ProtoBufferField(tag=5,type=Datatype.STRING,label=Label.OPTIONAL)
	public String hotelName = "";
	
	public ServiceExtendInformationAQ() {
		super.realServiceCode = "";
	}
}
