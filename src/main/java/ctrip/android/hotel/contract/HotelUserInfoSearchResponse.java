/*
 * Holds the reply to a user-info search: a status code, its message, a nested push-information
 * object and a count of orders awaiting comment. Each field carries two annotations, one giving
 * its index and type for the SerializeField codec and one giving its protobuf tag. The indexes 0
 * to 3 and the tags 1 to 4 follow the same order, so a new field should extend both sequences
 * together.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.HotelCommentUsefulPushInformation;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelUserInfoSearchResponse extends CtripBusinessBean implements Cloneable{
	public HotelUserInfoSearchResponse(){
		super.realServiceCode = "15006501";
	}
	
	/**
	 * This is the only field marked required. Its format text groups the codes: 200 means data
	 * returned, 100–199 no score data, 300–399 an SOA timeout or error, 400–499 bad client
	 * parameters, and 500–599 a service timeout or error. For example, 404 falls in the
	 * client-parameter range.
	 */
	@SerializeField(
		index =0,
		length =0,
		type =SerializeType.Int4,
		serverType ="",
		require = true,
		format = "200 = 数据返回成功;100~199 = 无评分数据;300~399 = SOA超时或异常;400`499 = 客户端参数不合法;500~599 = 服务超时或异常"
	)
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT32,
		tag = 1
	)
	
	public int result = 0;
	
	@SerializeField(
		index =1,
		length =0,
		type =SerializeType.Dynamic,
		serverType ="",
		require = false,
		format = ""
	)
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.STRING,
		tag = 2
	)
	
	public String resultMessage = "";
	
	/**
	 * Starts as an empty object rather than null, even though its SerializeField type is
	 * NullableClass.
	 */
	@SerializeField(
		index =2,
		length =0,
		type =SerializeType.NullableClass,
		serverType ="HotelCommentUsefulPushInformation",
		require = false,
		format = ""
	)
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.MESSAGE,
		tag = 3
	)
	
	public HotelCommentUsefulPushInformation commentUsefulPushInfoModel = new HotelCommentUsefulPushInformation();
	
	@SerializeField(
		index =3,
		length =0,
		type =SerializeType.Int10,
		serverType ="",
		require = false,
		format = ";"
	)
	@ProtoBufferField(
		label =ProtoBufferField.Label.OPTIONAL,
		type =ProtoBufferField.Datatype.INT32,
		tag = 4
	)
	
	public int waitCommentOrderCount = 0;
	
}
