/*
 * Holds a destination keyword's Chinese and English names, its ID and a list of coordinates, so
 * one keyword can carry several points. Every field is require=false and starts empty: blank
 * strings, 0 and an empty coordinateItemList. An absent field therefore reads the same as an empty
 * one.
 */
package ctrip.android.hotel.model.model;

import ctrip.android.hotel.model.basicModel.BasicCoordinateModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class DestKeywordAtrributeInfoModel extends CtripBusinessBean implements Cloneable{

	public DestKeywordAtrributeInfoModel(){
		super();
		// Shares service code 17000703 with DestKeywordInfoModel and DestRegionInfoModel.
		// DestKeywordInfoModel embeds one instance of this class and one of DestRegionInfoModel.
		super.realServiceCode = "17000703";
	}
	//关键字，中文
	@SerializeField(format="",index=0,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String keyword = "";
	//关键字，英文（hongkong china）
	@SerializeField(format="",index=1,length=0,require=false,serverType="",type=SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.OPTIONAL)
	public String keywordEn = "";
	//坐标<BasicCoordinate></BasicCoordinate> 列表
	@SerializeField(format="",index=2,length=0,require=false,serverType="BasicCoordinate",type=SerializeType.List)
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<BasicCoordinateModel> coordinateItemList = new ArrayList<BasicCoordinateModel>();
	//关键字ID
	@SerializeField(format="",index=3,length=0,require=false,serverType="",type=SerializeType.Int10)
	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int keywordID = 0;

}
