/*
 * Carries a located position for a search: a text description, a coordinate, a radius and the
 * keyword the position resolves to. All six fields are require=true. coordinateInfoModel is built
 * at once, so it is not null on a new instance, even though its serializer type is NullableClass.
 * radius is a decimal kept as a String that defaults to "0.0". SerializeField reads it as Decimal2
 * while protobuf sends it as STRING, so arithmetic on it needs a parse first. keywordType uses the
 * codes in its format, from 1 for hotel name to 10 for address, with no 9. Bit 1 of
 * keywordFlagBitMap marks an exact direct keyword match.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class CurrentPosotionEntityModel extends CtripBusinessBean implements Cloneable{

	public CurrentPosotionEntityModel(){
		super();
		// The BasicCoordinateModel default is created before this line runs.
		super.realServiceCode = "15100102";
	}
	//定位位置详细描述
	@SerializeField(format="",index=0,length=0,require=true,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String positionRemark = "";
	//当前坐标信息<BasicCoordinate>
	@SerializeField(format="",index=1,length=0,require=true,serverType="BasicCoordinate",type=SerializeType.NullableClass)
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public BasicCoordinateModel coordinateInfoModel = new BasicCoordinateModel();
	//著录半径
	@SerializeField(format="",index=2,length=0,require=true,serverType="",type=SerializeType.Decimal2)
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String radius = "0.0";
	//关键字类型
	@SerializeField(format="1 = 酒店名称;;2 = 品牌;;3 = 商业区;;4 = 行政区;;5 = 地标;;6 = 地铁线;;7 = 地铁站;;8 = 机场车站;;10 = 地址",index=3,length=0,require=true,serverType="",type=SerializeType.Int4)
	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int keywordType = 0;
	//关键字ID
	@SerializeField(format="",index=4,length=0,require=true,serverType="",type=SerializeType.Int10)
	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
	public int keywordValue = 0;
	//关键字标志位(1=关键字直搜完全匹配)
	@SerializeField(format="1=关键字直搜完全匹配",index=5,length=0,require=true,serverType="",type=SerializeType.Int10)
	@ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
	public int keywordFlagBitMap = 0;

}
