/*
 * Holds one appended hotel comment as public fields tagged 1 to 9 for protobuf: hotel id and name,
 * title, content, writing date, order id, an extra content string, a commit id and an overseas
 * flag.
 */
package ctrip.android.hotel.model.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class HotelAppendCommentInfoModel extends CtripBusinessBean implements Cloneable
{
  
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32,tag =  1)
  public int hotelId = 0;
    
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING,tag =  2)
  public String hotelName = "";
    
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING,tag =  3)
  public String title = "";
    
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING,tag =  4)
  public String content = "";
    
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING,tag =  5)
  public String writingDate = "";
    
  /**
   * orderId is the only 64-bit field here, declared INT64 to match its long type, while hotelId
   * and commitId use INT32.
   */
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT64,tag =  6)
  public long orderId = 0;
    
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING,tag =  7)
  public String inspireContent = "";
    
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32,tag =  8)
  public int commitId = 0;
    
  @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.BOOL,tag =  9)
  public boolean isOverseas = false;
    
  /**
   * Sets the inherited realServiceCode to "15901701" and leaves every field at its declared
   * default.
   */
  public HotelAppendCommentInfoModel(){
    super.realServiceCode = "15901701";
  }

}
