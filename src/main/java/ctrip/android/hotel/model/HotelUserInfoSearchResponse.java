/*
 * Holds the reply to a hotel user-info search. Each field carries both a SerializeField index and
 * a ProtoBufferField tag, so the object can be read from either layout. Here index n always pairs
 * with tag n+1.
 */
package ctrip.android.hotel.model;

import ctrip.android.hotel.contract.model.HotelCommentUsefulPushInformation;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelUserInfoSearchResponse  extends CtripBusinessBean implements Cloneable
{

	/**
	 * The format text lists result-code ranges, and 200 marks success. This is the only field
	 * marked require=true in the SerializeField layout.
	 */
	@SerializeField(format="200 = 数据返回成功;100~199 = 无评分数据;300~399 = SOA超时或异常;400`499 = 客户端参数不合法;500~599 = 服务超时或异常",index=0,length=0,require=true,serverType="",type=SerializeType.Int4)
	@ProtoBufferField(tag = 1,label = Label.OPTIONAL,type = Datatype.INT32)
	public int result = 0;

	@SerializeField(format="",index=1,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 2,label = Label.OPTIONAL,type = Datatype.STRING)
	public String resultMessage = "";

	/**
	 * Starts as an empty instance rather than null, and is declared as a NullableClass in the
	 * SerializeField layout.
	 */
	@SerializeField(format="",index=2,length=0,require=false,serverType="HotelCommentUsefulPushInformation",type=SerializeType.NullableClass)
	@ProtoBufferField(tag = 3,label = Label.OPTIONAL,type = Datatype.MESSAGE)
	public HotelCommentUsefulPushInformation commentUsefulPushInfoModel = new HotelCommentUsefulPushInformation();

	/**
	 * Defaults to 0 until a reply is decoded into it.
	 */
	@SerializeField(format=";",index=3,length=0,require=false,serverType="",type=SerializeType.Int10)
	@ProtoBufferField(tag = 4,label = Label.OPTIONAL,type = Datatype.INT32)
	public int waitCommentOrderCount = 0;

	
	/**
	 * Every construction stamps the inherited realServiceCode with this fixed code.
	 */
	public HotelUserInfoSearchResponse() {
		this.realServiceCode = "15006501";
	}
	
}
