/*
 * Describes an apartment room type as a bedroom name plus two repeated string lists, one of bed
 * types and one of bathroom details, under tags 1 to 3.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * 公寓房型属性.
 */
public class HouseTypeInfo extends CtripBusinessBean implements Cloneable {


	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String bedRoomName="";
	/**
	 * Both REPEATED fields map onto ArrayList and start empty rather than null, so a new instance
	 * can be iterated without a null check.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.STRING, label = Label.REPEATED)
	public ArrayList<String> bedTypeInfoList=new ArrayList<String>();
	@ProtoBufferField(tag = 3, type = Datatype.STRING, label = Label.REPEATED)
	public ArrayList<String> bathRoomInfoList=new ArrayList<String>();

	
	public HouseTypeInfo(){
	   super.realServiceCode = "";   	
	}
}
