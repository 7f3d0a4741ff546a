/*
 * Holds one region record: numeric city and district IDs, the city, district, province and country
 * names, and a countryType code whose own format string reads 1 for domestic and 2 for overseas.
 * Each field carries two mappings: a positional SerializeField index from 0 to 6 and a protobuf
 * tag from 1 to 7. Each tag is always its index plus one, so a new field must extend both
 * sequences without reusing a number. Every field starts non-null, with strings empty and integers
 * 0, so a countryType of 0 matches neither listed value.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 *
 * 区域信息实体
 * 
 */
@SuppressWarnings("serial")
public class RegionInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 城市ID
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int cityID = 0;

	/**
	 * 商圈ID
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.INT32)
	public int districtID = 0;

	/**
	 * 城市名称
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String cityName = "";

	/**
	 * 商圈名称
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String districtName = "";

	/**
	 * 省份名称
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.STRING)
	public String provinceName = "";

	/**
	 * 国家名称
	 */
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.STRING)
	public String countryName = "";

	/**
	 * 国家类型 1 国内 2 国外
	 */
	@SerializeField(format = " 1：国内 2：国外 ", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.INT32)
	public int countryType = 0;

	/**
	 * Sets the inherited realServiceCode on every new instance, including one left at all
	 * defaults. UnifyPortolEntityModel assigns the identical string, so this code alone does not
	 * tell the two types apart.
	 */
	public RegionInformationModel() {
		super.realServiceCode = "15100102";
	}
}
