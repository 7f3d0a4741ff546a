/*
 * Carries the query for hotel pictures: a control bit map choosing the listing mode, a user ID, a
 * hotel ID, the client IP and a filter setting object. Each field has a SerializeField with index
 * 0 to 4 and a ProtoBufferField with tag 1 to 5, so each index is one less than its tag. For
 * SerializeField, only hotelId is marked require = false and typed Int10; the others are marked
 * required.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.BasicFilterSetting;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * The values listed for controlBitMap (1, 2 and 4) each sit in their own bit. For example, 1 | 4
 * gives 5, and 5 & 2 gives 0, which shows that 2 is not set. sortingInfoModel is declared
 * NullableClass but starts as a new BasicFilterSetting rather than null.
 */
public class HotelPictureSearchRequest extends CtripBusinessBean implements Cloneable {
	public HotelPictureSearchRequest() {
		// Stores the service code in the inherited realServiceCode field.
		super.realServiceCode = "15102202";
	}

	
	/** 
	 <p>1=用户查看酒店图片;2=我的图片列表;4=单酒店图片列表页<p>
	 */
	@SerializeField(format = ";1=用户查看酒店图片;2=我的图片列表;4=单酒店图片列表页", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int controlBitMap = 0;
	
	/** 
	 <p>用户ID<p><p><p>
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String uID = "";
	
	/** 
	 <p>酒店ID<p><p><p>
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 3, type = ProtoBufferField.Datatype.INT32)
	public int hotelId = 0;
	
	/** 
	 <p>客户端IP<p><p><p>
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String clientIP = "";
	
	/** 
	 <p>筛选条件<p><p><p>
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "BasicFilterSetting", type = SerializeType.NullableClass)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 5, type = ProtoBufferField.Datatype.MESSAGE)
	public BasicFilterSetting sortingInfoModel = new BasicFilterSetting();
}
