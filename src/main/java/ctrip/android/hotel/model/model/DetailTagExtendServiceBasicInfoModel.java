/*
 * Holds the basic description of one extended service entry shown on a hotel detail page: an int
 * kind, a display name, an int map code, and nested parameter and extension models. Each field
 * carries a SerializeField index and a ProtoBufferField tag, and these pairs (index 0–4, tag 1–5)
 * must stay aligned with what the server sends. Both nested models start as empty instances rather
 * than null, although their SerializeType is NullableClass.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * 基础服务入参
 */
public class DetailTagExtendServiceBasicInfoModel extends CtripBusinessBean implements
		Cloneable {

	/**1：H5跳转类 ;2：Native控制类	 */
	@SerializeField(format = "1：H5跳转类 ;2：Native控制类", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int serviceType = 0;
	/**入口名称	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String serviceDisplayName = "";
	/**1 = 附近热卖酒店;2 = 特色酒店;3 = 同品牌酒店;4 = 比价入口 ;5 = 酒店问答                  	 */
	@SerializeField(format = "1 = 附近热卖酒店;2 = 特色酒店;3 = 同品牌酒店;4 = 比价入口 ;5 = 酒店问答                  ", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int serviceMap = 0;
	/**服务参数信息	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "ServiceParameter", type = SerializeType.NullableClass)
	@ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
	public ServiceParameterModel serviceParaModel = new ServiceParameterModel();

	/**服务扩展信息	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "ServiceExtendInformation", type = SerializeType.NullableClass)
	@ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE)
	public ServiceExtendInformationModel serviceExtendInfoModel = new ServiceExtendInformationModel();

	public DetailTagExtendServiceBasicInfoModel() {
		super();
		// Runs after super(), so it replaces any service code the base constructor set;
		// DetailTagHotelBasicInfoModel sets the same "15005003", which ties both beans to one
		// service.
		super.realServiceCode="15005003";
	}
}
