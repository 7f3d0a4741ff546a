/*
 * Holds a secondary tips section as a protobuf message: a subtitle, a repeated list of
 * HotelSummaryTip entries and a repeated list of HotelContentTip entries.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * Summaries and contents are separate lists with their own tags, 2 and 3. On a new instance both
 * are empty lists, not null.
 */
public class HotelSubTips extends CtripBusinessBean implements Cloneable
{
	/* 二楼title*/
	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String subtitle = "";
	
	/* 二楼摘要列表*/
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelSummaryTip> summarys = new ArrayList<HotelSummaryTip>();
	
	/* 二楼内容列表*/
	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<HotelContentTip> contents = new ArrayList<HotelContentTip>();
	
	public HotelSubTips()
	{
		super.realServiceCode = "";
	}
}
