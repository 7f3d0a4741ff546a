/*
 * Maps one key/value literal entry with a data version and an operate type. Each field carries two
 * annotations, SerializeField and ProtoBufferField, so the same object can be written in either
 * format. The SerializeField index is always one less than the protobuf tag, for example
 * literalKey has index 0 and tag 1, and dataVersion has index 2 and tag 3; changing one number
 * without the other breaks that match.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class RoomLiteralInfo
  extends CtripBusinessBean
  implements Cloneable
{
  /**
   * require=true is set on all four SerializeField entries, so all four fields take part in that
   * format.
   */
  @SerializeField(format="", index=2, length=0, require=true, serverType="", type=SerializeType.Int4)
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=3, type=ProtoBufferField.Datatype.INT32)
  public int dataVersion;
  @SerializeField(format="", index=3, length=0, require=true, serverType="", type=SerializeType.Int4)
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=4, type=ProtoBufferField.Datatype.INT32)
  public int operateType;
  @SerializeField(format="", index=0, length=0, require=true, serverType="", type=SerializeType.Int10)
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.INT32)
  public int literalKey;
  /**
   * literalValue uses SerializeType.Dynamic while the three int fields use fixed Int types; the
   * protobuf side sends it as STRING.
   */
  @SerializeField(format="", index=1, length=0, require=true, serverType="", type=SerializeType.Dynamic)
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.STRING)
  public String literalValue;
  
  public RoomLiteralInfo()
  {
    this.literalKey = 0;
    this.literalValue = "";
    this.dataVersion = 0;
    this.operateType = 0;
    this.realServiceCode = "15902301";
  }
}
