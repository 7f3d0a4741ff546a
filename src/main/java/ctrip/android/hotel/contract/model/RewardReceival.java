/*
 * Groups a title, a remark and an ordered list of RewardReceivalItem entries into one
 * protobuf-mapped bean; the constructor starts with empty strings and an empty list.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class RewardReceival
  extends CtripBusinessBean
  implements Cloneable
{
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=3, type=ProtoBufferField.Datatype.STRING)
  public String remark;
  /**
   * Each element is a full nested RewardReceivalItem message, decoded with that class's own tags.
   */
  @ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=2, type=ProtoBufferField.Datatype.MESSAGE)
  public ArrayList<RewardReceivalItem> rewardItems;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.STRING)
  public String title;
  
  public RewardReceival()
  {
    this.title = "";
    this.rewardItems = new ArrayList();
    this.remark = "";
    this.realServiceCode = "";
  }
}
