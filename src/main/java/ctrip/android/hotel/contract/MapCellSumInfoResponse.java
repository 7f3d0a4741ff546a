/*
 * Reply carrying the map cell configuration: a ResponseHead at tag 255, a result code and message
 * at tags 1 and 2, and a repeated list of MapCellSumInfo at tag 3. Every field has a non-null
 * default, and the list starts as an empty ArrayList.
 */
package ctrip.android.hotel.contract;

import ctrip.android.hotel.contract.model.MapCellSumInfo;
import ctrip.android.hotel.contract.model.ResponseHead;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 获得地图格子的配置
 */
public class MapCellSumInfoResponse extends CtripBusinessBean implements Cloneable
{

	public MapCellSumInfoResponse()
	{
		// Binds this reply to service 17101002 when the object is created.
		super.realServiceCode = "17101002";
	}
	//数据头
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=255, type=ProtoBufferField.Datatype.MESSAGE)
	public ResponseHead head = new ResponseHead();
	
	
	//返回码
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.INT32)
	public int result = 0;
	
	//返回值消息
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.STRING)
	public String resultMessage = "";
	
	//地图细分格子
	@ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=3, type=ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<MapCellSumInfo> mapCellSumInfo = new ArrayList<MapCellSumInfo>();
}
