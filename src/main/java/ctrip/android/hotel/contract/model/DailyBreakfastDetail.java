/*
 * Pairs a date string with a breakfast description string, tags 1 and 2. Both default to empty,
 * and the date stays plain text, so no date format is checked here.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class DailyBreakfastDetail extends CtripBusinessBean implements Cloneable{

	public DailyBreakfastDetail() {
		super.realServiceCode = "";
	}

	//日期
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String date = "";
	//早餐信息
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String breakfastInfo = "";
}
