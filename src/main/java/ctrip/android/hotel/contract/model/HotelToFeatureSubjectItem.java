/*
 * Describes one feature subject: a label id and name, the articles under it as a repeated
 * HotelToOneEndItem list, a theme picture, a selected-state picture, and a start and end color
 * pair.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * The color pair is kept as two separate strings at tags 5 and 6, and selectPicUrl at tag 7 is the
 * picture for the selected state, alongside picUrl at tag 4.
 */
public class HotelToFeatureSubjectItem extends CtripBusinessBean implements Cloneable{
	//标签id
	 @ProtoBufferField(tag=1,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int labelId  = 0;
	//标签名称
	 @ProtoBufferField(tag=2,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String labelName  = "";
	/// 单篇文章信息
	 @ProtoBufferField(tag=3,type = Datatype.MESSAGE, label = Label.REPEATED)
	 public ArrayList<HotelToOneEndItem> hotelToOneEndItemList  = new ArrayList<HotelToOneEndItem>();
	//主题图地址
	 @ProtoBufferField(tag=4,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String picUrl  = "";
	//开始颜色值
	 @ProtoBufferField(tag=5,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String picStartColor  = "";
	//结束颜色值
	 @ProtoBufferField(tag=6,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String picEndColor  = "";
	//选中态的主题图地址
	 @ProtoBufferField(tag=7,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String selectPicUrl  = "";
  
	public HotelToFeatureSubjectItem() {
		super.realServiceCode = "";
	}
	 
}
