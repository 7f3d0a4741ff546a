/*
 * Carries restaurant details as a protobuf-mapped bean: names, prices, phone and opening text as
 * strings, numeric ids as long or int, and two repeated fields holding id numbers and nested
 * picture entries. The constructor gives every field a non-null empty or zero default, and the
 * lists start empty rather than null.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class RestaurantExtendModle
  extends CtripBusinessBean
  implements Cloneable
{
  /**
   * avgPrice and rating are declared as STRING on the wire, so they are kept as text and not
   * parsed into numbers here.
   */
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=6, type=ProtoBufferField.Datatype.STRING)
  public String avgPrice;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=10, type=ProtoBufferField.Datatype.STRING)
  public String coverImageId;
  /**
   * A REPEATED INT64 field is held as a list of boxed Long values, so each element is an object,
   * unlike the primitive poiId.
   */
  @ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=8, type=ProtoBufferField.Datatype.INT64)
  public ArrayList<Long> groupProducts;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=5, type=ProtoBufferField.Datatype.STRING)
  public String openTimeDesc;
  @ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=9, type=ProtoBufferField.Datatype.MESSAGE)
  public ArrayList<PictureSingleDetail> picDetailList;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=7, type=ProtoBufferField.Datatype.STRING)
  public String phone;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.STRING)
  public String name;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=4, type=ProtoBufferField.Datatype.STRING)
  public String rating;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=3, type=ProtoBufferField.Datatype.INT32)
  public int poiType;
  /**
   * poiId uses INT64 and a primitive long, so its default is 0L and it can hold ids beyond the int
   * range.
   */
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.INT64)
  public long poiId;
  
  public RestaurantExtendModle()
  {
    this.name = "";
    this.poiId = 0L;
    this.poiType = 0;
    this.rating = "";
    this.openTimeDesc = "";
    this.avgPrice = "";
    this.phone = "";
    this.groupProducts = new ArrayList();
    this.picDetailList = new ArrayList();
    this.coverImageId = "";
    this.realServiceCode = "";
  }
}
