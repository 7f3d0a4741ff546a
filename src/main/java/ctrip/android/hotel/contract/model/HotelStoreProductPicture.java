/*
 * Holds a product's picture addresses as a repeated string field (tag 1), kept in list order. A
 * new instance starts with an empty list rather than null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelStoreProductPicture extends CtripBusinessBean implements Cloneable{
	/* 原始图片地址*/
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.REPEATED)
	public ArrayList<String> oriPictureList = new ArrayList<String>();
	
	public HotelStoreProductPicture() {
		super.realServiceCode = "";
	}
}
