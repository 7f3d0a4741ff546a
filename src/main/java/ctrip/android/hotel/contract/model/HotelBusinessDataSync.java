/*
 * Describes one record of synchronized basic data, with each field annotated twice: once for a
 * positional serializer and once for protobuf. The SerializeField index runs 0 to 8 in declaration
 * order while the protobuf tag runs 1 to 9, so a field that is added or moved must keep both
 * sequences aligned. Only itemShortName and itemValue are marked require = false; every other
 * field is required by the positional serializer.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * 同步基础数据
 */
public class HotelBusinessDataSync extends CtripBusinessBean implements
		Cloneable {

    /**
     * itemKey and itemID use the Int10 serializer type, while dataVersion, dataFor and systemCode
     * use Int4, although all five are INT32 in protobuf.
     */
    @SerializeField(index = 0, length = 0, require = true, type = SerializeType.Int10)
    @ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int itemKey= 0;

    @SerializeField(index = 1, length = 0, require = true, type = SerializeType.Int10)
    @ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int itemID= 0;
	
    @SerializeField(index = 2, length = 0, require = true, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String itemName= "";
	
    @SerializeField(index = 3, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 4, type = Datatype.STRING, label = Label.OPTIONAL)
	public String itemShortName= "";
	
    @SerializeField(index = 4, length = 0, require = false, type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 5, type = Datatype.STRING, label = Label.OPTIONAL)
	public String itemValue= "";

    @SerializeField(index = 5, length = 0, require = true, type = SerializeType.Int4)
    @ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
	public int dataVersion= 0;

    /**
     * Defaults to the NULL constant rather than a Java null. The format string lists the server
     * values Add = 1, Delete = 2 and Modify = 4.
     */
    @SerializeField(index = 6, length = 0, require = true, type = SerializeType.Enum, serverType = "HotelBasicOperateType", format = "Add = 1 =新增;Delete = 2 = 删除;Modify = 4 = 更新")
    @ProtoBufferField(tag = 7, type = Datatype.ENUM, label = Label.OPTIONAL)
	public HotelBasicOperateTypeEnum operateType= HotelBasicOperateTypeEnum.NULL;

    @SerializeField(index = 7, length = 0, require = true, type = SerializeType.Int4)
    @ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
	public int dataFor= 0;

    @SerializeField(index = 8, length = 0, require = true, type = SerializeType.Int4, format = "12=ios;32=android ")
    @ProtoBufferField(tag = 9, type = Datatype.INT32, label = Label.OPTIONAL)
	public int systemCode= 0;

	/**
	 * Unlike most beans in this package, which leave realServiceCode empty, this one sets it to a
	 * fixed non-empty code; the fields keep their initializer defaults.
	 */
	public HotelBusinessDataSync() {
		super.realServiceCode = "15901901";
	}
}
