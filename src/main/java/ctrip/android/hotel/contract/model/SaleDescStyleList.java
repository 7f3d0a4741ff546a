/*
 * Links a sale id to display text and style strings with an int style id; the constructor sets
 * both ids to 0 and all three strings to empty.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class SaleDescStyleList
  extends CtripBusinessBean
  implements Cloneable
{
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=3, type=ProtoBufferField.Datatype.STRING)
  public String fontStyle;
  /**
   * Field names are used as they stand; tag 4 is what binds this field to the wire data, so
   * renaming the Java field keeps the mapping.
   */
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=4, type=ProtoBufferField.Datatype.STRING)
  public String frameSylte;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.STRING)
  public String name;
  /**
   * saleId and styleId are INT32 and default to 0, which cannot be told apart from an unset value.
   */
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.INT32)
  public int saleId;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=5, type=ProtoBufferField.Datatype.INT32)
  public int styleId;
  
  public SaleDescStyleList()
  {
    this.saleId = 0;
    this.name = "";
    this.fontStyle = "";
    this.frameSylte = "";
    this.styleId = 0;
    this.realServiceCode = "";
  }
}
