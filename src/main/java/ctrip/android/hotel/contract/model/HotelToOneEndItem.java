/*
 * Holds one article entry: ids, title, summary, image and detail links, city, counts, author and
 * visa details, with repeated fields for PM labels and visa items; every field starts at zero,
 * false, or an empty string or list.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

import java.util.ArrayList;

/**
 * Counts come in two forms: clickNum is an INT32 at tag 8, while strClickNum at tag 10 and
 * likedNum at tag 14 are strings. Labels also come in two forms: labelInfoList is a repeated
 * string field at tag 5, and labelInfo is a single string at tag 15. visaModel is a repeated
 * VisaInfoItem message list that starts empty.
 */
public class HotelToOneEndItem extends CtripBusinessBean implements Cloneable{
	//文章id
	 @ProtoBufferField(tag=1,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int articleId  = 0;
	//标题
	 @ProtoBufferField(tag=2,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String title  = "";
	//文章概述
	 @ProtoBufferField(tag=3,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String summary  = "";
	//文章主图url
	 @ProtoBufferField(tag=4,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String imageUrl  = "";
	//PM标签
	 @ProtoBufferField(tag=5,type = Datatype.STRING, label = Label.REPEATED)
	 public ArrayList<String> labelInfoList  = new  ArrayList<String>();
	//文章详情url
	 @ProtoBufferField(tag=6,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String articleDetailUrl  = "";
	//城市名称
	 @ProtoBufferField(tag=7,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String cityName  = "";
	//浏览次数
	 @ProtoBufferField(tag=8,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int clickNum  = 0;
	//查看更多url
	 @ProtoBufferField(tag=9,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String veiwMoreUrl  = "";
	//点击数
	 @ProtoBufferField(tag=10,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String  strClickNum  = "";
	//供应商
	 @ProtoBufferField(tag=11,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String  provider  = "";
	//文章子标题
	 @ProtoBufferField(tag=12,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String  articleSubTitle  = "";
	//签证信息
	 @ProtoBufferField(tag=13,type = Datatype.MESSAGE, label = Label.REPEATED)
	 public ArrayList<VisaInfoItem> visaModel = new  ArrayList<VisaInfoItem>();
	//点赞数量
	 @ProtoBufferField(tag=14,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String  likedNum  = "";
	//PM标签2
	 @ProtoBufferField(tag=15,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String  labelInfo  = "";
	//是否新版本Poi文章
	 @ProtoBufferField(tag=16,type = Datatype.BOOL, label = Label.OPTIONAL)
	 public boolean  isDetailNewArticle  = false;
	//是否是周末周中游
	 @ProtoBufferField(tag=17,type = Datatype.BOOL, label = Label.OPTIONAL)
	 public boolean  isGSWeekendTravel  = false;
	//文章类型
	 @ProtoBufferField(tag=18,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int  articleType  = 0;
	//显示位置
	 @ProtoBufferField(tag=19,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int  showPosition  = 0;
	//用户名称
	 @ProtoBufferField(tag=20,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String  userName  = "";
	//用户图片url
	 @ProtoBufferField(tag=21,type = Datatype.STRING, label = Label.OPTIONAL)
	 public String  userPicUrl  = "";
	//文章页数
	 @ProtoBufferField(tag=22,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int  pageNum  = 0;
	//城市id
	 @ProtoBufferField(tag=23,type = Datatype.INT32, label = Label.OPTIONAL)
	 public int  cityId  = 0;
  
	/**
	 * The two flags, isDetailNewArticle and isGSWeekendTravel, start false, and articleType,
	 * showPosition and pageNum start at zero, so an entry decoded without them falls back to those
	 * values.
	 */
	public HotelToOneEndItem() {
		// Sets the inherited service code to an empty string, as the other non-ticket beans do.
		super.realServiceCode = "";
	}
	 
}
