/*
 * Pairs one cloud video address with a repeated list of HotelToRecommendVideoModel messages that
 * describe individual videos.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

public class HotelToRecommendVideoItem extends CtripBusinessBean implements Cloneable{
	//云视频地址
	 @ProtoBufferField(tag=1,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String videoUrl  = "";
	 /**
	  * The list starts empty rather than null and is protobuf tag 2, after videoUrl at tag 1.
	  */
	 @ProtoBufferField(tag=2,type = Datatype.MESSAGE, label = Label.REPEATED)
	 public ArrayList<HotelToRecommendVideoModel> hotelToRecommendVideoList  = new ArrayList<HotelToRecommendVideoModel>();
  
	public HotelToRecommendVideoItem() {
		super.realServiceCode = "";
	}
	 
}
