/*
 * Describes one banner as five optional protobuf strings: a caption plus separate image and jump
 * URLs for inland and overseas use, so a caller picks the pair for its region. Each string starts
 * empty rather than null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * banner 信息
 */
public class HotelBusinessBanner extends CtripBusinessBean implements
		Cloneable {

	/**
	 * 文案描述
	 */
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String name= "";
	
	/**
	 * 国内用的图
	 */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String photoUrlInland= "";
	
	/**
	 * 海外用的图
	 */
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String photoUrlOverSea= "";
	
	/**
	 * 国内跳转URL
	 */
	@ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String jumpUrlInland= "";
	
	/**
	 * 海外跳转URL
	 */
	@ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String jumpUrlOverSea= "";

	/**
	 * Sets the inherited realServiceCode to an empty string, unlike the beans in this package that
	 * assign a numeric code string.
	 */
	public HotelBusinessBanner() {
		super.realServiceCode = "";
	}
}
