/*
 * Holds an icon string and a title string for one facility entry, both empty by default.
 */
package ctrip.android.hotel.contract.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class ScenarioFacilityItem
  extends CtripBusinessBean
  implements Cloneable
{
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.STRING)
  public String title;
  @ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.STRING)
  public String icon;
  
  public ScenarioFacilityItem()
  {
    this.icon = "";
    this.title = "";
    this.realServiceCode = "";
  }
}
