/*
 * Carries the reply of a hotel picture search. The reply holds a result code, a message, a hotel
 * count and a list of hotels with their pictures. Each public field is mapped twice: a
 * SerializeField index for the business serializer and a ProtoBufferField tag for protobuf
 * encoding. The constructor only fixes the service code, and every field starts at its declared
 * default.
 */
package ctrip.android.hotel.model;

import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * The serializer index and the protobuf tag are offset by one for every field: index 0 pairs with
 * tag 1, and index 3 pairs with tag 4.
 */
public class HotelPictureSearchResponse extends ctrip.business.CtripBusinessBean implements Cloneable {

    // 200 = 数据返回成功;101=Token验证不合法;102=本次绑定的图片数据超上限(每次9张）;103=图片Url路径不合法(CustomHotel);300~399 = SOA超时或异常;400`499 = 客户端参数不合法;500~599 = 服务超时或异常
    //result : 0
    @ctrip.business.handle.annotation.SerializeField(index = 0, type = ctrip.business.handle.annotation.SerializeType.Int4, format = "200 = 数据返回成功;101=Token验证不合法;102=本次绑定的图片数据超上限(每次9张）;103=图片Url路径不合法(CustomHotel);300~399 = SOA超时或异常;400`499 = 客户端参数不合法;500~599 = 服务超时或异常", length = 0, require = true, serverType = "")
 	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int result = 0;

    /**
     * Only this field is marked require = false and Dynamic. The other three are required, and
     * result and hotelTotalCount use fixed integer types (Int4 and Int10).
     */
    @ctrip.business.handle.annotation.SerializeField(index = 1, type = ctrip.business.handle.annotation.SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
 	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String resultMessage = "";

    //hotelTotalCount : 0
    @ctrip.business.handle.annotation.SerializeField(index = 2, type = ctrip.business.handle.annotation.SerializeType.Int10, format = "", length = 0, require = true, serverType = "")
 	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
	public int hotelTotalCount = 0;

    //hotellnfoPrictureList : hotels with their pictures
    @ctrip.business.handle.annotation.SerializeField(index = 3, type = ctrip.business.handle.annotation.SerializeType.List, format = "", length = 0, require = true, serverType = "HotelInfoPricture")
 	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 4, type = ProtoBufferField.Datatype.MESSAGE)
	public java.util.ArrayList<ctrip.android.hotel.model.model.HotelInfoPrictureModel> hotellnfoPrictureList = new java.util.ArrayList<>();

	/**
	 * A new instance has result 0, an empty message, a count of 0 and a non-null empty list, so
	 * readers can iterate the list without a null check.
	 */
	public HotelPictureSearchResponse(){
		// Stores a fixed code in the inherited realServiceCode field; this value is the only state
		// the constructor sets.
		super.realServiceCode = "15102202";
	}
}
