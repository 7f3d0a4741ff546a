/*
 * Groups bed details under a title and an icon string, with a list of RoomBedInfo entries, each
 * mapped to a JSON key and a protobuf tag.
 */
package ctrip.android.hotel.contract.model;

import com.alibaba.fastjson.annotation.JSONField;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class ComplicatedBedInfo extends CtripBusinessBean  implements Cloneable {
	/**
	 * Unlike the other models here, the JSON keys are lowercase and equal the Java field names.
	 */
	@JSONField(name = "title")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.STRING)
	public String title="";
	@JSONField(name = "icon")
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
	public String icon="";
	/**
	 * roomBedInfos is repeated tag 3 and starts as an empty list.
	 */
	@JSONField(name = "roomBedInfos")
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<RoomBedInfo> roomBedInfos =new ArrayList<RoomBedInfo>();
	public ComplicatedBedInfo(){
		realServiceCode="";
	}

}
