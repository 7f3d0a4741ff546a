/*
 * Describes one recommended video: its city and hotel ids, cover, play and preview addresses,
 * size, duration, format, dimensions, bitrate, source, version, title, rank and click count, each
 * an optional protobuf field with a zero or empty default.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

/**
 * The numeric media details (videoSize, duration, height, width and bitrate) are INT32 values, so
 * each must fit in a signed 32-bit int. clickNum is a string at tag 16, while rank at tag 15 is an
 * integer.
 */
public class HotelToRecommendVideoModel extends CtripBusinessBean implements Cloneable{
	//城市id
	 @ProtoBufferField(tag=1,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int cityId  = 0;
	//酒店id
	 @ProtoBufferField(tag=2,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int hotelId  = 0;
	//封面图
	 @ProtoBufferField(tag=3,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String poster  = "";
	//视频地址
	 @ProtoBufferField(tag=4,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String url  = "";
	//视频预览地址
	 @ProtoBufferField(tag=5,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String previewUrl  = "";
	//视频的资源大小
	 @ProtoBufferField(tag=6,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int videoSize  = 0;
	//视频时长
	 @ProtoBufferField(tag=7,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int duration  = 0;
	// 文件格式
	 @ProtoBufferField(tag=8,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String videoType  = "";
	//高
	 @ProtoBufferField(tag=9,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int height  = 0;
	//宽
	 @ProtoBufferField(tag=10,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int width  = 0;
	//码率
	 @ProtoBufferField(tag=11,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int bitrate  = 0;
	//视频来源
	 @ProtoBufferField(tag=12,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int source  = 0;
	//视频版本
	 @ProtoBufferField(tag=13,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int videoVersion  = 0;
	//视频标题
	 @ProtoBufferField(tag=14,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String title  = "";

	 //排序
	 @ProtoBufferField(tag=15,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int rank  = 0;

	 //点击数
	 @ProtoBufferField(tag=16,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String clickNum  = "";
  
	/**
	 * Sets the inherited service code to an empty string; tags run from 1 to 16 with none reused,
	 * and new fields must keep it that way.
	 */
	public HotelToRecommendVideoModel() {
		super.realServiceCode = "";
	}
	 
}
