/*
 * Describes one option in the hotel error-report list: an int key, display content and a jump URL.
 * The key's format text lists five values, 1 to 5, covering a wrong name, address or phone, a
 * closed hotel, and adding information.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 酒店纠错data中option类
 */
public class HotelInfoCorrectOptionItemModel extends CtripBusinessBean implements Cloneable {
	/**
	 * key
	 */
	@SerializeField(format = "1 = 酒店名有误;2 = 酒店地址有误         3 = 酒店电话有误        4 = 酒店已停业          5 = 我要补充", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int key = 0;

	/**
	 * 内容
	 */
	@SerializeField(format = "内容", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String content = "";

	/**
	 * 跳转Url
	 */
	@SerializeField(format = "跳转Url", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
	public String jumpUrl = "";

	/**
	 * key starts at 0, which is not among the five listed values, until it is assigned. Only key
	 * is marked require = true; content and jumpUrl are optional and start as empty strings.
	 */
	public HotelInfoCorrectOptionItemModel() {
		// Assigns the inherited realServiceCode before any field is read.
		super.realServiceCode = "17690001";
	}

}
