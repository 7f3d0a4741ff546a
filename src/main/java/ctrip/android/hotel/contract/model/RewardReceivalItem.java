/*
 * Describes one reward entry as a protobuf-mapped bean: an int type id and an int state, several
 * display strings for title, summary, remark, cost, cost unit and button text, and a repeated list
 * of nested Paragraph messages. The constructor sets all of these to zero, empty strings or an
 * empty list.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class RewardReceivalItem
  extends CtripBusinessBean
  implements Cloneable
{
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=6, type=ProtoBufferField.Datatype.STRING)
  public String costUnit;
  @ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=9, type=ProtoBufferField.Datatype.MESSAGE)
  public ArrayList<Paragraph> rewardDetails;
  /**
   * rewardCost and costUnit are both strings, so any amount arrives as text and is shown or parsed
   * by the caller.
   */
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=5, type=ProtoBufferField.Datatype.STRING)
  public String rewardCost;
  /**
   * The field name is used as it stands; its tag 2 is what links it to the wire data.
   */
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.STRING)
  public String rewardOutTile;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=4, type=ProtoBufferField.Datatype.STRING)
  public String rewardRemark;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.INT32)
  public int rewardTypeId;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=3, type=ProtoBufferField.Datatype.STRING)
  public String rewardSummary;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=8, type=ProtoBufferField.Datatype.STRING)
  public String receiveBtnText;
  /**
   * state is a plain int with default 0; the shown code defines no named values for it.
   */
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=7, type=ProtoBufferField.Datatype.INT32)
  public int state;
  
  public RewardReceivalItem()
  {
    this.rewardTypeId = 0;
    this.rewardOutTile = "";
    this.rewardSummary = "";
    this.rewardRemark = "";
    this.rewardCost = "";
    this.costUnit = "";
    this.state = 0;
    this.receiveBtnText = "";
    this.rewardDetails = new ArrayList();
    this.realServiceCode = "";
  }
}
