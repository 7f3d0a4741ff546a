/*
 * Describes an administrative location: city and district as int IDs with their names, plus
 * province and country names and an int country type, all under protobuf tags 1 to 7. IDs default
 * to 0 and names to empty strings. Reading a field alone therefore cannot tell an unset value from
 * an explicit 0 or empty one.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class RegionInformation extends CtripBusinessBean implements Cloneable{

	public RegionInformation(){
		super.realServiceCode = "";
	}

	/**
	 * ID-城市
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 1 ,type = Datatype.INT32)
	public int cityID = 0;
	/**
	 * 行政区ID
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 2 ,type = Datatype.INT32)
	public int districtID = 0;
	/**
	 * 城市名称
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 3 ,type = Datatype.STRING)
	public String cityName = "";
	/**
	 * 行政区名称
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 4 ,type = Datatype.STRING)
	public String districtName = "";
	/**
	 * 省名称
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 5 ,type = Datatype.STRING)
	public String provinceName = "";
	/**
	 * 国家名称
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 6 ,type = Datatype.STRING)
	public String countryName = "";
	/**
	 * 国家类型
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 7 ,type = Datatype.INT32)
	public int countryType = 0;
}
