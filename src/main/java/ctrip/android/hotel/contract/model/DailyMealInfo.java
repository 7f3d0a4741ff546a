/*
 * Pairs a date string with a nested MealDescInfo at tag 2. The field initializer creates that
 * object for each instance, so every DailyMealInfo owns a separate, non-null meal description from
 * construction.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class DailyMealInfo extends CtripBusinessBean implements Cloneable{

	public DailyMealInfo() {
		super.realServiceCode = "";
	}

	//日期
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String date = "";
	//餐食描述信息
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public MealDescInfo mealDesc = new MealDescInfo();
}
