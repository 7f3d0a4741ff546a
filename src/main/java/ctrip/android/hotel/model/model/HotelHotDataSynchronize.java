/*
 * Describes one synchronized hot-data record for a city, with ids, names in several forms, a
 * level, category and change codes, a version, flags and a value. Each field maps by a zero-based
 * SerializeField index and by a protobuf tag one higher, and all thirteen are marked required. The
 * constructor sets a fixed non-empty realServiceCode.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelHotDataSynchronize extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, require = true, type = SerializeType.Int10)
	@ProtoBufferField(tag=1,type= Datatype.INT32,label=Label.OPTIONAL)
	public int cityId = 0;

	@SerializeField(index = 1, require = true, type = SerializeType.Int10)
	@ProtoBufferField(tag=2,type= Datatype.INT32,label=Label.OPTIONAL)
	public int hotDataId = 0;

	@SerializeField(index = 2, require = true, type = SerializeType.Dynamic)
	@ProtoBufferField(tag=3,type= Datatype.STRING,label=Label.OPTIONAL)
	public String hotDataName = "";

	@SerializeField(index = 3, require = true, type = SerializeType.Dynamic)
	@ProtoBufferField(tag=4,type= Datatype.STRING,label=Label.OPTIONAL)
	public String hotDataNamePY = "";

	/**
	 * This is a fixed-length Default field of length 16 with serverType String, unlike the Dynamic
	 * name fields above it.
	 */
	@SerializeField(index = 4, length = 16, require = true, serverType = "String", type = SerializeType.Default)
	@ProtoBufferField(tag=5,type= Datatype.STRING,label=Label.OPTIONAL)
	public String hotDataNameJP = "";

	@SerializeField(index = 5, require = true, type = SerializeType.Int4)
	@ProtoBufferField(tag=6,type= Datatype.INT32,label=Label.OPTIONAL)
	public int hotLevel = 0;

	/**
	 * The format lists eight category codes: metro line, hotel brand, district, business area,
	 * airport or station, brand category, theme and group. Each code is a distinct power of two
	 * from 1 to 128, so each occupies its own bit.
	 */
	@SerializeField(index = 6, require = true, type = SerializeType.Int4,format = "1 = 地铁线;2 = 酒店品牌 ;4 = 行政区;8 = 商业区 ;16 = 机场车站;32 = 品牌分类;64 = 主题;128=集团")
	@ProtoBufferField(tag=7,type= Datatype.INT32,label=Label.OPTIONAL)
	public int dataFor = 0;


	/**
	 * Per the format attribute, codes 1, 2 and 4 stand for add, delete and modify.
	 */
	@SerializeField(index = 7, require = true, type = SerializeType.Int4,  format = "1 = Add;2 = Delete;4 = Modify")
	@ProtoBufferField(tag=8,type= Datatype.INT32,label=Label.OPTIONAL)
	public int operateType = 0;

	@SerializeField(index = 8, require = true, type = SerializeType.Int4)
	@ProtoBufferField(tag=9,type= Datatype.INT32,label=Label.OPTIONAL)
	public int dataVersion = 0;

	@SerializeField(index = 9, require = true, type = SerializeType.Int4,format = "2 = 快捷酒店;")
	@ProtoBufferField(tag=10,type= Datatype.INT32,label=Label.OPTIONAL)
	public int flag = 0;

	/**
	 * A decimal kept as a string that starts at "0.0", so it always holds a parseable number. The
	 * pattern #0.00000000000 gives at least one integer digit and eleven fraction digits, so 0.5
	 * would appear as 0.50000000000.
	 */
	@SerializeField(index = 10, length = 18, require = true, serverType = "Decimal", type = SerializeType.Decimal, format = "#0.00000000000")
	@ProtoBufferField(tag=11,type= Datatype.STRING,label=Label.OPTIONAL)
	public String hotFlag = "0.0";

	@SerializeField(index = 11, require = true, type = SerializeType.Int10)
	@ProtoBufferField(tag=12,type= Datatype.INT32,label=Label.OPTIONAL)
	public int parentID = 0;

	@SerializeField(index = 12, require = true, type = SerializeType.Dynamic)
	@ProtoBufferField(tag=13,type= Datatype.STRING,label=Label.OPTIONAL)
	public String hotDataValue = "";


	public HotelHotDataSynchronize() {
		realServiceCode = "15902101";
	}
}
