/*
 * Holds one travel note summary: the original author's cover image and nickname, the article title
 * and description, a publish time and a dynamic image address, all as optional protobuf strings
 * that start empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * publishTime is a plain string at tag 5, not a parsed time, so any formatting is left to whoever
 * reads it.
 */
public class HotelTravelNotes extends CtripBusinessBean implements Cloneable{
	//原作封面图
	 @ProtoBufferField(tag=1,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String originAuthorCoverUrl  = "";
	//原作昵称
	 @ProtoBufferField(tag=2,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String originAuthorNickName  = "";
	//文章标题
	 @ProtoBufferField(tag=3,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String articleTitle  = "";
	//文章描述
	 @ProtoBufferField(tag=4,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String articleDesc  = "";
	//发表时间
	 @ProtoBufferField(tag=5,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String publishTime  = "";
	//动态图url
	 @ProtoBufferField(tag=6,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String imagesDynamicUrl  = "";
  
	public HotelTravelNotes() {
		super.realServiceCode = "";
	}
	 
}
