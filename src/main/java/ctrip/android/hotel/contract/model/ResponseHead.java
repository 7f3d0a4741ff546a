/*
 * Holds a response header as a protobuf-mapped bean: each public field's ProtoBufferField
 * annotation gives its tag number, whether it is a single value (OPTIONAL) or a list (REPEATED),
 * and its wire datatype. The constructor sets every declared field to an empty string, zero, false
 * or an empty list, so a new instance has no null fields before data is written into it.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class ResponseHead
  extends CtripBusinessBean
  implements Cloneable
{
  /**
   * Fields are matched by tag, not by declaration order: this list comes first in the class but
   * carries tag 9, while responseCode further down carries tag 1.
   */
  @ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=9, type=ProtoBufferField.Datatype.MESSAGE)
  public ArrayList<Extention> extentionList;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=5, type=ProtoBufferField.Datatype.STRING)
  public String clientId;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.STRING)
  public String clientToken;
  /**
   * INT32 fields map to a Java int, so an absent value reads as 0 and cannot be told apart from an
   * explicit 0.
   */
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=8, type=ProtoBufferField.Datatype.INT32)
  public int communicationVersion;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=6, type=ProtoBufferField.Datatype.BOOL)
  public boolean isLast;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=4, type=ProtoBufferField.Datatype.STRING)
  public String messageNumber;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.STRING)
  public String responseCode;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=7, type=ProtoBufferField.Datatype.INT32)
  public int serializeCode;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=3, type=ProtoBufferField.Datatype.STRING)
  public String serviceCode;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=10, type=ProtoBufferField.Datatype.STRING)
  public String traceId;
  
  public ResponseHead()
  {
    this.responseCode = "";
    this.clientToken = "";
    this.serviceCode = "";
    this.messageNumber = "";
    this.clientId = "";
    this.isLast = false;
    this.serializeCode = 0;
    this.communicationVersion = 0;
    this.extentionList = new ArrayList();
    this.traceId = "";
    // realServiceCode is not declared here; it is inherited through CtripBusinessBean and is left
    // empty for this bean.
    this.realServiceCode = "";
  }
}
