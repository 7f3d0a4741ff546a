/*
 * Describes one hotel image: small and large URLs, title, group name, source text, a nested
 * source-information object, numeric category and id fields, a description and a sort value. Each
 * field with a SerializeField annotation uses an index equal to its protobuf tag minus one, from
 * smallUrl at index 0 and tag 1 to imageDescription at index 12 and tag 13. rank has only protobuf
 * tag 14. The two long ids are INT64 in protobuf and Int20 in SerializeField, while the int ids
 * are INT32 and Int4.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

/**
 * Nearly every SerializeField entry has require=true. The one exception is imageSourceInfoModel,
 * which is also the only field typed NullableClass, with a serverType of
 * HotelImageSourceInformation. That field is still built eagerly, so a fresh instance holds an
 * empty nested model rather than null. The format attribute on businessType lists its values, 1
 * and 2, as text inside the annotation.
 */
public class HotelBasicImageModel extends CtripBusinessBean implements Cloneable
{
  //图片小图url
  @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING,tag =  1)
  public String smallUrl = "";//1，图片小图url
    
  //图片大图url
  @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING,tag =  2)
  public String largeUrl = "";//2，图片大图url
    
  //图片title
  @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING,tag =  3)
  public String imageTitle = "";//3，图片title
    
  //图片组名称
  @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING,tag =  4)
  public String groupName = "";//4，图片组名称
    
  //来源(携程、艺龙、返利网、百度等)
  @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING,tag =  5)
  public String sourceFrom = "";//5，来源(携程、艺龙、返利网、百度等)
    
  //图片来源详细信息
  @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "HotelImageSourceInformation", type = SerializeType.NullableClass)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.MESSAGE,tag =  6)
    public HotelImageSourceInformationModel imageSourceInfoModel = new HotelImageSourceInformationModel();
  //图片的大类
  @SerializeField(format = "1=酒店图片;2=用户上传", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int4)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32,tag =  7)
  public int businessType = 0;//7，图片的大类
    
  //图片分类
  @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Int4)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32,tag =  8)
  public int categoryID = 0;//8，图片分类
    
  //图片ID
  @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Int20)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64,tag =  9)
  public long PictureID = 0;//9，图片ID
    
  //图片集合的ID
  @SerializeField(format = "", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Int20)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64,tag =  10)
  public long AggregatePictureID = 0;//10，图片集合的ID
    
  //图片组ID
  @SerializeField(format = "", index = 10, length = 0, require = true, serverType = "", type = SerializeType.Int4)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32,tag =  11)
  public int PictureTypeID = 0;//11，图片组ID
    
  //基础房型ID
  @SerializeField(format = "", index = 11, length = 0, require = true, serverType = "", type = SerializeType.Int4)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32,tag =  12)
  public int basicRoomTypeID = 0;//12，基础房型ID
    
  //图片描述
  @SerializeField(format = "", index = 12, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING,tag =  13)
  public String imageDescription = "";//13，图片描述
    
  //排序
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32,tag =  14)
  public int rank = 0;//14，排序
    
  /**
   * Sets realServiceCode to "15100202". Numeric fields start at 0 and strings start empty, so a
   * default instance has rank 0 and ids of 0.
   */
  public HotelBasicImageModel(){
    super.realServiceCode = "15100202";
  }

}
