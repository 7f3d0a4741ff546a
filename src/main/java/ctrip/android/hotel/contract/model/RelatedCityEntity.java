/*
 * Describes one entry in a related-city list: a first-level group ID, address text, a description
 * index, a placeholder string, city and district IDs, a display name and an overseas flag, under
 * protobuf tags 1 to 8. isOversea defaults to false, so an entry reads as domestic until the flag
 * is set.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class RelatedCityEntity extends CtripBusinessBean implements Cloneable{

	/**
	 * Only clears the inherited realServiceCode; the IDs start at 0 and every string starts empty.
	 */
	public RelatedCityEntity(){
		super.realServiceCode = "";
	}

	/**
	 * 一级分组id
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 1 ,type = Datatype.INT32)
	public int subListType = 0;
	/**
	 * 地址信息
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 2 ,type = Datatype.STRING)
	public String pOIAddressInfo = "";
	/**
	 * 多语言化描述
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 3 ,type = Datatype.STRING)
	public String descriptionIndex = "";
	/**
	 * 占位
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 4 ,type = Datatype.STRING)
	public String placeHolder = "";
	/**
	 * 城市id
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 5 ,type = Datatype.INT32)
	public int cityID = 0;
	/**
	 * 行政区id
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 6 ,type = Datatype.INT32)
	public int districtID = 0;
	/**
	 * 名称
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 7 ,type = Datatype.STRING)
	public String name = "";
	/**
	 * 表示是否是海外,true表示海外
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 8 ,type = Datatype.BOOL)
	public boolean isOversea = false;
}
