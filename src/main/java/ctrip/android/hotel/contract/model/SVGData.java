/*
 * Holds one SVG entry as a protobuf-mapped bean: a long id, a mime type string and a content
 * string, all empty or zero by default.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class SVGData
  extends CtripBusinessBean
  implements Cloneable
{
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=3, type=ProtoBufferField.Datatype.STRING)
  public String content;
  /**
   * INT64 maps to a primitive long, so the default id is 0L.
   */
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.INT64)
  public long id;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.STRING)
  public String mimetype;
  
  public SVGData()
  {
    this.id = 0L;
    this.mimetype = "";
    this.content = "";
    this.realServiceCode = "";
  }
}
