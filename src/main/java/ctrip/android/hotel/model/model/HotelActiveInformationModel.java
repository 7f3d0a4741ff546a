/*
 * Holds changeable hotel details: a star-level enum, a license flag, a coordinate list, opening
 * and renovation years, a facility bitmask and several display strings. Fields at SerializeField
 * index 0–8 have both annotations, while headLineStr onward has protobuf tags only. Tag 13 is not
 * used; superStar is tag 14. The year fields are Date in the serialize format but STRING in
 * protobuf. For example, facilityBitMap 6 is 2 + 4, which selects the second and third entries in
 * its format list; the largest listed flag, 8388608, is 2 to the power 23 and fits in an int32.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
import ctrip.android.hotel.contract.model.HotelStarTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/** 酒店动态信息	 */
public class HotelActiveInformationModel extends CtripBusinessBean implements
		Cloneable {

	/**酒店星级	 */
	@SerializeField(format = "0=Level0=无星级;1=Level1=经济型;2=Level2=经济型;3=Level3=舒适型;4=Level4=高档型;5=Level5=豪华型", index = 0, length = 0, require = true, serverType = "HotelStarType", type = SerializeType.Enum)
	@ProtoBufferField(tag = 1, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.ENUM)
	public HotelStarTypeEnum starEType = HotelStarTypeEnum.NULL;
	/**是否有酒店经营执照	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	@ProtoBufferField(tag = 2, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL)
	public boolean isLicenseStar = false;
	/**地址坐标	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "BasicCoordinate", type = SerializeType.List)
	@ProtoBufferField(tag = 3, label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<BasicCoordinateModel> coordinateItemList = new ArrayList<BasicCoordinateModel>();
	/**建成年份	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Date)
	@ProtoBufferField(tag = 4, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String openYear = "";
	/**装修年份	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Date)
	@ProtoBufferField(tag = 5, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String fitmentYear = "";
	/**酒店设施30 信息	 */
	@SerializeField(format = "1 = 提供有线上网;;2 = 提供公共区域Wifi;;4 = 提供停车场;;8 = 提供餐厅;;16 = 提供游泳池;;32 = 提供健身房;;64 = 提供穿梭机场班车;;128 = 提供会议室;;256 = 提供班车服务;;512 = 提供24小时前台服务;;1024 = 提供给行李寄存;;2048 = 提供SPA;;4096 = 提供收费停车场;8192 = 提供免费停车场               16384 = 免费瓶装水;32768 = 免费洗漱用品;65536 = 免费地图;131072 = 24小时热水;262144 = 吹风机;524288 = 叫醒服务;1048576 = 无烟房                    2097152 = 独立卫生间                 4194304 = 接机站服务            8388608 = 接机服务         ;;", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	@ProtoBufferField(tag = 6, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int facilityBitMap = 0;
	/**搜搜M 端Url	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 7, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String sosoUrl = "";
	/**设施标签拼装内容	 */
	@SerializeField(format = ";", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 8, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String facilitys = "";
	/**PM2.5 信息文本	 */
	@SerializeField(format = ";", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 9, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String PM25Str = "";
	/**最新点评文本	 */
	@ProtoBufferField(tag = 10, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String headLineStr = "";
	/**家庭房类型ID	 */
	@ProtoBufferField(tag = 11, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int roomID = 0;
	/**家庭房推荐百分比	 */
	@ProtoBufferField(tag = 12, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING)
	public String familyRecoPercent = "";
	/**是否是超星级酒店	 */
	@ProtoBufferField(tag = 14, label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32)
	public int superStar = 0;
	

	public HotelActiveInformationModel() {
		super();
		// Sets service code "15100202", shared with the facility and feature beans. Field
		// initializers run before this body, so a new instance starts with starEType as
		// HotelStarTypeEnum.NULL, an empty coordinate list rather than null, 0 for each int, and
		// empty strings. Code that reads a fresh or partly filled bean therefore needs no null
		// checks unless a decoder stores null.
		super.realServiceCode = "15100202";
	}
}
