/*
 * Holds one name and description pair, both strings that start empty, used as an element of
 * ScenarioTrafficItem.trafficModels.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class ScenarioTrafficModel
  extends CtripBusinessBean
  implements Cloneable
{
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.STRING)
  public String desc;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.STRING)
  public String name;
  
  public ScenarioTrafficModel()
  {
    this.name = "";
    this.desc = "";
    this.realServiceCode = "";
  }
}
