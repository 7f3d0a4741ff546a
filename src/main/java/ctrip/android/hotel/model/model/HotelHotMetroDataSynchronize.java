/*
 * Describes one synchronized landmark record within a city, with ids, a code, names in several
 * forms, an index, a version, a change type, flags, coordinates and a hot-flag decimal. Each field
 * maps by a zero-based SerializeField index and by a protobuf tag one higher, and all fifteen are
 * marked required. The constructor sets a fixed non-empty realServiceCode.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelHotMetroDataSynchronize extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, require = true, type = SerializeType.Int10)
	@ProtoBufferField(tag=1,type= Datatype.INT32,label=Label.OPTIONAL)
	public int cityID = 0;

	@SerializeField(index = 1, require = true, type = SerializeType.Int10)
	@ProtoBufferField(tag=2,type= Datatype.INT32,label=Label.OPTIONAL)
	public int landmarkId = 0;

	/**
	 * A fixed-length Default string of length 8 with serverType String.
	 */
	@SerializeField(index = 2,length=8, require = true, serverType = "String", type = SerializeType.Default)
	@ProtoBufferField(tag=3,type= Datatype.STRING,label=Label.OPTIONAL)
	public String landmarkCode = "";

	@SerializeField(index = 3, require = true, type = SerializeType.Int4)
	@ProtoBufferField(tag=4,type= Datatype.INT32,label=Label.OPTIONAL)
	public int landmarkIndex = 0;

	@SerializeField(index = 4, require = true, type = SerializeType.Dynamic)
	@ProtoBufferField(tag=5,type= Datatype.STRING,label=Label.OPTIONAL)
	public String landmarkName = "";

	@SerializeField(index = 5, require = true, type = SerializeType.Dynamic)
	@ProtoBufferField(tag=6,type= Datatype.STRING,label=Label.OPTIONAL)
	public String landmarkNamePY = "";

	@SerializeField(index = 6, length = 16, require = true, type = SerializeType.Default)
	@ProtoBufferField(tag=7,type= Datatype.STRING,label=Label.OPTIONAL)
	public String landmarkNameJP = "";

	/**
	 * Its length of 1 sizes it for a single character.
	 */
	@SerializeField(index = 7, length = 1, require = true, type = SerializeType.Default)
	@ProtoBufferField(tag=8,type= Datatype.STRING,label=Label.OPTIONAL)
	public String firstLetter = "";

	@SerializeField(index = 8, require = true, type = SerializeType.Int4)
	@ProtoBufferField(tag=9,type= Datatype.INT32,label=Label.OPTIONAL)
	public int dataVersion = 0;

	/**
	 * Uses the same add, delete and modify codes (1, 2 and 4) as HotelHotDataSynchronize.
	 */
	@SerializeField(index = 9,format = "1 = Add;2 = Delete;4 = Modify", require = true, type = SerializeType.Int4)
	@ProtoBufferField(tag=10,type= Datatype.INT32,label=Label.OPTIONAL)
	public int operateType = 0;

	/**
	 * The format names 256 as the hot marker. This code is typed Int10, while the other codes in
	 * this class use Int4.
	 */
	@SerializeField(index = 10,format = "256 = 表示热门", require = true, type = SerializeType.Int10)
	@ProtoBufferField(tag=11,type= Datatype.INT32,label=Label.OPTIONAL)
	public int flag = 0;

	@SerializeField(index = 11, require = true, type = SerializeType.Int4)
	@ProtoBufferField(tag=12,type= Datatype.INT32,label=Label.OPTIONAL)
	public int weightFlag = 0;

	/**
	 * A decimal stored as a string with default "0.0". The pattern #.###### keeps up to six
	 * fraction digits, so 31.2304167 would appear as 31.230417.
	 */
	@SerializeField(index = 12, length = 16, require = true, type = SerializeType.Decimal, serverType = "decimal", format = "#.######")
	@ProtoBufferField(tag=13,type= Datatype.STRING,label=Label.OPTIONAL)
	public String latitude = "0.0";

	/**
	 * Uses the same length, type and pattern as latitude.
	 */
	@SerializeField(index = 13, length = 16, require = true, type = SerializeType.Decimal, serverType = "decimal", format = "#.######")
	@ProtoBufferField(tag=14,type= Datatype.STRING,label=Label.OPTIONAL)
	public String longitude = "0.0";

	/**
	 * Uses the same pattern and length 18 as hotFlag in HotelHotDataSynchronize, with eleven fixed
	 * fraction digits.
	 */
	@SerializeField(index = 14, length = 18, require = true, type = SerializeType.Decimal, serverType = "decimal", format = "#0.00000000000")
	@ProtoBufferField(tag=15,type= Datatype.STRING,label=Label.OPTIONAL)
	public String hotFlag = "0.0";


	public HotelHotMetroDataSynchronize() {
		realServiceCode = "15902201";
	}
}
