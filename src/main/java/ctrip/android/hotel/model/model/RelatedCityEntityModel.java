/*
 * Describes a related city entry. It has a listType code (1 POI correction, 2 cross-city, 3
 * cross-district, per its format string) with its display texts, then a target given by city and
 * district IDs, a name and an overseas flag. Only the first four fields carry SerializeField as
 * well as a protobuf tag, and all four are marked require = false. cityID, districtID, name and
 * isOverSea have protobuf tags 5 to 8 alone. Defaults are 0, empty strings and false, so a
 * listType of 0 matches none of the listed kinds.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 关联城市实体类
 * 
 */
@SuppressWarnings("serial")
public class RelatedCityEntityModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 关联城市列表类型 1 POI纠错； 2 跨城市 3 跨商业区；
	 */
	@SerializeField(format = "1 = POI纠错;2 = 跨城市;3 = 跨商业区", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int listType = 0;

	/**
	 * POI纠错文案
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String pOIAddressInfo = "";

	/**
	 * 描述（如：从多少km 跳转）
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.STRING)
	public String descriptionIndex = "";

	/**
	 * 占位文案
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String placeHolder = "";

	/**
	 * 城市ID
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.INT32)
	public int cityID = 0;

	/**
	 * 商圈ID
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 6, type = ProtoBufferField.Datatype.INT32)
	public int districtID = 0;

	/**
	 * 城市名
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 7, type = ProtoBufferField.Datatype.STRING)
	public String name = "";

	/**
	 * 是否海外
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 8, type = ProtoBufferField.Datatype.BOOL)
	public boolean isOverSea = false;

	/**
	 * Assigns the inherited realServiceCode in the only constructor, so it holds for every
	 * instance. No other model class alongside it sets this string.
	 */
	public RelatedCityEntityModel() {
		super.realServiceCode = "17100101";
	}
}
