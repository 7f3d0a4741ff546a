/*
 * Gives the administrative place a destination keyword belongs to: city, district, state or
 * province, and country, each with an ID and Chinese and English names. It also holds a hotel
 * count, display text and a time zone. isBelongToDistrict tells which level the keyword belongs
 * to: 0 means the city and 1 means the district named by districtID, districtName and
 * districtNameEn.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * Every field is require=false and defaults to 0 or an empty string, so the field value alone
 * cannot tell a zero ID from an absent one. Indexes 0 to 17 match tags 1 to 18 minus one.
 * overseaHotelDesp, at tag 19, has only a protobuf annotation and holds a comma-separated list of
 * hidden city names under an overseas district. timeZone is a whole number of hours, so an offset
 * of 5.5 hours cannot be stored exactly. hotelCount is the number, and hotelCountText is its
 * localized label, such as "2311 hotels".
 */
public class DestRegionInfoModel extends CtripBusinessBean implements Cloneable{

	/**
	 * displayText and displayEText hold the final names to show, apart from the separate city,
	 * district and country names.
	 */
	public DestRegionInfoModel(){
		super();
		// Same code as the keyword models that embed this region.
		super.realServiceCode = "17000703";
	}
	//城市ID
	@SerializeField(format="",index=0,length=0,require=false,serverType="",type=SerializeType.Int10)
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int cityID = 0;
	//城市中文名称（北京）
	@SerializeField(format="",index=1,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cityName = "";
	//城市英文名称（beijing)
	@SerializeField(format="",index=2,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String cityNameEn = "";
	//是否从属于行政区0：不从属（关键字属于城市）1：从属（关键字属于行政区）
	@SerializeField(format="",index=3,length=0,require=false,serverType="",type=SerializeType.Int4)
	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int isBelongToDistrict = 0;
	//行政区ID
	@SerializeField(format="",index=4,length=0,require=false,serverType="",type=SerializeType.Int10)
	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
	public int districtID = 0;
	//行政区中文名称（朝阳）
	@SerializeField(format="",index=5,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String districtName = "";
	//行政区英文名称
	@SerializeField(format="",index=6,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String districtNameEn = "";
	//酒店数量
	@SerializeField(format="",index=7,length=0,require=false,serverType="",type=SerializeType.Int10)
	@ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
	public int hotelCount = 0;
	//酒店数量本地化文本（2311家酒店）
	@SerializeField(format="",index=8,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 9, type = Datatype.STRING, label = Label.OPTIONAL)
	public String hotelCountText = "";
	//中文州份名
	@SerializeField(format="",index=9,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 10, type = Datatype.STRING, label = Label.OPTIONAL)
	public String stateName = "";
	//州份英文名
	@SerializeField(format="",index=10,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 11, type = Datatype.STRING, label = Label.OPTIONAL)
	public String stateEName = "";
	//关键字所在国家ID
	@SerializeField(format="",index=11,length=0,require=false,serverType="",type=SerializeType.Int10)
	@ProtoBufferField(tag = 12, type = Datatype.INT32, label = Label.OPTIONAL)
	public int countryID = 0;
	//关键字所在国家中文名称
	@SerializeField(format="",index=12,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 13, type = Datatype.STRING, label = Label.OPTIONAL)
	public String countryName = "";
	//关键字所在国家英文名称
	@SerializeField(format="",index=13,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 14, type = Datatype.STRING, label = Label.OPTIONAL)
	public String countryEName = "";
	//最终显示名称
	@SerializeField(format="",index=14,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 15, type = Datatype.STRING, label = Label.OPTIONAL)
	public String displayText = "";
	//最终显示名称英文版
	@SerializeField(format="",index=15,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 16, type = Datatype.STRING, label = Label.OPTIONAL)
	public String displayEText = "";
	//时区(小时)
	@SerializeField(format="",index=16,length=0,require=false,serverType="",type=SerializeType.Int10)
	@ProtoBufferField(tag = 17, type = Datatype.INT32, label = Label.OPTIONAL)
	public int timeZone = 0;
	//所在省/州ID
	@SerializeField(format="",index=17,length=0,require=false,serverType="",type=SerializeType.Int10)
	@ProtoBufferField(tag = 18, type = Datatype.INT32, label = Label.OPTIONAL)
	public int provinceId = 0;
	//海外酒店字段，表示行政区下的海外隐藏城市名称，逗号分隔(e.g. bali、kuta,seminyak,sanur,nusa dua,ubud)
	@ProtoBufferField(tag = 19, type = Datatype.STRING, label = Label.OPTIONAL)
	public String overseaHotelDesp = "";

}
