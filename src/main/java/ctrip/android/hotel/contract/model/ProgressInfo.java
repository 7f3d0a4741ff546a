/*
 * Holds a progress-bar display made of an int type, a title and a subtitle, and the ProgressItem
 * rows shown under it.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

/**
 * 
 * 进度条展示实体
 *
 */
public class ProgressInfo extends CtripBusinessBean implements Cloneable {
	/**
	 * The type is int32 and reads 0 when the server omits it.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
	public int type = 0;

	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String itemTitle = "";

	/**
	 * Starts as an empty list. Each ProgressItem carries its own ProgressNode list, so the display
	 * is two levels deep.
	 */
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<ProgressItem> progressItemList = new ArrayList<>();

	/** 
	详情
	*/
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 4, type = ProtoBufferField.Datatype.STRING)
	public String itemSubTitle = "";

	public ProgressInfo(){
		super.realServiceCode= ""; 
	 }
}
