/*
 * Holds one record of twenty-three public fields, twelve ints and eleven strings, whose wire
 * layout is given only by annotations, not by methods. Each field carries a ProtoBufferField tag
 * for protobuf encoding. The first twenty fields also carry a SerializeField entry with an index,
 * a serializer type (Int4, Int10 or Dynamic) and a required flag. No method reads or writes the
 * fields, so callers assign the public fields directly. The only behaviour is the constructor,
 * which stamps the inherited service code with this class's fixed code string.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * For the first twenty fields the SerializeField index is always one less than the protobuf tag;
 * for example, hotelName has index 8 and tag 9, so adding or reordering a field means changing
 * both numbers together. Among the annotated fields, only medalType and sellerShowUrl are marked
 * require = false. The last three fields, hotelENName, zoneId and hotelLocalLanguageAddress, have
 * tags 21 to 23 but no SerializeField, so they appear only in the protobuf layout. Every int
 * starts at 0 and every string at an empty string, so a fresh instance holds no null strings; 0 is
 * not among the listed hotelDataType codes 1 to 3.
 */
public class HotelBasicInfoEntityModel extends CtripBusinessBean implements
		Cloneable {

	// 1 = 国内酒店;;2 = 海外酒店;;3 = 台湾酒店
	@SerializeField(format = "1 = 国内酒店;;2 = 海外酒店;;3 = 台湾酒店", index = 0, length = 0, serverType = "", type = SerializeType.Int4, require = true)
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 1)
	public int hotelDataType = 0;
	// 0 = 普通酒店;;1 = 惠选酒店;;2 = 团购酒店;;5 = GHI酒店
	@SerializeField(format = "0 = 普通酒店;;1 = 惠选酒店;;2 = 团购酒店;;5 = GHI酒店", index = 1, length = 0, serverType = "", type = SerializeType.Int4, require = true)
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 2)
	public int hotelAdditionalType = 0;
	// 酒店ID
	@SerializeField(format = "", index = 2, length = 0, serverType = "", type = SerializeType.Int10, require = true)
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 3)
	public int hotelID = 0;
	// 城市ID
	@SerializeField(format = "", index = 3, length = 0, serverType = "", type = SerializeType.Int10, require = true)
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 4)
	public int cityID = 0;
	// 商品ID
	@SerializeField(format = "", index = 4, length = 0, serverType = "", type = SerializeType.Int10, require = true)
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 5)
	public int productID = 0;
	// 酒店Id掩码
	@SerializeField(format = "", index = 5, length = 0, serverType = "", type = SerializeType.Int10, require = true)
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 6)
	public int maskedHotelID = 0;
	// 合并后母酒店Id
	@SerializeField(format = "", index = 6, length = 0, serverType = "", type = SerializeType.Int10, require = true)
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 7)
	public int masterHotelID = 0;
	// 品牌ID
	@SerializeField(format = "", index = 7, length = 0, serverType = "", type = SerializeType.Int10, require = true)
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 8)
	public int brandID = 0;
	// 酒店名称
	@SerializeField(format = "", index = 8, length = 0, serverType = "", type = SerializeType.Dynamic, require = true)
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 9)
	public String hotelName = "";
	// 酒店短名称
	@SerializeField(format = "", index = 9, length = 0, serverType = "", type = SerializeType.Dynamic, require = true)
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 10)
	public String hotelShortName = "";
	// 酒店图片
	@SerializeField(format = "", index = 10, length = 0, serverType = "", type = SerializeType.Dynamic, require = true)
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 11)
	public String hotelURL = "";
	// 酒店大图
	@SerializeField(format = "", index = 11, length = 0, serverType = "", type = SerializeType.Dynamic, require = true)
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 12)
	public String hotelBigURL = "";
	// 酒店地址
	@SerializeField(format = "", index = 12, length = 0, serverType = "", type = SerializeType.Dynamic, require = true)
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 13)
	public String hotelAddress = "";
	// 地图图片
	@SerializeField(format = "", index = 13, length = 0, serverType = "", type = SerializeType.Dynamic, require = true)
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 14)
	public String hotelMapURL = "";
	// 行政区名称
	@SerializeField(format = "", index = 14, length = 0, serverType = "", type = SerializeType.Dynamic, require = true)
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 15)
	public String zoneName = "";
	// 商圈名称
	@SerializeField(format = "", index = 15, length = 0, serverType = "", type = SerializeType.Dynamic, require = true)
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 16)
	public String locationName = "";
	// 时区
	@SerializeField(format = "", index = 16, length = 0, serverType = "", type = SerializeType.Int10, require = true)
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 17)
	public int timeZone = 0;
	// 11 = 供应商蓝牌;;12 = 供应商银牌;;13 = 供应商金牌;;14 = 供应商特牌;;21 = 直采蓝牌;22 =
	// 直采银牌;;23 = 直采金牌;;24 = 直采特牌;
	@SerializeField(format = "11 = 供应商蓝牌;;12 = 供应商银牌;;13 = 供应商金牌;;14 = 供应商特牌;;21 = 直采蓝牌;22 = 直采银牌;;23 = 直采金牌;;24 = 直采特牌;", index = 17, length = 0, serverType = "", type = SerializeType.Int4, require = false)
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 18)
	public int medalType = 0;
	// 销售地址
	@SerializeField(format = "", index = 18, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 19)
	public String sellerShowUrl = "";
	// 酒店数据来源
	@SerializeField(format = "", index = 19, length = 0, serverType = "", type = SerializeType.Int10, require = true)
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 20)
	public int hotelSourceType = 0;
	// 酒店英文名
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 21)
	public String hotelENName = "";
	// 行政区id
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.INT32, tag = 22)
	public int zoneId = 0;
	// 酒店本地语言地址
	@ProtoBufferField(label = Label.OPTIONAL, type = Datatype.STRING, tag = 23)
	public String hotelLocalLanguageAddress = "";

	/**
	 * Leaves every field at its declared default and changes only the inherited service code, so
	 * all field values come from later assignment.
	 */
	public HotelBasicInfoEntityModel() {
		// Sets realServiceCode on the base bean to this class's fixed code;
		// HotelBasicInformationModel sets a different code, although many of its field names match
		// these.
		super.realServiceCode = "15100202";
	}
}
