/*
 * Groups purchase notices under one topic: a single topic string and a repeated list of content
 * strings (tag 2), kept in order. Both fields start non-null, so an item with no content has an
 * empty list.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelStoreProductPurchaseNoticeItem extends CtripBusinessBean implements Cloneable{
	/* 主题*/
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String noticeTopic = "";
	
	/* 内容*/
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.REPEATED)
	public ArrayList<String> noticeItemList = new ArrayList<String>();
	
	public HotelStoreProductPurchaseNoticeItem() {
		super.realServiceCode = "";
	}
}
