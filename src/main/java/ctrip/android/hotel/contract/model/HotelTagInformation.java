/*
 * Carries one display tag for a hotel list as plain data. Each public field is annotated with a
 * ProtoBufferField tag number and datatype for the protobuf handler, and each starts at zero or an
 * empty string, so an optional value the message leaves out reads as that default.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class HotelTagInformation extends CtripBusinessBean implements Cloneable{
	//标签的ID的唯一标识
	 @ProtoBufferField(tag=1,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int itemID  = 0;
	//列表中对应tag所在的坑位
	 @ProtoBufferField(tag=2,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int itemPosition  = 0;
	//标签的类型，用于区分C、D等标签
	 @ProtoBufferField(tag=3,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int itemStyleID  = 0;
	//主要的标签占位文案，如优惠，级别，满房T等
	 @ProtoBufferField(tag=4,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String mainTagPlaceHolderValue  = "";
	//附加的标签占位文案，如折扣，免费等。只有主要标签占位文案存在的情况下，才能将该字段展示
	 @ProtoBufferField(tag=5,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String subTagPlaceHolderValue  = "";
	//标签的说明文案。如果存在说明文案，则在标签后面展现i图标，点击后显示说明文案
	 @ProtoBufferField(tag=6,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String tagDesc  = "";
	//商圈代表特色标签
	 @ProtoBufferField(tag=7,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int featureID  = 0;
	//标签的主要占位文案颜色
	 @ProtoBufferField(tag=8,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String mainTagPlaceHolderValueColor  = "";
	//标签图标
	 @ProtoBufferField(tag=9,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String tagIcon  = "";
	 @ProtoBufferField(tag=10,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int urlID  = 0;
	 /**
	  * Optional string at tag 11, starting empty rather than null like the other text fields.
	  */
	 @ProtoBufferField(tag=11,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String subID  = "";
	//背景图片URL
	 @ProtoBufferField(tag=12,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String backgroundPictuURL  = "";
	//标签文字颜色
	 @ProtoBufferField(tag=13,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String tagTextColor  = "";
	 /**
	  * Tag 14 is the highest key used; a new field needs an unused number so data keyed by the
	  * existing ones still lines up.
	  */
	 @ProtoBufferField(tag=14,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int keepFlag  = 0;
  
	public HotelTagInformation() {
		// Sets the inherited service code to an empty string.
		super.realServiceCode = "";
	}
	 
}
