/*
 * Has no ResponseHead and reports status in its own fields: an int result with a message, a list
 * of FireflyInfo entries and a test string, using the service code of
 * HotelFireflyRecommendRequest.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.FireflyInfo;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelFireflyRecommendResponse extends CtripBusinessBean implements Cloneable 
{

	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int result = 0;  //返回结果

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String resultMessage = "";  //返回结果信息

	/**
	 * Starts empty, so callers can iterate it without a null check.
	 */
	@ProtoBufferField(label = Label.REPEATED, tag = 3, type = Datatype.MESSAGE)
	public ArrayList<FireflyInfo> fireflyInfo = new ArrayList<FireflyInfo>();  //萤火虫信息

	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String testResult = "";  //测试返回字符串

	public HotelFireflyRecommendResponse()
	{
		this.realServiceCode = "17100701";
	}


}
