/*
 * Records a position as a remark string, a nested BasicCoordinate, a radius and five INT32 keyword
 * and POI fields, tags 1 to 8. The radius is a STRING rather than a number. coordinateInfo is
 * built with new BasicCoordinate() for each instance, so every entity owns its own coordinate
 * object and a fresh one never holds null there.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * keywordFlagBitMap is a plain int, and this class neither sets nor tests any of its bits, so
 * whatever meaning they have lives in the code that reads it.
 */
public class CurrentPosotionEntity extends CtripBusinessBean implements Cloneable{

	public CurrentPosotionEntity() {
		super.realServiceCode = "";
	}

	//PositionRemark
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String positionRemark = "";
	//CoordinateInfo
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public ctrip.android.hotel.contract.model.BasicCoordinate coordinateInfo = new ctrip.android.hotel.contract.model.BasicCoordinate();
	//Radius
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.OPTIONAL)
	public String radius = "";
	//KeywordType
	@ProtoBufferField(tag = 4, type = Datatype.INT32, label = Label.OPTIONAL)
	public int keywordType = 0;
	//KeywordValue
	@ProtoBufferField(tag = 5, type = Datatype.INT32, label = Label.OPTIONAL)
	public int keywordValue = 0;
	//KeywordFlagBitMap
	@ProtoBufferField(tag = 6, type = Datatype.INT32, label = Label.OPTIONAL)
	public int keywordFlagBitMap = 0;
	//PoiType
	@ProtoBufferField(tag = 7, type = Datatype.INT32, label = Label.OPTIONAL)
	public int poiType = 0;
	//PoiId
	@ProtoBufferField(tag = 8, type = Datatype.INT32, label = Label.OPTIONAL)
	public int poiId = 0;
}
