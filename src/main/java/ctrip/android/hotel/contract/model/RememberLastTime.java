/*
 * Records the settings a user last chose for one module: an int item ID and a repeated list of
 * HotelBasicItemSetting messages under tag 2.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class RememberLastTime extends CtripBusinessBean implements Cloneable{

	/**
	 * Only clears the inherited realServiceCode. settingList starts empty, not null, so an
	 * instance with no recorded settings still yields a list to iterate.
	 */
	public RememberLastTime(){
		super.realServiceCode = "";
	}

	/**
	 * 模块ID标识
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 1 ,type = Datatype.INT32)
	public int itemID = 0;
	/**
	 * 记录上一次操作的设置列表
	 */
	@ProtoBufferField( label = Label.REPEATED,tag = 2 ,type = Datatype.MESSAGE)
	public ArrayList<HotelBasicItemSetting> settingList = new ArrayList<HotelBasicItemSetting>();
}
