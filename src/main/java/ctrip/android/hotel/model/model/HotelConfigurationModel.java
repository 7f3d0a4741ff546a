/*
 * Holds an int key/value pair for protobuf only, with no SerializeField annotation.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 配置信息
 */
public class HotelConfigurationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * Both key and value default to 0, so an unset instance reads as key 0 with value 0.
	 */
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int configKey = 0;
	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int configValue = 0;
	
	public HotelConfigurationModel(){
		realServiceCode = "17100101";
	}

}
