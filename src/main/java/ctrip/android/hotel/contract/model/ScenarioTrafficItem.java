/*
 * Pairs an icon string with a list of ScenarioTrafficModel entries; the constructor starts with an
 * empty icon and an empty list.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

import java.util.ArrayList;

public class ScenarioTrafficItem
  extends CtripBusinessBean
  implements Cloneable
{
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.STRING)
  public String icon;
  /**
   * Each element is a nested message holding a name and a description.
   */
  @ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=2, type=ProtoBufferField.Datatype.MESSAGE)
  public ArrayList<ScenarioTrafficModel> trafficModels;
  
  public ScenarioTrafficItem()
  {
    this.icon = "";
    this.trafficModels = new ArrayList();
    this.realServiceCode = "";
  }
}
