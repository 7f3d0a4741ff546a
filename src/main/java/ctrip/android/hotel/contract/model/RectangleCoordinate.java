/*
 * Describes a map rectangle by its four corners, each given as a latitude string and a longitude
 * string, plus a coordinate type enum. The corners are separate fields under tags 2 to 9 and are
 * never checked against one another. Nothing here enforces that they form a rectangle or that the
 * strings parse as numbers.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.enumclass.BasicCoordinateTypeEnum;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * coordinateEType starts at BasicCoordinateTypeEnum.NULL, an enum constant rather than a Java null
 * reference, and every corner string starts empty.
 */
public class RectangleCoordinate extends CtripBusinessBean implements Cloneable{

	/**
	 * Only clears the inherited realServiceCode; all coordinate state comes from the field
	 * initializers.
	 */
	public RectangleCoordinate(){
		super.realServiceCode = "";
	}

	/**
	 * 坐标类型
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 1 ,type = Datatype.ENUM)
	public BasicCoordinateTypeEnum coordinateEType = BasicCoordinateTypeEnum.NULL;
	/**
	 * 地图左上纬度
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 2 ,type = Datatype.STRING)
	public String leftUpLatitude = "";
	/**
	 * 地图左上经度
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 3 ,type = Datatype.STRING)
	public String leftUpLongitude = "";
	/**
	 * 地图左下纬度
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 4 ,type = Datatype.STRING)
	public String leftDownLatitude = "";
	/**
	 * 地图左下经度
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 5 ,type = Datatype.STRING)
	public String leftDownLongitude = "";
	/**
	 * 地图右上纬度
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 6 ,type = Datatype.STRING)
	public String rightUpLatitude = "";
	/**
	 * 地图右上经度
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 7 ,type = Datatype.STRING)
	public String rightUpLongitude = "";
	/**
	 * 地图右下纬度
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 8 ,type = Datatype.STRING)
	public String rightDownLatitude = "";
	/**
	 * 地图右下经度
	 */
	@ProtoBufferField( label = Label.OPTIONAL,tag = 9 ,type = Datatype.STRING)
	public String rightDownLongitude = "";
}
