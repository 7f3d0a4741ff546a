/*
 * Carries a headline URL and a repeated list of HotelToOneEndItem entries from the contract model
 * package.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.contract.model.HotelToOneEndItem;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelHeadLineItem extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String url = "";

	/**
	 * Starts as an empty ArrayList, so a new item has a usable list before any entries are added.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelToOneEndItem> hotelHeadLineInfoList = new ArrayList<HotelToOneEndItem>();

	public HotelHeadLineItem() {
		realServiceCode = "";
	}
}
